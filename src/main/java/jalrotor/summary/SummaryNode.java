/*
 * Holds one summary-table row, built either from account entries or from a single market value.
 * Entry rows store each entry's text and int value under its tag. A row built without a parent is
 * a top row that can hold children. A row built with a parent is a leaf under that top row. The
 * display helpers read the parent to choose the indent, the label and the tree marker.
 */
package jalrotor.summary;

import jalrotor.MarketValue;
import jalrotor.def.AccountSpec;
import jalrotor.AccountEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jclient.ClientConfig;

import jutils.StringUtils;

import trader.cm.ValueFormatter;

/**
 * SummaryNode represents each row in the summary table.
 *
 */
public class SummaryNode {

	/**
	 * Tag to text value, filled by putValues; a repeated tag keeps the last value. It stays empty
	 * for market-value rows.
	 */
	private final Map valueMap = new HashMap();
	private final Map intValueMap = new HashMap();
	
	private final AccountSpec spec;
	private boolean highlighted;
	private final SummaryNode parent;
	private List children;
	private MarketValue marketValue;


	public AccountSpec getSpec() { return spec; }

	public String getAccountName() { return spec.getAccountName(); }

	public String getStrategyName() { return spec.getStrategyName(); };
	
	public boolean isAccountNameEmpty() { return StringUtils.isEmpty(getAccountName()); }
	
	public boolean isLeaf() { return children == null; }

	public boolean hasChildren() { return children != null && children.size() > 0; }

	public int getChildCount() { return (children == null) ? 0 : children.size(); };

	public boolean isHighlighted() { return highlighted; }

	public SummaryNode getParent() { return parent; }

	/**
	 * The caller may change the returned list without affecting this node; a leaf gives an empty one.
	 */
	public List getChildrenCopy() { return children == null ? new ArrayList() : new ArrayList(children); }

	public MarketValue getMarketValue() { return marketValue; }

	public void setHighlighted(boolean highlighted) { this.highlighted = highlighted; }

	public SummaryNode(AccountEntry[] entries, SummaryNode parent) {
		this.parent = parent;
		// Only the first entry gives the spec, so entries must not be empty.
		this.spec = entries[0].getSpec();
		// Only top rows get a child list. On a child row, addChild and findChild would throw a
		// NullPointerException.
		this.children = (this.parent == null) ? new ArrayList() : null;
		putValues(entries);
	}
	
	public SummaryNode(AccountEntry[] entries) {
		this(entries, null);
	}
	
	public SummaryNode(MarketValue value) {
		spec = value.getSpec();
		parent = null;
		children = null;
		marketValue = value;
    }

	public void setMarketValue(MarketValue marketValue) {
		this.marketValue = marketValue;
	}

	public void putValues(AccountEntry[] entries) {
		for (int i = 0; i < entries.length; i++) {
			valueMap.put(entries[i].getTag(), entries[i].getValue());
			intValueMap.put(entries[i].getTag(), new Integer(entries[i].getIntValue()));
		}
	}

	public String getValue(String attr) {
		return (String)valueMap.get(attr);
	}

	public String formatValue(int attr) {
		return marketValue != null ? ValueFormatter.format(attr, marketValue, false) : null;
	}

	public int getIntValue(String attr) {
		Integer value = (Integer)intValueMap.get(attr);
		// A missing tag reads as 0, the same as a stored 0.
		return value == null ? 0 : value;
	}
	
	@Override
	public String toString()
	{
		return "Summary: account [" + getAccountName() + "], "
			+  "strategy [" + getStrategyName() + "], "
			+ "m_valueMap [" + valueMap + "]"
			+ ", market value: " + marketValue;
	}

	/**
	 * Matches on the account name when this row has no strategy, or on the strategy name when it
	 * has no account. For example, a row for account A with a blank strategy matches entries for
	 * account A under any strategy.
	 */
	public boolean matchesAccount(AccountEntry[] accountInfo) {
		return
			(StringUtils.areEqual(getAccountName(), accountInfo[0].getSpec().getAccountName()) &&   
				StringUtils.isBlank(getStrategyName()))
			|| (StringUtils.areEqual(getStrategyName(), accountInfo[0].getSpec().getStrategyName()) &&
				StringUtils.isBlank(getAccountName()));
	}
	

	public void addChild(SummaryNode childNode) {
		children.add(childNode);
	}

	public SummaryNode findChild(AccountEntry[] accountInfo) {
		Iterator iter = children.iterator();
		while (iter.hasNext()) {
			SummaryNode node = (SummaryNode)iter.next();
			if (StringUtils.areEqual(node.getSpec(), accountInfo[0].getSpec())) {
				return node;
			}
		}
		return null;
	}

	private boolean isLastChild(SummaryNode node)	{
		// Compared by identity with the final child, so an equal but distinct node is not counted
		// as last.
		return children != null && children.get(children.size() - 1) == node;
	}

	public String getDisplayName() {
		// Children are indented two spaces and show the strategy name under an account, the
		// account under a strategy.
		String name = parent != null
			? "  " + (!parent.isAccountNameEmpty()
					? getStrategyName()
					: ClientConfig.getInstance().getAccountManager().getDisplayName(getAccountName()))
			: !StringUtils.isEmpty(getStrategyName())
					? getStrategyName()
					: !StringUtils.isEmpty(getAccountName())
						? ClientConfig.getInstance().getAccountManager().getDisplayName(getAccountName())
						: "";
		// Rows that stored an AccountType tag get " - " and that value appended to the label.
		if (valueMap.containsKey("AccountType")) {
			name += " - " + valueMap.get("AccountType");
		}
		return name;
	}

	public String getTreePrefix() {
		// Children show "L" if last, otherwise "|". Top rows with children show "-" when
		// highlighted and "+" when not. For three children the markers read "|", "|", "L".
		return parent != null
				? (parent.isLastChild(this) ? "L" : "|")
				: hasChildren() ? (isHighlighted() ? "-" : "+") : "";
	}
}
