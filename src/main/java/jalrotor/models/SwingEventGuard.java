/*
 * Keeps Swing handlers from overlapping. Listeners added through the three add methods are wrapped
 * so each event runs via runGuarded. runGuarded drops the event if the busy flag is set; otherwise
 * it sets the flag, runs the handler and calls fireFinishEvent. The flag clears at once, or, when
 * a finish listener exists, only after that listener runs later on the event thread, so events
 * arriving meanwhile are also dropped. runAsync runs a task later with the flag held. The class
 * also offers GridBagConstraints factories and a list-model filler.
 */
package jalrotor.models;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;

import jutils.StringUtils;

public class SwingEventGuard {
  public static final ListSelectionListener NO_OP_SELECTION_LISTENER = new NoOpSelectionListener();

  private final FinishEventListener finishListener;

  /**
   * Set while a guarded handler or runAsync task runs, and until a posted finish callback has run.
   */
  private boolean busy;

  public void setBusy(boolean busy) {
    this.busy = busy;
  }

  public SwingEventGuard(FinishEventListener finishListener) {
    this.finishListener = finishListener;
  }

  public void runAsync(Runnable runnable) {
    StringUtils.runLater(new BusyRunnable(this, runnable));
  }

  // Events that arrive while another one is being handled are dropped.
  private void runGuarded(Runnable runnable) {
    boolean strictMode = AccountModelManager.strictMode;

    try {
      if (!strictMode) {
        if (busy) {
          return;
        }
        setBusy(true);
        runnable.run();
      }
      fireFinishEvent();
    } catch (Throwable throwable) {
      busy = false;
      throw new RuntimeException(throwable);
    }
  }

  private void fireFinishEvent() {
    if ((!AccountModelManager.strictMode) && (finishListener != null)) {
      // Leaves busy set; FinishEventTask clears it after calling the finish listener.
      SwingUtilities.invokeLater(new FinishEventTask(this));
    } else {
      // Without a finish listener, busy clears right away.
      setBusy(false);
    }
  }

  public void addSelectionListener(JList targetList, ListSelectionListener listener) {
    targetList.addListSelectionListener(new GuardedSelectionListener(this, listener));
  }

  public void addButtonListener(JButton button, ActionListener actionListener) {
    button.addActionListener(new GuardedActionListener(this, actionListener));
  }

  public void addComboListener(JComboBox comboBox, ActionListener actionListener) {
    comboBox.addActionListener(new GuardedComboActionListener(this, actionListener));
  }

  /**
   * Next slot in row 0 after the existing components, taking extra space and stretching both ways;
   * anchor 18 is GridBagConstraints.NORTHWEST and fill 1 is BOTH.
   */
  public static GridBagConstraints fillRowConstraints(Container inputContainer) {
    return new GridBagConstraints(inputContainer.getComponentCount(), 0, 1, 1, 1.0D, 1.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0);
  }

  /**
   * Next slot in row 0 at natural size (fill 0 is NONE), with 4-pixel insets on the left and
   * right.
   */
  public static GridBagConstraints paddedRowConstraints(Container inputContainer) {
    return new GridBagConstraints(inputContainer.getComponentCount(), 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 4, 0, 4), 0, 0);
  }

  /**
   * Stacks the next component in column 0 below the existing ones, at natural size.
   */
  public static GridBagConstraints columnConstraints(Container inputContainer) {
    return new GridBagConstraints(0, inputContainer.getComponentCount(), 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0);
  }

  /**
   * Same slot as columnConstraints but with fill BOTH; zero weights mean it fills only its own
   * cell.
   */
  public static GridBagConstraints fillColumnConstraints(Container inputContainer) {
    return new GridBagConstraints(0, inputContainer.getComponentCount(), 1, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0);
  }

  /**
   * One cell at the given grid position that takes extra space both ways and is filled as the
   * caller's fill value says.
   */
  public static GridBagConstraints weightedCellConstraints(int gridx, int gridy, int fill) {
    return new GridBagConstraints(gridx, gridy, 1, 1, 1.0D, 1.0D, 18, fill, new Insets(0, 0, 0, 0), 0, 0);
  }

  public static GridBagConstraints cellConstraints(int gridx, int gridy) {
    return new GridBagConstraints(gridx, gridy, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0);
  }

  public static GridBagConstraints horizontalCellConstraints(int gridx, int gridy) {
    return weightedCellConstraints(gridx, gridy, GridBagConstraints.HORIZONTAL);
  }

  /**
   * Clears the model first, so the list ends up holding the entries in iteration order.
   */
  public static void fillListModel(DefaultListModel listModel, List entries) {
    boolean strictMode = AccountModelManager.strictMode;

    listModel.removeAllElements();

    for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
      Object entry = iterator.next();

      listModel.addElement(entry);
      if (strictMode) {
        break;
      }
    }
  }

  /**
   * Returns the value just set, so package callers can use the call as an expression.
   */
  static boolean setBusyFlag(SwingEventGuard guard, boolean busy) {
    guard.busy = busy;
    return busy;
  }

  static FinishEventListener getFinishListener(SwingEventGuard guard) {
    return guard.finishListener;
  }

  static void runGuardedOn(SwingEventGuard guard, Runnable runnable) {
    guard.runGuarded(runnable);
  }
}
