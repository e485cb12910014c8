package feature.customerpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

import jclient.ClientConfig;

import stub.TradingServer;

import twslaunch.Program;
import twslaunch.StandIn;

/**
 * The customer panel shown in the main window: its default entries come from the server's "TDASH"
 * answer with the user's group first, each ticker finds its contract, and the amounts chosen in the
 * editor show the long and short stock positions; without an answer it shows the five indices.
 */
public class CustomerPanelTest
{
  @Test
  public void theDefaultEntriesComeFromTheServerWithTheUsersGroupFirstAndTheAmountsAreComputed() throws Exception {
    File dir = Program.newSettingsDir();
    TradingServer server = StandIn.start(dir);
    ClientConfig config = Program.start(dir);
    try {
      CustomerPanelController controller = show(config);
      Program.waitFor(() -> descriptions(controller).equals(Arrays.asList("PLVA", "QRVX", "ZRX")));
      CustomerPanel panel = (CustomerPanel)CustomerPanelController.panelsOf(controller).iterator().next();
      Program.waitFor(() -> panel.getViews().size() == 3 && panel.g());

      Program.onEdt(() -> {
        config.f().C().b(true);
        config.f().C().c(true);
        controller.getPopup().z();
        controller.refresh();
      });
      Program.waitFor(() -> texts(panel).stream().anyMatch(t -> t.endsWith(": 51,375.00"))
          && texts(panel).stream().anyMatch(t -> t.endsWith(": -6,680.00")));
    } finally {
      config.disconnect();
      Program.stop(config);
      server.stop();
    }
  }

  @Test
  public void withoutAnAnswerThePanelShowsTheFiveIndices() throws Exception {
    File dir = Program.newSettingsDir();
    File data = new File(dir, "server.txt");
    Files.write(data.toPath(), "user * DU100001\naccount DU100001 USD 1000\n".getBytes("UTF-8"));
    TradingServer server = StandIn.start(dir, data);
    ClientConfig config = Program.start(dir);
    try {
      CustomerPanelController controller = show(config);
      Program.waitFor(() -> descriptions(controller).equals(Arrays.asList("INDU", "NDX", "Z", "DAX", "N225")));
    } finally {
      config.disconnect();
      Program.stop(config);
      server.stop();
    }
  }

  private static CustomerPanelController show(ClientConfig config) throws Exception {
    Program.mainFrame();
    Program.waitFor(() -> config.isConnected());
    CustomerPanelController controller = config.getCustomerPanelController();
    Program.onEdt(() -> controller.getShowAction().actionPerformed(new ActionEvent(ClientConfig.getMainFrame(), 0, "show")));
    return controller;
  }

  private static List<String> descriptions(CustomerPanelController controller) {
    List<String> list = new ArrayList<String>();
    for (int i = 0; i < controller.getItems().size(); i++)
      list.add(controller.getItems().a(i).getDescription());
    return list;
  }

  private static List<String> texts(CustomerPanel panel) {
    List<String> list = new ArrayList<String>();
    for (CustomerPanelView view : panel.getViews())
      for (Component c : CustomerPanelView.getContainer(view).getComponents())
        if (c instanceof JLabel)
          list.add(((JLabel)c).getText());
    return list;
  }
}
