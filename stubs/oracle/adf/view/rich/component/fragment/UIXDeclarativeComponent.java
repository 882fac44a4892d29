package oracle.adf.view.rich.component.fragment;

import javax.faces.component.NamingContainer;
import javax.faces.render.Renderer;

import org.apache.myfaces.trinidad.component.UIXComponentBase;

/**
 * Stand-in for the host framework's declarative component: a Trinidad component whose attributes
 * live in its FacesBean, and a NamingContainer, so that the ids of its content are found within it.
 * It registers no property keys of its own, so the keys that its tag sets are read back as they are.
 */
public class UIXDeclarativeComponent extends UIXComponentBase implements NamingContainer {
    public static final String COMPONENT_FAMILY = "oracle.adf.DeclarativeComponent";

    public UIXDeclarativeComponent() {
        super(COMPONENT_FAMILY);
    }

    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    /**
     * The renderer of the family, registered by META-INF/host.faces-config.xml: it renders nothing.
     */
    public static class ContentRenderer extends Renderer {
    }
}
