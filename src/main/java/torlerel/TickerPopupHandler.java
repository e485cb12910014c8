/*
 * Shows a tooltip popup for a ticker. When the record can show, or already shows, a ticker row,
 * the popup offers a show or hide action; otherwise it shows help text with a no-op action. The
 * action reaches toggleTickerRow through PopupActionListener and invokeToggle. That method flips
 * the ticker-row setting, reapplies the Ticker_Row layout defaults, hides the popup, and refreshes
 * the row and a table. Settings are looked up from the ClientConfig instance on every call.
 */
package torlerel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.UIManager;

import jclient.ClientConfig;
import jclient.ClientTableModel;
import jclient.CustomTable;
import jclient.TickerRow;
import jclient.Record;

import jcolumn.MultiTextRenderer;
import jcolumn.TooltipPopup;
import jcolumn.style.DecorationStyle;

import rallero.MarketDataSettings;

import jtable.basic.BasicTable;
import jtable.basic.TableContext;

import jutils.StringUtils;

import feature.configure.LayoutConfig;
import feature.configure.LayoutEntry;

import trader.common.tag.HeaderTags;

public class TickerPopupHandler
{
	private static final int ROW_LIMIT = 20;
	private static final int SHOW_DELAY_MS = 500;
	private static final int HIDE_DELAY_MS = 30000;
	private static final ActionListener NO_OP_LISTENER = new NoOpActionListener();

	private static final ClientConfig getSession()
	{
		return ClientConfig.getInstance();
	}

	private static final TorleRelManager getTickerSettings()
	{
		return getSession().getMarketDataModule().getTorleRelManager();
	}

	private static final MarketDataSettings getMarketSettings()
	{
		return getSession().getSettings().getMarketDataSettings();
	}

	private static final LayoutConfig getFeatureConfig()
	{
		return getSession().getLayoutManager().getLayoutConfig();
	}

	public boolean isOverContractIcon(Record paramRecord, MultiTextRenderer paramMultiTextRenderer, MouseEvent paramMouseEvent)
	{
		// Short-circuits on a null renderer or event, so the contract-icon lookup runs only when
		// the mouse is over the icon.
		return (paramMultiTextRenderer != null) && (paramMouseEvent != null) && (paramMultiTextRenderer.isMouseOverContractIcon(paramMouseEvent)) && (getTickerSettings().hasContractIcon(paramRecord));
	}

	public void handleMouseClick(TableContext paramTableContext, TickerRow paramTickerRow, MouseEvent paramMouseEvent)
	{
		// Table clicks pass their table and row, so a toggle can refresh them directly.
		// handleTickerClick passes null for both, and toggleTickerRow then searches the active
		// window for a table.
		onTickerMenuRequested(paramTableContext, paramTickerRow, paramTickerRow.getRecord(), paramMouseEvent, null);
	}

	public void handleTickerClick(Record paramRecord, MouseEvent paramMouseEvent)
	{
		onTickerMenuRequested(null, null, paramRecord, paramMouseEvent, null);
	}

	public void onTickerMenuRequested(TableContext paramTableContext, TickerRow paramTickerRow, Record paramRecord, MouseEvent paramMouseEvent, String paramString)
	{
		// A row that is already shown keeps the show/hide menu even when canShowTickerRow returns
		// false.
		if ((getTickerSettings().canShowTickerRow(paramRecord)) || (getTickerSettings().isTickerRowShown(paramRecord))) {
			showMenu(paramTableContext, paramTickerRow, paramRecord, paramMouseEvent, paramString);
		} else {
			showHelpMenu(paramMouseEvent);
		}
	}

	private void showMenu(TableContext paramTableContext, TickerRow paramTickerRow, Record paramRecord, MouseEvent paramMouseEvent, String paramString)
	{
		String str1 = "";
		String str2 = "";

		// The texts follow the current state. A shown row gets the show detail tooltip with a Hide
		// action; otherwise it gets the hide detail tooltip with a Show action.
		if (getTickerSettings().isTickerRowShown(paramRecord))
		{
			str1 = HeaderTags.TOOLTIP_TEXT.format(new twslaunch.trader.common.tag.TagValue[] { HeaderTags.SHOW, HeaderTags.SHOW_DETAIL });
			str2 = HeaderTags.ACTION_TEXT.format(new twslaunch.trader.common.tag.TagValue[] { HeaderTags.HIDE });
		}
		else
		{
			str1 = HeaderTags.TOOLTIP_TEXT.format(new twslaunch.trader.common.tag.TagValue[] { HeaderTags.HIDE, HeaderTags.HIDE_DETAIL });
			str2 = HeaderTags.ACTION_TEXT.format(new twslaunch.trader.common.tag.TagValue[] { HeaderTags.SHOW });
		}
		// The last three arguments equal HIDE_DELAY_MS, SHOW_DELAY_MS and ROW_LIMIT. The help
		// popup passes false where this call passes true.
		TooltipPopup.show(paramMouseEvent, buildTooltipHtml(str1, paramString), str2, new PopupActionListener(this, paramTableContext, paramTickerRow), null, true, 30000, 500, 20);
	}

	private String buildTooltipHtml(String paramString1, String paramString2)
	{
		String str = paramString1;
		// An extra text starting with "<html>" is merged as HTML. For example, extra
		// "<html><b>X</b>" with text "a\nb" gives "<html><b>X</b><br><span
		// style='...'>a<br>b</span></html>". A plain extra "X" with text "a" gives "X\na". A null
		// or empty extra returns the tooltip text unchanged.
		if ((StringUtils.isNotEmpty(paramString2)) && (paramString2.startsWith("<html>")))
		{
			StringBuilder localStringBuilder1 = new StringBuilder();
			localStringBuilder1.append(paramString2).append("<br>");
			String str1 = paramString1.replaceAll("\n", "<br>");
			// The tooltip font and foreground colour are read from UIManager and written into the
			// span as inline CSS.
			Font localFont = UIManager.getFont("ToolTip.font");
			Color localColor = UIManager.getColor("ToolTip.foreground");
			localStringBuilder1.append("<span style='").append("  font-family: ").append(localFont.getFamily()).append("; font-size: ").append(localFont.getSize()).append("; color: ").append(DecorationStyle.getHtmlColor(localColor)).append("; font-weight: normal'>");

			localStringBuilder1.append(str1);
			localStringBuilder1.append("</span>");
			localStringBuilder1.append("</html>");
			str = localStringBuilder1.toString();
		} else if (StringUtils.isNotEmpty(paramString2)) {
			StringBuilder localStringBuilder2 = new StringBuilder();
			localStringBuilder2.append(paramString2).append("\n").append(paramString1);
			str = localStringBuilder2.toString();
		}
		return str;
	}

	private void toggleTickerRow(TableContext paramTableContext, TickerRow paramTickerRow, ActionEvent paramActionEvent)
	{
		// Flips the flag in the session's market data settings, not anything stored on the clicked
		// row.
		getMarketSettings().setTickerRowEnabled(!getMarketSettings().isTickerRowEnabled());
		// The Ticker_Row layout defaults are reapplied after the flag has changed.
		applyTickerRowDefaults();
		TooltipPopup.hide(paramActionEvent);
		if (paramTickerRow != null) {
			paramTickerRow.refresh();
		}
		// No table was passed in, as happens on the ticker-click path, so the active window's
		// model is searched instead.
		if (paramTableContext == null)
		{
			// Only a custom table of the active window provides the model to refresh
			TableContext localTableContext = getSession().getWindowManager().getTableModel(getSession().getFocusTracker().getActiveWindow());
			// Only a ClientTableModel exposes its table; any other or missing model leaves none.
			BasicTable localBasicTable = (localTableContext instanceof ClientTableModel) ? ((ClientTableModel)localTableContext).getTable() : null;
			if ((localBasicTable instanceof CustomTable)) {
				paramTableContext = ((CustomTable)localBasicTable).getTableModel();
			}
		}
		// When no table can be found, only the row refresh above takes effect.
		if (paramTableContext == null) {
			return;
		}
		paramTableContext.fireTableDataChanged();
	}

	public static void applyTickerRowDefaults()
	{
		// Looks up the layout entry named Ticker_Row and applies its defaults to the layout
		// config. Because it is static, it needs no handler instance.
		LayoutEntry localLayoutEntry = getSession().getLayoutManager().getLayoutEntry("Ticker_Row");
		getFeatureConfig().apply(localLayoutEntry.getDefaults());
	}

	private void showHelpMenu(MouseEvent paramMouseEvent)
	{
		TooltipPopup.show(paramMouseEvent, HeaderTags.HELP_TEXT.getText(), null, NO_OP_LISTENER, null, false, 30000, 500, 20);
	}

	/**
	 * A static bridge that PopupActionListener uses to reach the private toggleTickerRow.
	 */
	static void invokeToggle(TickerPopupHandler paramTickerPopupHandler, TableContext paramTableContext, TickerRow paramTickerRow, ActionEvent paramActionEvent)
	{
		paramTickerPopupHandler.toggleTickerRow(paramTableContext, paramTickerRow, paramActionEvent);
	}
}
