/*
 * Checks the showProperty component end to end through ShowPropertyHost. Each test gets its own
 * request, FacesContext and SampleValues from @Before, and the context is released in @After. The
 * first tests follow the jobs that ShowPropertyExample prints, with their expected values. The
 * later tests cover the rules for editor type, items and picker per task-flow parameter, the
 * validation paths, cancelling the expression editor, tag release and the bundle variants.
 * _evalFor builds, evaluates and pops a throwaway component, so several cases fit in one test
 * without one component answering for another.
 */
package oracle.adfinternal.view.page.editor.declarativecomponent.showproperty;

import static oracle.adfinternal.view.page.editor.declarativecomponent.showproperty.ShowPropertyExample.BBS;
import static oracle.adfinternal.view.page.editor.declarativecomponent.showproperty.ShowPropertyExample.BEAN;
import static oracle.adfinternal.view.page.editor.declarativecomponent.showproperty.ShowPropertyHost.eval;
import static oracle.adfinternal.view.page.editor.declarativecomponent.showproperty.ShowPropertyHost.showProperty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.component.UIPanel;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;
import javax.faces.validator.ValidatorException;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adfinternal.view.page.editor.declarativecomponent.showproperty.resource.ShowPropertyBundle;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidadinternal.context.RequestContextImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the showProperty component, run as the host page runs it: one test for each job,
 * then the rules and error paths that they rest on.
 */
public class ShowPropertyTest {
    /**
     * The context of the current test's request, set before each test.
     */
    protected FacesContext ftx;

    @Before
    public void beginRequest() {
        ftx = ShowPropertyHost.beginRequest();
    }

    @After
    public void endRequest() {
        // Releasing clears the current FacesContext, so the next test's request starts fresh.
        ftx.release();
    }

    /**
     * Looked up through EL on each call rather than kept, so it is the bean the view resolves at
     * that moment.
     */
    protected ShowPropertyBean bean() {
        return (ShowPropertyBean)eval("#{__oc_sp_showPropertyBean}");
    }

    protected ShowPropertyBackingBean backingBean() {
        return (ShowPropertyBackingBean)eval("#{backingBeanScope.__oc_sp_showPropertyBBS}");
    }

    /**
     * This request's SampleValues, so changes made through it are seen by the components'
     * expressions.
     */
    protected SampleValues sample() {
        return (SampleValues)eval("#{sample}");
    }

    @Test
    public void tagCreatesTheEditor() throws Exception {
        ShowPropertyComponent sp =
            showProperty("sp1", "label", "#{sample.label}", "rows", "3", "showELBuilder", "true",
                         "valueChangeListener", "#{sample.valueChanged}");
        // The label is read through the attribute map, which evaluates "#{sample.label}" to
        // "Color".
        assertEquals("Color", sp.getAttributes().get("label"));
        // The text "3" is coerced to the type the TLD declares, giving Integer 3.
        assertEquals(Integer.valueOf(3), sp.getRows());
        assertEquals(Boolean.TRUE, sp.getShowELBuilder());
        assertEquals("#{sample.valueChanged}", sp.getValueChangeListener().getExpressionString());
        // Child ids are prefixed with the component's id.
        assertEquals("sp1:dc_elep1", sp.findComponent("dc_elep1").getClientId(ftx));
    }

    @Test
    public void editorTypeFollowsTheTypeAttribute() throws Exception {
        // "green" is one of the items, so the list editor is kept. In editorTypeRules, "blue" is
        // not in the list and gives "string".
        showProperty("sp1", "type", "list", "selectItems", "#{sample.colors}", "value", "green");
        assertEquals("list", eval(BEAN + "attributeType}"));
    }

    @Test
    public void itemsComeFromSelectItems() throws Exception {
        showProperty("sp1", "selectItems", "#{sample.colors}");
        // Items keep the order of the select items, printed as label=value.
        assertEquals(Arrays.asList("Red=red", "Green=green"), ShowPropertyExample.labels(eval(BEAN + "items}")));
    }

    @Test
    public void menuOptions() throws Exception {
        ShowPropertyComponent sp = showProperty("sp1", "showResourceEditor", "true", "type", "string");
        // resourceEditorRendered follows showResourceEditor. customLinkDefined turns true only
        // once the menu "dc_m1" has a child.
        assertEquals(true, eval(BEAN + "resourceEditorRendered}"));
        assertEquals(false, eval(BEAN + "customLinkDefined}"));
        sp.findComponent("dc_m1").getChildren().add(new UIPanel());
        assertEquals(true, eval(BEAN + "customLinkDefined}"));
    }

    @Test
    public void pickerOfAnInlineParameter() throws Exception {
        // No value is given. For shape, the picker is rendered with its own task flow and
        // parameter map expression.
        showProperty("sp1", "taskFlowId", "/flows/sample.xml#sample", "taskFlowParam", "shape");
        assertEquals(true, eval(BEAN + "pickerRendered}"));
        assertEquals("/flows/picker.xml#shape-picker", eval(BEAN + "pickerTaskFlowId}"));
        assertEquals("#{sample.pickerParams}", eval(BEAN + "pickerParamMap}"));
    }

    @Test
    public void elValueIsShownEvaluated() throws Exception {
        // The stored color is itself an expression, so the value "#{sample.color}" yields
        // "#{sample.label}", which ELEvaluatedValue evaluates again to "Color".
        sample().setColor("#{sample.label}");
        showProperty("sp1", "value", "#{sample.color}");
        assertEquals(true, eval(BEAN + "ELSpecified}"));
        assertEquals("Color", eval(BEAN + "ELEvaluatedValue}"));
    }

    @Test
    public void expressionEditorSetsTheValue() throws Exception {
        ShowPropertyComponent sp =
            showProperty("sp1", "value", "red", "valueChangeListener", "#{sample.valueChanged}");
        Map<String, Object> session = ftx.getExternalContext().getSessionMap();
        // A stale session value must be cleared when the editor opens.
        session.put("__oc_sp_elValue", "#{stale}");
        // Opening the editor removes the session key and queues the script that shows
        // "sp1:dc_elep1".
        bean().showELEditor(new ActionEvent(sp));
        assertFalse(session.containsKey("__oc_sp_elValue"));
        assertEquals("[var popupComp = AdfPage.PAGE.findComponent('sp1:dc_elep1');if (null != popupComp)" +
                     "popupComp.show();]",
                     String.valueOf(ftx.getExternalContext().getRequestMap()
                                    .get("org.apache.myfaces.trinidadinternal.renderkit.ScriptList")));
        // Setting the backing bean's elEditorValue stores the expression in the session under
        // "__oc_sp_elValue".
        ftx.getApplication().getExpressionFactory().createValueExpression(ftx.getELContext(), BBS + "elEditorValue}",
                                                                          String.class)
            .setValue(ftx.getELContext(), "#{sample.label}");
        assertEquals("#{sample.label}", session.get("__oc_sp_elValue"));
        // On OK the value is set, the listener fires with "red" as the old value, "sp1" becomes a
        // partial target and the session key is removed.
        bean().handleELDialogListener(new DialogEvent(sp.findComponent("dc_elep1"), DialogEvent.Outcome.ok));
        assertEquals("#{sample.label}", sp.getValue());
        assertEquals("red", sample().lastEvent.getOldValue());
        assertEquals("#{sample.label}", sample().lastEvent.getNewValue());
        RequestContextImpl requestContext = (RequestContextImpl)RequestContext.getCurrentInstance();
        // hasNext is checked first because next on an empty iterator throws.
        assertTrue(requestContext.getPartialTargets().hasNext());
        assertEquals("sp1", requestContext.getPartialTargets().next());
        assertFalse(session.containsKey("__oc_sp_elValue"));
    }

    @Test
    public void malformedExpressionIsRejected() throws Exception {
        showProperty("sp1", "value", "red");
        try {
            // With no validator attribute, a malformed expression is rejected with a summary that
            // names it.
            bean().handleValidator(ftx, new RichInputText(), "#{sample.}");
            fail("a malformed expression passed");
        } catch (ValidatorException e) {
            assertTrue(e.getFacesMessage().getSummary().contains("#{sample.}"));
        }
    }

    @Test
    public void textsOfTheView() {
        ResourceBundle bundle = ResourceBundle.getBundle(ShowPropertyExample.BUNDLE, Locale.GERMAN);
        assertEquals("Ausdruckseditor", bundle.getString("EL_DIALOG_TITLE"));
        assertEquals("Color-Eigenschaft wurde auf Ausdruck festgelegt. Verwenden Sie Expression Builder zum " +
                     "Bearbeiten.", MessageFormat.format(bundle.getString("EL_SET_MESSAGE"), "Color"));
    }

    /**
     * The sample task flow whose parameters color, shape, weight, size, tone and other are checked
     * below.
     */
    private static final String TF = "/flows/sample.xml#sample";
    /**
     * Counter for the ids "auto1", "auto2" and so on within one test.
     */
    private int _count;

    /**
     * Runs the view's expression for a new component with the given attributes.
     */
    private Object _evalFor(String expression, String... attributes) throws Exception {
        // The pre-increment makes the first id "auto1".
        ShowPropertyComponent sp = showProperty("auto" + ++_count, attributes);
        try {
            return eval(BEAN + expression + "}");
        } finally {
            sp.popComponentFromEL(ftx);
        }
    }

    @Test
    public void editorTypeRules() throws Exception {
        // The cases: a list type whose value "blue" is not among the items gives "string". A date
        // type whose value evaluates to an expression gives "string". The color parameter with
        // value "red" gives "list", shape with no value gives "string", and a plain value gives
        // "string".
        assertEquals("string", _evalFor("attributeType", "type", "list", "selectItems", "#{sample.colors}",
                                        "value", "blue"));
        // Set before the next case, so "#{sample.color}" yields an expression.
        sample().setColor("#{sample.label}");
        assertEquals("string", _evalFor("attributeType", "type", "date", "value", "#{sample.color}"));
        assertEquals("list", _evalFor("attributeType", "taskFlowId", TF, "taskFlowParam", "color", "value", "red"));
        assertEquals("string", _evalFor("attributeType", "taskFlowId", TF, "taskFlowParam", "shape"));
        assertEquals("string", _evalFor("attributeType", "value", "red"));
    }

    @Test
    public void itemsOfTaskFlowParameters() throws Exception {
        Object items = _evalFor("items", "taskFlowId", TF, "taskFlowParam", "color");
        assertEquals(Arrays.asList("Red=red", "Color Green=green"), ShowPropertyExample.labels(items));
        // Items carry the enumeration's description as well as its label and value.
        assertEquals("A warm color", ((SelectItem)((List<?>)items).get(0)).getDescription());
        assertEquals(Arrays.asList("Small=S", "Large=L"),
                     ShowPropertyExample.labels(_evalFor("items", "taskFlowId", TF, "taskFlowParam", "weight")));
        assertEquals(Arrays.asList("Small=S", "Large=L"),
                     ShowPropertyExample.labels(_evalFor("items", "taskFlowId", TF, "taskFlowParam", "size")));
        assertEquals(Arrays.asList("Red=red", "Green=green"),
                     ShowPropertyExample.labels(_evalFor("items", "taskFlowId", TF, "taskFlowParam", "tone")));
        // A parameter with no list gives an empty list rather than null.
        assertEquals(Collections.emptyList(), _evalFor("items", "taskFlowId", TF, "taskFlowParam", "other"));
    }

    @Test
    public void pickerRules() throws Exception {
        // weight stays pushed while its picker properties are read. It is then popped so that
        // _evalFor's components are on top.
        ShowPropertyComponent weight = showProperty("sp1", "taskFlowId", TF, "taskFlowParam", "weight");
        assertEquals(true, eval(BEAN + "pickerRendered}"));
        assertEquals("/oracle/adfinternal/pageeditor/taskflows/dynamic-lov-task-flow.xml#dynamic-lov-dialog",
                     eval(BEAN + "pickerTaskFlowId}"));
        assertEquals("#{pageFlowScope.dynamicLovPickerBean.pickerParamModel}", eval(BEAN + "pickerParamMap}"));
        assertEquals("#{sample.sizes}", eval(BEAN + "listExpression}"));
        weight.popComponentFromEL(ftx);
        // For color, the picker is not rendered and its task-flow id falls back to the blank
        // region.
        assertEquals(false, _evalFor("pickerRendered", "taskFlowId", TF, "taskFlowParam", "color"));
        assertEquals("/oracle/adfinternal/pageeditor/taskflows/pageeditorpanel-task-flows#pageeditor-blank-region",
                     _evalFor("pickerTaskFlowId", "taskFlowId", TF, "taskFlowParam", "color"));
        assertEquals("/flows/picker.xml#shape-picker",
                     _evalFor("pickerTaskFlowId", "taskFlowId", TF, "taskFlowParam", "shape"));
        // Pushing weight back makes listExpression answer for it again, so the value follows
        // whichever component is on top.
        weight.pushComponentToEL(ftx, weight);
        assertEquals("#{sample.sizes}", eval(BEAN + "listExpression}"));
    }

    @Test
    public void invalidElValueShowsNothing() throws Exception {
        sample().setColor("#{sample.}");
        // An expression that cannot be parsed is shown as empty text instead of throwing.
        assertEquals("", _evalFor("ELEvaluatedValue", "value", "#{sample.color}"));
    }

    @Test
    public void validationRules() throws Exception {
        // Evaluates once for a component that is then popped, so the next call runs with no
        // showProperty component on the EL stack.
        _evalFor("attributeType", "value", "red");
        // With a UIPanel and no component on the stack, the malformed expression raises nothing.
        bean().handleValidator(ftx, new UIPanel(), "#{sample.}");
        ShowPropertyComponent sp =
            showProperty("sp1", "validator", "#{sample.validate}", "valueChangeListener", "#{sample.valueChanged}");
        // With sp's validator set, the value reaches SampleValues.validate, which records it and
        // lets it pass because it lacks "secret".
        bean().handleValidator(ftx, new RichInputText(), "#{sample.}");
        assertEquals("#{sample.}", sample().lastValidated);
        // The first value is rejected by the page validator. The second names a missing property
        // and is rejected with the summary "Error", the English text of UtilityBundle's
        // ERROR_TITLE.
        for (String value : new String[] { "#{sample.label} secret", "#{sample.missing}" }) {
            try {
                backingBean().validateExpression(ftx, new RichInputText(), value);
                fail(value + " passed");
            } catch (ValidatorException e) {
                assertEquals(value.contains("secret") ? "secret is not allowed" : "Error",
                             e.getFacesMessage().getSummary());
            }
        }
        // The component's own handlers pass the value and the event on to SampleValues.
        sp.handleValidator(ftx, new RichInputText(), "blue");
        assertEquals("blue", sample().lastValidated);
        sp.handleValueChangeListener(new ValueChangeEvent(sp, "red", "green"));
        assertEquals("green", sample().lastEvent.getNewValue());
    }

    @Test
    public void validateExpressionWithinComponentId() throws Exception {
        // The componentId is resolved in the view, so a panel "other" is added to the view root
        // first.
        UIPanel other = new UIPanel();
        other.setId("other");
        ftx.getViewRoot().getChildren().add(other);
        showProperty("sp1", "componentId", "other");
        // "#{component.id}" is evaluated with "other" as the component and returns its id.
        assertEquals("other", backingBean().validateExpression(ftx, new RichInputText(), "#{component.id}"));
    }

    @Test
    public void expressionEditorCancelKeepsTheValue() throws Exception {
        ShowPropertyComponent sp =
            showProperty("sp1", "value", "red", "valueChangeListener", "#{sample.valueChanged}");
        Map<String, Object> session = ftx.getExternalContext().getSessionMap();
        backingBean().setElEditorValue("#{x}");
        // The expression editor's own session key, which cancel must remove as well.
        session.put("__oc_el_elEditorBean", "editor");
        // Cancel leaves the value "red", fires no change event and removes both session keys.
        bean().handleELDialogListener(new DialogEvent(sp.findComponent("dc_elep1"), DialogEvent.Outcome.cancel));
        assertEquals("red", sp.getValue());
        assertNull(sample().lastEvent);
        assertFalse(session.containsKey("__oc_sp_elValue") || session.containsKey("__oc_el_elEditorBean"));
    }

    @Test
    public void releasedTagKeepsNoAttributes() throws Exception {
        // One handler is reused for two tags, which is what release must make work.
        ShowPropertyTag tag = new ShowPropertyTag();
        showProperty(tag, "sp1", "label", "#{sample.label}", "validator", "#{sample.validate}");
        // After release, sp2 is built without the label and validator that sp1 was given, so both
        // read null.
        tag.release();
        ShowPropertyComponent sp = showProperty(tag, "sp2");
        assertNull(sp.getLabel());
        assertNull(sp.getValidator());
    }

    @Test
    public void everyBundleVariantHasTheBaseKeys() throws Exception {
        // The base keys come from an instance of the base bundle.
        Set<String> keys = new ShowPropertyBundle().keySet();
        // Only these seven variants are checked.
        for (String variant : new String[] { "ar", "cs", "da", "de", "el", "en", "zh_TW" }) {
            ResourceBundle bundle =
                (ResourceBundle)Class.forName(ShowPropertyExample.BUNDLE + "_" + variant).newInstance();
            assertEquals(variant, keys, new HashSet<String>(Collections.list(bundle.getKeys())));
            // Each variant must keep the {0} placeholder that MessageFormat fills with the
            // property's label.
            assertTrue(variant, bundle.getString("EL_SET_MESSAGE").contains("{0}"));
        }
    }
}
