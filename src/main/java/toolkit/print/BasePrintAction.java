package toolkit.print;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.print.PrinterException;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.OrientationRequested;

import javax.swing.AbstractAction;

import belvalio.Settings;

import jutils.StringUtils;

import trader.common.tag.Tag;

/**
 * Prints the content of a window: the content is built anew (updatePrintContent), then printed
 * under the title after the user chose a printer.
 */
public abstract class BasePrintAction extends AbstractAction
{
  /** The window whose content is printed. */
  protected final Frame owner;
  protected final PrintPanel printPanel = new PrintPanel();
  private final Tag m_title;
  private final boolean m_landscape;

  /**
   * @param settings the program's settings
   * @param landscape whether the page is printed across
   */
  protected BasePrintAction(Frame owner, Settings settings, Tag title, boolean landscape)
  {
    super(title.getText());
    this.owner = owner;
    m_title = title;
    m_landscape = landscape;
  }

  /** Builds the document of the print panel. */
  protected abstract void updatePrintContent();

  /** Whether the document is HTML. */
  protected abstract boolean usesHtml();

  public void actionPerformed(ActionEvent e) { print(); }

  /** Builds the content and prints it, asking the user for the printer; a failure is shown. */
  public void print()
  {
    updatePrintContent();
    javax.swing.JEditorPane page = printPanel.render(usesHtml());
    PrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet();
    attributes.add(new JobName(m_title.getText(), null));
    attributes.add(m_landscape ? OrientationRequested.LANDSCAPE : OrientationRequested.PORTRAIT);
    try
    {
      page.print(null, null, true, null, attributes, true);
    }
    catch (PrinterException ex)
    {
      StringUtils.showMessage(owner, m_title.getText() + ": " + ex.getMessage());
    }
  }
}
