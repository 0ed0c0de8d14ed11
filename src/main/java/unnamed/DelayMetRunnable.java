/*
 * Runs one of two actions on a DelayMetCommandHandler, chosen by the index fixed at construction.
 * Indexes 0 to 2 call the static DelayMetCommandHandler.c with the handler. Any other index runs
 * the all-constraints-met path. That path acts only while handler.h is 0 and moves it to 1 first.
 * It then either arms an entry in the handler's WorkTimer or calls handler.d().
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.WorkTimer;

public final class DelayMetRunnable implements Runnable {
   public final DelayMetCommandHandler handler;
   public final int variableIndex;

   public DelayMetRunnable(DelayMetCommandHandler handler, int variableIndex) {
      this.variableIndex = variableIndex;
      this.handler = handler;
   }

   @Override
   public final void run() {
      switch(this.variableIndex) {
      case 0:
         DelayMetCommandHandler.c(this.handler);
         break;
      case 1:
         DelayMetCommandHandler.c(this.handler);
         break;
      case 2:
         DelayMetCommandHandler.c(this.handler);
         break;
      default:
         DelayMetCommandHandler handler = this.handler;
         // A repeat run finds h already at 1 and only logs, so the start path below runs once for
         // as long as h stays at 1.
         if (handler.h == 0) {
            handler.h = 1;
            StringBuilder message = StringBuilderHelper.newBuilder("onAllConstraintsMet for ");
            message.append(handler.d);
            Logger.e().a(DelayMetCommandHandler.n, message.toString());
            if (handler.e.e.j(handler.m, null)) {
               WorkTimer workTimer = handler.e.d;
               WorkGenerationalId workId = handler.d;
               // Under the lock on d, a is called with the id, and then b and c both map the id,
               // to the new runnable and to this handler. Code that locks d therefore sees both
               // maps change together.
               synchronized(workTimer.d) {
                  Logger.e().a(WorkTimer.e, "Starting timer for " + workId);
                  workTimer.a(workId);
                  WorkTimer.WorkTimerRunnable timerRunnable = new WorkTimer.WorkTimerRunnable(workTimer, workId);
                  workTimer.b.put(workId, timerRunnable);
                  workTimer.c.put(workId, handler);
                  // Times the work out after ten minutes.
                  workTimer.a.b(600000L, timerRunnable);
               }
            } else {
               // Reached when j returns false; no timer entry is registered for the id.
               handler.d();
            }
         } else {
            StringBuilder message = StringBuilderHelper.newBuilder("Already started work for ");
            message.append(handler.d);
            Logger.e().a(DelayMetCommandHandler.n, message.toString());
         }
      }

   }
}
