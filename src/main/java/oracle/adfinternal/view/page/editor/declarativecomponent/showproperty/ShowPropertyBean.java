/*
 * Backs the show-property declarative component, reading its attributes through the #{component}
 * EL expression to decide which editor to show and to supply that editor's data. getAttributeType
 * picks a type from the task flow parameter LOV registry or from the declared "type" attribute,
 * and falls back to "string" when the current value does not fit a list or holds an EL expression.
 * getItems and _processTFParams build the list entries that this check compares against. A group
 * of getters forwards to a backing-bean-scope bean, and the EL editor popup opens in showELEditor
 * and finishes in handleELDialogListener, both of which clear the same two session keys.
 * handleValidator routes validation either to a validator attribute or to EL parsing.
 */
package oracle.adfinternal.view.page.editor.declarativecomponent.showproperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;
import javax.faces.validator.ValidatorException;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.controller.metadata.MetadataService;
import oracle.adf.controller.metadata.model.TaskFlowDefinition;
import oracle.adf.controller.metadata.model.TaskFlowInputParameter;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.component.fragment.UIXDeclarativeComponent;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adfinternal.view.page.editor.config.LOVEnumeration;
import oracle.adfinternal.view.page.editor.config.LOVRegistry;
import oracle.adfinternal.view.page.editor.config.TFParamLOV;
import oracle.adfinternal.view.page.editor.utils.Utility;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.render.ExtendedRenderKitService;
import org.apache.myfaces.trinidad.util.Service;

/**
 * A Bean class to determine the attribute type and display different components on the<br>
 * page based on the type information.
 *
 */
public class ShowPropertyBean {

    /**
     * One shared, mutable instance is returned by every empty path of getItems and
     * _processTFParams, so adding to a returned list would change the result for all later
     * callers.
     */
    private static final List<SelectItem> EMPTY_SELECT_ITEMS_LIST =
        new ArrayList<SelectItem>(0);

    /**
     * Keys looked up in the declarative component's attribute map.
     */
    static final String ATTRIBUTE_TYPE = "type";
    static final String TASK_FLOW_ID = "taskFlowId";
    static final String TASK_FLOW_PARAM = "taskFlowParam";
    static final String SELECT_ITEMS = "selectItems";

    /**
     * Type values that getAttributeType can return. "list" and "string" are also chosen by the
     * code itself, while the others come back only as the declared "type" value.
     */
    static final String ATTRIBUTE_TYPE_STRING = "string";
    static final String ATTRIBUTE_TYPE_PICKER = "picker";
    static final String ATTRIBUTE_TYPE_LIST = "list";
    static final String ATTRIBUTE_TYPE_DATE = "date";
    static final String ATTRIBUTE_TYPE_BOOLEAN = "boolean";
    static final String CUSTOM_LINK_FACET = "customLink";
    static final String VALUE = "value";

    private static final ADFLogger _LOG =
        ADFLogger.createADFLogger(ShowPropertyBean.class);

    /**
     * Determines the attribute type
     * @return the attribute type
     */
    public String getAttributeType() {
        // #{component} resolves to the declarative component currently being processed, and the
        // other component-reading methods here start the same way.
        UIXDeclarativeComponent declComp =
            (UIXDeclarativeComponent)Utility.evaluateEL("#{component}",
                                                        UIXDeclarativeComponent.class);

        Map<String, Object> attrs = declComp.getAttributes();

        String taskFlowId = (String)attrs.get(TASK_FLOW_ID);
        String taskFlowparam = (String)attrs.get(TASK_FLOW_PARAM);

        // The task flow path applies only when both the id and the parameter are set and the
        // registry has LOV data for them; otherwise control falls through to the declared type
        // below.
        if (taskFlowId != null && taskFlowparam != null) {
            TFParamLOV tfParamInfo =
                LOVRegistry.getInstance().getTaskflowParamLOV(taskFlowId,
                                                              taskFlowparam);
            TaskFlowId tfId = TaskFlowId.parse(taskFlowId);
            TaskFlowDefinition taskFlowDef =
                MetadataService.getInstance().getTaskFlowDefinition(tfId);
            TaskFlowInputParameter tfInputParam = taskFlowDef == null ? null :
                (TaskFlowInputParameter)taskFlowDef.getInputParameters().get(taskFlowparam);
            // A registered LOV entry alone decides the type, and the declared "type" attribute is
            // ignored: no picker plus inline gives a list when the value matches, and everything
            // else gives string.
            if (tfParamInfo != null) {
                String picker = tfParamInfo.getEnumPicker();
                if ((picker == null || picker.length() <= 0) &&
                    tfParamInfo.isInline()) {
                    // Only show the inline list if the current value is one of its items
                    if (_isValueInSelectItemsList(attrs.get(VALUE),
                                                  getItems())) {
                        // For example, value "b" with item values "a" and "b" returns "list",
                        // while value "#{pageFlowScope.x}" matches no item and returns "string",
                        // so the raw text stays editable.
                        return ATTRIBUTE_TYPE_LIST;
                    } else {
                        return ATTRIBUTE_TYPE_STRING;
                    }
                } else {
                    return ATTRIBUTE_TYPE_STRING;
                }
            }
        }

        // Reached when the task flow attributes are missing or the registry has no entry for them.
        String definedAttrType = (String)attrs.get(ATTRIBUTE_TYPE);

        // If the attribute type is specified, make sure it still fits the current value.
        if (definedAttrType != null && !definedAttrType.isEmpty()) {
            // A declared list is kept only when the value is empty or equals an item value;
            // getItems re-reads the items on every call.
            if (definedAttrType.equals(ATTRIBUTE_TYPE_LIST)) {
                if (_isValueInSelectItemsList(attrs.get(VALUE), getItems())) {
                    return ATTRIBUTE_TYPE_LIST;
                } else {
                    // The current value is not in the select items list. This may be
                    // because the EL is defined.
                    return ATTRIBUTE_TYPE_STRING;
                }
            } else if (isELSpecified()) {
                // The type is not list and EL is specified. So for now we bury the
                // intended type and consider it as a string.
                return ATTRIBUTE_TYPE_STRING;
            } else {
                // Any other declared value, such as "date" or "boolean", is returned unchanged
                // when the value is literal text; with value "#{bean.day}" and type "date", the
                // branch above returns "string" instead.
                return definedAttrType;
            }
        } else {
            // With no declared type, a plain string editor is the default.
            return ATTRIBUTE_TYPE_STRING;
        }
    }


    /**
     * Helper method to check if an item is present in the select items list.
     * @param value
     * @param selectItems
     * @return
     */
    private boolean _isValueInSelectItemsList(Object value,
                                              List<SelectItem> selectItems) {

        // Both null and "" count as present, so a component with no value yet keeps its list
        // editor.
        if (value == null || value.toString().length() == 0) {
            // An empty value is treated as being in the list.
            return true;
        }

        if (!selectItems.isEmpty()) {
            for (SelectItem si : selectItems) {
                // The comparison uses value.equals, so the types must match: the String "1" does
                // not match an item whose value is the Integer 1. The first match ends the scan.
                if (value.equals(si.getValue())) {
                    return true;
                }
            }
        }

        // Also the result when the list is empty.
        return false;
    }

    /**
     * Gets the items that can be shown inside the drop down list.
     * @return a list containing select items.
     */
    public List<SelectItem> getItems() {

        UIXDeclarativeComponent declComp =
            (UIXDeclarativeComponent)Utility.evaluateEL("#{component}",
                                                        UIXDeclarativeComponent.class);

        Map<String, Object> attrs = declComp.getAttributes();

        // An explicit selectItems attribute wins over the task flow registry and is returned as it
        // stands.
        List<SelectItem> lovValues = (List)attrs.get(SELECT_ITEMS);
        if (lovValues != null) {
            return lovValues;
        }

        String taskFlowId = (String)attrs.get(TASK_FLOW_ID);
        String taskFlowparam = (String)attrs.get(TASK_FLOW_PARAM);

        if (taskFlowId != null && taskFlowparam != null) {
            TFParamLOV tfParamInfo =
                LOVRegistry.getInstance().getTaskflowParamLOV(taskFlowId,
                                                              taskFlowparam);

            if (tfParamInfo == null) {
                // if the LOV information for the taskflow is missing
                // we cannot display this page as a list
                return EMPTY_SELECT_ITEMS_LIST;
            }

            // Any failure while building the list, including EL evaluation errors, is logged at
            // severe level and turned into an empty list, which getAttributeType then treats as no
            // match for a non-empty value.
            try {
                return _processTFParams(tfParamInfo);
            } catch (Throwable t) {
                _LOG.severe(t);
                return EMPTY_SELECT_ITEMS_LIST;
            }
        }

        return EMPTY_SELECT_ITEMS_LIST;
    }

    /**
     * Determines if a resource editor(i.e. a drop down list) option should be<br>
     * rendered or not.
     *
     * @return true if a resource editor option should be rendered otherwise false
     */
    public boolean isResourceEditorRendered() {
        // When the showResourceEditor attribute is false, the attribute type is never computed.
        boolean resEditorAttr =
            (boolean)Utility.evaluateEL("#{attrs.showResourceEditor}",
                                        Boolean.class);
        if (!resEditorAttr) {
            return false;
        }

        String attrType = getAttributeType();

        // Boolean properties get no resource editor option even when showResourceEditor is true.
        // Every other type does, including a declared boolean that getAttributeType turned into
        // "string" because the value is EL.
        if (attrType.equals(ATTRIBUTE_TYPE_BOOLEAN)) {
            return false;
        }

        return true;
    }

    /**
     * Helper method to process task flow parameters.
     * @param tfParamInfo
     * @return
     */
    private List<SelectItem> _processTFParams(TFParamLOV tfParamInfo) {

        // A domain name takes priority over inline enumerations: when it is set, entries come from
        // the registry's domain LOV and the parameter's own enumerations are ignored.
        List<LOVEnumeration> enumerations = tfParamInfo.getEnumerations();
        String domain = tfParamInfo.getDomain();

        if (domain != null && domain.length() > 0) {
            List<LOVEnumeration> domainLOV =
                LOVRegistry.getInstance().getDomainLOV(domain);

            List<SelectItem> si = new ArrayList<SelectItem>();
            boolean isDynamic = false;
            String dynamicEL = null;
            // Domain entries are read in order, and the first dynamic entry's EL list is evaluated
            // and returned at once, dropping any static items collected before it.
            for (LOVEnumeration curr : domainLOV) {
                if (curr.isDynamic()) {
                    isDynamic = true;
                    dynamicEL = curr.getDynamicList();
                    FacesContext ftx = FacesContext.getCurrentInstance();
                    ELContext etx = ftx.getELContext();
                    ExpressionFactory exprFact =
                        ftx.getApplication().getExpressionFactory();
                    ValueExpression valExpr =
                        exprFact.createValueExpression(etx, dynamicEL,
                                                       List.class);
                    // The expression result is cast without checking its elements, and
                    // _isValueInSelectItemsList later reads each entry as a SelectItem, so the
                    // expression has to yield SelectItem objects.
                    return (List<SelectItem>)valExpr.getValue(etx);

                } else {
                    SelectItem item = new SelectItem();

                    // Domain labels and descriptions are used as stored, while the inline branch
                    // below evaluates them as EL.
                    item.setLabel(curr.getName());
                    item.setValue(curr.getValue());
                    item.setDescription(curr.getDescription());

                    si.add(item);
                }
            }
            // With no dynamic entry the static items are returned, and an empty domain LOV gives
            // an empty new list.
            if (!isDynamic) {
                return si;
            }
        } else if (enumerations != null) {
            // A dynamic parameter evaluates its own list expression and ignores its enumeration
            // entries.
            if (tfParamInfo.isDynamic()) {
                FacesContext ftx = FacesContext.getCurrentInstance();
                ELContext etx = ftx.getELContext();
                ExpressionFactory exprFact =
                    ftx.getApplication().getExpressionFactory();
                ValueExpression valExpr =
                    exprFact.createValueExpression(etx,
                                                   tfParamInfo.getDynamicList(),
                                                   List.class);
                return (List<SelectItem>)valExpr.getValue(etx);
            } else {
                List<SelectItem> si = new ArrayList<SelectItem>();
                String paramName = null;
                String paramDesc = null;
                for (LOVEnumeration curr : enumerations) {
                    SelectItem item = new SelectItem();
                    // Names and descriptions are resolved as EL on each call, while values are
                    // copied unchanged.
                    paramName =
                            (String)Utility.evaluateEL(curr.getName(), String.class);
                    paramDesc =
                            (String)Utility.evaluateEL(curr.getDescription(), String.class);

                    item.setLabel(paramName);
                    item.setValue(curr.getValue());
                    item.setDescription(paramDesc);

                    si.add(item);
                }
                return si;
            }
        }
        // Reached when neither a domain nor enumerations are set.
        return EMPTY_SELECT_ITEMS_LIST;
    }


    /**
     * Determines if custom links were added to the option menu of the declarative component.
     * @return
     */
    public boolean isCustomLinkDefined() {
        UIXDeclarativeComponent declComp =
            (UIXDeclarativeComponent)Utility.evaluateEL("#{component}",
                                                        UIXDeclarativeComponent.class);
        // The menu is found by its id dc_m1 within this component, and only its direct children
        // are counted.
        UIComponent menuComp = declComp.findComponent("dc_m1");

        // By default we already have 2 links that are already added inside this menu fragment.
        if (menuComp.getChildCount() > 2) {
            // For example, three children means one custom link was added, so this returns true;
            // two or fewer returns false.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reports whether the value attribute is an EL expression rather than plain text: "abc" and ""
     * give false, "#{bean.name}" gives true, and non-string values give false. A parse failure is
     * logged as a warning and also gives false, so getAttributeType then returns the declared
     * type.
     */
    public boolean isELSpecified() {
        UIXDeclarativeComponent declComp =
            (UIXDeclarativeComponent)Utility.evaluateEL("#{component}",
                                                        UIXDeclarativeComponent.class);
        Object value = declComp.getAttributes().get("value");
        if (value != null && value instanceof String) {
            if (((String)value).isEmpty()) {
                return false;
            }
            FacesContext ftx = FacesContext.getCurrentInstance();
            ELContext etx = ftx.getELContext();
            ExpressionFactory exprFact =
                ftx.getApplication().getExpressionFactory();
            ValueExpression vExp = null;
            try {
                vExp =
                        exprFact.createValueExpression(etx, (String) value, Object.class);
            } catch(Throwable t) {
                _LOG.warning("An error occured while evaluating the expression: " + value);
                _LOG.warning("Ensure that the expression is valid.");
            }

            // A value that parses with no EL parts is literal text and does not count as an
            // expression.
            return vExp == null ? false : !vExp.isLiteralText();
        }
        return false;
    }

    /**
     * Each call resolves the backing-bean-scope bean again, and the getters below only forward to
     * it, so their values come from that bean's state.
     */
    private ShowPropertyBackingBean _getShowPropertyBackingScopeBean() {
        return (ShowPropertyBackingBean)Utility.evaluateEL("#{backingBeanScope.__oc_sp_showPropertyBBS}",
                                                           ShowPropertyBackingBean.class);
    }

    public boolean getPickerRendered() {
        ShowPropertyBackingBean spBackingBeanScope =
            _getShowPropertyBackingScopeBean();
        return spBackingBeanScope.isPickerRendered();
    }


    public String getPickerTaskFlowId() {
        ShowPropertyBackingBean spBackingBeanScope =
            _getShowPropertyBackingScopeBean();
        return spBackingBeanScope.getPickerTaskFlowId();
    }

    public String getListExpression() {
        ShowPropertyBackingBean spBackingBeanScope =
            _getShowPropertyBackingScopeBean();
        return spBackingBeanScope.getListExpression();
    }

    public String getPickerParamMap() {
        ShowPropertyBackingBean spBackingBeanScope =
            _getShowPropertyBackingScopeBean();
        return spBackingBeanScope.getPickerParamMap();
    }

    public String getELEvaluatedValue() {
        ShowPropertyBackingBean spBackingBeanScope =
            _getShowPropertyBackingScopeBean();
        return spBackingBeanScope.getELEvaluatedValue();
    }


    /**
     * Opens the EL editor popup dc_elep1 from the client side, and does nothing when the popup is
     * not found.
     */
    public void showELEditor(ActionEvent actionEvent) {
        UIXDeclarativeComponent declComp =
            (UIXDeclarativeComponent)Utility.evaluateEL("#{component}",
                                                        UIXDeclarativeComponent.class);
        UIComponent elPopup = declComp.findComponent("dc_elep1");

        if (elPopup == null) {
            return;
        }

        FacesContext ftx = FacesContext.getCurrentInstance();

        Map sessMap = ftx.getExternalContext().getSessionMap();
        // Clearing both session entries before opening makes the editor start without a value or
        // an editor bean left over from an earlier edit; handleELDialogListener clears the same
        // keys when the dialog closes.
        sessMap.remove("__oc_sp_elValue");
        sessMap.remove("__oc_el_elEditorBean");

        ExtendedRenderKitService xService =
            (ExtendedRenderKitService)Service.getRenderKitService(ftx,
                                                                  ExtendedRenderKitService.class);

        String popupClientId = elPopup.getClientId(ftx);
        StringBuilder buf = new StringBuilder();
        // The script runs in the browser after the response, finding the popup by its client id
        // and showing it only if the page has it.
        buf.append("var popupComp = AdfPage.PAGE.findComponent('" +
                   popupClientId + "');");
        buf.append("if (null != popupComp)");
        buf.append("popupComp.show();");

        xService.addScript(ftx, buf.toString());

    }

    // Receive the event handling result from the dialog event.
    public void handleELDialogListener(DialogEvent de) {
        FacesContext ftx = FacesContext.getCurrentInstance();

        try {

            // Only the ok outcome writes a value; any other outcome goes straight to the finally
            // block.
            if (de.getOutcome() == DialogEvent.Outcome.ok) {

                // The old value is read before the write below so it can be passed to the listener
                // and restored on failure.
                String oldValue =
                    (String)Utility.evaluateEL("#{attrs.value}", String.class);
                String elValue =
                    (String)Utility.evaluateEL("#{backingBeanScope.__oc_sp_showPropertyBBS.elEditorValue}",
                                               String.class);

                ELContext etx = ftx.getELContext();
                ExpressionFactory exprFact =
                    ftx.getApplication().getExpressionFactory();
                ValueExpression vExp =
                    exprFact.createValueExpression(etx, "#{attrs.value}",
                                                   Object.class);
                // Writes the editor text through #{attrs.value}, which sets the component's value
                // attribute.
                vExp.setValue(etx, elValue);

                // Notify the value change listener, if any.
                UIXDeclarativeComponent declComp =
                    (UIXDeclarativeComponent)Utility.evaluateEL("#{component}",
                                                                UIXDeclarativeComponent.class);

                MethodExpression valueChangeListener = null;
                try {
                    Object obj =
                        declComp.getAttributes().get("valueChangeListener");
                    // The listener is called directly with a ValueChangeEvent built from the old
                    // and new text, so it runs during this dialog event rather than through the
                    // JSF event queue.
                    if (null != obj && obj instanceof MethodExpression) {
                        valueChangeListener = (MethodExpression)obj;
                    }
                    if (null != valueChangeListener) {
                        if (_LOG.isFine()) {
                            _LOG.fine("handleELDialogListener: valueChangeListener=" +
                                      valueChangeListener + " oldValue=" + oldValue +
                                      " newValue=" + elValue);
                        }
                        ValueChangeEvent valueChangeEvent =
                            new ValueChangeEvent(declComp, oldValue, elValue);
                        Object[] arguments =
                        { valueChangeEvent };
                        valueChangeListener.invoke(etx, arguments);
                    }
                } catch (Exception e) {
                    // A failing listener rolls the value back to oldValue and shows the exception
                    // message as an error on this component.
                    _LOG.severe(e);
                    vExp.setValue(etx, oldValue);
                    ftx.addMessage(declComp.getClientId(ftx),
                                   new FacesMessage(FacesMessage.SEVERITY_ERROR,
                                                    Utility.getTranslatedString("ERROR_TITLE"),
                                                    e.getMessage()));
                }
                // The component is redrawn by partial page rendering whether or not the listener
                // succeeded.
                RequestContext.getCurrentInstance().addPartialTarget(declComp);
            }

        } finally {
            // Runs for every outcome, including exceptions from the write itself, so these two
            // session entries are always removed when the dialog closes.
            Map sessMap = ftx.getExternalContext().getSessionMap();
            sessMap.remove("__oc_sp_elValue");
            sessMap.remove("__oc_el_elEditorBean");
        }
    }

    /**
     * Validates the entered value with the validator attribute when it is a MethodExpression, and
     * otherwise by parsing and evaluating it as EL. A failure while reading the attribute is
     * logged at fine level and treated as if there were no validator.
     */
    public void handleValidator(FacesContext context, UIComponent comp,
                                Object value) throws ValidatorException {
        MethodExpression validator = null;
        try {
            UIXDeclarativeComponent declComp =
                (UIXDeclarativeComponent)Utility.evaluateEL("#{component}",
                                                            UIXDeclarativeComponent.class);
            Object obj = declComp.getAttributes().get("validator");
            if (null != obj && obj instanceof MethodExpression) {
                validator = (MethodExpression)obj;
            }
        } catch (Exception e) {
            _LOG.fine(e);
        }
        if (null == validator) {
            validateELExpression(context, comp, value);
        } else {
            try {
                ELContext etx = context.getELContext();
                Object[] arguments =
                { context, comp, value };
                if (_LOG.isFine()) {
                    _LOG.fine("handleValidator: call validator: " +
                              validator.getMethodInfo(etx).getName());
                }
                // MethodExpression.invoke wraps exceptions thrown by the target method, so a
                // ValidatorException from the validator arrives as the cause.
                validator.invoke(etx, arguments);
            } catch (Throwable t) {
                _LOG.fine(t);
                Throwable cause = t.getCause();
                // An unwrapped ValidatorException keeps its own message; any other failure becomes
                // an error whose detail is the throwable's message.
                if (null != cause && cause instanceof ValidatorException) {
                    throw (ValidatorException)cause;
                } else {
                    throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR,
                                                                  Utility.getTranslatedString("ERROR_TITLE"),
                                                                  t.getMessage()));
                }
            }
        }
    }

    /**
     * Checks only RichInputText components; other components, and a null component, pass without
     * any check.
     */
    public void validateELExpression(FacesContext context, UIComponent comp,
                                     Object value) throws ValidatorException {
        if (null != comp && comp instanceof RichInputText) {
            try {
                String elExpression = (String)value;
                // Evaluate the expression
                ELContext etx = context.getELContext();
                ExpressionFactory exprFact =
                    context.getApplication().getExpressionFactory();
                ValueExpression vExp =
                    exprFact.createValueExpression(etx, elExpression,
                                                   Object.class);
                // The expression is evaluated only to surface errors, and the result is discarded.
                // Parse and evaluation failures, and a non-string value failing the cast, all
                // become a ValidatorException whose summary is the exception message.
                vExp.getValue(etx);
            } catch (Exception e) {
                throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR,
                                                              e.getMessage(),
                                                              null));
            }
        }
    }


}
