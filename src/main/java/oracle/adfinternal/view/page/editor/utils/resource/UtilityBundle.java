package oracle.adfinternal.view.page.editor.utils.resource;

import java.util.ListResourceBundle;

/**
 * Base bundle of the page editor's shared texts, read by Utility.getTranslatedString.
 */
public class  UtilityBundle extends ListResourceBundle
{

  public Object[][] getContents()
  {
    return contents;
  }

  public static final String ERROR_TITLE =
    "ERROR_TITLE";

  static Object[][] contents =
  {
    { ERROR_TITLE, "Error" },
  };
}
