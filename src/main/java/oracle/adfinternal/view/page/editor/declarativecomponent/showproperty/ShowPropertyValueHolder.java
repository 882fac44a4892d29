/*
 * Keeps four picker values for one component: whether the picker is rendered, its task-flow id,
 * the list expression and the picker parameter map. It is a plain mutable bean with no checks.
 * Each setter overwrites the previous value, and the fields start as false and null until they are
 * set.
 */
package oracle.adfinternal.view.page.editor.declarativecomponent.showproperty;

/**
 * The picker values that ShowPropertyBackingBean keeps for one component's client id.
 */
public class ShowPropertyValueHolder {
    public boolean isPickerRendered() {
        return _pickerRendered;
    }

    public void setPickerRendered(boolean pickerRendered) {
        _pickerRendered = pickerRendered;
    }

    public String getPickerTaskFlowId() {
        return _pickerTaskFlowId;
    }

    public void setPickerTaskFlowId(String pickerTaskFlowId) {
        _pickerTaskFlowId = pickerTaskFlowId;
    }

    public String getListExpression() {
        return _listExpression;
    }

    public void setListExpression(String listExpression) {
        _listExpression = listExpression;
    }

    public String getPickerParamMap() {
        return _pickerParamMap;
    }

    public void setPickerParamMap(String pickerParamMap) {
        _pickerParamMap = pickerParamMap;
    }

    private boolean _pickerRendered;
    private String _pickerTaskFlowId;
    private String _listExpression;
    private String _pickerParamMap;
}
