/*
 * A timer task that, each time it runs, calls RefreshController.runRefresh with its owner.
 */
package jclient;

import java.util.TimerTask;

class RefreshTask extends TimerTask {
   final RefreshController owner;

   RefreshTask(RefreshController owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      RefreshController.runRefresh(this.owner);
   }
}
