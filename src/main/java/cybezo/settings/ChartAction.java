package cybezo.settings;

import java.awt.event.ActionEvent;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;

import jclient.ApplicationMode;

import ji18n.Language;

import jtoolbar.ToolbarEntry;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

import trader.action.TraderAction;
import trader.common.IconResource;

import com.ib.chart.action.ChartActions;

/**
 * A command of the chart windows: its number, its text key, its icon and the name of the window
 * method that carries it out (called by name on the window, which keeps its method names). The
 * toolbar configuration saves the actions; they are equal when their numbers are.
 */
public class ChartAction implements DontObfuscate {
	/** The numbers of the actions of a new toolbar, in order. */
	private static final int[] DEFAULT_TOOLBAR = { 0, 1, 4, 7, 61, 67, 21, 41, 42, 87, 16, 48, 50, 73, 74, 75, 15, 43, 52, 13 };

	private int m_number;
	private String m_key;
	private String m_method;
	private String m_menuTooltip;
	private boolean m_dropdown;
	private transient IconResource m_icon;

	public ChartAction() {
	}

	public ChartAction(int number, String key, String method) {
		this(number, key, null, method);
	}

	public ChartAction(int number, String key, IconResource icon, String method) {
		this(number, key, icon, method, null);
	}

	public ChartAction(int number, String key, IconResource icon, String method, String menuTooltip) {
		this(number, key, icon, method, menuTooltip, false);
	}

	public ChartAction(int number, String key, IconResource icon, String method, String menuTooltip, boolean dropdown) {
		m_number = number;
		m_key = key;
		m_icon = icon;
		m_method = method;
		m_menuTooltip = menuTooltip;
		m_dropdown = dropdown;
	}

	/** The actions of a new toolbar. */
	public static List defaultToolbar() {
		List result = new ArrayList();
		for (int number : DEFAULT_TOOLBAR) {
			ChartAction action = forNumber(number);
			if (action != null)
				result.add(action);
		}
		return result;
	}

	/** The catalogue's action of the number; null when there is none. */
	public static ChartAction forNumber(int number) {
		for (ChartAction action : ChartActions.allActions)
			if (action.getNumber() == number)
				return action;
		return null;
	}

	/** An action read from the settings stands for the catalogue's action of its number. */
	private Object readResolve() {
		ChartAction known = forNumber(m_number);
		return known != null ? known : this;
	}

	public int getNumber() {
		return m_number;
	}

	public String getKey() {
		return m_key;
	}

	/** The name of the window method that carries the action out. */
	public String getMethod() {
		return m_method;
	}

	/** The icon; an action read from the settings takes the one of the catalogue's action. */
	public IconResource getIcon() {
		if (m_icon == null) {
			ChartAction known = forNumber(m_number);
			if (known != null && known != this)
				m_icon = known.m_icon;
		}
		return m_icon;
	}

	public String getText() {
		return m_key == null ? "" : readable(m_key);
	}

	/** The text of the key; a key without text shows with spaces for its underscores. */
	public static String readable(String key) {
		String text = Language.translate(key);
		return text.equals(key) ? key.replace('_', ' ') : text;
	}

	public boolean isDropdown() {
		return m_dropdown;
	}

	public boolean isSelectable() {
		return ChartActions.selectableActions.contains(this);
	}

	/** The mode the program must be in to offer the action. */
	public ApplicationMode requiredMode() {
		return ApplicationMode.FINANCIAL_DATA;
	}

	/** An action that carries this one out on the target window. */
	public TraderAction findAction(Object target) {
		return new WindowMethodAction(this, target);
	}

	/** Whether the trader action carries this action out. */
	public boolean matches(TraderAction action) {
		return action instanceof WindowMethodAction && equals(((WindowMethodAction) action).getChartAction());
	}

	/** A toolbar button that carries the action out on the registry's window. */
	public ToolbarEntry createToolbarButton(ActionRegistry registry) {
		AbstractButton button = new ChartToolbarItem(this, findAction(registry.getTarget()));
		return new ToolbarEntry(button);
	}

	/** Calls the action's method on the target; a missing method is logged. */
	public void perform(Object target) {
		if (m_method == null || m_method.length() == 0 || target == null)
			return;
		try {
			Method method = target.getClass().getMethod(m_method);
			method.invoke(target);
		} catch (NoSuchMethodException e) {
			StringUtils.warn("no chart command " + m_method + " in " + target.getClass().getName());
		} catch (Exception e) {
			StringUtils.logException(e.getCause() != null ? e.getCause() : e);
		}
	}

	public boolean equals(Object o) {
		return o instanceof ChartAction && ((ChartAction) o).m_number == m_number;
	}

	public int hashCode() {
		return m_number;
	}

	public String toString() {
		return getText();
	}

	/** Carries a chart action out on a window. */
	static class WindowMethodAction extends TraderAction {
		private final ChartAction action;
		private final Object target;

		WindowMethodAction(ChartAction action, Object target) {
			super(action.getText());
			this.action = action;
			this.target = target;
			if (action.getIcon() != null && action.getIcon().exists())
				putValue(SMALL_ICON, action.getIcon().getIcon());
			putValue(SHORT_DESCRIPTION, action.getText());
		}

		ChartAction getChartAction() {
			return action;
		}

		public void perform(ActionEvent e) {
			action.perform(target);
		}
	}
}
