package feature.customerpanel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

import jclient.ClientConfig;

import trader.configuration.data.TraderConfig;

/**
 * Shows a customer panel at the top of the current window (the active one, else the main window),
 * for the configuration of the main window's quote pages.
 */
class ShowAction extends AbstractAction
{
  final CustomerPanelController owner;

  ShowAction(CustomerPanelController controller, String text)
  {
    super(text);
    owner = controller;
  }

  public void actionPerformed(ActionEvent event)
  {
    Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    if (!(window instanceof RootPaneContainer) || !window.isShowing())
      window = ClientConfig.getMainFrame();
    RootPaneContainer frame = (RootPaneContainer)window;
    TraderConfig config = ClientConfig.getInstance().getSettings().getPageSettings().getQuoteDetailsConfig();
    owner.applyConfig(config);
    Container content = frame.getContentPane();
    if (!(content.getLayout() instanceof BorderLayout)) {
      JPanel wrapper = new JPanel(new BorderLayout());
      wrapper.add(content, BorderLayout.CENTER);
      frame.setContentPane(wrapper);
      content = wrapper;
    }
    // the window's panel is reused: choosing the action again adds no second one
    if (!(((BorderLayout)content.getLayout()).getLayoutComponent(BorderLayout.NORTH) instanceof CustomerPanel))
      content.add(owner.createPanel(config), BorderLayout.NORTH);
    content.revalidate();
    owner.scheduleUpdate(false);
  }
}
