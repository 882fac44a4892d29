/*
 * Greek (el) bundle for the show-property editor, chosen by ResourceBundle lookup for Greek
 * locales. It declares the same seven keys as the default bundle, and each value except the first
 * is written entirely as Unicode escapes, keeping the source ASCII. Keys absent here would be
 * resolved from ShowPropertyBundle through the parent chain. Changing a key constant in only one
 * bundle would make lookups in that locale silently fall back to the default text.
 */
package oracle.adfinternal.view.page.editor.declarativecomponent.showproperty.resource;

import java.util.ListResourceBundle;

public class  ShowPropertyBundle_el extends ListResourceBundle
{

  /**
   * Returns the shared static array; ListResourceBundle builds its key map from it the first time
   * a key is requested.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Key constants carry their own names as values, matching the keys used in every sibling bundle.
   */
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
   * Rows are {key, value}. The first row maps a dotted key to the string "true". The {0} inside
   * the escaped EL_SET_MESSAGE text is where the format argument is inserted, so it must survive
   * any edit to that escaped string.
   */
  static Object[][] contents =
  {
    { ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE, "true" },
    { EL_MENUITEM_TEXT, "\u0394\u03B7\u03BC\u03B9\u03BF\u03C5\u03C1\u03B3\u03AF\u03B1 \u03B5\u03BA\u03C6\u03C1\u03AC\u03C3\u03B5\u03C9\u03BD..." },
    { RESOURCE_MENUITEM_TEXT, "\u0395\u03C0\u03B9\u03BB\u03BF\u03B3\u03AE \u03C0\u03CC\u03C1\u03BF\u03C5 \u03BA\u03B5\u03B9\u03BC\u03AD\u03BD\u03BF\u03C5..." },
    { EL_SET_MESSAGE, "\u0397 \u03B9\u03B4\u03B9\u03CC\u03C4\u03B7\u03C4\u03B1 {0} \u03AD\u03C7\u03B5\u03B9 \u03BF\u03C1\u03B9\u03C3\u03C4\u03B5\u03AF \u03C3\u03B5 \u03C9\u03C2 \u03BC\u03B9\u03B1 \u03AD\u03BA\u03C6\u03C1\u03B1\u03C3\u03B7. \u03A7\u03C1\u03B7\u03C3\u03B9\u03BC\u03BF\u03C0\u03BF\u03B9\u03AE\u03C3\u03C4\u03B5 \u03C4\u03BF \u03C0\u03B5\u03C1\u03B9\u03B2\u03AC\u03BB\u03BB\u03BF\u03BD \u03B4\u03B7\u03BC\u03B9\u03BF\u03C5\u03C1\u03B3\u03AF\u03B1\u03C2 \u03B5\u03BA\u03C6\u03C1\u03AC\u03C3\u03B5\u03C9\u03BD \u03B3\u03B9\u03B1 \u03BD\u03B1 \u03C4\u03B7\u03BD \u03B5\u03C0\u03B5\u03BE\u03B5\u03C1\u03B3\u03B1\u03C3\u03C4\u03B5\u03AF\u03C4\u03B5." },
    { RESOURCE_DIALOG_TITLE, "\u0395\u03C0\u03B9\u03BB\u03BF\u03B3\u03AE \u03C0\u03CC\u03C1\u03BF\u03C5 \u03BA\u03B5\u03B9\u03BC\u03AD\u03BD\u03BF\u03C5" },
    { EL_DIALOG_TITLE, "\u03A0\u03C1\u03CC\u03B3\u03C1\u03B1\u03BC\u03BC\u03B1 \u03B5\u03C0\u03B5\u03BE\u03B5\u03C1\u03B3\u03B1\u03C3\u03AF\u03B1\u03C2 \u03B5\u03BA\u03C6\u03C1\u03AC\u03C3\u03B5\u03C9\u03BD" },
    { ADV_EDIT, "\u03A3\u03CD\u03BD\u03B8\u03B5\u03C4\u03B5\u03C2 \u03B5\u03C0\u03B9\u03BB\u03BF\u03B3\u03AD\u03C2 \u03B5\u03C0\u03B5\u03BE\u03B5\u03C1\u03B3\u03B1\u03C3\u03AF\u03B1\u03C2" },
  };
}
