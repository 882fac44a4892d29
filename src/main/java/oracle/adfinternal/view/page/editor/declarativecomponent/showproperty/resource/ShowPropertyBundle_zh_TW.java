/*
 * Supplies localized text for a set of message keys through ListResourceBundle: getContents hands
 * the static key/value table to the base class, which builds its lookup map from it. The public
 * constants repeat each key so callers need not spell string literals. EL_SET_MESSAGE holds a {0}
 * placeholder that MessageFormat-style formatting replaces with one argument.
 */
package oracle.adfinternal.view.page.editor.declarativecomponent.showproperty.resource;

import java.util.ListResourceBundle;

/**
 * The _zh_TW suffix lets ResourceBundle.getBundle select this class for that locale; keys absent
 * here are sought in parent bundles.
 */
public class ShowPropertyBundle_zh_TW extends ListResourceBundle {
    @Override
    public Object[][] getContents() {
        // Returns the shared array itself; ListResourceBundle reads it on first lookup to fill its
        // map.
        return contents;
    }

    /**
     * Each row is {key, value}; a null key or value makes loading fail, and with duplicate keys
     * the later row wins.
     */
    static Object[][] contents =
    {

        { "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "true" },

        //
        // EL_MENUITEM_TEXT
        //
        {"EL_MENUITEM_TEXT",
         "\u8868\u793a\u5f0f\u88fd\u4f5c\u5668..." },

        //
        // RESOURCE_MENUITEM_TEXT
        //
        {"RESOURCE_MENUITEM_TEXT",
         "\u9078\u53d6\u6587\u5b57\u8cc7\u6e90..." },

        //
        // EL_SET_MESSAGE
        //
        {"EL_SET_MESSAGE",
         "{0} \u7279\u6027\u8a2d\u70ba\u300c\u8868\u793a\u5f0f\u300d. \u8acb\u4f7f\u7528\u300c\u8868\u793a\u5f0f\u88fd\u4f5c\u5668\u300d\u4f86\u9032\u884c\u7de8\u8f2f." },

        //
        // RESOURCE_DIALOG_TITLE
        //
        {"RESOURCE_DIALOG_TITLE",
         "\u9078\u53d6\u6587\u5b57\u8cc7\u6e90" },

        //
        // EL_DIALOG_TITLE
        //
        {"EL_DIALOG_TITLE",
         "\u8868\u793a\u5f0f\u7de8\u8f2f\u5668" },

        //
        // ADV_EDIT
        //
        {"ADV_EDIT",
         "\u9032\u968e\u7de8\u8f2f\u9078\u9805" },

    };

/**
 * Message key constant definitions
 */
//Contains "true" if this ResourceBundle supports ID Suffixes.
public static final String ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE =
    "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle";

//
// "\u8868\u793a\u5f0f\u88fd\u4f5c\u5668..."
//
public static final String EL_MENUITEM_TEXT =
   "EL_MENUITEM_TEXT";

//
// "\u9078\u53d6\u6587\u5b57\u8cc7\u6e90..."
//
public static final String RESOURCE_MENUITEM_TEXT =
   "RESOURCE_MENUITEM_TEXT";

//
// "{0} \u7279\u6027\u8a2d\u70ba\u300c\u8868\u793a\u5f0f\u300d. \u8acb\u4f7f\u7528\u300c\u8868\u793a\u5f0f\u88fd\u4f5c\u5668\u300d\u4f86\u9032\u884c\u7de8\u8f2f."
//
public static final String EL_SET_MESSAGE =
   "EL_SET_MESSAGE";

//
// "\u9078\u53d6\u6587\u5b57\u8cc7\u6e90"
//
public static final String RESOURCE_DIALOG_TITLE =
   "RESOURCE_DIALOG_TITLE";

//
// "\u8868\u793a\u5f0f\u7de8\u8f2f\u5668"
//
public static final String EL_DIALOG_TITLE =
   "EL_DIALOG_TITLE";

//
// "\u9032\u968e\u7de8\u8f2f\u9078\u9805"
//
public static final String ADV_EDIT =
   "ADV_EDIT";

}
