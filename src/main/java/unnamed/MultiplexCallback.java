/*
 * One callback object that implements many library callback interfaces, with its three Object
 * slots read through different casts by each interface method. The casts only succeed when the
 * slots hold the classes that method expects. The type picks the branch in accept and then, and is
 * passed through as the discontinuity reason in the player event. Other methods cover an Avro
 * field conversion and instance supply, a slider duration function, background image loading, a
 * transport-scheduler critical section and Firebase task continuations.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.paging.PageKeyedDataSource;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableMap;
import com.google.common.io.ByteSource;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.dravelin.common.utils.FileUtil;
import com.dravelin.common.utils.media.ImageIO;
import com.dravelin.common.utils.media.models.ImageInfo;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.export.DurationConfig;
import com.dravelin.pixaloop.export.ExportFragment;
import com.dravelin.pixaloop.features.Project;
import com.dravelin.pixaloop.imports.ocean.model.OceanSearchResult;
import com.dravelin.pixaloop.imports.view.AssetItem;
import com.dravelin.pixaloop.imports.view.ImportViewModel;
import com.dravelin.pixaloop.imports.view.RequestState;
import com.dravelin.pixaloop.imports.view.provider.ocean.OceanDataSource;
import com.dravelin.pixaloop.projects.view.ProjectsViewModel;
import com.dravelin.pixaloop.ui.slider.SliderAnimator;
import com.dravelin.pixaloop.util.ImageLoader;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.Schema;
import org.apache.avro.generic.GenericData;
import org.apache.avro.io.Decoder;
import org.apache.avro.io.FastReaderBuilder;
import org.apache.avro.specific.SpecificData;

import timber.log.Timber;

public final class MultiplexCallback
        implements
        ListenerSet.Event,
        com.google.android.exoplayer2.util.ListenerSet.Event,
        SynchronizationGuard.CriticalSection,
        Continuation,
        SliderAnimator.SliderValueFunction,
        SingleOnSubscribe,
        FastReaderBuilder.FieldReader,
        GenericData.InstanceSupplier,
        Consumer {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiplexCallback(final Object obj, final int type, final Object obj2, final Object obj3) {
        this.first = obj;
        this.type = type;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fills the same slots as the other constructor, with type taken last; first, second and third
     * follow argument order.
     */
    public MultiplexCallback(final Object projectId, final Object owner, final Object project,
                                        final int action) {
        this.type = action;
        this.first = projectId;
        this.second = owner;
        this.third = project;
    }

    @Override
    public void accept(Object object) {
        switch (this.type) {
            // Type 0 receives the project just created by an import: it tracks the creation and
            // the finished import, makes the project active and posts IMPORT_FINISHED.
            case 0:
                final ImportViewModel viewmodel = (ImportViewModel) this.first;
                final AssetItem item = (AssetItem) this.second;
                final AssetItem.AssetSourceInfo sourceInfo = (AssetItem.AssetSourceInfo) this.third;
                final Project project1 = (Project) object;
                final AnalyticsEventManager projectAnalytics = viewmodel.analyticsEventManager;
                final String id = project1.getId();
                viewmodel.getImportFlowId();
                viewmodel.getImportFlowId();
                projectAnalytics.trackProjectCreated(id);
                final AnalyticsEventManager analytics = viewmodel.analyticsEventManager;
                item.getId();
                final int source = sourceInfo.sourceType;
                item.getType();
                analytics.trackImportFinished();
                viewmodel.activeProject.setProjectId(project1.getId());
                viewmodel.viewStateLiveData
                        .postValue(new ImportViewModel.ImportViewState(ImportViewModel.ImportViewState.UiAction.IMPORT_FINISHED));
                break;
            // Type 1 delivers one page of ocean search results to the paging callback.
            case 1:
                final OceanDataSource dataSource = (OceanDataSource) this.first;
                final PageKeyedDataSource.LoadParams params = (PageKeyedDataSource.LoadParams) this.second;
                final PageKeyedDataSource.LoadCallback callback = (PageKeyedDataSource.LoadCallback) this.third;
                final OceanSearchResult searchResult = (OceanSearchResult) object;
                Objects.requireNonNull(dataSource);
                // The next page key is only handed over while more pages remain
                final Integer nextPageIndex = searchResult.getTotalPages() != null
                        && searchResult.getTotalPages().intValue() > ((Integer) params.key).intValue()
                        ? Integer.valueOf(((Integer) params.key).intValue() + 1) : null;
                // E.g. key 3 with 5 total pages gives 4 as the next key; key 5 of 5, or an unknown
                // total, gives null, which tells paging no page follows. A null key throws on
                // unboxing.
                callback.onResult(AssetItem.fromOceanResults(searchResult.getResults()), nextPageIndex);
                // SUCCESS is set only after the page has reached the callback.
                dataSource.requestState.k(RequestState.SUCCESS);
                break;
            // Any other type opens a project: the id captured at construction becomes active, and
            // then the flag is set to true with setValue, which LiveData requires on the main
            // thread.
            default:
                final ProjectsViewModel viewModel = (ProjectsViewModel) this.first;
                final String projectId = (String) this.second;
                final MutableLiveData finishOpenProjectStateLiveData = (MutableLiveData) this.third;
                final Project project2 = (Project) object;
                viewModel.activeProject.setProjectId(projectId);
                finishOpenProjectStateLiveData.setValue(Boolean.TRUE);
                break;
        }
    }

    /**
     * Reads the field with the reader in first, then passes the raw value, the schema in second
     * and the conversion in third to Conversions.a, and returns that converted value.
     */
    @Override
    public Object b(final Object decoded, final Decoder in) throws IOException {
        return Conversions.a(((FastReaderBuilder.FieldReader) this.first).b(decoded, in),
                (Schema) this.second, ((Schema) this.second).f, (Conversion) this.third);
    }

    /**
     * Sends a position discontinuity to each listener it is called with: first is the event time,
     * second and third are the old and new positions, and type is the reason. listener.h() is
     * called first.
     */
    @Override
    public void c(Object object) {
        final AnalyticsListener listener = (AnalyticsListener) object;
        listener.h();
        listener.onPositionDiscontinuity((AnalyticsListener.EventTime) this.first,
                (Player.PositionInfo) this.second, (Player.PositionInfo) this.third, this.type);
    }

    /**
     * Returns the fragment's duration for this slider fraction but never below the configured
     * minimum, e.g. a computed 0.5 with a minimum of 1.0 gives 1.0.
     */
    @Override
    public float valueAt(final float fraction) {
        final String infinitySymbol = ExportFragment.INFINITY_SYMBOL;
        return Math.max(((ExportFragment) this.first).durationFor((List) this.second, fraction),
                ((DurationConfig) this.third).getMinDuration());
    }

    /**
     * Opens the uri as a byte source, reads its info, decodes it with subsampling capped by a size
     * limit, applies the scaling for the target size, and emits the bitmap.
     */
    @Override
    public void e(final SingleEmitter singleEmitter) {
        final Uri uri = (Uri) this.first;
        final Context context = (Context) this.second;
        final Size size = (Size) this.third;
        final ImmutableMap formats = ImageLoader.FORMATS;
        final ByteSource byteSource = FileUtil.fromUri(uri, context.getContentResolver());
        // The cap is three times the max texture size per side, e.g. 4096 gives 12288 per side and
        // 150,994,944 pixels. The long casts keep the square from overflowing int once the cap
        // passes 46340.
        final int suggestedMaxTextureSize = ImageLoader.getMaxTextureSize() * 3;
        final ImageIO.SubsamplingStrategy subsamplingStrategy =
                ImageIO.maxDimensionsSubsampling(suggestedMaxTextureSize, suggestedMaxTextureSize,
                        (long) suggestedMaxTextureSize * (long) suggestedMaxTextureSize);
        final ImageIO.ScalingStrategy scalingStrategy = ImageLoader.createScalingStrategy(context, size);
        final Timber.Forest forest = Timber.Forest;
        forest.tag("ImageLoader");
        forest.d("Inspecting image: " + byteSource);
        final ImageInfo imageInfo = ImageIO.readImageInfo(byteSource);
        forest.tag("ImageLoader");
        forest.a("Image is " + imageInfo);
        forest.tag("ImageLoader");
        forest.d("Loading " + byteSource);
        final ImageIO.LoadedImage image = ImageIO.loadImage(byteSource, imageInfo, subsamplingStrategy, null);
        forest.a(LogHelper.taggedBuilder(forest, "ImageLoader", "Image loaded: ").append(image.loadInfo).toString());
        ImageIO.applyScaling(image, scalingStrategy);
        forest.tag("ImageLoader");
        forest.a("Image transformed: " + image.transformInfo);
        final Bitmap bitmap = image.bitmap;
        // A subscriber that disposed during loading gets nothing, and the bitmap is recycled at
        // once instead of being left for collection.
        if (!singleEmitter.isDisposed()) {
            singleEmitter.onSuccess(bitmap);
        } else {
            bitmap.recycle();
        }
    }

    /**
     * Both calls run inside the guard's critical section, so they execute together under its
     * synchronization; null is returned because the section yields no value.
     */
    @Override
    public Object g() {
        DefaultScheduler backend;
        backend = (DefaultScheduler) this.first;
        backend.d
                .p2((TransportContext) this.second, (EventInternal) this.third);
        final TransportContext transportContext = (TransportContext) this.second;
        backend.a.a(transportContext, 1);
        return null;
    }

    /**
     * Returns o unchanged when it already is an instance of the class in first; otherwise it
     * builds a new instance from the constructor and arguments in second and third. Reflection
     * failures are rethrown wrapped in RuntimeException.
     */
    @Override
    public Object h(final Object o, final Schema schema) {
        final Class instanceClass = (Class) this.first;
        final Constructor constructor = (Constructor) this.second;
        final Object[] arguments = (Object[]) this.third;
        final SpecificData specificData = SpecificData.n;
        try {
            return !instanceClass.isInstance(o) ? constructor.newInstance(arguments) : o;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Type 2 continues through FirebaseRemoteConfig's static helper, and any other type through
     * the realtime HTTP client's. Each helper gets the object in first, the two tasks in second
     * and third, and the completed task.
     */
    @Override
    public Object then(final Task task) {
        switch (this.type) {
            case 2:
                return FirebaseRemoteConfig.g((FirebaseRemoteConfig) this.first,
                        (Task) this.second, (Task) this.third, task);
            default:
                return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) this.first,
                        (Task) this.second, (Task) this.third, task);
        }
    }
}
