/*
 * Starts the welcome flow for a client. On a first run it applies the first-run setup and shows a
 * predefined workspace; otherwise it only completes the settings and runs the caller's callback.
 * Both paths then install the group focus manager. Showing a workspace queues ShowWelcomeTask on
 * the event dispatch thread, which runs the callback, starts the tip scheduler and then runs any
 * temp-file delete task.
 */
package feature.welcome;

import java.io.File;

import javax.swing.SwingUtilities;

import jclient.ClientConfig;

import belvalio.Settings;

import jutils.StringUtils;

import trader.workspace.Workspace;

import trader.workspace.predefined.PredefinedWorkspace;

import twslaunch.jutils.LaunchFlags;
import twslaunch.jutils.thread.DelayedTask;

public class WelcomeLauncher
{
  private static final int DELAY_MILLIS = 4000;
  private final ClientConfig client;
  /**
   * Guarded by this object's lock; set by start and never cleared here.
   */
  private boolean started;

  public boolean isStarted()
  {
    synchronized (this)
    {
      return this.started;
    }
  }

  public WelcomeLauncher(ClientConfig client)
  {
    this.client = client;
  }

  public void start(final Settings settings, final Runnable runnable)
  {
    final boolean optionsLoaded = WelcomeListeners.paused;

    synchronized (this)
    {
      this.started = true;
    }

    // isFirstRun logs any error and answers false, so a failed check takes the normal path.
    boolean initialRun = isFirstRun(client);
    boolean completeSettings = true;

    // On a first run a predefined workspace is shown; otherwise the settings are completed directly
    if (optionsLoaded || initialRun)
    {
      if (!optionsLoaded)
      {
        this.client.getFirstRunSetup().apply();

        // The quote matrix preference picks QUOTE_MATRIX below; without it the STANDARD workspace
        // is shown.
        initialRun = this.client.getPreferences().useQuoteMatrix();
      }

      if (initialRun)
      {
        showWorkspace(PredefinedWorkspace.QUOTE_MATRIX.createDefaultWorkspace(), settings, runnable);
      }

      if (optionsLoaded || !initialRun)
      {
        showWorkspace(PredefinedWorkspace.STANDARD.createDefaultWorkspace(), settings, runnable);
      }

      // With paused false this is false, since showWorkspace already marks the settings complete
      // and passes the callback on.
      completeSettings = optionsLoaded;
    }

    if (completeSettings)
    {
      StringUtils.invoke(new CompleteSettingsTask(this, settings, runnable));
    }

    GroupFocusManager.getInstance().install();

    // When LaunchFlags.enabled is set, paused ends as the inverse of the value read at entry.
    if (LaunchFlags.enabled)
    {
      WelcomeListeners.paused = !optionsLoaded;
    }
  }

  public static boolean isFirstRun(ClientConfig config)
  {
    boolean result = false;

    try
    {
      File settingsFile = new File(Settings.getSettingsPath(config));
      File backupFile = new File(Settings.getBackupPath(config));

      // A first run needs no settings file, no backup and no other listed settings files.
      result = (!settingsFile.exists()) && (!backupFile.exists());

      if (result)
      {
        result = Settings.listSettingsFiles(config).length == 0;
      }
    }
    catch (Exception e)
    {
      StringUtils.logException(e);
    }

    return result;
  }

  private void showWorkspace(Workspace workspace, Settings settings, Runnable runnable)
  {
    settings.getWorkspaceSettings().setWorkspace(workspace);

    boolean compressionSupported = this.client.isCompressionSupported();

    Runnable deleteTask = null;

    check:
    {
      // With paused false, a delete task is made only when compression is supported and
      // StringUtils.isRestricted is false.
      if (!WelcomeListeners.paused)
      {
        if (!compressionSupported)
        {
          break check;
        }

        compressionSupported = StringUtils.isRestricted();
      }

      if (!compressionSupported)
      {
        deleteTask = TempStateFiles.createDeleteTask(this.client);
      }
    }

    // Settings are marked complete before the welcome task is queued.
    settings.setComplete(true);

    SwingUtilities.invokeLater(new ShowWelcomeTask(this, runnable, deleteTask));
  }

  // Holds back the startup tip; the previous value is handed to the delayed task
  private DelayedTask scheduleTipRestore()
  {
    boolean m_showTipAtStartup = this.client.getUserSettings().m_ui.m_showTipAtStartup;

    this.client.getUserSettings().m_ui.m_showTipAtStartup = false;

    return DelayedTask.create(4000, new RestoreTipTask(this, m_showTipAtStartup));
  }

  /**
   * Package access for ShowWelcomeTask; each call switches the tip setting off again and builds a
   * new 4000 ms task.
   */
  static DelayedTask getTipScheduler(WelcomeLauncher launcher)
  {
    return launcher.scheduleTipRestore();
  }

  static ClientConfig getClient(WelcomeLauncher launcher)
  {
    return launcher.client;
  }
}
