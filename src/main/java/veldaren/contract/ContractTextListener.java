package veldaren.contract;

/**
 * Commits the text typed in a contract selector's editor (onValueCommitted) when the action fires
 * while its popup is closed; the selector is a contract combo.
 */
public abstract class ContractTextListener extends ComboEditorActionListener
{
	protected ContractTextListener( ContractSelector selector )
	{
		super( (ContractComboBox)selector );
	}
}
