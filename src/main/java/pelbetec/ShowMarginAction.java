/*
 * Hotkey action in trading mode that requests margin for the selection and reports the result in a
 * dialog. performAction hands a MarginHandler bound to this action to createMarginHandler. The
 * action is also the MarginListener: results arrive through showMarginAsync, which moves to the
 * Swing event thread before building the dialog. Each of the four no-margin callbacks shows the
 * same message. isEnabled needs a hotkey handler, an active account and a first selected record
 * with non-empty margin info, while isVisible hides the action in limited or restricted sessions.
 */
package pelbetec;

import jalrotor.def.AccountSpec;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.TradeRequest;

import talrenex.RejectReason;

import jfix.Order;

import ji18n.Language;

import feature.selector.SelectorDefaults;
import feature.selector.SelectorRoute;
import trader.common.action.ActionDescriptor;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.HeaderTags;
import trader.common.tag.TaggedLabel;
import trader.common.ComponentUtils;
import trader.order.MarginListener;
import jclient.Record;
import jtable.row.RowData;
import jutils.StringUtils;
import pelbetec.selection.RatiosListener;
import pelbetec.selection.SelectionAware;
import pelbetec.selection.SelectionItem;
import twslaunch.veldaren.FormLayout;

/**
 * Show Margin hotkey action
 */
public class ShowMarginAction extends HotkeyAction implements SelectionAware, MarginListener {
	public static final ActionDescriptor marginAction = new ActionDescriptor(ShowMarginAction.class, HeaderTags.showMargin);

    @Override
    public SelectorRoute getSelector() {
		return SelectorDefaults.margin;
	}
	
	public ShowMarginAction() {
		super(HeaderTags.showMargin, ApplicationMode.TRADING);
	}

	/**
	 * @see pelbetec.HotkeyAction#performAction(jclient.ClientConfig, java.awt.Component)
	 */
    @Override
	public void performAction(ClientConfig engine, Component source) throws HotkeyException {
    	createMarginHandler(source, new MarginHandler(this));
	}
	
    @Override
	public boolean isEnabled(RatiosListener context) {
		// Each missing piece disables the action, checked in this order: handler, active account,
		// non-empty selection, record of the first item.
		HotkeyHandler bh = context.getHandler();
		if (bh == null) return false;
		AccountSpec account = bh.getAccount();
		if (!account.isActive()) return false;
		SelectionItem[] selection = context.getSelection();
		if (selection == null || selection.length == 0) return false;
		Record record = selection[0].getRecord();
		if (record == null) return false;
		// Margin info is looked up for the first selected record only, against the handler's
		// account.
		return StringUtils.isNotEmpty(RowData.getMarginInfo(record, account));
	}

    @Override
	public boolean isVisible(RatiosListener context) {
		// Visibility ignores the listener and reads only the global context's limited and
		// restricted flags.
		return !context().isLimited() && !context().getSettings().isRestricted();
	}
    
    @Override
	public ApplicationMode requiredMode() {
		return ApplicationMode.TRADING;
	}

	@Override
	public boolean isSuppressed() {
		return false;
	}

	@Override
	public void showMarginAsync(final TradeRequest bh, final Order globalOrder) {
		// Dialog creation is deferred to the event dispatch thread, since Swing components must be
		// built and shown there, while this callback may arrive on another thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				showMarginDialog(bh, globalOrder);
			}
		});
	}
		
	/**
	 * Shows dialog with margin values.
	 * 
	 * @param bh
	 *            request the margin was computed for.
	 * @param globalOrder
	 *            order holding the margin values.
	 */
	public void showMarginDialog(TradeRequest bh, Order globalOrder) {
		// Double.MAX_VALUE marks a margin value that was not set; the dialog is shown only when
		// both values are set, otherwise the no-margin message appears.
		if (globalOrder.getInitialMargin() != Double.MAX_VALUE && globalOrder.getMaintenanceMargin() != Double.MAX_VALUE) {
			//Put Initial and Maintenance margin values into the dialog
			JTextArea header = new JTextArea(Language.format("Margin_text", new String[] { bh.getContract().getDescription() }));
			header.setEditable(false);
			header.setFocusable(false);
			header.setOpaque(false);
			header.setBorder(new EmptyBorder(0, 0, 10, 0));
			JPanel panel = new JPanel(new FormLayout());
			if (globalOrder.getInitialMargin() != Double.MAX_VALUE) {
				panel.add(new TaggedLabel("Initial_Margin"));
				// The negated value is formatted, so an initial margin of -1500.0 is passed to
				// formatAmount as 1500.0; the maintenance margin below is handled the same way.
				panel.add(createLabel(StringUtils.formatAmount(-globalOrder.getInitialMargin())));
			}
			if (globalOrder.getMaintenanceMargin() != Double.MAX_VALUE) {
				panel.add(new TaggedLabel("Maintenance_Margin"));
				panel.add(createLabel(StringUtils.formatAmount(-globalOrder.getMaintenanceMargin())));
			}
			// The dialog is non-modal and owned by the context frame, so showing it does not block
			// the event thread; it is disposed when closed.
			JDialog dlg = new JDialog(context().getFrame(), false);
			dlg.setTitle(Language.getText("Margin"));
			((JComponent) dlg.getContentPane()).setBorder(new EmptyBorder(5, 5, 5, 5));
			dlg.add(header, BorderLayout.NORTH);
			dlg.add(panel, BorderLayout.CENTER);
			// Packing comes before placeDialog, so the placement works with the dialog's final
			// size.
			dlg.pack();
			dlg.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			StringUtils.placeDialog(dlg);
			dlg.setVisible(true);
		} else {
			showNoMarginMessage();
		}

	}
	
	/**
	 * Value labels take the value font derived from the label's default font and are
	 * right-aligned.
	 */
	private Component createLabel(String text) {
		JLabel label = new JLabel(text);
		label.setFont(ComponentUtils.getValueFont(label.getFont()));
		label.setHorizontalAlignment(JTextField.RIGHT);
		return label;
	}

	/**
	 * All four no-margin callbacks ignore their arguments and show the same message.
	 */
	@Override
	public void handleNoMargin(TradeRequest bh, RejectReason reason) {
		showNoMarginMessage();
	}

	@Override
	public void handleNoMarginText(TradeRequest bh, Order globalOrder, String text) {
		showNoMarginMessage();
	}

	@Override
	public void handleNoMarginDetails(TradeRequest bh, Order globalOrder, String originator, String dataText, boolean closeExpanded) {
		showNoMarginMessage(); 
	}

    @Override
	public void handleNoMarginExec(TradeRequest bh, Order globalOrder, String text, RejectReason reason, boolean closeExpanded) {
		showNoMarginMessage(); 
	}

	private void showNoMarginMessage() {
		StringUtils.showMessage(context().getMessageParent(), Language.getText("No_margin"));		
	}

  /** Makes the ticker menu items of this action. */
  public static final ActionFactory FACTORY = new ActionFactory(ShowMarginAction::new);
}
