/*
 * Builds the input side of the ticker editor: a symbol field with a search button, then add and
 * clear buttons, stacked in a grid with fillers. Pressing Enter in the field and clicking the
 * search button both go to one shared SymbolSearchListener. onNewSymbol runs a contract search on
 * the field text, and results come back through symbolListener. invokeAddSymbols turns each
 * returned topic item into a record and offers it to the owning TickerSymbolEditor. The add button
 * stays disabled until setSelectedSymbol receives a non-null record.
 */
package feature.rss.configure;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jclient.ClientContext;
import jclient.ContractSearch;
import jclient.Record;
import jclient.RecordFactory;
import jclient.selectmenu.ContractMenuFlavour;

import jsecdef.NewsTopicItem;
import jsecdef.ResultCallback;
import jsecdef.TopicList;

import veldaren.ButtonSizeGroup;
import veldaren.ClickTarget;

import jutils.StringUtils;

import trader.action.LabeledAction;
import trader.common.ComponentUtils;
import trader.common.tag.HeaderTags;
import trader.common.tag.TaggedButton;
import trader.common.tag.TaggedLabel;

import twslaunch.jutils.RuntimeSwitch;

public class SymbolInputPanel extends JPanel {
	private final JTextField searchField = new JTextField();

	/**
	 * Both actions are built with this panel as their target, so they can call back into it.
	 */
	private final LabeledAction addAction = new InputAddAction(this, HeaderTags.TICKER_INPUT_ADD.getText());
	private final LabeledAction clearAction = new InputClearAction(this, HeaderTags.TICKER_INPUT_CLEAR.getText());

	private final JButton addButton = new ClickTarget(this.addAction);
	private final JButton clearButton = new ClickTarget(this.clearAction);
	
	/**
	 * Passed to ContractSearch.search in onNewSymbol as the receiver of search results.
	 */
	private final ResultCallback symbolListener = new SymbolSearchCallback(this);
	
	/**
	 * Editor that receives added symbols and supplies the dialog used as the parent for messages.
	 */
	final TickerSymbolEditor owner;

	public SymbolInputPanel(TickerSymbolEditor tickerSymbolEditor) {
		// Reads the shared static mode. When RuntimeSwitch.enabled is set, each panel built raises
		// it by one at the end of this constructor, and a non-zero mode takes the early-return
		// branches in both classes.
		int i = TickerSymbolEditor.mode;
		owner = tickerSymbolEditor;
		// Starts with no selection, so the add button begins disabled.
		setSelectedSymbol(null);
		JPanel searchPanel = new JPanel(new GridLayout(1, 2, 4, 0));
		JPanel inputWrapper = new JPanel(new GridLayout(1, 2));
		inputWrapper.add(new TaggedLabel("Symbol", ":"));
		inputWrapper.add(searchField);
		searchPanel.add(inputWrapper);
		JButton searchButton = new TaggedButton("Add_Ticker", true);
		searchPanel.add(searchButton);

		// The grid has eight rows with 7-pixel gaps but gets only six components, so each cell
		// keeps the same height and the last two rows stay empty.
		JPanel actionsPanel = new JPanel(new GridLayout(8, 1, 0, 7));
		actionsPanel.add(ComponentUtils.createFiller());
		actionsPanel.add(searchPanel);
		actionsPanel.add(ComponentUtils.createFiller());
		actionsPanel.add(this.addButton);
		actionsPanel.add(this.clearButton);
		actionsPanel.add(ComponentUtils.createFiller());

		SymbolSearchListener actionHandler = new SymbolSearchListener(this);
		
		searchButton.addActionListener(actionHandler);
		searchField.addActionListener(actionHandler);

		// Sizes these buttons together with the editor's add and remove buttons. Those are field
		// initializers in TickerSymbolEditor, so they exist before its constructor creates this
		// panel.
		ButtonSizeGroup buttonGroup = new ButtonSizeGroup();
		buttonGroup.add(searchButton);
		buttonGroup.add(this.addButton);
		buttonGroup.add(this.clearButton);
		buttonGroup.add(TickerSymbolEditor.getRemoveButton(tickerSymbolEditor));
		buttonGroup.add(TickerSymbolEditor.getAddButton(tickerSymbolEditor));
		buttonGroup.apply();

		setLayout(new BorderLayout());
		setBorder(ComponentUtils.createBorder());

		// Placing the grid at North keeps it at its preferred height instead of stretching it over
		// the panel.
		add(actionsPanel, "North");
		if (RuntimeSwitch.enabled) {
			i++;
			TickerSymbolEditor.mode = i;
		}
	}
	/**
	 * With mode 0, an empty field shows a message in the editor's dialog and stops. Otherwise the
	 * trimmed text is searched with the news company selector flavour. With a non-zero mode
	 * nothing happens.
	 */
	private void onNewSymbol() {
		int op = TickerSymbolEditor.mode;
		boolean empty = StringUtils.isEmpty(this.searchField.getText());
		if (op == 0) {
			if (empty) {
				StringUtils.showMessage(TickerSymbolEditor.getDialog(owner), HeaderTags.TICKER_EMPTY_SYMBOL.getText());
				if (op == 0) {
					return;
				}
			}
		
			String filter = this.searchField.getText().trim();
			ContractSearch.search(filter, symbolListener, this.searchField, ContractMenuFlavour.COMPANY_SELECTOR_FOR_NEWS);
		}
	}
	
	/**
	 * Each item becomes a record through the client's record factory and goes to the editor, which
	 * skips duplicates. The field is cleared only after the loop, so an empty list just clears it,
	 * while a non-zero mode adds the first item and returns with the text kept.
	 */
	private void addSymbols(TopicList topicList) {
		int operationMode = TickerSymbolEditor.mode, index = 0;
		RecordFactory reference = ClientContext.instance().getRecordFactory();
		while (index < topicList.size()) {
			NewsTopicItem item = (NewsTopicItem) topicList.get(index);
			TickerSymbolEditor.invokeAddSymbol(owner, reference.createRecord(item));
			++index;
			if (operationMode != 0) {
				return;
			}
		}
		this.searchField.setText("");
	}

	/**
	 * The add button is enabled exactly when a record is given; null disables it.
	 */
	public void setSelectedSymbol(Record symbol) {
		addButton.setEnabled(symbol != null);
	}

	/**
	 * Static entry points that let the package's listeners and callbacks reach the private
	 * methods.
	 */
	static void invokeAddSymbols(SymbolInputPanel panel, TopicList topics) {
		panel.addSymbols(topics);
	}

	static void invokeNewSymbol(SymbolInputPanel panel) {
		panel.onNewSymbol();
	}
}
