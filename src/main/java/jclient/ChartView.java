package jclient;

import javax.swing.event.ChangeEvent;

/**
 * A chart view that takes the changes of its model on the event thread, after the change.
 */
interface ChartView
{
  void onChange(ChangeEvent e);
}
