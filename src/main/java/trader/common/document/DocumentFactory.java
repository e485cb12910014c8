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
}
