/*
 * Holds many small stateless callbacks in one class. Each instance keeps only a kind number, and
 * each interface method switches on that number to forward its argument to a static helper or to
 * log it. accept hands in-app messaging results and errors to helpers for kinds 0 to 10. For kinds
 * 11 to 28 it logs throwables under the EditViewModel tag, and for any other kind under
 * AnimateController. apply, extract, test and then each pick from their own few kinds and send all
 * others to a default branch, so one kind means different work in each method. buildCacheKey and
 * the two-argument apply ignore kind.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.observable.ObservableFromIterable;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public final class DispatchingCallback implements ExtractorsFactory, Id3Decoder.FramePredicate, Bundleable.Creator, ChunkExtractor.Factory, CacheKeyFactory, LibraryVersionComponent.VersionExtractor, Transformer, Function, BiFunction, Predicate, Continuation, Consumer {
    /**
     * The only field is the final kind, so these shared instances for kinds 0 through 29 carry no
     * per-use state.
     */
    public static final DispatchingCallback instance0 = new DispatchingCallback(0);
    public static final DispatchingCallback instance1 = new DispatchingCallback(1);
    public static final DispatchingCallback instance2 = new DispatchingCallback(2);
    public static final DispatchingCallback instance3 = new DispatchingCallback(3);
    public static final DispatchingCallback instance4 = new DispatchingCallback(4);
    public static final DispatchingCallback instance5 = new DispatchingCallback(5);
    public static final DispatchingCallback instance6 = new DispatchingCallback(6);
    public static final DispatchingCallback instance7 = new DispatchingCallback(7);
    public static final DispatchingCallback instance8 = new DispatchingCallback(8);
    public static final DispatchingCallback instance9 = new DispatchingCallback(9);
    public static final DispatchingCallback instance10 = new DispatchingCallback(10);
    public static final DispatchingCallback instance11 = new DispatchingCallback(11);
    public static final DispatchingCallback instance12 = new DispatchingCallback(12);
    public static final DispatchingCallback instance13 = new DispatchingCallback(13);
    public static final DispatchingCallback instance14 = new DispatchingCallback(14);
    public static final DispatchingCallback instance15 = new DispatchingCallback(15);
    public static final DispatchingCallback instance16 = new DispatchingCallback(16);
    public static final DispatchingCallback instance17 = new DispatchingCallback(17);
    public static final DispatchingCallback instance18 = new DispatchingCallback(18);
    public static final DispatchingCallback instance19 = new DispatchingCallback(19);
    public static final DispatchingCallback instance20 = new DispatchingCallback(20);
    public static final DispatchingCallback instance21 = new DispatchingCallback(21);
    public static final DispatchingCallback instance22 = new DispatchingCallback(22);
    public static final DispatchingCallback instance23 = new DispatchingCallback(23);
    public static final DispatchingCallback instance24 = new DispatchingCallback(24);
    public static final DispatchingCallback instance25 = new DispatchingCallback(25);
    public static final DispatchingCallback instance26 = new DispatchingCallback(26);
    public static final DispatchingCallback instance27 = new DispatchingCallback(27);
    public static final DispatchingCallback instance28 = new DispatchingCallback(28);
    public static final DispatchingCallback instance29 = new DispatchingCallback(29);
    /**
     * A second set with the same kinds 0 through 29. Behaviour depends on kind alone, so each
     * altInstance acts exactly like the instance of the same number.
     */
    public static final DispatchingCallback altInstance0 = new DispatchingCallback(0);
    public static final DispatchingCallback altInstance1 = new DispatchingCallback(1);
    public static final DispatchingCallback altInstance2 = new DispatchingCallback(2);
    public static final DispatchingCallback altInstance3 = new DispatchingCallback(3);
    public static final DispatchingCallback altInstance4 = new DispatchingCallback(4);
    public static final DispatchingCallback altInstance5 = new DispatchingCallback(5);
    public static final DispatchingCallback altInstance6 = new DispatchingCallback(6);
    public static final DispatchingCallback altInstance7 = new DispatchingCallback(7);
    public static final DispatchingCallback altInstance8 = new DispatchingCallback(8);
    public static final DispatchingCallback altInstance9 = new DispatchingCallback(9);
    public static final DispatchingCallback altInstance10 = new DispatchingCallback(10);
    public static final DispatchingCallback altInstance11 = new DispatchingCallback(11);
    public static final DispatchingCallback altInstance12 = new DispatchingCallback(12);
    public static final DispatchingCallback altInstance13 = new DispatchingCallback(13);
    public static final DispatchingCallback altInstance14 = new DispatchingCallback(14);
    public static final DispatchingCallback altInstance15 = new DispatchingCallback(15);
    public static final DispatchingCallback altInstance16 = new DispatchingCallback(16);
    public static final DispatchingCallback altInstance17 = new DispatchingCallback(17);
    public static final DispatchingCallback altInstance18 = new DispatchingCallback(18);
    public static final DispatchingCallback altInstance19 = new DispatchingCallback(19);
    public static final DispatchingCallback altInstance20 = new DispatchingCallback(20);
    public static final DispatchingCallback altInstance21 = new DispatchingCallback(21);
    public static final DispatchingCallback altInstance22 = new DispatchingCallback(22);
    public static final DispatchingCallback altInstance23 = new DispatchingCallback(23);
    public static final DispatchingCallback altInstance24 = new DispatchingCallback(24);
    public static final DispatchingCallback altInstance25 = new DispatchingCallback(25);
    public static final DispatchingCallback altInstance26 = new DispatchingCallback(26);
    public static final DispatchingCallback altInstance27 = new DispatchingCallback(27);
    public static final DispatchingCallback altInstance28 = new DispatchingCallback(28);
    public static final DispatchingCallback altInstance29 = new DispatchingCallback(29);
    // selects which callback body each method runs
    public final int kind;

    /**
     * Any int is accepted. A kind with no matching case in a method runs that method's default
     * branch; for example, kind 99 in accept logs under the AnimateController tag.
     */
    public DispatchingCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores kind. The key is the DataSpec's explicit key when it is non-null, otherwise the full
     * URI string, so two specs with the same URI and no key map to one cache entry.
     */
    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        String key = dataSpec.key;
        return key != null ? key : dataSpec.uri.toString();
    }

    /**
     * Every branch casts without a check, so the argument type must fit the kind. Kinds 2 and 7
     * take a FetchEligibleCampaignsResponse, kind 5 a Boolean, kind 9 a String, and every other
     * kind a Throwable.
     */
    @Override
    public void accept(Object object) {
        switch (this.kind) {
            // Kinds 0 and 1 pass a throwable to static DisplayCallbacksImpl helpers. Kinds 2 to 10
            // pass values to static InAppMessageStreamManager helpers. None of these branches has
            // a manager instance to pass.
            case 0: {
                DisplayCallbacksImpl.b((Throwable) object);
                break;
            }
            case 1: {
                DisplayCallbacksImpl.d((Throwable) object);
                break;
            }
            case 2: {
                InAppMessageStreamManager.r((FetchEligibleCampaignsResponse) object);
                break;
            }
            case 3: {
                InAppMessageStreamManager.j((Throwable) object);
                break;
            }
            case 4: {
                InAppMessageStreamManager.p((Throwable) object);
                break;
            }
            case 5: {
                InAppMessageStreamManager.z((Boolean) object);
                break;
            }
            case 6: {
                InAppMessageStreamManager.v((Throwable) object);
                break;
            }
            case 7: {
                InAppMessageStreamManager.g((FetchEligibleCampaignsResponse) object);
                break;
            }
            case 8: {
                InAppMessageStreamManager.y((Throwable) object);
                break;
            }
            case 9: {
                InAppMessageStreamManager.i((String) object);
                break;
            }
            case 10: {
                InAppMessageStreamManager.x((Throwable) object);
                break;
            }
            // From kind 11 on, each branch calls r with a tag string and e with the throwable and
            // a fixed message. Nothing is rethrown, so the stream's error ends here once logged.
            case 11: {
                Throwable throwable = (Throwable) object;
                Timber.Forest forest = Timber.Forest;
                forest.r("EditViewModel");
                forest.e(throwable, "Error while observing stop video update");
                break;
            }
            case 12: {
                Throwable throwable = (Throwable) object;
                Timber.Forest forest = Timber.Forest;
                forest.r("EditViewModel");
                forest.e(throwable, "Error while observing animate model update.");
                break;
            }
            case 13: {
                Throwable throwable = (Throwable) object;
                Timber.Forest forest = Timber.Forest;
                forest.r("EditViewModel");
                forest.e(throwable, "Error while observing AnimateUIModel update");
                break;
            }
            case 14: {
                Throwable throwable = (Throwable) object;
                Timber.Forest forest = Timber.Forest;
                forest.r("EditViewModel");
                forest.e(throwable, "Error while observing NavigationMode update");
                break;
            }
            case 15: {
                Throwable throwable = (Throwable) object;
                Timber.Forest forest = Timber.Forest;
                forest.r("EditViewModel");
                forest.e(throwable, "Error while observing draw overlay update");
                break;
            }
            case 16: {
                Throwable throwable = (Throwable) object;
                Timber.Forest forest = Timber.Forest;
                forest.r("EditViewModel");
                forest.e(throwable, "Error while observing element model update.");
                break;
            }
            case 17: {
                Throwable throwable = (Throwable) object;
                Timber.Forest forest = Timber.Forest;
                forest.r("EditViewModel");
                forest.e(throwable, "Error while observing ElementUIModel update");
                break;
            }
            // Several kinds share one message text; for example 14, 18, 21 and 23 all log the
            // NavigationMode message. The log line alone does not tell which of them fired.
            case 18: {
                Throwable throwable = (Throwable) object;
                Timber.Forest forest = Timber.Forest;
                forest.r("EditViewModel");
                forest.e(throwable, "Error while observing NavigationMode update");
                break;
            }
            case 19: {
                Throwable throwable = (Throwable) object;
                Timber.Forest forest = Timber.Forest;
                forest.r("EditViewModel");
                forest.e(throwable, "Error while observing element model update.");
                break;
            }
            case 20: {
                Throwable throwable = (Throwable) object;
                Timber.Forest forest = Timber.Forest;
                forest.r("EditViewModel");
                forest.e(throwable, "Error while observing ElementUIModel update");
                break;
            }
            case 21: {
                Throwable throwable = (Throwable) object;
                Timber.Forest forest = Timber.Forest;
                forest.r("EditViewModel");
                forest.e(throwable, "Error while observing NavigationMode update");
                break;
            }
            case 22: {
                Throwable throwable = (Throwable) object;
                Timber.Forest forest = Timber.Forest;
                forest.r("EditViewModel");
                forest.e(throwable, "Failed updating UI components on edit model change.");
                break;
            }
            case 23: {
                Throwable throwable = (Throwable) object;
                Timber.Forest forest = Timber.Forest;
                forest.r("EditViewModel");
                forest.e(throwable, "Error while observing NavigationMode update");
                break;
            }
            case 24: {
                Throwable throwable = (Throwable) object;
                Timber.Forest forest = Timber.Forest;
                forest.r("EditViewModel");
                forest.e(throwable, "Error while observing draw overlay update");
                break;
            }
            case 25: {
                Throwable throwable = (Throwable) object;
                Timber.Forest forest = Timber.Forest;
                forest.r("EditViewModel");
                forest.e(throwable, "Error while observing overlay model update");
                break;
            }
            case 26: {
                Throwable throwable = (Throwable) object;
                Timber.Forest forest = Timber.Forest;
                forest.r("EditViewModel");
                forest.e(throwable, "Failed updating toolbar on edit model / isPUser change.");
                break;
            }
            case 27: {
                Throwable throwable = (Throwable) object;
                Timber.Forest forest = Timber.Forest;
                forest.r("EditViewModel");
                forest.e(throwable, "Error while observing AnimateModel.");
                break;
            }
            case 28: {
                Throwable throwable = (Throwable) object;
                Timber.Forest forest = Timber.Forest;
                forest.r("EditViewModel");
                forest.e(throwable, "Failed updating DB on edit model change.");
                break;
            }
            // Kind 29, and any kind below 0 or above 28, logs under the AnimateController tag
            // instead of EditViewModel.
            default: {
                Throwable throwable = (Throwable) object;
                Timber.Forest forest = Timber.Forest;
                forest.r("AnimateController");
                forest.e(throwable, "Error while observing AnimateModel.");
            }
        }
    }

    /**
     * Only kinds 16 to 20, 23 and 26 have their own branch. Every other kind, including 0 to 15,
     * casts the argument to MessagingClientEventExtension and returns its bytes, so a different
     * argument type throws ClassCastException there.
     */
    @Override
    public Object apply(Object object) {
        switch (this.kind) {
            case 16: {
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) object);
            }
            case 17: {
                return ((CampaignImpressionList) object).c();
            }
            // Wraps a List in an Observable that emits its elements in iteration order. The
            // explicit check throws NullPointerException with the text "source is null" before the
            // observable is built.
            case 18: {
                List list = (List) object;
                Objects.requireNonNull(list, "source is null");
                return new ObservableFromIterable<>(list);
            }
            // Maps each CampaignImpression to the value of its getCampaignId.
            case 19: {
                return ((CampaignImpression) object).getCampaignId();
            }
            case 20: {
                return InAppMessageStreamManager.m((CampaignProto.ThickContent) object);
            }
            case 23: {
                return InAppMessageStreamManager.F((Throwable) object);
            }
            case 26: {
                return TransportClientModule.a((byte[]) object);
            }
            default: {
                return ((MessagingClientEventExtension) object).toByteArray();
            }
        }
    }

    /**
     * Ignores kind. Joins the installation id string, given first, and the
     * InstallationTokenResult, given second, into one InstallationIdResult; swapping the arguments
     * throws ClassCastException.
     */
    @Override
    public Object apply(Object object, Object object2) {
        return InstallationIdResult.create((String) object, (InstallationTokenResult) object2);
    }

    /**
     * Kinds 12, 13 and 14 call FirebaseCommonRegistrar helpers b, c and d; every other kind calls
     * a. Each helper receives the argument cast to Context and returns a String.
     */
    @Override
    public String extract(Object object) {
        switch (this.kind) {
            case 12: {
                return FirebaseCommonRegistrar.b((Context) object);
            }
            case 13: {
                return FirebaseCommonRegistrar.c((Context) object);
            }
            case 14: {
                return FirebaseCommonRegistrar.d((Context) object);
            }
            default: {
                return FirebaseCommonRegistrar.a((Context) object);
            }
        }
    }

    /**
     * Kind 22 and the default both test a Boolean, but through different helpers, A and E. Kind 24
     * tests an InstallationIdResult with d.
     */
    @Override
    public boolean test(Object object) {
        switch (this.kind) {
            case 22: {
                return InAppMessageStreamManager.A((Boolean) object);
            }
            case 24: {
                return InAppMessageStreamManager.d((InstallationIdResult) object);
            }
            default: {
                return InAppMessageStreamManager.E((Boolean) object);
            }
        }
    }

    /**
     * Kind 27 continues a Task through FcmBroadcastProcessor.d and every other kind through c. The
     * value returned becomes the result of the continuation Task.
     */
    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 27: {
                return FcmBroadcastProcessor.d(task);
            }
            default: {
                return FcmBroadcastProcessor.c(task);
            }
        }
    }
}
