/*
 * Callable around a FirebaseRemoteConfig. Index 0 returns FirebaseRemoteConfig.d applied to the
 * stored instance, and any other index returns its getInfo() result.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable {
   public final FirebaseRemoteConfig remoteConfig;
   public final int variableIndex;

   public RemoteConfigCallable(FirebaseRemoteConfig remoteConfig, int variableIndex) {
      this.variableIndex = variableIndex;
      this.remoteConfig = remoteConfig;
   }

   @Override
   public final Object call() {
      Object result;
      switch(this.variableIndex) {
      case 0:
         result = FirebaseRemoteConfig.d(this.remoteConfig);
         break;
      default:
         // Any index other than 0, not only 1, takes this branch.
         result = this.remoteConfig.getInfo();
      }

      return result;
   }
}
