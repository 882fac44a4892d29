/*
 * A declarative component whose attributes are exposed as typed getters over its attribute map,
 * each returning null when the attribute is absent. The valueChangeListener and validator
 * attributes also have setters that store a MethodExpression. The two handle methods first mark
 * the component for a partial update and then forward the event or value to the stored expression,
 * if one is set.
 */
package oracle.adfinternal.view.page.editor.declarativecomponent.showproperty;

import java.util.List;

import javax.el.MethodExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;

import org.apache.myfaces.trinidad.context.RequestContext;

public class ShowPropertyComponent extends RichDeclarativeComponent {
    public ShowPropertyComponent() {
        super();
    }
    
    /**
     * These getters cast directly, so an attribute holding another type fails with a
     * ClassCastException, for example a "rows" attribute set as a String.
     */
    public String getType() {
        return (String)getAttributes().get("type");
    }
    
    public Boolean getShowResourceEditor() {
        return (Boolean)getAttributes().get("showResourceEditor");
    }

    public Boolean getShowELBuilder() {
        return (Boolean)getAttributes().get("showELBuilder");
    }

    public String getLabel() {
        return (String)getAttributes().get("label");
    }


    public Boolean getDisabled() {
        return (Boolean)getAttributes().get("disabled");
    }

    public String getValue() {
        return (String)getAttributes().get("value");
    }

    public List getSelectItems() {
        return (List)getAttributes().get("selectItems");
    }

    public String getTaskFlowId() {
        return (String)getAttributes().get("taskFlowId");
    }

    public String getTaskFlowParam() {
        return (String)getAttributes().get("taskFlowParam");
    }

    public String getComponentId() {
        return (String)getAttributes().get("componentId");
    }

    public Boolean getSimple() {
        return (Boolean)getAttributes().get("simple");
    }


    public Boolean getRequired() {
        return (Boolean)getAttributes().get("required");
    }

    public String getShortDesc() {
        return (String)getAttributes().get("shortDesc");
    }

    public Boolean getAutoSubmit() {
        return (Boolean)getAttributes().get("autoSubmit");
    }

    public Integer getRows() {
        return (Integer)getAttributes().get("rows");
    }

    public Integer getColumns() {
        return (Integer)getAttributes().get("columns");
    }

    public String getUnselectedLabel() {
        return (String)getAttributes().get("unselectedLabel");
    }



    public MethodExpression getValueChangeListener() {
        return (MethodExpression)getAttributes().get("valueChangeListener");
    }
    
    /**
     * Stored in the same attribute map the getter reads, so each call replaces any earlier
     * listener.
     */
    public void setValueChangeListener(MethodExpression me) {
        getAttributes().put("valueChangeListener", me);
    }

    public MethodExpression getValidator() {
        return (MethodExpression)getAttributes().get("validator");
    }

    public void setValidator(MethodExpression me) {
        getAttributes().put("validator", me);
    }
    
    public void handleValueChangeListener(ValueChangeEvent event) {
        // The partial update is requested before the listener runs, even when no listener is set.
        RequestContext.getCurrentInstance().partialUpdateNotify(this);
        MethodExpression me = getValueChangeListener();
        if (null != me) {
            me.invoke(FacesContext.getCurrentInstance().getELContext(),
                      new Object[]{event});
        }
    }

    public void handleValidator(FacesContext context, UIComponent comp,
                                Object value) {
        RequestContext.getCurrentInstance().partialUpdateNotify(this);
        MethodExpression me = getValidator();
        if (null != me) {
            // Nothing is caught here, so anything thrown by invoke propagates to the caller.
            me.invoke(FacesContext.getCurrentInstance().getELContext(),
                      new Object[]{context, comp, value});
        }
    }    
}
