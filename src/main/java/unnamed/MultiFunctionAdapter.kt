/*
 * Each interface method casts target to the type it expects and delegates to it, so the object
 * passed at construction must match the interface through which the adapter is used, or a
 * ClassCastException follows. Only apply and read look at mode; the other overrides ignore it.
 * Some apply branches create further adapters or runnables with their own modes, as mode 7 hands
 * its result to a mode 8 adapter. Any apply mode not listed falls to the file-writing branch,
 * which expects a Context.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.datatransport.Transformer
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.dravelin.analytics.delta_manager.OpenProjectIdProvider
import com.dravelin.common.billing.PurchaseUpdateResult
import com.dravelin.common.render.AnimationClock
import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.clock.VSyncPublisher
import com.dravelin.common.render.ltview.RenderView
import com.dravelin.common.render.utils.toColorInt
import com.dravelin.common.utils.android.FragmentUtils
import com.dravelin.gestures.GestureCollector
import com.dravelin.pixaloop.edit.EditFragment
import com.dravelin.pixaloop.edit.deeplink.NavigationStateDeepLinkConfig
import com.dravelin.pixaloop.export.ExportViewModel
import com.dravelin.pixaloop.features.EditModel
import com.dravelin.pixaloop.features.FeatureItem
import com.dravelin.pixaloop.features.FeatureItemsRepository
import com.dravelin.pixaloop.features.FeatureLambdas
import com.dravelin.pixaloop.features.Project
import com.dravelin.pixaloop.features.ProjectWithImage
import com.dravelin.pixaloop.imports.gallery.model.Album
import com.dravelin.pixaloop.imports.gallery.repository.GalleryItemInfo
import com.dravelin.pixaloop.imports.view.AlbumItem
import com.dravelin.pixaloop.imports.view.OceanPagedListResult
import com.dravelin.pixaloop.imports.view.provider.gallery.GalleryAssetsProvider
import com.dravelin.pixaloop.imports.view.provider.gallery.GalleryProvider
import com.dravelin.pixaloop.imports.view.provider.ocean.OceanAssetsProvider
import com.dravelin.pixaloop.imports.view.provider.ocean.OceanDataSourceFactory
import com.dravelin.pixaloop.mainActivity.MainActivityScreenLauncherHelper
import com.dravelin.pixaloop.nn.SkyNNBinaryModel
import com.dravelin.pixaloop.projects.ProjectType
import com.dravelin.pixaloop.remote_resources.RemoteProjectsManager
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectInfo
import com.dravelin.pixaloop.render.PixaloopRenderer
import com.dravelin.pixaloop.util.ImageLoader
import com.dravelin.pixaloop.util.Storage
import io.reactivex.internal.operators.completable.CompletableFromRunnable
import io.reactivex.internal.operators.completable.CompletableToSingle
import io.reactivex.internal.operators.single.SingleMap
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.Call
import okhttp3.EventListener
import org.apache.avro.AvroTypeException
import org.apache.avro.Resolver
import org.apache.avro.Schema
import org.apache.avro.generic.GenericData
import org.apache.avro.io.Decoder
import org.apache.avro.io.FastReaderBuilder

/**
 * Shared implementation of several single-method callbacks; [mode] selects the behaviour
 * and [target] holds the captured object.
 */
class MultiFunctionAdapter(val target: Any?, val mode: Int) : Transformer<Any, Any>,
    PurchasesUpdatedListener, VSyncPublisher.VSyncCallback, SimpleLottieValueCallback<Any>,
    RenderView.TouchDelegate, io.reactivex.functions.Function<Any, Any>,
    OpenProjectIdProvider, FeatureItem.FeatureItemSlider.ValueProvider,
    androidx.arch.core.util.Function<Any, Any>, FragmentUtils.FragmentFactory, EventListener.Factory,
    GenericData.InstanceSupplier, FastReaderBuilder.ReusingFieldReader, FastReaderBuilder.FieldReader {

    /**
     * Shared by the datatransport Transformer, the RxJava Function and the androidx Function, so
     * every mode below answers all three.
     */
    override fun apply(input: Any): Any {
        return when (mode) {
            0 -> EventGDTLogger.a(target as EventGDTLogger, input as SessionEvent)
            5 -> {
                // Unchecked cast; the lambda's Int result is returned boxed.
                val mapper = target as (Any) -> Int
                mapper(input)
            }
            7 -> {
                val viewModel = target as ExportViewModel
                val project = input as Project
                val single = ImageLoader.loadBitmap(Uri.fromFile(File(project.imagePath)), viewModel.context, null)
                // The loaded bitmap is paired with the project by a mode 8 adapter, so the
                // resulting Single emits a ProjectWithImage.
                SingleMap<Any, Any>(single, MultiFunctionAdapter(project, 8))
            }
            8 -> ProjectWithImage(target as Project, input as Bitmap)
            10 -> {
                val provider = target as OceanAssetsProvider
                val query = input as String
                val builder = PagedList.Config.Builder()
                builder.d = false
                val pageSize = provider.pageSize
                // A page size of 0 or less throws before any data source factory is created.
                if (pageSize < 1) {
                    throw IllegalArgumentException("Page size must be a positive number")
                }
                builder.a = pageSize
                val config = builder.a()
                val factory = OceanDataSourceFactory(provider.oceanApi, query, provider.mediaType, provider.executor)
                val pagedList = LivePagedListBuilder(factory, config).a()
                // Network state and initial-load state both derive from the factory's dataSource,
                // using the lambdas in FeatureLambdas.
                val networkState = Transformations.b(factory.dataSource, FeatureLambdas.oceanNetworkState)
                val initialLoadState = Transformations.b(factory.dataSource, FeatureLambdas.oceanInitialLoadState)
                OceanPagedListResult(pagedList, networkState, initialLoadState)
            }
            11 -> {
                val provider = target as GalleryAssetsProvider
                val item = input as AlbumItem
                // An album type with ordinal 1 loads with a null id; every other type loads by the
                // item's own id.
                if (item.type.ordinal != 1) provider.loadAssets(item.id) else provider.loadAssets(null)
            }
            12 -> {
                val provider = target as GalleryProvider
                val albums = input as List<Album>
                val albumItems = ArrayList<AlbumItem>()
                // Albums of 3 and 5 items give "8" for the all-items entry; an empty list gives
                // "0" and only that entry.
                var totalCount = 0
                for (album in albums) {
                    totalCount += album.itemCount
                }
                // The newest gallery item serves as the cover of the "all items" album
                val items = provider.galleryRepository.loadItems(0, 1, null).items as List<GalleryItemInfo>
                val uri = if (items.size > 0) items[0].uri else provider.defaultThumbnailUri
                val albumName = provider.allItemsAlbumName
                // The all-items entry always comes first, with an empty id, ahead of the device
                // albums in their given order.
                albumItems.add(AlbumItem("", albumName, "" + totalCount, uri, AlbumItem.AlbumType.ALL_ITEMS))
                for (album in albums) {
                    albumItems.add(AlbumItem(album.id, album.name, "${album.itemCount}", album.coverUri,
                        AlbumItem.AlbumType.DEVICE_ALBUM))
                }
                albumItems
            }
            14 -> {
                val helper = target as MainActivityScreenLauncherHelper
                // Subscribed users never get the prompt, whatever is stored.
                val isSubscribed = input as Boolean
                val shouldShow: Boolean
                if (isSubscribed) {
                    shouldShow = false
                } else {
                    // The -1 default means no time was ever stored, which leads to showing the
                    // prompt.
                    val lastTimeShown = helper.context.getSharedPreferences("subscription_preferences_file", 0)
                        .getLong("last_time_shown", -1L)
                    if (lastTimeShown == -1L) {
                        shouldShow = true
                    } else {
                        // Show again only once a day has passed since the last time
                        val now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                        val nextShowTime = Calendar.getInstance()
                        nextShowTime.timeInMillis = lastTimeShown
                        nextShowTime.add(Calendar.DATE, 1)
                        // Calendar.after compares instants, so a prompt last shown at 10:00 shows
                        // again only strictly after 10:00 the next day.
                        shouldShow = now.after(nextShowTime)
                    }
                }
                shouldShow
            }
            15 -> {
                val manager = target as RemoteProjectsManager
                val info = input as RemoteProjectInfo
                // A missing project directory leaves this false; otherwise the first missing
                // resource file sets it back to false and ends the loop.
                var filesPresent = false
                if (manager.projectDirectory(info.projectId).exists()) {
                    filesPresent = true
                    for (path in manager.resourcePaths(info.projectModel.resources)) {
                        if (!manager.fileStorage.exists(path)) {
                            filesPresent = false
                            break
                        }
                    }
                }
                if (!filesPresent) {
                    throw RuntimeException("Project files are missing!")
                }
                // Reached only when the directory and every resource file exist.
                manager.projectRepository.createProject(info.imageFile, Uri.fromFile(info.imageFile), info.projectModel,
                    info.projectId, null, ProjectType.ROD_PROJECT)
            }
            16 -> {
                val renderer = target as PixaloopRenderer
                val mask = input as SkyNNBinaryModel.SkyMask
                // The work runs only when the returned Completable is subscribed to.
                CompletableFromRunnable(MultiTaskRunnable(renderer, mask, 24))
            }
            else -> {
                val context = target as Context
                val bytes = input as ByteArray
                // The random UUID in the name gives every call a new file, so earlier images are
                // never overwritten.
                val file = Storage.createFile(context, "image" + UUID.randomUUID().toString(), ".jpg")
                val completable = Storage.writeBytes(file, bytes)
                // Once the bytes are written, the Single takes its value from the callable built
                // around the new file; a failed write fails the Single.
                CompletableToSingle<Any>(completable, MultiTaskCallable(file, 2), null)
            }
        }
    }

    /**
     * Mode 20 picks a reader from the target array by an index from the decoder and reads with no
     * reuse object; mode 21 maps an index through the enum adjustment and throws AvroTypeException
     * when that entry is null; any other mode returns target itself without reading.
     */
    override fun read(reuse: Any?, decoder: Decoder): Any? {
        return when (mode) {
            20 -> (target as Array<FastReaderBuilder.FieldReader>)[decoder.m()].read(null, decoder)
            21 -> {
                val enumAdjust = target as Resolver.EnumAdjust
                val index = decoder.j()
                val value = enumAdjust.e[index]
                if (value == null) {
                    throw AvroTypeException("No match for " + (enumAdjust.a.w()[index] as String))
                }
                value
            }
            else -> target
        }
    }

    /**
     * The call is ignored: every call gets the same listener instance.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * With a null config the EditFragment gets no arguments at all.
     */
    override fun create(): Fragment {
        val deepLinkConfig = target as NavigationStateDeepLinkConfig?
        val fragment: Fragment = EditFragment()
        if (deepLinkConfig != null) {
            val bundle = Bundle()
            bundle.putParcelable("deep_link_config_key", deepLinkConfig)
            fragment.arguments = bundle
        }
        return fragment
    }

    /**
     * Builds an SRC_ATOP filter that tints with the solid color.
     */
    override fun d(): Any {
        val color = target as SolidColor
        return PorterDuffColorFilter(color.toColorInt(), PorterDuff.Mode.SRC_ATOP)
    }

    override fun getOpenProjectId(): String {
        // Delegates to a provider of the same name from another package.
        val provider = target as com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
        return provider.openProjectId
    }

    override fun getValue(model: EditModel?): Float {
        val repository = target as FeatureItemsRepository
        val overlayItem = repository.findOverlayItem(model)
        // Without an overlay item for the model the value is 0.
        return if (overlayItem == null) 0.0F else overlayItem.intensity
    }

    override fun onVSync(timestamp: Long) {
        val clock = target as AnimationClock
        val calculator = clock.progressCalculator
        // On the first frame the stored timestamp is taken from it, so the first delta is 0.
        if (calculator.lastTimestamp == -1L) {
            calculator.lastTimestamp = timestamp
        }
        // Advance the looping progress by the elapsed fraction of the animation duration
        val delta = (timestamp - calculator.lastTimestamp) / (calculator.durationMs * 1E06F)
        calculator.progress = (calculator.progress + delta) % 1.0F
        val progress = calculator.progress
        calculator.lastTimestamp = timestamp
        // Progress is published on a 0 to 100 scale.
        clock.progressSubject.onNext(progress * 100.0F)
    }

    override fun newInstance(oldInstance: Any?, schema: Schema): Any? {
        return (target as GenericData).p(oldInstance, schema)
    }

    /**
     * Every event is collected and then reported as not consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val gestureCollector = target as GestureCollector
        gestureCollector.collect(event)
        return false
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        val purchaseUpdatedFlow = target as MutableSharedFlow<PurchaseUpdateResult>
        // tryEmit never suspends here, and its Boolean result is not checked.
        purchaseUpdatedFlow.tryEmit(PurchaseUpdateResult(result, purchases))
    }
}
