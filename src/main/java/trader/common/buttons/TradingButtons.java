package trader.common.buttons;

import java.awt.FlowLayout;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

import jclient.ClientConfig;

import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

import trader.common.quote.QuoteSettings;

/**
 * The trade buttons of a window: one button per action of the settings, shown only while the
 * settings show them and the user may trade. The buttons act on the selection of the selection
 * source (they are the source of their action events).
 */
public class TradingButtons extends JPanel implements SelectionSource
{
  private final QuoteSettings m_settings;
  private final ButtonSettings m_buttons;
  private SelectionSource m_source;

  public TradingButtons(QuoteSettings settings, ButtonSettings buttons)
  {
    super(new FlowLayout(FlowLayout.LEFT, 4, 2));
    m_settings = settings;
    m_buttons = buttons;
    refresh();
  }

  /** Builds the buttons again from the settings and the trading permission. */
  public void refresh()
  {
    for (int i = getComponentCount() - 1; i >= 0; i--)
      if (getComponent(i) instanceof JButton)
        remove(i);
    boolean shown = m_settings.isButtonsVisible() && ClientConfig.getInstance().getPermissions().allowsTradingAction();
    if (shown)
      for (Action action : m_buttons.getActions())
        add(new JButton(action));
    setVisible(shown);
    revalidate();
    repaint();
  }

  public void setSelectionSource(SelectionSource source) { m_source = source; }

  public SelectionProvider getSelectionProvider()
  {
    return m_source != null ? m_source.getSelectionProvider() : SelectionProvider.NONE;
  }
}
