package jtable.jtsrow;

/**
 * The table a cell is rendered for (BaseRow.prepareCell).
 */
public interface RenderContext
{
}
