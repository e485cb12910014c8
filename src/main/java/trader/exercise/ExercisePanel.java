package trader.exercise;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;

import jclient.ClientConfig;
import jclient.FixOrder;
import jclient.Record;

import jfix.OptionMoneyInformation;

import ji18n.Language;

import trader.exercise.data.ExerciseDataModel;
import trader.exercise.data.ExerciseRequest;
import trader.exercise.data.OptionData;
import trader.exercise.entry.ComboOrderEntry;
import trader.order.proc.SubmitCallback;

/**
 * The options of the exercise window and what can be done with the selected one: exercise or let
 * lapse a quantity of it, or trade it against its underlying in one combination order (the
 * option sold, the underlying's shares bought for a call, sold for a put) at the entered price.
 */
public class ExercisePanel extends JPanel
{
	private final ExerciseController controller;
	private final OptionData model;
	private final JTable table;
	private final SpinnerNumberModel quantity = new SpinnerNumberModel(1, 1, 1, 1);
	private final JTextField price = new JTextField(8);
	private final JButton exerciseButton = new JButton(Language.get("Exercise"));
	private final JButton lapseButton = new JButton(Language.get("Lapse"));
	private final JButton comboButton = new JButton(Language.get("Exercise_By_Combo"));

	public ExercisePanel(ExerciseController controller)
	{
		super(new BorderLayout());
		this.controller = controller;
		model = controller.getDataModel().getPositionModel();
		table = new JTable(model);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getSelectionModel().addListSelectionListener(e -> onOptionSelectionChanged());
		model.addTableModelListener(e -> onOptionSelectionChanged());
		exerciseButton.addActionListener(e -> send(ExerciseRequest.EXERCISE));
		lapseButton.addActionListener(e -> send(ExerciseRequest.LAPSE));
		comboButton.addActionListener(e -> sendCombo());
		JPanel actions = new JPanel(new FlowLayout(FlowLayout.LEFT));
		actions.add(new JLabel(Language.get("Quantity")));
		actions.add(new JSpinner(quantity));
		actions.add(exerciseButton);
		actions.add(lapseButton);
		actions.add(new JLabel(Language.get("Price")));
		actions.add(price);
		actions.add(comboButton);
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(actions, BorderLayout.SOUTH);
	}

	public JTable getTable()
	{
		return table;
	}

	/** The options and their money data. */
	public OptionData getMoneyModel()
	{
		return model;
	}

	private OptionData.Row selected()
	{
		int row = table.getSelectedRow();
		return row < 0 ? null : model.getRow(table.convertRowIndexToModel(row));
	}

	/**
	 * The actions follow the selection: they work on a selected option whose data the server sent,
	 * for up to its position; the combination's price starts at its market price.
	 */
	public void onOptionSelectionChanged()
	{
		OptionData.Row row = selected();
		boolean enabled = row != null && row.getEntry() != null && row.getEntry().getPosition() > 0;
		exerciseButton.setEnabled(enabled);
		lapseButton.setEnabled(enabled);
		comboButton.setEnabled(enabled);
		if (!enabled)
			return;
		int max = (int) row.getEntry().getPosition();
		quantity.setMaximum(max);
		if ((Integer) quantity.getValue() > max)
			quantity.setValue(max);
		price.setText(String.valueOf(marketPrice(row.getEntry())));
	}

	/** One unit of the combination at the last prices: the underlying's shares of one option, less the option. */
	private static double marketPrice(OptionMoneyInformation.Entry e)
	{
		Record option = ClientConfig.getInstance().getContractCache().find(e.getConid());
		double multiplier = option != null && option.getMultiplier() > 0 ? option.getMultiplier() : 1;
		double premium = option != null && jutils.StringUtils.isValid(option.getMarketPrice()) ? option.getMarketPrice() : 0;
		return Math.round((multiplier * e.getUnderlyingPrice() - (e.getRight() == 'C' ? premium : -premium)) * 100) / 100.0;
	}

	private void send(int action)
	{
		OptionData.Row row = selected();
		if (row != null)
			controller.getDataModel().send(new ExerciseRequest(row.getAccount(), row.getConid(), (Integer) quantity.getValue(), action, false));
	}

	private void sendCombo()
	{
		final OptionData.Row row = selected();
		if (row == null)
			return;
		final int qty = (Integer) quantity.getValue();
		final double limit;
		try
		{
			limit = Double.parseDouble(price.getText().trim());
		} catch (NumberFormatException e)
		{
			controller.getWindow().showStatus(Language.get("Invalid_price") + " " + price.getText());
			return;
		}
		final ExerciseRequest request = new ExerciseRequest(row.getAccount(), row.getConid(), qty, ExerciseRequest.EXERCISE, true);
		new ComboFixOrderForOption().createComboFixOrder(row.getConid(), qty, new ComboOrderEntry()
		{
			public double getPrice()
			{
				return limit;
			}

			public void onFixOrder(FixOrder order)
			{
				if (order == null)
				{
					controller.getWindow().showStatus(Language.get("Combo_not_available") + " " + row.getConid());
					return;
				}
				transmit(order, request);
			}
		});
	}

	/** Sends the combination order through the order checks; its fill takes the option's position away. */
	private void transmit(final FixOrder order, final ExerciseRequest request)
	{
		final ClientConfig client = controller.getClient();
		order.setAccount(request.getAccount());
		order.setOwnerComponent(this);
		order.addObserver(new FixOrderObserver(this, false, request.getConid(), request, request.getAccount(), request.getStep(),
				e -> controller.getWindow().showStatus(e.getMessage())));
		client.getOrderSubmitter().submitOrder(order, true, true, false, new SubmitCallback()
		{
			public void proceed()
			{
				request.getStep().setStatus(trader.exercise.data.ExerciseStep.SENT);
				client.getSessionManager().getOrderManager().transmit(order);
			}

			public void cancel()
			{
				controller.getWindow().showStatus(request + ": " + Language.get("Order_not_transmitted"));
			}
		});
	}

	/** The data of the window whose options this panel shows. */
	static ExerciseDataModel ownerOf(ExercisePanel panel)
	{
		return panel.controller.getDataModel();
	}
}
