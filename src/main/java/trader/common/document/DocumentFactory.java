package trader.common.document;

import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Creates the documents of the program's text fields.
 */
public class DocumentFactory
{
  /** A document for free text. */
  public static Document create()
  {
    return new PlainDocument();
  }

  /** A document that takes only digits (and a point when decimals), at most maxLength characters. */
  public static Document createNumeric(final int maxLength, final boolean decimals)
  {
    return new PlainDocument()
    {
      public void insertString(int offs, String str, javax.swing.text.AttributeSet a) throws javax.swing.text.BadLocationException
      {
        if (str == null)
          return;
        for (char c : str.toCharArray())
        {
          if (!Character.isDigit(c) && !(decimals && c == '.'))
            return;
        }
        if (getLength() + str.length() <= maxLength)
          super.insertString(offs, str, a);
      }
    };
  }
}
