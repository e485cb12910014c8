package app.portfolio;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The analysis' scheduler runs its tasks one at a time on its thread, in the order they are due;
 * a failing task does not stop the later ones; after shutdown nothing new is scheduled.
 */
public class SchedulerTest
{
  @Test
  public void tasksRunOneAfterAnotherInTheOrderTheyAreDue() throws Exception {
    Scheduler scheduler = ServiceLocator.instance().scheduler();
    List<String> ran = new CopyOnWriteArrayList<String>();
    CountDownLatch done = new CountDownLatch(1);
    scheduler.schedule(() -> { ran.add("third " + Thread.currentThread().getName()); done.countDown(); }, 300);
    scheduler.scheduleSafe(() -> { throw new Error("a failing task"); }, 100);
    scheduler.schedule(() -> ran.add("second " + Thread.currentThread().getName()), 200);
    scheduler.execute(() -> ran.add("first " + Thread.currentThread().getName()));
    done.await(5, TimeUnit.SECONDS);
    String thread = " Portfolio scheduler";
    assertEquals(List.of("first" + thread, "second" + thread, "third" + thread), ran);
  }

  @Test
  public void afterShutdownNothingIsScheduled() throws Exception {
    Scheduler scheduler = new Scheduler();
    List<String> ran = new CopyOnWriteArrayList<String>();
    scheduler.shutdown();
    scheduler.schedule(() -> ran.add("late"), 0);
    scheduler.scheduleSafe(() -> ran.add("late"), 0);
    Thread.sleep(100);
    assertEquals(List.of(), ran);
  }
}
