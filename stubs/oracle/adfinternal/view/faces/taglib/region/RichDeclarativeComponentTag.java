package oracle.adfinternal.view.faces.taglib.region;

import java.io.InputStream;

import javax.faces.component.UIComponent;
import javax.faces.component.UIPanel;
import javax.faces.context.FacesContext;
import javax.servlet.jsp.JspException;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;

import org.apache.myfaces.trinidad.webapp.UIXComponentELTag;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the host framework's declarative component tag. When JSF asks it for its
 * component, it creates it with createComponent(), copies the tag's attributes onto it
 * (setProperties(FacesBean)) and builds its content from the view at getViewId(), read from the
 * classpath: a plain UIPanel for each element of the view that has an id, nested as in the view.
 * It renders nothing.
 */
public abstract class RichDeclarativeComponentTag extends UIXComponentELTag {
    protected abstract String getViewId();

    protected abstract RichDeclarativeComponent createComponent();

    public String getComponentType() {
        return null;
    }

    public String getRendererType() {
        return null;
    }

    protected UIComponent createComponent(FacesContext context, String newId) throws JspException {
        RichDeclarativeComponent component = createComponent();
        component.setId(newId);
        setProperties(component);
        String resource = getViewId().replaceFirst("^/", "");
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource)) {
            _addContent(component, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                .getDocumentElement());
        } catch (Exception e) {
            throw new JspException("Cannot build the content of " + resource, e);
        }
        return component;
    }

    private static void _addContent(UIComponent parent, Element element) {
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                Element child = (Element)node;
                UIComponent content = parent;
                if (child.hasAttribute("id")) {
                    content = new UIPanel();
                    content.setId(child.getAttribute("id"));
                    parent.getChildren().add(content);
                }
                _addContent(content, child);
            }
        }
    }
}
