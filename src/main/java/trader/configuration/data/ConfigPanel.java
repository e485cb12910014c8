package trader.configuration.data;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The component of a settings page: a header panel holding the title label, over a content
 * panel (in a scroll pane when asked for).
 */
public class ConfigPanel extends JPanel
{
  private final TraderConfig m_config;
  private final JLabel m_titleLabel = new JLabel();
  private final JPanel m_headerPanel = new JPanel(new BorderLayout());
  private final JPanel m_contentPanel = new JPanel();

  public ConfigPanel(TraderConfig config, boolean scrollable)
  {
    super(new BorderLayout());
    m_config = config;
    m_headerPanel.add(m_titleLabel, BorderLayout.WEST);
    add(m_headerPanel, BorderLayout.NORTH);
    add(scrollable ? new JScrollPane(m_contentPanel) : m_contentPanel, BorderLayout.CENTER);
  }

  public TraderConfig getConfig() { return m_config; }

  public JLabel getTitleLabel() { return m_titleLabel; }

  public JPanel getHeaderPanel() { return m_headerPanel; }

  public JPanel getContentPanel() { return m_contentPanel; }
}
