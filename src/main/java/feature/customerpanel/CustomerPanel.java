package feature.customerpanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.Record;

import trader.common.tag.HeaderTags;
import trader.configuration.data.TraderConfig;

/**
 * A customer panel: a strip of the entries' views with a header, in a window whose configuration
 * shows it. It leaves its controller when it is taken out of its window.
 */
public class CustomerPanel extends JPanel
{
  private final CustomerPanelController m_controller;
  private final TraderConfig m_config;
  private final JLabel m_header = new JLabel(HeaderTags.CUSTOMER_PANEL.getText());
  private final JPanel m_views = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 2));
  private final List<CustomerPanelView> m_viewList = new ArrayList<CustomerPanelView>();
  // a right-click anywhere on the panel opens the controller's editor
  private final MouseAdapter m_editor = new MouseAdapter() {
    public void mousePressed(MouseEvent e) { edit(e); }

    public void mouseReleased(MouseEvent e) { edit(e); }
  };

  public CustomerPanel(CustomerPanelController controller, TraderConfig config)
  {
    super(new BorderLayout());
    m_controller = controller;
    m_config = config;
    add(m_header, BorderLayout.WEST);
    add(m_views, BorderLayout.CENTER);
    for (Component c : new Component[] { this, m_header, m_views })
      c.addMouseListener(m_editor);
  }

  private void edit(MouseEvent e)
  {
    if (!e.isPopupTrigger())
      return;
    CustomerPopup editor = m_controller.getPopup();
    editor.z();
    editor.setLocationRelativeTo(this);
    editor.setVisible(true);
  }

  public TraderConfig getConfig() { return m_config; }

  /** The panel as its state is asked (G: whether it is on the screen). */
  public CustomerPanel a() { return this; }

  public boolean G() { return isShowing(); }

  void addView(CustomerPanelView view)
  {
    m_viewList.add(view);
    m_views.add(CustomerPanelView.getContainer(view));
    CustomerPanelView.getContainer(view).addMouseListener(m_editor);
    for (Component c : CustomerPanelView.getContainer(view).getComponents())
      c.addMouseListener(m_editor);
  }

  public List<CustomerPanelView> getViews() { return new ArrayList<CustomerPanelView>(m_viewList); }

  /** Starts refilling: the panel is not drawn until p(). */
  public void l() { setIgnoreRepaint(true); }

  /** Ends refilling: laid out and drawn again. */
  public void p()
  {
    setIgnoreRepaint(false);
    o();
  }

  /** Shows the header. */
  public void h() { m_header.setVisible(true); }

  /** Hides the header. */
  public void i() { m_header.setVisible(false); }

  /** Takes every view out. */
  public void j()
  {
    for (CustomerPanelView view : m_viewList)
      view.dispose();
    m_viewList.clear();
    m_views.removeAll();
  }

  /** Lays out and draws the panel again. */
  public void o()
  {
    revalidate();
    repaint();
  }

  /** Whether every view has its contract. */
  public boolean g()
  {
    for (CustomerPanelView view : m_viewList)
      if (view.q() == null && !view.isComputed())
        return false;
    return true;
  }

  /** Whether a view shows the contract. */
  public boolean a(Record record)
  {
    for (CustomerPanelView view : m_viewList)
      if (view.q() != null && view.q().equals(record))
        return true;
    return false;
  }

  public void a(Font font)
  {
    setFont(font);
    for (Component c : m_views.getComponents())
      c.setFont(font);
  }

  public void removeNotify()
  {
    super.removeNotify();
    j();
    m_controller.removePanel(this);
  }
}
