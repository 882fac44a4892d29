package oracle.adfinternal.view.page.editor.utils;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.el.ELContext;
import javax.faces.context.FacesContext;

/**
 * Helpers that the page editor's beans share.
 */
public class Utility {
    /**
     * Evaluates an EL expression with the current FacesContext.
     * @param expression the expression, or a literal text
     * @param expectedType the type that the value is coerced to
     * @return the value
     */
    public static Object evaluateEL(String expression, Class<?> expectedType) {
        FacesContext ftx = FacesContext.getCurrentInstance();
        ELContext etx = ftx.getELContext();
        return ftx.getApplication().getExpressionFactory()
            .createValueExpression(etx, expression, expectedType).getValue(etx);
    }

    /**
     * Gives the text of a key of the page editor's bundle, in the locale of the current view.
     * @param key a key of UtilityBundle
     * @return the text
     */
    public static String getTranslatedString(String key) {
        Locale locale = FacesContext.getCurrentInstance().getViewRoot().getLocale();
        return ResourceBundle.getBundle(_BUNDLE, locale).getString(key);
    }

    private static final String _BUNDLE =
        "oracle.adfinternal.view.page.editor.utils.resource.UtilityBundle";
}
