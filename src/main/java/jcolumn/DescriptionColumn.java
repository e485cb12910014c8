package jcolumn;

import jclient.Record;

import jcomb.ComboLegs;

/**
 * Texts of contract descriptions.
 */
public class DescriptionColumn
{
  /** The legs of a combo contract, one per line (HTML). */
  public static String getTooltipText(Record record) {
    ComboLegs legs = record.getComboLegs();
    StringBuilder sb = new StringBuilder("<html>");
    for (int i = 0; legs != null && i < legs.size(); i++) {
      sb.append(i > 0 ? "<br>" : "").append(legs.get(i).getDescription((char) 0, record));
    }
    return sb.append("</html>").toString();
  }
}
