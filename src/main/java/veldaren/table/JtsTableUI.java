package veldaren.table;

import javax.swing.plaf.basic.BasicTableUI;

/**
 * The program's table delegate.
 */
public class JtsTableUI extends BasicTableUI
{
}
