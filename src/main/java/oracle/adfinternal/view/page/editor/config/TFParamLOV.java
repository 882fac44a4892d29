package oracle.adfinternal.view.page.editor.config;

import java.util.List;

import org.w3c.dom.Element;

/**
 * The list of values of one task-flow parameter, read from a taskflowParamLOV element of the LOV
 * configuration: its picker task flow and parameter map, whether the list is shown inline, and its
 * items, given as enumerations, as a dynamic list expression or by the domain whose LOV it takes.
 */
public class TFParamLOV {
    TFParamLOV(Element element) {
        _enumPicker = element.getAttribute("enumPicker");
        _pickerParamMap = element.getAttribute("pickerParamMap");
        _inline = Boolean.parseBoolean(element.getAttribute("inline"));
        _dynamic = Boolean.parseBoolean(element.getAttribute("dynamic"));
        _dynamicList = element.getAttribute("dynamicList");
        _domain = element.getAttribute("domain");
        _enumerations = LOVRegistry.readEnumerations(element);
    }

    public String getEnumPicker() {
        return _enumPicker;
    }

    public String getPickerParamMap() {
        return _pickerParamMap;
    }

    public boolean isInline() {
        return _inline;
    }

    public boolean isDynamic() {
        return _dynamic;
    }

    public String getDynamicList() {
        return _dynamicList;
    }

    public String getDomain() {
        return _domain;
    }

    public List<LOVEnumeration> getEnumerations() {
        return _enumerations;
    }

    private final String _enumPicker;
    private final String _pickerParamMap;
    private final boolean _inline;
    private final boolean _dynamic;
    private final String _dynamicList;
    private final String _domain;
    private final List<LOVEnumeration> _enumerations;
}
