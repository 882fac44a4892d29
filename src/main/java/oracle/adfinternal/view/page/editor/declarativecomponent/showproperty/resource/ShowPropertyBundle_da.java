/*
 * Danish (da) bundle for the show-property editor, served by ResourceBundle lookups for Danish
 * locales. It has the same seven keys as the default bundle, with translated values.
 */
package oracle.adfinternal.view.page.editor.declarativecomponent.showproperty.resource;

import java.util.ListResourceBundle;

public class  ShowPropertyBundle_da extends ListResourceBundle
{

  /**
   * Returns the static table as is; the base class reads it to answer getString calls.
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
   * Rows are {key, value}. EL_SET_MESSAGE keeps its {0} placeholder, so the same format argument
   * works as in the default bundle.
   */
  static Object[][] contents =
  {
    { ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE, "true" },
    { EL_MENUITEM_TEXT, "Udtryks-builder..." },
    { RESOURCE_MENUITEM_TEXT, "V\u00E6lg tekstressource..." },
    { EL_SET_MESSAGE, "Egenskaben {0} er sat til et udtryk. Brug Udtryks-builder til at redigere den." },
    { RESOURCE_DIALOG_TITLE, "V\u00E6lg tekstressource" },
    { EL_DIALOG_TITLE, "Udtryks-editor" },
    { ADV_EDIT, "Avancerede redigeringsvalgmuligheder" },
  };
}
