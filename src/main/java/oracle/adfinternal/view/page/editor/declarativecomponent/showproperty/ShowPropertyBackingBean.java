/*
 * Backs a declarative component that shows a property value, offers an optional picker dialog and
 * lets the user edit and validate an EL expression. Each picker getter first calls _init, which
 * finds the current component through "#{component}" and caches one ShowPropertyValueHolder per
 * client id, built from the LOVRegistry entry for the component's taskFlowId and taskFlowParam
 * attributes. The EL editor text is mirrored into the session map under EL_VALUE.
 * validateExpression evaluates the entered text, optionally inside the component named by
 * attrs.componentId, then runs the component's validator attribute. The evaluated text is kept in
 * _elEvaluatedValue, which getELEvaluatedValue and validateExpression share.
 */
package oracle.adfinternal.view.page.editor.declarativecomponent.showproperty;

import java.util.HashMap;
import java.util.Map;

import javax.el.ELContext;
import javax.el.MethodExpression;
import javax.faces.application.FacesMessage;
import javax.faces.component.ContextCallback;
import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.component.fragment.UIXDeclarativeComponent;
import oracle.adfinternal.view.page.editor.config.LOVRegistry;
import oracle.adfinternal.view.page.editor.config.TFParamLOV;
import oracle.adfinternal.view.page.editor.utils.Utility;

public class ShowPropertyBackingBean {
    
    /**
     * Builds the picker holder for the current component at most once per client id. When an
     * attribute is missing, there is no registry entry or the picker is empty, it returns without
     * caching anything, so every later getter call repeats the lookup.
     */
    private void _init() {
        UIXDeclarativeComponent declComp = 
            (UIXDeclarativeComponent)Utility.evaluateEL("#{component}",
                                                        UIXDeclarativeComponent.class);

        String clientId = declComp.getClientId(FacesContext.getCurrentInstance());
        // Every getter calls _init, so this check keeps repeated calls from rebuilding the holder
        // for the same component instance.
        if (_stampedComponentValues.containsKey(clientId))
        {
        	return;
        }
        
        Map<String,Object> attrs = declComp.getAttributes();
        String taskFlowId = (String)attrs.get("taskFlowId");
        String taskFlowparam = (String)attrs.get("taskFlowParam");
        // The registry lookup is keyed by both attributes, so a component that lacks either one
        // gets no holder and falls back to the getters' defaults.
        if ((taskFlowId == null) || (taskFlowparam == null))
        {
            return;
        }
        
        TFParamLOV tfParamInfo = 
            LOVRegistry.getInstance().getTaskflowParamLOV(taskFlowId, taskFlowparam);
        if (tfParamInfo == null)
        {
            return;
        }        
        
        // The picker taskflow id. 
        String picker = tfParamInfo.getEnumPicker();
        String pickerParamMap = tfParamInfo.getPickerParamMap();

        // A non-inline entry ignores the registry's picker and parameter map and always uses the
        // dynamic LOV dialog and its pageFlowScope parameter model.
        if (!tfParamInfo.isInline())
        {
            picker = "/oracle/adfinternal/pageeditor/taskflows/dynamic-lov-task-flow.xml#dynamic-lov-dialog";
            pickerParamMap = "#{pageFlowScope.dynamicLovPickerBean.pickerParamModel}";
        }
        
        // Only a non-empty picker id creates a holder. For example, an inline entry with an empty
        // enum picker leaves the map without a key, so isPickerRendered returns false and
        // getPickerTaskFlowId returns the blank region.
        if ((picker != null) && (picker.length() > 0))
        {
            // Decide if the picker button is rendered to open the picker modal dialog.
            ShowPropertyValueHolder showPropValueHolder = 
                new ShowPropertyValueHolder();
            showPropValueHolder.setPickerTaskFlowId(picker);
            showPropValueHolder.setPickerRendered(true);
            // the list expression is for a dync list picker
            showPropValueHolder.setListExpression(tfParamInfo.getDynamicList());

            // An empty parameter map is not copied, so the holder's map stays unset.
            if (pickerParamMap != null && pickerParamMap.length() > 0)
            {
                showPropValueHolder.setPickerParamMap(pickerParamMap);
            }

            _stampedComponentValues.put(clientId, showPropValueHolder);
        }        
    }

    /**
     * Gets the el expression EL value
     */

    public String getELEvaluatedValue()
    {
        // Reads attrs.value and evaluates it through Application.evaluateExpressionGet. When the
        // value is null or empty, the field keeps whatever was stored last, either "" or the
        // result of validateExpression.
        FacesContext ftx = FacesContext.getCurrentInstance();
        // get the value. it may be ElExpression
        String value = (String)Utility.evaluateEL("#{attrs.value}", String.class);
        if (value != null && !value.isEmpty())
        {
            Object expression = null;
            try
            {
                // Text without #{} is a literal expression under EL, so plain text comes back
                // unchanged.
                expression = ftx.getApplication().evaluateExpressionGet(ftx, value, Object.class);
            } catch (Throwable t)
            {
                // not valid value for EL expression
                _LOG.warning("An error occured while evaluating the expression: " + value);
                _LOG.warning("Ensure that the expression is valid.");
            }
            //store the evaluated value as a string.
            _elEvaluatedValue = expression != null ? expression.toString() : "";
        }
        return _elEvaluatedValue;
    }

    /**
     * Returns false for any component that _init gave no holder.
     */
    public boolean isPickerRendered() {
        // initializes the picker values from the LOVRegistry on first use
        _init();
        
        UIXDeclarativeComponent declComp = 
            (UIXDeclarativeComponent)Utility.evaluateEL("#{component}",
                                                        UIXDeclarativeComponent.class);
        String clientId = declComp.getClientId(FacesContext.getCurrentInstance());
        ShowPropertyValueHolder showPropertyValueHolder = 
            _stampedComponentValues.get(clientId);
        if (showPropertyValueHolder == null)
        {
            return false;
        }
        return showPropertyValueHolder.isPickerRendered();
    }

    /**
     * When there is no holder, a blank region task flow id is returned instead of null, so a
     * region bound to this value still has a task flow to show.
     */
    public String getPickerTaskFlowId() {
        _init();
        
        UIXDeclarativeComponent declComp = 
            (UIXDeclarativeComponent)Utility.evaluateEL("#{component}",
                                                        UIXDeclarativeComponent.class);
        String clientId = declComp.getClientId(FacesContext.getCurrentInstance());
        ShowPropertyValueHolder showPropertyValueHolder = 
            _stampedComponentValues.get(clientId);
        if (showPropertyValueHolder == null)
        {
            // blank task flow id
            return "/oracle/adfinternal/pageeditor/taskflows/pageeditorpanel-task-flows#pageeditor-blank-region";
        }
        return showPropertyValueHolder.getPickerTaskFlowId();
    }

    /**
     * Null means no dynamic list is configured for this component.
     */
    public String getListExpression() {
        _init();

        UIXDeclarativeComponent declComp = 
            (UIXDeclarativeComponent)Utility.evaluateEL("#{component}",
                                                        UIXDeclarativeComponent.class);
        String clientId = declComp.getClientId(FacesContext.getCurrentInstance());
        ShowPropertyValueHolder showPropertyValueHolder = 
            _stampedComponentValues.get(clientId);
        if (showPropertyValueHolder == null)
        {
            return null;
        }
        return showPropertyValueHolder.getListExpression();
    }

    /**
     * Null when there is no holder or the registry gave an empty parameter map.
     */
    public String getPickerParamMap() {
        _init();
        
        UIXDeclarativeComponent declComp = 
            (UIXDeclarativeComponent)Utility.evaluateEL("#{component}",
                                                        UIXDeclarativeComponent.class);
        String clientId = declComp.getClientId(FacesContext.getCurrentInstance());
        ShowPropertyValueHolder showPropertyValueHolder = 
            _stampedComponentValues.get(clientId);
        if (showPropertyValueHolder == null)
        {
            return null;
        }
        return showPropertyValueHolder.getPickerParamMap();
    }

    /**
     * The session copy outlives this bean instance. The key is fixed, so every component in one
     * session shares a single stored value.
     */
    public void setElEditorValue(String elEditorValue) {
        FacesContext context = FacesContext.getCurrentInstance();
        Map sessMap = context.getExternalContext().getSessionMap();
        sessMap.put(EL_VALUE, elEditorValue);
        _elEditorValue = elEditorValue;
    }

    /**
     * Loads the value lazily: first from the session, then from attrs.value. Once a non-null value
     * is cached, neither source is read again.
     */
    public String getElEditorValue() {
        if (_elEditorValue == null) {
            // read the _elEditorValue from the session scope.
            FacesContext context = FacesContext.getCurrentInstance();
            Map sessMap = context.getExternalContext().getSessionMap();
            if (sessMap.containsKey(EL_VALUE)) {
                // A session entry that holds null leaves the field null, so the next call looks it
                // up again.
                _elEditorValue = (String)sessMap.get(EL_VALUE);
            } else
            {
                // force getting the value for expression 
                _elEditorValue = (String)Utility.evaluateEL("#{attrs.value}", 
                                                            String.class);
            }
        }
        return _elEditorValue;
    }

    /**
     * Returns the evaluated text of value as a string, or "" when the result is null. Any failure
     * is turned into a ValidatorException, so it can serve as a JSF validation step.
     */
    public String validateExpression(FacesContext ftx, 
                                     UIComponent inputComponent, 
                                     String value) {
        try {
            String clientId = (String)Utility.evaluateEL("#{attrs.componentId}", 
                                                         String.class);
            if(clientId != null && !clientId.isEmpty())
            {
                // Evaluating inside invokeOnComponent makes the EL run with that component's
                // context in place. If no component matches the id, the callback never runs and
                // _elEvaluatedValue keeps its previous content.
                ContextCallback evaluateEl = new ContextCallback()
                {
                    @Override
                    public void invokeContextCallback(FacesContext facesContext, UIComponent uiComponent)
                    {
                        Object expression = facesContext.getApplication().evaluateExpressionGet(facesContext, value, Object.class);
                        //translate elExpression to a string using toString()    
                        _elEvaluatedValue = expression == null ? "" : expression.toString();
                    }
                };
                UIViewRoot root = ftx.getViewRoot();
                root.invokeOnComponent(ftx, clientId, evaluateEl);
            }
            else
            {
                Object expression = ftx.getApplication().evaluateExpressionGet(ftx, value, Object.class);
                //translate elExpression to a string using toString()
                _elEvaluatedValue = expression == null ? "" : expression.toString();
            }
            
            // The component's validator attribute, when it is a MethodExpression, is called with
            // the same three arguments this method received.
            UIXDeclarativeComponent declComp = 
                (UIXDeclarativeComponent)Utility.evaluateEL("#{component}",
                                                            UIXDeclarativeComponent.class);
            if (declComp != null) {
                MethodExpression validator = null;
                Object obj = declComp.getAttributes().get("validator");
                if (obj != null && obj instanceof MethodExpression) {
                    validator = (MethodExpression)obj;
                }
                if (validator != null) {
                    ELContext etx = ftx.getELContext();
                    if(_LOG.isFine())
                        _LOG.fine("validateExpression: call validator: " + 
                                  validator.getMethodInfo(etx).getName());
                    Object[] arguments = 
                    { ftx, inputComponent, value };
                    validator.invoke(etx, arguments);
                }
            }
            if(_LOG.isFine())
                _LOG.fine("validateExpression: _elEvaluatedValue=" + 
                          _elEvaluatedValue);
            return _elEvaluatedValue;
        } catch (Throwable t) {
            _LOG.fine(t);
            Throwable cause=t.getCause();
            if(cause!=null && cause instanceof ValidatorException)
            {
            throw (ValidatorException)cause;
            }
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                                          Utility.getTranslatedString("ERROR_TITLE"),
                                                          t.getMessage()));
        }
    }

    /** The el expression value for the property.
     */
    private String _elEvaluatedValue = "";
    /**
     * Cached editor text; null until it is set or first read by getElEditorValue.
     */
    private String _elEditorValue;
    /**
     * Session map key under which setElEditorValue stores the editor text.
     */
    final static String EL_VALUE = "__oc_sp_elValue";
    
    // Holding values for multiple instances of the same component used
    // in a single page. The key is the clientId of the component used,
    // the value is  the value holder instance.
    private Map<String, ShowPropertyValueHolder> _stampedComponentValues = 
        new HashMap<String, ShowPropertyValueHolder>();
    private static final ADFLogger _LOG = 
        ADFLogger.createADFLogger(ShowPropertyBackingBean.class);
}
