package oracle.adfinternal.view.page.editor.config;

import org.w3c.dom.Element;

/**
 * One entry of a list of values: an item (name, value, description), or, when dynamic, an EL
 * expression that gives the whole list. Read from an enumeration element of the LOV configuration.
 */
public class LOVEnumeration {
    LOVEnumeration(Element element) {
        _name = element.getAttribute("name");
        _value = element.getAttribute("value");
        _description = element.getAttribute("description");
        _dynamic = Boolean.parseBoolean(element.getAttribute("dynamic"));
        _dynamicList = element.getAttribute("dynamicList");
    }

    public String getName() {
        return _name;
    }

    public String getValue() {
        return _value;
    }

    public String getDescription() {
        return _description;
    }

    public boolean isDynamic() {
        return _dynamic;
    }

    public String getDynamicList() {
        return _dynamicList;
    }

    private final String _name;
    private final String _value;
    private final String _description;
    private final boolean _dynamic;
    private final String _dynamicList;
}
