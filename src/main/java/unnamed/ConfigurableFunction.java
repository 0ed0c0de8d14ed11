/*
 * Kotlin one-argument function whose work is chosen by switching_field. With 0 it checks a runtime
 * permission against the captured Activity; any other value adds the captured Interceptor to an
 * OkHttpClient.Builder.
 */
package unnamed;

import android.app.Activity;

import com.dravelin.pixaloop.export.ExportFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ConfigurableFunction implements Function1 {
    public final int switching_field;
    public final Object target;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        if (i == 0) {
            Activity activity = (Activity) this.target;
            String str = (String) obj;
            String str2 = ExportFragment.INFINITY_SYMBOL;
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a granted permission, so the
            // result is TRUE only when the permission is granted.
            return Boolean.valueOf(activity.checkSelfPermission(str) == 0);
        } else {
            Interceptor interceptor = (Interceptor) this.target;
            ((OkHttpClient.Builder) obj).addInterceptor(interceptor);
            // The builder is changed in place, so only Unit is returned.
            return Unit.INSTANCE;
        }
    }

    public ConfigurableFunction(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }
}
