package jcolumn.style;

import javax.swing.JLabel;

import jclient.Record;

import jcolumn.PropertyHandler;

/**
 * Labels of contracts in lists.
 */
public class ContractStyles
{
  /** The contract's label text with the handler's fields; see ColumnStyle.format. */
  public static String formatLabel(PropertyHandler handler, Record contract, JLabel label, boolean styled)
  {
    return ColumnStyle.format(handler, contract, label, styled);
  }
}
