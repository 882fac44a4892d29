/*
 * Czech (cs) bundle for the show-property editor, returned by ResourceBundle lookups for Czech
 * locales. It repeats the default bundle's seven keys with translated values, and its accented
 * letters are written as Unicode escapes.
 */
package oracle.adfinternal.view.page.editor.declarativecomponent.showproperty.resource;

import java.util.ListResourceBundle;

public class  ShowPropertyBundle_cs extends ListResourceBundle
{

  /**
   * Returns the static table directly for ListResourceBundle to index.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  public static final String ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE =
    "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle";
  public static final String EL_MENUITEM_TEXT =
    "EL_MENUITEM_TEXT";
  public static final String RESOURCE_MENUITEM_TEXT =
    "RESOURCE_MENUITEM_TEXT";
  public static final String EL_SET_MESSAGE =
    "EL_SET_MESSAGE";
  public static final String RESOURCE_DIALOG_TITLE =
    "RESOURCE_DIALOG_TITLE";
  public static final String EL_DIALOG_TITLE =
    "EL_DIALOG_TITLE";
  public static final String ADV_EDIT =
    "ADV_EDIT";

  /**
   * Rows are {key, value}. The {0} in EL_SET_MESSAGE must be kept in any new translation, because
   * the formatted argument is inserted there.
   */
  static Object[][] contents =
  {
    { ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE, "true" },
    { EL_MENUITEM_TEXT, "Tv\u016Frce v\u00FDraz\u016F..." },
    { RESOURCE_MENUITEM_TEXT, "Vybrat zdroj textu..." },
    { EL_SET_MESSAGE, "Vlastnost {0} je nastavena na v\u00FDraz. Pro jej\u00ED \u00FApravu pou\u017Eijte Tv\u016Frce v\u00FDrazu." },
    { RESOURCE_DIALOG_TITLE, "Vybrat zdroj textu" },
    { EL_DIALOG_TITLE, "Editor v\u00FDraz\u016F" },
    { ADV_EDIT, "Roz\u0161\u00ED\u0159en\u00E9 mo\u017Enosti \u00FAprav" },
  };
}
