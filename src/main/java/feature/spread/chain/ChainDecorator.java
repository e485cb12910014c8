package feature.spread.chain;

import java.awt.Component;
import java.awt.Font;

import ia.ma.ChainFeature;

import jclient.Record;

import jcolumn.Layout;

/**
 * Marks the cells of contracts whose spread chain is loaded: their text is shown in italics.
 */
public class ChainDecorator
{
  public static void decorate(Layout layout, Record record, Component c) {
    if (record != null && !ChainFeature.isEmpty(record.getFeatures().getChainFeature()) && c.getFont() != null) {
      c.setFont(c.getFont().deriveFont(c.getFont().getStyle() | Font.ITALIC));
    }
  }
}
