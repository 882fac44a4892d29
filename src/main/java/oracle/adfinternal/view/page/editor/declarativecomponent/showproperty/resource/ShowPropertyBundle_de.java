/*
 * German (de) bundle for the show-property editor, served by ResourceBundle lookups for German
 * locales. It has the same seven keys as the default bundle.
 */
package oracle.adfinternal.view.page.editor.declarativecomponent.showproperty.resource;

import java.util.ListResourceBundle;

public class  ShowPropertyBundle_de extends ListResourceBundle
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
   * Rows are {key, value}. The EL_MENUITEM_TEXT value is the same string as in the default bundle,
   * and EL_SET_MESSAGE keeps the {0} placeholder for the format argument.
   */
  static Object[][] contents =
  {
    { ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE, "true" },
    { EL_MENUITEM_TEXT, "Expression Builder..." },
    { RESOURCE_MENUITEM_TEXT, "Textressource w\u00E4hlen..." },
    { EL_SET_MESSAGE, "{0}-Eigenschaft wurde auf Ausdruck festgelegt. Verwenden Sie Expression Builder zum Bearbeiten." },
    { RESOURCE_DIALOG_TITLE, "Textressource w\u00E4hlen" },
    { EL_DIALOG_TITLE, "Ausdruckseditor" },
    { ADV_EDIT, "Erweiterte Bearbeitenoptionen" },
  };
}
