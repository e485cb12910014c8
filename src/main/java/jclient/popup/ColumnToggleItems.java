package jclient.popup;

import javax.swing.JPopupMenu;

import jcolumn.Column;
import jcolumn.PriceColumnMarker;

import trader.common.tag.HeaderTags;

/**
 * The items of a column header menu that switch what the column's tooltips and header show: the
 * order status, time stamp and volume tooltips and the price tags. Each shows only for the columns
 * it applies to (updateForColumn).
 */
public class ColumnToggleItems
{
  private final OrderStatusMenuItem m_orderStatus = new OrderStatusMenuItem();
  private final TimeStampMenuItem m_timeStamp = new TimeStampMenuItem();
  private final VolumeMenuItem m_volume = new VolumeMenuItem();
  private final TagRadioMenuItem m_primaryTag = new TagRadioMenuItem(false, HeaderTags.PRIMARY_TAG, PriceColumnMarker.class);
  private final TagRadioMenuItem m_alternateTag = new TagRadioMenuItem(true, HeaderTags.ALTERNATE_TAG, PriceColumnMarker.class);

  public ColumnToggleItems() {
    javax.swing.ButtonGroup tags = new javax.swing.ButtonGroup();
    tags.add(m_primaryTag);
    tags.add(m_alternateTag);
  }

  /** Adds the items to the menu. */
  public void addTo(JPopupMenu menu) {
    menu.add(m_orderStatus);
    menu.add(m_timeStamp);
    menu.add(m_volume);
    menu.add(m_primaryTag);
    menu.add(m_alternateTag);
  }

  /** Shows the items that apply to the column (none for null), checked as the settings are. */
  public void updateForColumn(Column column) {
    m_orderStatus.updateForColumn(column);
    m_timeStamp.updateForColumn(column);
    m_volume.updateForColumn(column);
    m_primaryTag.updateForColumn(column);
    m_alternateTag.updateForColumn(column);
  }
}
