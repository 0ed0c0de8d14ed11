/*
 * Creates a new MediaSource.Factory by reflection on each get, through the class's public
 * no-argument constructor. Any failure, including a missing constructor or a class that is not
 * such a factory, is rethrown as IllegalStateException.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

public final class MediaSourceFactorySupplier implements Supplier<Object> {
    public final Class factoryClass;

    public MediaSourceFactorySupplier(Class cls) {
        this.factoryClass = cls;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        Class cls = this.factoryClass;
        try {
            return (MediaSource.Factory) cls.getConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
