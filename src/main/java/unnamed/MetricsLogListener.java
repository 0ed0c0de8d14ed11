/*
 * A Task success callback that hands the task's String result to a MetricsLoggerClient static
 * method, together with the stored logger, message and reason. Kind 0 treats the reason as a
 * dismiss type and calls d. Any other kind treats it as an error reason and calls b.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.model.InAppMessage;

public final class MetricsLogListener implements OnSuccessListener {
   public final int kind;
   public final MetricsLoggerClient logger;
   public final InAppMessage message;
   /**
    * Typed as Enum so one field can hold either reason type. Its runtime class must match kind, or
    * the cast in onSuccess fails.
    */
   public final Enum reason;


   public MetricsLogListener(MetricsLoggerClient logger, InAppMessage message, Enum reason, int kind) {
      this.kind = kind;
      this.logger = logger;
      this.message = message;
      this.reason = reason;
   }

   @Override
   public final void onSuccess(Object value) {
	   switch(this.kind) {
	   case 0: {
		   MetricsLoggerClient.d(this.logger, this.message, (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType)this.reason, (String)value);
		   return;
	   }
	   default: {
	      MetricsLoggerClient.b(this.logger, this.message, (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason)this.reason, (String)value);
		}
	   }
   }
}
