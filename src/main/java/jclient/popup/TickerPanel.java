package jclient.popup;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.Record;

import jcolumn.QuoteField;
import jcolumn.style.StyleDecoratedRenderer;

import pelbetec.HotkeyMgr;

/**
 * The head of a ticker menu: the selected contract with its bid, ask and last. A click on it runs
 * the action given (none for null).
 */
class TickerPanel extends JPanel
{
  private final TickerPopupMenu m_menu;
  private final JLabel m_contract = new JLabel(" ");
  private final JLabel m_quote = new JLabel(" ");
  private Record m_record;

  TickerPanel(TickerPopupMenu menu, HotkeyMgr mgr, final Runnable onClick) {
    super(new BorderLayout(8, 0));
    m_menu = menu;
    setBorder(BorderFactory.createEmptyBorder(1, 4, 1, 4));
    add(m_contract, BorderLayout.WEST);
    add(m_quote, BorderLayout.EAST);
    if (onClick != null) {
      addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent e) { onClick.run(); }
      });
    }
    updateFont(this);
  }

  Record getRecord() { return m_record; }

  /** Shows the contract and its quote now; an empty head without one. */
  static void updateTicker(TickerPanel panel, Record record) {
    panel.m_record = record;
    if (Record.isEmpty(record)) {
      panel.m_contract.setText(" ");
      panel.m_quote.setText(" ");
      return;
    }
    panel.m_contract.setText(StyleDecoratedRenderer.getTextContractDesc(record));
    StringBuilder quote = new StringBuilder();
    for (QuoteField f : new QuoteField[] {QuoteField.BID, QuoteField.ASK, QuoteField.LAST}) {
      String text = f.textOf(record);
      quote.append(quote.length() > 0 ? "  " : "").append(f.getTag().getText()).append(' ').append(text == null ? "-" : text);
    }
    panel.m_quote.setText(quote.toString());
  }

  /** The menu's width changed: the head takes it. */
  static void updateLayout(TickerPanel panel) {
    panel.revalidate();
    panel.repaint();
  }

  /** Takes the menu's font, the contract in bold. */
  static void updateFont(TickerPanel panel) {
    Font font = panel.m_menu.getFont();
    if (font != null) {
      panel.m_contract.setFont(font.deriveFont(Font.BOLD));
      panel.m_quote.setFont(font);
    }
  }
}
