/*
 * On task success, forwards the context and the item list to one of two static methods chosen by
 * kind. The result is cast to Void, so the task has to complete with null.
 */
package unnamed;

import android.content.Context;

import app.braze.l1;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

public final class StorageSuccessListener implements OnSuccessListener {
    public final Context context;
    public final int kind;
    public final List items;

    public StorageSuccessListener(Context context, List list, int i) {
        this.kind = i;
        this.context = context;
        this.items = list;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 0:
                l1.c(context, items, (Void) obj);
                return;
            default:
                l1.e(context, items, (Void) obj);
                return;
        }
    }
}
