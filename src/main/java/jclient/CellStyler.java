package jclient;

import java.awt.Component;

/**
 * Tints a cell for the market data of its record: frozen or delayed data.
 */
public class CellStyler
{
  public static void apply(TableRow row, Record record, Component c) {
    if (Record.isEmpty(record)) {
      return;
    }
    boolean dark = ClientContext.getInstance().getManagers().getDisplaySettings().isDarkTheme();
    if (row.getTopView() == TopView.FROZEN) {
      c.setForeground(dark ? jutils.ColorUtils.frozenDarkForeground : jutils.ColorUtils.frozenForeground);
    } else if (record.getHolder().hasDelayedQuotes()) {
      c.setBackground(jutils.ColorUtils.delayedBackground(c.getBackground(), dark));
    }
  }
}
