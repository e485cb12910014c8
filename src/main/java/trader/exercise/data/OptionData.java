package trader.exercise.data;

import jalrotor.def.AccountSpec;

import jclient.ClientConfig;
import jclient.Record;

import jfix.OptionMoneyInformation;

import jtable.ListTableModel;

/**
 * The option positions of the accounts with their money information (underlying price, strike,
 * by how much they are in the money), one row a position, as the exercise window shows them.
 */
public class OptionData extends ListTableModel<OptionData.Row>
{
	public OptionData()
	{
		super("Account", "Contract", "Right", "Strike", "Expiry", "Position", "Underlying", "In_The_Money");
	}

	/** One option position of an account; its money data is null until the server sent it. */
	public static class Row
	{
		final AccountSpec account;
		final int conid;
		OptionMoneyInformation.Entry entry;

		Row(AccountSpec account, int conid)
		{
			this.account = account;
			this.conid = conid;
		}

		public AccountSpec getAccount()
		{
			return account;
		}

		public int getConid()
		{
			return conid;
		}

		/** The server's data of the position; null before it came. */
		public OptionMoneyInformation.Entry getEntry()
		{
			return entry;
		}
	}

	/** Replaces the rows of the information's account by its option positions. */
	public void update(OptionMoneyInformation info)
	{
		if (info.getError() != null)
			return;
		rows.removeIf(r -> r.account.getAccount().equals(info.getAccount()));
		for (OptionMoneyInformation.Entry e : info.getEntries())
		{
			Row row = new Row(new AccountSpec(info.getAccount()), e.getConid());
			row.entry = e;
			rows.add(row);
		}
		fireTableDataChanged();
	}

	/** A position of the account that came (a bought option): it shows until the server's data replaces it. */
	public void addPosition(int conId, ExerciseRequest request, AccountSpec account)
	{
		if (find(account, conId) < 0)
		{
			rows.add(new Row(account, conId));
			fireTableDataChanged();
		}
		ClientConfig.getInstance().requestOptionMoney(account.getAccount());
	}

	/** A position of the account that went (a sold or exercised option). */
	public void removePosition(int conId, ExerciseRequest request, AccountSpec account)
	{
		int i = find(account, conId);
		if (i >= 0)
		{
			rows.remove(i);
			fireTableDataChanged();
		}
		ClientConfig.getInstance().requestOptionMoney(account.getAccount());
	}

	private int find(AccountSpec account, int conid)
	{
		for (int i = 0; i < rows.size(); i++)
			if (rows.get(i).conid == conid && rows.get(i).account.getAccount().equals(account.getAccount()))
				return i;
		return -1;
	}

	public Row getRow(int index)
	{
		return index >= 0 && index < rows.size() ? rows.get(index) : null;
	}

	public Object getValueAt(int index, int column)
	{
		Row row = rows.get(index);
		OptionMoneyInformation.Entry e = row.entry;
		switch (column)
		{
		case 0:
			return row.account.getAccount();
		case 1:
			Record record = ClientConfig.getInstance().getContractCache().find(row.conid);
			return record != null && record.getName() != null ? record.getName() : String.valueOf(row.conid);
		case 2:
			return e == null ? "" : String.valueOf(e.getRight());
		case 3:
			return e == null ? "" : String.valueOf(e.getStrike());
		case 4:
			return e == null ? "" : e.getExpiry();
		case 5:
			return e == null ? "" : String.valueOf(e.getPosition());
		case 6:
			return e == null ? "" : String.valueOf(e.getUnderlyingPrice());
		default:
			return e == null ? "" : String.valueOf(e.getInTheMoney());
		}
	}
}
