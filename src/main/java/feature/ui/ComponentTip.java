package feature.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * A tool tip that shows a content panel (made by createTip for the tip's style) in place of plain
 * text, so it can hold links.
 */
public abstract class ComponentTip extends CellToolTip
{
  private final TipStyle m_style;
  private TipContent m_content;

  protected ComponentTip(JComponent owner, TipStyle style, JComponent[] tipOwners)
  {
    m_style = style;
    setComponent(owner);
    setLayout(new BorderLayout());
    setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(java.awt.Color.GRAY),
        BorderFactory.createEmptyBorder(2, 4, 2, 4)));
  }

  protected abstract TipContent createTip(TipStyle style);

  /** Whether the tip's style lets it show. */
  public boolean isShown()
  {
    return !(m_style instanceof FlagProvider) || ((FlagProvider)m_style).isEnabled();
  }

  public TipContent getContent()
  {
    if (m_content == null)
    {
      m_content = createTip(m_style);
      add(m_content, BorderLayout.CENTER);
    }
    return m_content;
  }

  public void setTipText(String text)
  {
    super.setTipText(text);
    getContent().setLinkText(text);
    revalidate();
  }

  public Dimension getPreferredSize()
  {
    Dimension d = getContent().getPreferredSize();
    Insets in = getInsets();
    return new Dimension(d.width + in.left + in.right, d.height + in.top + in.bottom);
  }

  /** Paints the background only: the content shows the text. */
  protected void paintComponent(Graphics g)
  {
    g.setColor(UIManager.getColor("ToolTip.background"));
    g.fillRect(0, 0, getWidth(), getHeight());
  }
}
