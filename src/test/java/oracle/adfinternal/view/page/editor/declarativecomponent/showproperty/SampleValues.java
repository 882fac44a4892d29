/*
 * Supplies the sample page's values: a fixed label, a mutable color that starts as "red", and two
 * fixed lists of select items. The value-change listener and the validator store their last
 * argument in public fields, which ShowPropertyTest reads back. The validator throws a
 * ValidatorException when the value's text contains "secret".
 */
package oracle.adfinternal.view.page.editor.declarativecomponent.showproperty;

import java.util.Arrays;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;
import javax.faces.validator.ValidatorException;
import javax.faces.application.FacesMessage;

/**
 * The sample page's own values, "#{sample}": what its showProperty tags are given. Its listener
 * and validator print what they get and keep it.
 */
public class SampleValues {
    public String getLabel() {
        return "Color";
    }

    public String getColor() {
        return _color;
    }

    public void setColor(String color) {
        _color = color;
    }

    /**
     * Builds a new list on each call, so callers never share item instances between evaluations.
     */
    public List<SelectItem> getColors() {
        return Arrays.asList(new SelectItem("red", "Red"), new SelectItem("green", "Green"));
    }

    public List<SelectItem> getSizes() {
        return Arrays.asList(new SelectItem("S", "Small"), new SelectItem("L", "Large"));
    }

    public void valueChanged(ValueChangeEvent event) {
        // Stored before printing, so lastEvent holds the event even if printing fails.
        lastEvent = event;
        System.out.println("  valueChangeListener got: " + event.getOldValue() + " -> " + event.getNewValue());
    }

    /**
     * Rejects any value that mentions "secret".
     */
    public void validate(FacesContext context, UIComponent component, Object value) {
        lastValidated = value;
        System.out.println("  validator got: " + value);
        // String.valueOf turns null into "null", so a null value passes. The check is
        // case-sensitive, so "Secret" passes too.
        if (String.valueOf(value).contains("secret")) {
            throw new ValidatorException(new FacesMessage("secret is not allowed"));
        }
    }

    /**
     * Stays null until valueChanged first runs, which lets a check show that no change event was
     * fired.
     */
    public ValueChangeEvent lastEvent;
    public Object lastValidated;
    private String _color = "red";
}
