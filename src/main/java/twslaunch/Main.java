package twslaunch;

import javax.swing.SwingUtilities;

import jclient.ClientConfig;

/**
 * The program's start: reads the settings of the settings folder (the system property
 * "workstation.settings" names it, default ~/.workstation) and opens the main window.
 */
public class Main
{
  public static void main(String[] args) {
    final ClientConfig config = new ClientConfig(ClientConfig.defaultSettingsDir());
    SwingUtilities.invokeLater(new Runnable() {
      public void run() { config.start(); }
    });
  }
}
