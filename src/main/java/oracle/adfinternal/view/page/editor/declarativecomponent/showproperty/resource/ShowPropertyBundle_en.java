/*
 * English (en) bundle whose values match the default bundle's text word for word, so lookups for
 * English locales resolve here and return the same strings as the base bundle.
 */
package oracle.adfinternal.view.page.editor.declarativecomponent.showproperty.resource;

import java.util.ListResourceBundle;

public class  ShowPropertyBundle_en extends ListResourceBundle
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
   * Rows are {key, value}. EL_SET_MESSAGE keeps the {0} placeholder for the argument supplied at
   * format time.
   */
  static Object[][] contents =
  {
    { ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE, "true" },
    { EL_MENUITEM_TEXT, "Expression Builder..." },
    { RESOURCE_MENUITEM_TEXT, "Select Text Resource..." },
    { EL_SET_MESSAGE, "{0} property is set to an Expression. Use Expression Builder to edit it." },
    { RESOURCE_DIALOG_TITLE, "Select Text Resource" },
    { EL_DIALOG_TITLE, "Expression Editor" },
    { ADV_EDIT, "Advanced Edit Options" },
  };
}
