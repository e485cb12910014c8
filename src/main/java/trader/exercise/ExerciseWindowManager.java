/*
 * Owns the exercise frame's lifecycle for one client and routes incoming messages to it. show and
 * ensureWindow create the frame and its controller lazily and start a background DataLoader.
 * Locking, attaching and restoring from saved settings dispose, drop or reopen the frame.
 * handleAction passes data messages to the controller's model, or opens an ExerciseChooser using
 * the request last given to setRequest. ComboKey reads the static guard flag when it derives an
 * option's sign.
 */
package trader.exercise;

import feature.selector.SelectorDefaults;

import java.awt.Font;

import javax.swing.SwingUtilities;

import jclient.ClientConfig;

import talrenex.ExecMessage;

import jfix.OptionMoneyInformation;

import belvalio.WindowsSettings;

import jutils.StringUtils;

import trader.common.factory.ManagedWindow;
import trader.common.factory.WindowFinder;

public class ExerciseWindowManager implements ManagedWindow {

	@Override
	public String getName() {
		return ("Exercise Window");
	}

	@Override
	public void activate() {
		// Before the first show there is no frame, so activation does nothing.
		if (this.window == null) {
			return;
		}
		window.activateWindow();
		// Keeps the tracker's shown flag in line with the frame's actual visibility.
		window.getWindowTracker().setShown(window.isVisible());
	}

	@Override
	public void deactivate() {}

	public ExerciseWindowManager(ClientConfig client) {
		this.client = client;
	}

	public boolean isWindowVisible() {
		return (this.window != null && this.window.isVisible());
	}

	public ExercisePanel getPanel() {
		return (this.window == null) ? null : this.window.getPanel();
	}

	public trader.exercise.data.ExerciseDataModel getDataModel() {
		return (this.controller == null) ? null : this.controller.getDataModel();
	}

	private void createWindow() {
		this.controller = new ExerciseController(this.client);
		// The manager keeps its own reference to the controller's frame, and setLocked and
		// onAttach clear only this reference.
		this.window = this.controller.getWindow();
		startLoader();
	}

	public synchronized void refresh() {
		this.startLoader();
	}

	public synchronized void ensureWindow() {
		if (this.window != null) {
			return;
		} else {
			this.createWindow();
		}
	}

	public synchronized void show() {
		this.client.getFeatureSelector().select(SelectorDefaults.EXERCISE);
		// A newly built frame is shown at once, without restoreBounds.
		if (this.window == null) {
			this.createWindow();
			this.window.setVisible(true);
			return;
		}
		if (!this.window.isVisible()) {
			// A hidden existing frame gets its saved bounds back before it is shown again.
			this.window.restoreBounds();
		}
		this.window.setVisible(true);
	}

	@Override
	public void setVisible3(boolean visible) {}

	@Override
	public void setFont(Font f) {}

	private void startLoader() {
		// At most one loader is started per manager, because worker is never cleared here.
		if (this.worker != null) {
			return;
		}
		this.worker = new trader.exercise.data.DataLoader();
		this.worker.start();
	}

	public trader.exercise.data.OptionData getOptionData() {
		if (this.optionData == null) {
			this.optionData = new trader.exercise.data.OptionData();
		}
		return this.optionData;
	}

	public void processOptionMoneyInformation(OptionMoneyInformation omi) {
		// Messages that arrive before the frame exists are logged and dropped.
		if (this.window == null) {
			StringUtils.logWarning("processOptionMoneyInformation called without frame");
			return;
		}
		this.window.getMainPanel().getMoneyModel().update(omi);
	}

	public void setRequest(trader.exercise.data.ExerciseRequest request, boolean autoRefresh) {
		// Stored for the next chooser that handleAction opens.
		this.request = request;
		this.autoRefresh = autoRefresh;
	}

	public void handleAction(ExecMessage bs, int limit, int feature) {
		// Only -3 and -1 are handled, and any other limit is ignored. The -3 case uses the
		// controller, which exists once the frame has been created.
		switch (limit) {
			case -3:
				this.controller.getDataModel().handle(bs, feature);
				break;
			case -1:
				trader.exercise.choose.ExerciseChooser worker = new trader.exercise.choose.ExerciseChooser(this.window, bs, this.request,
						this.autoRefresh);
				// The chooser is built here but shown later on the event thread.
				SwingUtilities.invokeLater(new ShowChooserTask(this, worker));
				break;
		}
	}

	@Override
	public void setLocked(boolean locked) {
		if (this.window == null) {
			return;
		}
		this.window.dispose();
		// An unlocked manager keeps the disposed frame, so show can make it visible again. A
		// locked manager drops the frame, and the next show builds a new controller and frame.
		if (locked) {
			this.window = null;
		}
	}

	@Override
	public void onAttach() {
		if (this.window == null) {
			return;
		}
		this.window.dispose();
		this.window = null;
	}

	@Override
	public void restore() {
		WindowsSettings settings = this.client.getWindowsSettings();
		// The settings key matches getName.
		if (settings.contains("Exercise Window")) {
			if (settings.get("Exercise Window").isOpen()) {
				show();
			}
		}
	}

	@Override
	public WindowFinder getWindowFinder() {
		return listener;
	}

	static ExerciseFrame windowOf(ExerciseWindowManager manager) {
		return manager.window;
	}

	private final WindowFinder listener = new ExerciseWindowAction(this);

	private final ClientConfig client;

	private ExerciseFrame window;
	private ExerciseController controller;
	private trader.exercise.data.DataLoader worker;
	private trader.exercise.data.OptionData optionData;

	private trader.exercise.data.ExerciseRequest request;
	private boolean autoRefresh;

	public static boolean guard;

}
