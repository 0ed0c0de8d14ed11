/*
 * A Runnable that delivers one RolloutsState to one subscriber by calling a static method of
 * RolloutsStateSubscriptionsHandler. Kind 0 selects b, and any other kind selects a. Both get the
 * subscriber and state captured at construction, so the task can be queued and run later.
 */
package unnamed;

import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateNotifier implements Runnable {
   public final int kind;
   public final RolloutsStateSubscriber subscriber;
   public final RolloutsState state;


   public RolloutsStateNotifier(RolloutsStateSubscriber subscriber, RolloutsState state, int kind) {
      this.kind = kind;
      this.subscriber = subscriber;
      this.state = state;
   }

   @Override
   public final void run() {
	   switch(this.kind) {
	   case 0: {
		   RolloutsStateSubscriptionsHandler.b(this.subscriber, this.state);
		   return;
	   }
	   default: {
		   RolloutsStateSubscriptionsHandler.a(this.subscriber, this.state);
	   }
	   }
   }
}
