/*
 * Drives showProperty components through the jobs the page editor gives them and prints one line
 * per result. It first reads the tag's attributes and the view bean's editor type, items and menu
 * flags. It then opens the expression editor, sets its value and closes it with OK. After that
 * come validation, a value change, the picker of each sample task-flow parameter, expression
 * checks on a second component, and the bundle text in two locales. Components are pushed on the
 * EL stack when they are made and popped when their block ends. The BEAN and BBS expressions are
 * evaluated while that component is on top.
 */
package oracle.adfinternal.view.page.editor.declarativecomponent.showproperty;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.el.ELContext;
import javax.faces.component.UIComponent;
import javax.faces.component.UIPanel;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;
import javax.faces.validator.ValidatorException;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.event.DialogEvent;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidadinternal.context.RequestContextImpl;

/**
 * A sample page that uses the showProperty tag, run in-process: prints one line for each job.
 */
public class ShowPropertyExample {
    /**
     * Prefix of expressions on the view bean. Callers append the property name and the closing
     * brace, as in BEAN + "items}".
     */
    static final String BEAN = "#{__oc_sp_showPropertyBean.";
    /**
     * The same kind of prefix, for the backing bean held in backingBeanScope.
     */
    static final String BBS = "#{backingBeanScope.__oc_sp_showPropertyBBS.";

    public static void main(String[] args) throws Exception {
        // Must run first: it starts MyFaces on first use and sets the FacesContext, view root and
        // "sample" bean that every later eval relies on.
        FacesContext ftx = ShowPropertyHost.beginRequest();
        ELContext etx = ftx.getELContext();
        // Attribute names and values alternate. A value becomes a method expression when the TLD
        // declares a method signature for that attribute; otherwise it becomes a value expression
        // of the declared type.
        ShowPropertyComponent sp =
            ShowPropertyHost.showProperty("sp1", "label", "#{sample.label}", "value", "#{sample.color}",
                                          "type", "list", "selectItems", "#{sample.colors}",
                                          "showResourceEditor", "true", "showELBuilder", "true",
                                          "valueChangeListener", "#{sample.valueChanged}",
                                          "validator", "#{sample.validate}");
        System.out.println("tag: " + sp.getClass().getSimpleName() + " label=" + sp.getLabel() + " value=" +
                           sp.getValue() + " type=" + sp.getType() + " showELBuilder=" + sp.getShowELBuilder() +
                           " validator=" + sp.getValidator().getExpressionString());
        System.out.println("editor type: " + ShowPropertyHost.eval(BEAN + "attributeType}"));
        System.out.println("items: " + labels(ShowPropertyHost.eval(BEAN + "items}")));
        System.out.println("menu: resource editor=" + ShowPropertyHost.eval(BEAN + "resourceEditorRendered}") +
                           " custom link=" + ShowPropertyHost.eval(BEAN + "customLinkDefined}"));
        // Adding a child to the menu "dc_m1" turns customLinkDefined from false to true, as the
        // menuOptions test also checks.
        sp.findComponent("dc_m1").getChildren().add(new UIPanel());
        System.out.println("menu with a custom link: custom link=" +
                           ShowPropertyHost.eval(BEAN + "customLinkDefined}"));

        // The expression editor: opened from the menu, closed with OK.
        UIComponent popup = sp.findComponent("dc_elep1");
        // Invokes showELEditor as the menu item "dc_cmi1" would. This queues the script that shows
        // the popup "sp1:dc_elep1" in the request's ScriptList, which the next statement prints.
        ftx.getApplication().getExpressionFactory()
            .createMethodExpression(etx, BEAN + "showELEditor}", void.class, new Class<?>[] { ActionEvent.class })
            .invoke(etx, new Object[] { new ActionEvent(sp.findComponent("dc_cmi1")) });
        System.out.println("expression editor script: " +
                           ftx.getExternalContext().getRequestMap()
                           .get("org.apache.myfaces.trinidadinternal.renderkit.ScriptList"));
        // Writing elEditorValue stores the expression in the session under "__oc_sp_elValue", as
        // expressionEditorSetsTheValue checks. The OK outcome then takes it from there.
        ftx.getApplication().getExpressionFactory().createValueExpression(etx, BBS + "elEditorValue}", String.class)
            .setValue(etx, "#{sample.label}");
        // An OK outcome copies the edited expression into the component's value and fires the
        // value-change listener with the old and new values. It also adds "sp1" as a partial
        // target.
        ftx.getApplication().getExpressionFactory()
            .createMethodExpression(etx, BEAN + "handleELDialogListener}", void.class,
                                    new Class<?>[] { DialogEvent.class })
            .invoke(etx, new Object[] { new DialogEvent(popup, DialogEvent.Outcome.ok) });
        // Partial targets are only available as an iterator, so they are copied into a list before
        // printing.
        List<String> targets = new ArrayList<String>();
        ((RequestContextImpl)RequestContext.getCurrentInstance()).getPartialTargets().forEachRemaining(targets::add);
        System.out.println("expression editor OK: value=" + sp.getValue() + " partial targets=" + targets);
        // The value is now "#{sample.label}", so ELSpecified is true and ELEvaluatedValue
        // evaluates it to "Color".
        System.out.println("EL value shown: EL specified=" + ShowPropertyHost.eval(BEAN + "ELSpecified}") +
                           " shown=" + ShowPropertyHost.eval(BEAN + "ELEvaluatedValue}") +
                           " editor type=" + ShowPropertyHost.eval(BEAN + "attributeType}"));

        // The expression passes the current component and the backing bean's elEditorValue to
        // validateExpression, and its return value is printed.
        System.out.println("validate " + sp.getValue() + " in the expression editor: " +
                           ShowPropertyHost.eval(BBS + "validateExpression(facesContext, component, " +
                                                 "backingBeanScope.__oc_sp_showPropertyBBS.elEditorValue)}"));
        // The view bean is fetched once and reused for the later blocks, including after sp is
        // popped.
        ShowPropertyBean bean = (ShowPropertyBean)ShowPropertyHost.eval("#{__oc_sp_showPropertyBean}");
        try {
            // The value contains "secret", which SampleValues.validate rejects. That method is set
            // as sp's validator. The catch prints the summary the ValidatorException carries.
            bean.handleValidator(ftx, new RichInputText(), "#{sample.secret}");
        } catch (ValidatorException e) {
            System.out.println("page validator rejects: " + e.getFacesMessage().getSummary());
        }
        // Calls the component's listener handler directly, so SampleValues.valueChanged prints
        // "red -> green".
        sp.handleValueChangeListener(new ValueChangeEvent(sp, "red", "green"));
        // Pops sp, so each component that printPicker makes is on top in turn.
        sp.popComponentFromEL(ftx);
        printPicker();

        // A second component that is given only a value, with no validator or listener attributes.
        ShowPropertyComponent plain = ShowPropertyHost.showProperty("sp2", "value", "#{sample.color}");
        // "#{sample.label}" is well-formed and "#{sample.}" is not. For whichever value is
        // rejected, the catch prints the message summary.
        for (String value : new String[] { "#{sample.label}", "#{sample.}" }) {
            try {
                bean.validateELExpression(ftx, new RichInputText(), value);
                System.out.println("validate " + value + ": valid");
            } catch (ValidatorException e) {
                System.out.println("validate " + value + ": " + e.getFacesMessage().getSummary());
            }
        }
        plain.popComponentFromEL(ftx);

        // ResourceBundle falls back to the base bundle for a locale with no variant. MessageFormat
        // fills {0} with "Color".
        for (Locale locale : new Locale[] { Locale.ENGLISH, Locale.GERMAN }) {
            String text = ResourceBundle.getBundle(BUNDLE, locale).getString("EL_SET_MESSAGE");
            System.out.println("text " + locale + ": " + MessageFormat.format(text, "Color"));
        }
    }

    /**
     * The editor type, items and picker of each task-flow parameter of the sample.
     */
    static void printPicker() throws Exception {
        // Reuses the current FacesContext, so beginRequest must already have run in this thread.
        FacesContext ftx = FacesContext.getCurrentInstance();
        // Ids start at sp10, clear of sp1 and sp2 used in main. The post-increment gives sp10,
        // sp11 and so on.
        int n = 10;
        // The expected results are stated in ShowPropertyTest. color and tone give listed colors,
        // and weight and size give Small and Large. weight shows the dynamic-list picker, shape
        // has its own picker task flow, and other gives no items.
        for (String param : new String[] { "color", "shape", "weight", "size", "tone", "other" }) {
            ShowPropertyComponent sp =
                ShowPropertyHost.showProperty("sp" + n++, "taskFlowId", "/flows/sample.xml#sample",
                                              "taskFlowParam", param, "value", "red");
            System.out.println("parameter " + param + ": editor type=" +
                               ShowPropertyHost.eval(BEAN + "attributeType}") + " items=" +
                               labels(ShowPropertyHost.eval(BEAN + "items}")) + " picker rendered=" +
                               ShowPropertyHost.eval(BEAN + "pickerRendered}") + " picker=" +
                               ShowPropertyHost.eval(BEAN + "pickerTaskFlowId}") + " params=" +
                               ShowPropertyHost.eval(BEAN + "pickerParamMap}") + " list=" +
                               ShowPropertyHost.eval(BEAN + "listExpression}"));
            // Popped at the end of each pass, so the next parameter's component is the one the
            // BEAN expressions answer for.
            sp.popComponentFromEL(ftx);
        }
    }

    /**
     * Formats each item as label=value, for example "Red=red". A value that is not a List of
     * SelectItem throws ClassCastException.
     */
    static List<String> labels(Object items) {
        List<String> labels = new ArrayList<String>();
        for (Object item : (List<?>)items) {
            labels.add(((SelectItem)item).getLabel() + "=" + ((SelectItem)item).getValue());
        }
        return labels;
    }

    /**
     * Base name of the showProperty bundle. Variants are found by appending "_" and a locale, as
     * in BUNDLE + "_de".
     */
    static final String BUNDLE =
        "oracle.adfinternal.view.page.editor.declarativecomponent.showproperty.resource.ShowPropertyBundle";
}
