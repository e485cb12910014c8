package trader.common.document;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * A text field on a given document.
 */
@SuppressWarnings("serial")
public class DocumentTextField extends JTextField
{
  public DocumentTextField(Document document)
  {
    super(document, null, 0);
  }
}
