package toolkit.print;

import javax.swing.JEditorPane;

/**
 * The page that a print action prints: its document shown as HTML or plain text.
 */
public class PrintPanel
{
  private final PrintDocument m_document = new PrintDocument();
  private final JEditorPane m_page = new JEditorPane();

  public PrintDocument getDocument() { return m_document; }

  /** The page showing the document's content now. */
  JEditorPane render(boolean html)
  {
    m_page.setContentType(html ? "text/html" : "text/plain");
    m_page.setText(m_document.getContent());
    return m_page;
  }
}
