/*
 * Forwards both callbacks it implements, unchanged, to static methods on the AFb1vSDK passed to
 * the constructor, adding that instance as the first argument.
 */
package unnamed;

import com.appsflyer.internal.AFb1vSDK;
import com.appsflyer.internal.AFd1iSDK;
import com.appsflyer.internal.AFf1iSDK;
import com.appsflyer.internal.AFf1lSDK;

public final class AppsFlyerListener implements AFf1iSDK, AFd1iSDK.AFa1zSDK {
    public final AFb1vSDK owner;

    public AppsFlyerListener(AFb1vSDK appsFlyerSDK) {
        this.owner = appsFlyerSDK;
    }

    @Override
    public final void onConfigurationChanged(boolean z) {
        AFb1vSDK.f(this.owner, z);
    }

    @Override
    public final void onRemoteConfigUpdateFinished(AFf1lSDK aFf1lSDK) {
        AFb1vSDK.c(this.owner, aFf1lSDK);
    }
}
