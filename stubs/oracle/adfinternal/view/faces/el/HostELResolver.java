package oracle.adfinternal.view.faces.el;

import java.beans.FeatureDescriptor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.el.ELContext;
import javax.el.ELResolver;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.component.fragment.UIXDeclarativeComponent;

/**
 * Stand-in for the host framework's EL names:
 * <ul>
 * <li>attrs: the attribute map of the declarative component that holds the current component;</li>
 * <li>backingBeanScope: a map kept for one request. A managed bean declared with the scope
 * #{backingBeanScope} is created there on first use.</li>
 * </ul>
 * Registered by META-INF/host.faces-config.xml.
 */
public class HostELResolver extends ELResolver {
    public Object getValue(ELContext context, Object base, Object property) {
        if (base == null && "attrs".equals(property)) {
            FacesContext ftx = FacesContext.getCurrentInstance();
            for (UIComponent comp = UIComponent.getCurrentComponent(ftx); comp != null;
                 comp = comp.getParent()) {
                if (comp instanceof UIXDeclarativeComponent) {
                    context.setPropertyResolved(true);
                    return comp.getAttributes();
                }
            }
        } else if (base == null && "backingBeanScope".equals(property)) {
            Map<String, Object> requestMap =
                FacesContext.getCurrentInstance().getExternalContext().getRequestMap();
            if (!requestMap.containsKey(_BACKING_BEAN_SCOPE_KEY)) {
                requestMap.put(_BACKING_BEAN_SCOPE_KEY, new BackingBeanScope());
            }
            context.setPropertyResolved(true);
            return requestMap.get(_BACKING_BEAN_SCOPE_KEY);
        } else if (base instanceof BackingBeanScope && !((Map<?, ?>)base).containsKey(property)) {
            // The managed bean resolver creates the declared bean and keeps it in this scope.
            Object bean = context.getELResolver().getValue(context, null, property);
            context.setPropertyResolved(true);
            return bean;
        }
        return null;
    }

    public Class<?> getType(ELContext context, Object base, Object property) {
        return null;
    }

    public void setValue(ELContext context, Object base, Object property, Object value) {
    }

    public boolean isReadOnly(ELContext context, Object base, Object property) {
        return false;
    }

    public Iterator<FeatureDescriptor> getFeatureDescriptors(ELContext context, Object base) {
        return null;
    }

    public Class<?> getCommonPropertyType(ELContext context, Object base) {
        return null;
    }

    private static class BackingBeanScope extends HashMap<String, Object> {
    }

    private static final String _BACKING_BEAN_SCOPE_KEY = "oracle.adf.view.rich.BACKING_BEAN_SCOPE";
}
