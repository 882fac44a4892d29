/*
 * Tag handler for the show-property declarative component. createComponent supplies the component,
 * getViewId names the page that defines its content, and the setters capture the tag's attribute
 * expressions. The tag machinery calls the setters first. setProperties then copies each captured
 * expression into the component's FacesBean under a matching PropertyKey, and release drops them
 * all afterwards. The fields are the only state, with one setter, key, field and null check per
 * attribute, so adding an attribute means touching all of these plus release.
 */
package oracle.adfinternal.view.page.editor.declarativecomponent.showproperty;

import javax.el.MethodExpression;
import javax.el.ValueExpression;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;
import oracle.adfinternal.view.faces.taglib.region.RichDeclarativeComponentTag;

import org.apache.myfaces.trinidad.bean.FacesBean;
import org.apache.myfaces.trinidad.bean.PropertyKey;

public class ShowPropertyTag
  extends RichDeclarativeComponentTag
{
  public ShowPropertyTag()
  {
  }

  /**
   * Returned as a fixed string, so every use of this tag resolves to the same page definition
   * regardless of its attributes.
   */
  protected String getViewId()
  {
    return "/oracle/adfinternal/view/page/editor/declcomp/showProperty.jspx";
  }

  /**
   * Builds a new ShowPropertyComponent on every call, so no component instance is shared between
   * uses of the tag.
   */
  protected RichDeclarativeComponent createComponent()
  {
    return new ShowPropertyComponent();
  }

  /**
   * This setter and the ones below only store the expression without evaluating it; a null passed
   * here is treated by setProperties exactly like an attribute that was never written on the tag.
   */
  public void setType(ValueExpression type)
  {
    this._type = type;
  }

  public void setShowResourceEditor(ValueExpression showResourceEditor)
  {
    this._showResourceEditor = showResourceEditor;
  }

  public void setShowELBuilder(ValueExpression showELBuilder)
  {
    this._showELBuilder = showELBuilder;
  }

  public void setLabel(ValueExpression label)
  {
    this._label = label;
  }

  public void setDisabled(ValueExpression disabled)
  {
    this._disabled = disabled;
  }

  public void setValue(ValueExpression value)
  {
    this._value = value;
  }

  public void setSelectItems(ValueExpression selectItems)
  {
    this._selectItems = selectItems;
  }

  public void setTaskFlowId(ValueExpression taskFlowId)
  {
    this._taskFlowId = taskFlowId;
  }

  public void setTaskFlowParam(ValueExpression taskFlowParam)
  {
    this._taskFlowParam = taskFlowParam;
  }

  public void setComponentId(ValueExpression componentId)
  {
    this._componentId = componentId;
  }

  public void setSimple(ValueExpression simple)
  {
    this._simple = simple;
  }

  public void setRequired(ValueExpression required)
  {
    this._required = required;
  }

  public void setShortDesc(ValueExpression shortDesc)
  {
    this._shortDesc = shortDesc;
  }

  public void setAutoSubmit(ValueExpression autoSubmit)
  {
    this._autoSubmit = autoSubmit;
  }

  public void setRows(ValueExpression rows)
  {
    this._rows = rows;
  }

  public void setColumns(ValueExpression columns)
  {
    this._columns = columns;
  }

  public void setUnselectedLabel(ValueExpression unselectedLabel)
  {
    this._unselectedLabel = unselectedLabel;
  }

  /**
   * The listener and the validator arrive as MethodExpressions rather than ValueExpressions, and
   * setProperties stores them differently from the rest.
   */
  public void setValueChangeListener(MethodExpression valueChangeListener)
  {
    this._valueChangeListener = valueChangeListener;
  }

  public void setValidator(MethodExpression validator)
  {
    this._validator = validator;
  }

  /**
   * The base class's properties are applied first, then each non-null expression from this tag is
   * written under its key, so a key set by both ends with this tag's value. Skipping nulls leaves
   * the bean untouched for any attribute the page did not supply; for example, a tag giving only
   * label and value writes exactly those two keys.
   */
  protected void setProperties(FacesBean bean)
  {
    super.setProperties(bean);
    // setValueExpression binds the expression itself into the bean rather than a result computed
    // now, so the property is not fixed at tag time.
    if (this._type != null)
      bean.setValueExpression(_TYPE_KEY,this._type);
    if (this._showResourceEditor != null)
      bean.setValueExpression(_SHOWRESOURCEEDITOR_KEY,this._showResourceEditor);
    if (this._showELBuilder != null)
      bean.setValueExpression(_SHOWELBUILDER_KEY,this._showELBuilder);
    if (this._label != null)
      bean.setValueExpression(_LABEL_KEY,this._label);
    if (this._disabled != null)
      bean.setValueExpression(_DISABLED_KEY,this._disabled);
    if (this._value != null)
      bean.setValueExpression(_VALUE_KEY,this._value);
    if (this._selectItems != null)
      bean.setValueExpression(_SELECTITEMS_KEY,
                            this._selectItems);
    if (this._taskFlowId != null)
      bean.setValueExpression(_TASKFLOWID_KEY,this._taskFlowId);
    if (this._taskFlowParam != null)
      bean.setValueExpression(_TASKFLOWPARAM_KEY,
                            this._taskFlowParam);
    if (this._componentId != null)
      bean.setValueExpression(_COMPONENTID_KEY,this._componentId);
    if (this._simple != null)
      bean.setValueExpression(_SIMPLE_KEY,this._simple);
    if (this._required != null)
      bean.setValueExpression(_REQUIRED_KEY,this._required);
    if (this._shortDesc != null)
      bean.setValueExpression(_SHORTDESC_KEY,this._shortDesc);
    if (this._autoSubmit != null)
      bean.setValueExpression(_AUTOSUBMIT_KEY,this._autoSubmit);
    if (this._rows != null)
      bean.setValueExpression(_ROWS_KEY,this._rows);
    if (this._columns != null)
      bean.setValueExpression(_COLUMNS_KEY,this._columns);
    if (this._unselectedLabel != null)
      bean.setValueExpression(_UNSELECTEDLABEL_KEY,
                            this._unselectedLabel);
    // setProperty stores the MethodExpression object as a plain property value, not as a binding;
    // it is kept for later invocation, not evaluated.
    if (this._valueChangeListener != null)
      bean.setProperty(_VALUECHANGELISTENER_KEY,
                     this._valueChangeListener);
    if (this._validator != null)
      bean.setProperty(_VALIDATOR_KEY,this._validator);
  }

  /**
   * Runs the base class's cleanup, then nulls all nineteen stored expressions so the handler keeps
   * no reference to them; any new field must also be cleared here.
   */
  public void release()
  {
    super.release();
    this._type = null;
    this._showResourceEditor = null;
    this._showELBuilder = null;
    this._label = null;
    this._disabled = null;
    this._value = null;
    this._selectItems = null;
    this._taskFlowId = null;
    this._taskFlowParam = null;
    this._componentId = null;
    this._simple = null;
    this._required = null;
    this._shortDesc = null;
    this._autoSubmit = null;
    this._rows = null;
    this._columns = null;
    this._unselectedLabel = null;
    this._valueChangeListener = null;
    this._validator = null;
  }

  /**
   * Keys are static and created once by name; each name matches its setter's attribute, e.g.
   * setRows stores its expression under the key named "rows".
   */
  private static final PropertyKey _TYPE_KEY =
    PropertyKey.createPropertyKey("type");
  
  private static final PropertyKey _SHOWRESOURCEEDITOR_KEY =
    PropertyKey.createPropertyKey("showResourceEditor");
  
  private static final PropertyKey _SHOWELBUILDER_KEY =
    PropertyKey.createPropertyKey("showELBuilder");
  
  private static final PropertyKey _LABEL_KEY =
    PropertyKey.createPropertyKey("label");
  
  private static final PropertyKey _DISABLED_KEY =
    PropertyKey.createPropertyKey("disabled");
  
  private static final PropertyKey _VALUE_KEY =
    PropertyKey.createPropertyKey("value");
  
  private static final PropertyKey _SELECTITEMS_KEY =
    PropertyKey.createPropertyKey("selectItems");
  
  private static final PropertyKey _TASKFLOWID_KEY =
    PropertyKey.createPropertyKey("taskFlowId");
  
  private static final PropertyKey _TASKFLOWPARAM_KEY =
    PropertyKey.createPropertyKey("taskFlowParam");
  
  private static final PropertyKey _COMPONENTID_KEY =
    PropertyKey.createPropertyKey("componentId");
  
  private static final PropertyKey _SIMPLE_KEY =
    PropertyKey.createPropertyKey("simple");
  
  private static final PropertyKey _REQUIRED_KEY =
    PropertyKey.createPropertyKey("required");
  
  private static final PropertyKey _SHORTDESC_KEY =
    PropertyKey.createPropertyKey("shortDesc");
  
  private static final PropertyKey _AUTOSUBMIT_KEY =
    PropertyKey.createPropertyKey("autoSubmit");
  
  private static final PropertyKey _ROWS_KEY =
    PropertyKey.createPropertyKey("rows");
  
  private static final PropertyKey _COLUMNS_KEY =
    PropertyKey.createPropertyKey("columns");
  
  private static final PropertyKey _UNSELECTEDLABEL_KEY =
    PropertyKey.createPropertyKey("unselectedLabel");
  
  private static final PropertyKey _VALUECHANGELISTENER_KEY =
    PropertyKey.createPropertyKey("valueChangeListener");
  
  private static final PropertyKey _VALIDATOR_KEY =
    PropertyKey.createPropertyKey("validator");
  
  /**
   * Attribute expressions for one use of the tag; null means the attribute was not given, and
   * setProperties skips it.
   */
  private ValueExpression _type;
  private ValueExpression _showResourceEditor;
  private ValueExpression _showELBuilder;
  private ValueExpression _label;
  private ValueExpression _disabled;
  private ValueExpression _value;
  private ValueExpression _selectItems;
  private ValueExpression _taskFlowId;
  private ValueExpression _taskFlowParam;
  private ValueExpression _componentId;
  private ValueExpression _simple;
  private ValueExpression _required;
  private ValueExpression _shortDesc;
  private ValueExpression _autoSubmit;
  private ValueExpression _rows;
  private ValueExpression _columns;
  private ValueExpression _unselectedLabel;
  /**
   * The two method expressions, written with setProperty instead of setValueExpression.
   */
  private MethodExpression _valueChangeListener;
  private MethodExpression _validator;
}
