package pelbetec.selection;

/**
 * What a selection panel shows; no window keeps one yet (getSelectionState answers null).
 */
public class SelectionState
{
}
