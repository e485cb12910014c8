package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;

import org.junit.Test;

import jcolumn.Layout;

import jfix.FieldSet;

import jtable.row.RowTableModel;

import jutils.StringUtils;

/**
 * The rules of the small helpers that other jobs rest on: the safe queue keeps its order past a
 * failing task, the time order never takes two records for one, expanded rows land sorted below
 * their parent in one event, and a timeout waits for the program's lock.
 */
public class HelperRulesTest
{
  @Test
  public void theSafeQueueRunsItsTasksInOrderPastAFailingOne() throws Exception {
    List<Integer> ran = Collections.synchronizedList(new ArrayList<Integer>());
    CountDownLatch done = new CountDownLatch(1);
    SafeRunnableQueue queue = new SafeRunnableQueue(null);
    queue.post((Runnable) () -> ran.add(1));
    queue.post((Runnable) () -> { throw new IllegalStateException("a failing task"); });
    queue.post((Runnable) () -> ran.add(3));
    queue.post((Runnable) done::countDown);
    assertTrue(done.await(5, TimeUnit.SECONDS));
    assertEquals(Arrays.asList(1, 3), ran);
  }

  @Test
  public void theTimeOrderIsAscendingAndKeepsRecordsOfOneInstantApart() {
    Record older = new Record(1, "A", FieldSet.NONE, "SMART", "USD");
    Record same = new Record(2, "B", FieldSet.NONE, "SMART", "USD");
    Record newer = new Record(3, "C", FieldSet.NONE, "SMART", "USD");
    newer.getHolder().updateLastUpdateTime();
    TimeComparator order = new TimeComparator();
    assertTrue(order.compare(older, newer) < 0 && order.compare(newer, older) > 0);
    assertEquals(0, order.compare(older, older));
    // two records of one instant are ordered one way or the other, never equal
    assertEquals(-order.compare(older, same), order.compare(same, older));
    TreeSet<Object> set = new TreeSet<Object>(order);
    set.addAll(Arrays.asList(newer, older, same));
    assertEquals(3, set.size());
    assertEquals(newer, set.last());
  }

  @Test
  public void expandedRowsLandSortedBelowTheirParentInOneEvent() throws Exception {
    RowTableModel table = new RowTableModel(new Layout("rows"));
    List<TableRow> sorted = new ArrayList<TableRow>();
    ExpandableRow parent = new ExpandableRow(table, (a, b) -> sorted.indexOf(a) - sorted.indexOf(b));
    TableRow above = new ExpandableRow(table, null);
    TableRow below = new ExpandableRow(table, null);
    for (int i = 0; i < 3; i++)
      sorted.add(new ExpandableRow(table, null));
    table.addRow(above);
    table.addRow(parent);
    table.addRow(below);
    parent.addChild(sorted.get(2));
    parent.addChild(sorted.get(0));
    parent.addChild(sorted.get(1));
    List<TableModelEvent> events = new ArrayList<TableModelEvent>();
    table.addTableModelListener(events::add);

    parent.expand();
    parent.expand(); // once only
    SwingUtilities.invokeAndWait(() -> {});
    SwingUtilities.invokeAndWait(() -> {});

    assertEquals(Arrays.asList(above, parent, sorted.get(0), sorted.get(1), sorted.get(2), below), table.getRows());
    assertEquals(1, events.size());
    assertEquals(TableModelEvent.INSERT, events.get(0).getType());
    assertEquals(2, events.get(0).getFirstRow());
    assertEquals(4, events.get(0).getLastRow());
  }

  @Test
  public void aTimeoutWaitsForTheProgramsLock() throws Exception {
    CountDownLatch timedOut = new CountDownLatch(1);
    boolean[] locked = new boolean[1];
    Thread timer;
    synchronized (StringUtils.getLock()) {
      timer = new Thread(new TimeoutRunnable(() -> {
        locked[0] = Thread.holdsLock(StringUtils.getLock());
        timedOut.countDown();
      }));
      timer.start();
      assertFalse(timedOut.await(300, TimeUnit.MILLISECONDS));
    }
    assertTrue(timedOut.await(5, TimeUnit.SECONDS));
    assertTrue(locked[0]);
  }
}
