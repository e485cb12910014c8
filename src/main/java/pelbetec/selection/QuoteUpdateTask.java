package pelbetec.selection;

/**
 * An item of the clipboard: what a window copies and another pastes.
 */
public class QuoteUpdateTask
{
}
