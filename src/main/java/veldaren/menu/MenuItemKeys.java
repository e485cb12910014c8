package veldaren.menu;

/**
 * Keys of menu items made from their texts.
 */
public class MenuItemKeys
{
  /** The text without mnemonic marks and surrounding blanks, its blanks joined by '_'. */
  public static String fromText(String text) {
    return text == null ? "" : text.replace("&", "").trim().replaceAll("\\s+", "_");
  }
}
