/*
 * Task success callback that passes the stored client and message, plus the result cast to String,
 * to a static MetricsLoggerClient method: c for index 0 and a for any other index.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.model.InAppMessage;

public final class MetricsSuccessListener implements OnSuccessListener {
   public final MetricsLoggerClient client;
   public final InAppMessage message;
   public final int variableIndex;

   public MetricsSuccessListener(MetricsLoggerClient client, InAppMessage message, int variableIndex) {
      this.variableIndex = variableIndex;
      this.client = client;
      this.message = message;
   }

   @Override
   public final void onSuccess(Object result) {
      switch(this.variableIndex) {
      case 0:
         // A non-String result throws ClassCastException before either method runs.
         MetricsLoggerClient.c(this.client, this.message, (String)result);
         break;
      default:
         MetricsLoggerClient.a(this.client, this.message, (String)result);
      }

   }
}
