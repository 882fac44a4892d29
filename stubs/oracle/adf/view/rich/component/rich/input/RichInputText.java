package oracle.adf.view.rich.component.rich.input;

import org.apache.myfaces.trinidad.component.UIXInput;

/**
 * Stand-in for the host framework's input text: a Trinidad input component, the kind of component
 * whose value the expression validation checks.
 */
public class RichInputText extends UIXInput {
}
