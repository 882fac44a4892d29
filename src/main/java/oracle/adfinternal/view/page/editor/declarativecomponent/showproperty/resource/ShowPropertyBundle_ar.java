/*
 * Arabic (ar) bundle for the show-property editor texts, chosen by ResourceBundle lookup for
 * Arabic locales. It declares the same seven keys as the default bundle. Its values are written as
 * Unicode escapes, so the source file stays ASCII. Any key missing here would resolve from
 * ShowPropertyBundle through the parent chain.
 */
package oracle.adfinternal.view.page.editor.declarativecomponent.showproperty.resource;

import java.util.ListResourceBundle;

public class  ShowPropertyBundle_ar extends ListResourceBundle
{

  /**
   * Hands back the static table unchanged; ListResourceBundle builds its key lookup from it on
   * first use.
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
   * Rows are {key, value}. The EL_SET_MESSAGE value keeps the {0} placeholder and the ASCII word
   * Expression among the escaped text, so the same format argument fills it as in every other
   * locale.
   */
  static Object[][] contents =
  {
    { ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE, "true" },
    { EL_MENUITEM_TEXT, "\u0645\u0646\u0634\u0626 \u0627\u0644\u062A\u0639\u0628\u064A\u0631\u0627\u062A..." },
    { RESOURCE_MENUITEM_TEXT, "\u062A\u062D\u062F\u064A\u062F \u0645\u0648\u0631\u062F \u0627\u0644\u0646\u0635..." },
    { EL_SET_MESSAGE, "\u062A\u0645 \u062A\u0639\u064A\u064A\u0646 \u0627\u0644\u062E\u0627\u0635\u064A\u0629 {0} \u0625\u0644\u0649 \u062A\u0639\u0628\u064A\u0631 Expression. \u0627\u0633\u062A\u062E\u062F\u0645 \u0645\u0646\u0634\u0626 \u0627\u0644\u062A\u0639\u0628\u064A\u0631\u0627\u062A \u0644\u062A\u062D\u0631\u064A\u0631\u0647\u0627." },
    { RESOURCE_DIALOG_TITLE, "\u062A\u062D\u062F\u064A\u062F \u0645\u0648\u0631\u062F \u0627\u0644\u0646\u0635" },
    { EL_DIALOG_TITLE, "\u0645\u062D\u0631\u0631 \u0627\u0644\u062A\u0639\u0628\u064A\u0631" },
    { ADV_EDIT, "\u062E\u064A\u0627\u0631\u0627\u062A \u0627\u0644\u062A\u062D\u0631\u064A\u0631 \u0627\u0644\u0645\u062A\u0642\u062F\u0645\u0629" },
  };
}
