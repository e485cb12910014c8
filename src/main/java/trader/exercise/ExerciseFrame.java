package trader.exercise;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import belvalio.WindowConfiguration;

import jclient.ClientConfig;

import ji18n.Language;

/**
 * The option exercise window: a header, the table of option positions with their in-the-money
 * data and the exercise actions (ExercisePanel), a status line and the time of the last refresh.
 * Whether it is open and its bounds are kept in the window settings ("Exercise Window").
 */
public class ExerciseFrame extends JFrame
{
	static final String WINDOW_NAME = "Exercise Window";

	/** Keeps whether the window is shown, and its bounds, in its configuration. */
	public class WindowTracker
	{
		public void setShown(boolean shown)
		{
			WindowConfiguration config = client.getWindowsSettings().getWindow(WINDOW_NAME);
			config.setOpen(shown);
			if (getWidth() > 0 && getHeight() > 0)
			{
				config.setX(getX());
				config.setY(getY());
				config.setWidth(getWidth());
				config.setHeight(getHeight());
			}
		}
	}

	private final ClientConfig client;
	private final JLabel headerLabel = new JLabel(Language.get("Exercise_header"));
	private final JLabel footerLabel = new JLabel(" ");
	private final JLabel timestampLabel = new JLabel(" ");
	private final ExercisePanel panel;
	private final WindowTracker tracker = new WindowTracker();

	public ExerciseFrame(ExerciseController controller)
	{
		super(Language.get("Option_Exercise"));
		client = controller.getClient();
		panel = new ExercisePanel(controller);
		headerLabel.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
		JPanel south = new JPanel(new BorderLayout());
		south.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
		south.add(footerLabel, BorderLayout.CENTER);
		south.add(timestampLabel, BorderLayout.EAST);
		getContentPane().add(headerLabel, BorderLayout.NORTH);
		getContentPane().add(panel, BorderLayout.CENTER);
		getContentPane().add(south, BorderLayout.SOUTH);
		final ExerciseFontListener fonts = new ExerciseFontListener(this);
		client.getFontSupport().addFontListener((oldFont, newFont) -> fonts.onFontChanged(newFont, oldFont));
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				tracker.setShown(false);
			}
		});
		setSize(700, 300);
		restoreBounds();
	}

	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		tracker.setShown(visible);
	}

	public JLabel getTimestampLabel()
	{
		return timestampLabel;
	}

	public ExercisePanel getPanel()
	{
		return panel;
	}

	/** The panel of the options and their money data. */
	public ExercisePanel getMainPanel()
	{
		return panel;
	}

	/** Shows a line of status (an answer of the server) below the table. */
	public void showStatus(String text)
	{
		footerLabel.setText(text);
	}

	public String getStatus()
	{
		return footerLabel.getText();
	}

	public void activateWindow()
	{
		if (isVisible())
		{
			toFront();
			requestFocus();
		}
	}

	public WindowTracker getWindowTracker()
	{
		return tracker;
	}

	/** Puts the window at its saved bounds, if it has any. */
	public void restoreBounds()
	{
		WindowConfiguration config = client.getWindowsSettings().get(WINDOW_NAME);
		if (config != null && config.getWidth() > 0 && config.getHeight() > 0)
			setBounds(config.getX(), config.getY(), config.getWidth(), config.getHeight());
	}

	static JLabel headerLabelOf(ExerciseFrame frame)
	{
		return frame.headerLabel;
	}

	static JTable tableOf(ExerciseFrame frame)
	{
		return frame.panel.getTable();
	}

	static JLabel footerLabelOf(ExerciseFrame frame)
	{
		return frame.footerLabel;
	}
}
