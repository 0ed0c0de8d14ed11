/*
 * Provides Function objects for three mappings picked by kind. Kind 0 turns a ComponentName into a
 * copy of a template Intent aimed at that component. Kind 1 tries to open a MediaCodec from a
 * MediaCodecInfo. Any other kind looks up an asset by String key in a RemoteAssetsManager.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;

import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;

import java.util.Optional;
import java.util.function.Function;

import timber.log.Timber;

public final class MultiStepFunction implements Function {
    public final int kind;
    public final Object target;

    public MultiStepFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0: {
                Intent template = (Intent) this.target;
                ComponentName component = (ComponentName) object;
                // Cloning leaves the template untouched, so one function can map many components
                // and each result gets its own package and class.
                Intent intent = (Intent) template.clone();
                intent.setPackage(component.getPackageName());
                // Setting both package and class makes the intent explicit for that one component.
                intent.setClassName(component.getPackageName(), component.getClassName());
                return intent;
            }
            case 1: {
                // Kind 1 does not read target; only the input is used.
                MediaCodecInfo codecInfo = (MediaCodecInfo) object;
                String name = codecInfo.getName();
                try {
                    // A creation failure becomes an empty Optional instead of an exception, so
                    // callers mapping many codec infos get a result for each one.
                    return Optional.of(MediaCodec.createByCodecName(name));
                } catch (Exception e) {
                    Timber.Forest forest = Timber.Forest;
                    // Timber applies a tag only to the next log call, so it is set just before e
                    // to log under CodecProvider.
                    forest.tag("CodecProvider");
                    forest.e(e, "Failed to create codec by name: %s", name);
                    return Optional.empty();
                }
            }
            default: {
                // Kind 2 and any other value land here. target must be a RemoteAssetsManager and
                // the input a String key.
                return ((RemoteAssetsManager) this.target).getAsset((String) object);
            }
        }
    }
}
