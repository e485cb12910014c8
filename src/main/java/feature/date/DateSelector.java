package feature.date;

import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

import jutils.ExtendedCalendar;

/**
 * A date field: the user picks a day; its action listeners hear each change.
 */
public class DateSelector extends JSpinner
{
  private final java.util.List<ActionListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<ActionListener>();

  public DateSelector()
  {
    super(new SpinnerDateModel());
    setEditor(new JSpinner.DateEditor(this, "MM/dd/yyyy"));
    addChangeListener(e -> {
      if (quiet)
        return;
      java.awt.event.ActionEvent ev = new java.awt.event.ActionEvent(this, java.awt.event.ActionEvent.ACTION_PERFORMED, "date");
      for (ActionListener l : listeners)
        l.actionPerformed(ev);
    });
  }

  public void addActionListener(ActionListener l) { listeners.add(l); }

  public void removeActionListener(ActionListener l) { listeners.remove(l); }

  /** The start of the picked day. */
  public ExtendedCalendar getSelectedDate() { return ExtendedCalendar.dayOf(((Date) getValue()).getTime()); }

  /** Shows the day of the time; the listeners are not told (the user did not pick it). */
  public void setSelectedDate(long time)
  {
    quiet = true;
    try {
      setValue(new Date(time));
    } finally {
      quiet = false;
    }
  }

  private boolean quiet;
}
