package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import twslaunch.Program;

/**
 * The event queue of the context that the program starts: its tasks run one after the other, in
 * order, on a thread of its own, and a failing task does not stop the later ones.
 */
public class HelperRulesTest
{
  @Test
  public void theContextsEventQueueRunsItsTasksInOrderPastAFailingOne() throws Exception {
    ClientConfig config = Program.start(Program.newSettingsDir());
    try {
      Executor queue = ClientContext.getInstance().getExecutor();
      List<Integer> ran = Collections.synchronizedList(new ArrayList<Integer>());
      List<Thread> threads = Collections.synchronizedList(new ArrayList<Thread>());
      CountDownLatch done = new CountDownLatch(1);
      queue.execute(() -> { ran.add(1); threads.add(Thread.currentThread()); });
      queue.execute(() -> { throw new IllegalStateException("a failing task"); });
      queue.execute(() -> { ran.add(3); threads.add(Thread.currentThread()); });
      queue.execute(done::countDown);
      assertTrue(done.await(5, TimeUnit.SECONDS));
      assertEquals(Arrays.asList(1, 3), ran);
      assertEquals(threads.get(0), threads.get(1));
      assertFalse(threads.get(0).getName().startsWith("AWT-EventQueue"));
    } finally {
      Program.stop(config);
    }
  }
}
