/*
 * Row holding the contract combo box of a quote details view. The combo's editor draws quotes
 * through a renderer backed by the context's data source, combo and editor actions go to
 * ContractPanelHandler and ContractTextHandler, and a text-field editor gets a
 * SelectAllFocusListener. In the other direction, data-updated model events push the model's
 * selected quote into the combo and select all its text. destroy removes what the constructor
 * registered, so it must run when the view is torn down.
 */
package trader.quotedetails;

import feature.company.fundamentals.logic.QuoteRenderer;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jclient.Record;

import veldaren.contract.ContractComboBox;

import twslaunch.trader.common.Destroyable;

/**
 * Contract selection panel
 */
public class QuoteDetailsContractPanel extends JPanel implements Destroyable
{

	/**
	 * Back reference
	 */
	private final QuoteDetailsContext context;

	/**
	 * Combo box 
	 */
	private final ContractComboBox contractCombo;
	
	private QuoteDetailsSelectionSource selectionSource;

	private MouseListener mouseHandler;

	/**
	 * Field initializers run before the constructor body, so this listener and the renderer below
	 * exist when the constructor uses them.
	 */
	private final QuoteDetailsListener modelListener = new ContractPanelListener(this);
	

	private final QuoteRenderer contractProvider = new QuoteElementsSource(this);
	private final ActionListener actionListener;
	private final ActionListener editListener;
	
	public ContractComboBox getContractCombo()
	{
		return contractCombo;
	}

	public QuoteDetailsContractPanel(QuoteDetailsContext context)
	{
		this.context = context;
		
		contractCombo = new ContractComboBox(contractProvider);
		contractCombo.applyEditorUi();
		
		this.context.getModel().addListener(modelListener);
		
		actionListener = new ContractPanelHandler(this, contractCombo);
		editListener   = new ContractTextHandler(this, contractCombo);
		
		// Actions on the combo itself and on its text editor are handled by separate listeners.
		contractCombo.addActionListener(actionListener);
		
		contractCombo.addEditorActionListener(editListener);
		
		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
		setOpaque(false);
		
		// Only a JTextField editor gets the focus listener; any other editor component is left as
		// is.
		Component ec = contractCombo.getEditor().getEditorComponent();
		if (ec instanceof JTextField) 
		{
			JTextField textField = (JTextField) ec;
			textField.addFocusListener(new SelectAllFocusListener(this, textField));
		}
		
		mouseHandler = new ContractPanelPopupListener(this);
		addMouseListener(mouseHandler);
	}
	
	public void setSelectionSource(QuoteDetailsSelectionSource selectionSource)
	{
		this.selectionSource = selectionSource;
	}

	public void destroy()
	{
		contractCombo.removeActionListener(actionListener);
		
		contractCombo.getEditor().removeActionListener(editListener);
		
		removeMouseListener(mouseHandler);
		
		// Cleared so later popup lookups through this panel find no selection source.
		selectionSource = null;
		
		context.getModel().removeListener(modelListener);
	}

	private void onModelContractUpdated()
	{
		Record selectedQuote = context.getModel().getSelectedQuote();
		contractCombo.selectQuote(selectedQuote);
		
		Component ec = contractCombo.getEditor().getEditorComponent();
		if (ec instanceof JTextField) 
		{
			JTextField textField = (JTextField) ec;
			// Selecting the whole text lets the next keystroke replace the symbol, e.g. text "ABC"
			// gets the selection 0 to 3.
			textField.setSelectionStart(0);
			textField.setSelectionEnd(textField.getText().length());
		}
	}
	
	static void invokeOnModelContractUpdated(QuoteDetailsContractPanel contractPanel)
	{
		contractPanel.onModelContractUpdated();
	}

	static QuoteDetailsContext getContext(QuoteDetailsContractPanel contractPanel)
	{
		return contractPanel.context;
	}

	static QuoteDetailsSelectionSource getSelectionSource(QuoteDetailsContractPanel contractPanel)
	{
		return contractPanel.selectionSource;
	}

	static QuoteDetailsFacade getFacade(QuoteDetailsContractPanel contractPanel)
	{
		return contractPanel.context.getFacade();
	}

	static QuoteDetailsPopupMenu getPopupMenu(QuoteDetailsContractPanel contractPanel)
	{
		return QuoteDetailsPopupMenu.of(contractPanel.selectionSource);
	}
	
}
