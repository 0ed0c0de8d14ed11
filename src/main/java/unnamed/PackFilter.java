/*
 * A predicate over pack descriptors that asks the assets manager whether a pack is installed or
 * downloaded. The index fixed at construction picks which check runs.
 */
package unnamed;

import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.remote_resources.model.PackDescriptor;

import java.util.function.Predicate;

public final class PackFilter implements Predicate {
    public final int index;
    public final RemoteAssetsManager manager;

    public PackFilter(RemoteAssetsManager remoteAssetsManager, int index) {
        this.index = index;
        this.manager = remoteAssetsManager;
    }

    @Override
    public final boolean test(Object obj) {
        // The cast throws ClassCastException if the input is not a PackDescriptor.
        PackDescriptor packDescriptor = (PackDescriptor) obj;
        RemoteAssetsManager remoteAssetsManager = this.manager;
        // Indices 0 and 2 both test installation, while 1 and every other value test download, so
        // 3 and 7 behave alike.
        switch (this.index) {
            case 0:
                return RemoteAssetsManager.isPackInstalled(remoteAssetsManager, packDescriptor);
            case 1:
                return RemoteAssetsManager.isPackDownloaded(remoteAssetsManager, packDescriptor);
            case 2:
                return RemoteAssetsManager.isPackInstalled(remoteAssetsManager, packDescriptor);
            default:
                return RemoteAssetsManager.isPackDownloaded(remoteAssetsManager, packDescriptor);
        }
    }
}
