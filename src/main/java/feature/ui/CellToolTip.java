package feature.ui;

import javax.swing.JToolTip;

/**
 * The tool tip of a table's cells.
 */
public class CellToolTip extends JToolTip
{
}
