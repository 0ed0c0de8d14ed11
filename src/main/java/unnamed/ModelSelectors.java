/*
 * Bundles many small callbacks into one class whose behaviour is fixed by the int kind given at
 * construction. The constants KIND_0 to KIND_29 and SECOND_KIND_0 to SECOND_KIND_29 give two
 * instances for each kind. apply turns errors into fallbacks or reads parts of edit, premium and
 * export models. readValue pulls one float from the edit session for a feature slider. The
 * two-argument test compares two brush or edit models. accept notifies a DRM event dispatcher.
 * Callers use one instance through whichever of the implemented interfaces they need.
 */
package unnamed;

import androidx.core.util.Pair;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.Consumer;
import com.google.common.collect.BiMap;
import com.google.common.collect.Lists;
import com.dravelin.pixaloop.billing.PremiumStatus;
import com.dravelin.pixaloop.edit.mask_brush.BrushUiModel;
import com.dravelin.pixaloop.features.AnimateModel;
import com.dravelin.pixaloop.features.EditModel;
import com.dravelin.pixaloop.features.FeatureItem;
import com.dravelin.pixaloop.features.FeatureItemsRepository;
import com.dravelin.pixaloop.features.MusicModel;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.OverlayItemModel;
import com.dravelin.pixaloop.features.OverlayModel;
import com.dravelin.pixaloop.features.Project;
import com.dravelin.pixaloop.video.ExportModel;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.Optional;

public final class ModelSelectors implements Function, Predicate,
        BiPredicate, BiFunction,
        FeatureItem.FeatureItemSlider.ValueProvider, Bundleable.Creator, Consumer, DrmSessionManager.DrmSessionReference,
        ExtractorsFactory, Id3Decoder.FramePredicate {
    /**
     * KIND_n and SECOND_KIND_n are built with the same kind n, so for example KIND_11 and
     * SECOND_KIND_11 answer every method alike, though they are separate objects.
     */
    public static final ModelSelectors KIND_0 = new ModelSelectors(0);
    public static final ModelSelectors KIND_1 = new ModelSelectors(1);
    public static final ModelSelectors KIND_2 = new ModelSelectors(2);
    public static final ModelSelectors KIND_3 = new ModelSelectors(3);
    public static final ModelSelectors KIND_4 = new ModelSelectors(4);
    public static final ModelSelectors KIND_5 = new ModelSelectors(5);
    public static final ModelSelectors KIND_6 = new ModelSelectors(6);
    public static final ModelSelectors KIND_7 = new ModelSelectors(7);
    public static final ModelSelectors KIND_8 = new ModelSelectors(8);
    public static final ModelSelectors KIND_9 = new ModelSelectors(9);
    public static final ModelSelectors KIND_10 = new ModelSelectors(10);
    public static final ModelSelectors KIND_11 = new ModelSelectors(11);
    public static final ModelSelectors KIND_12 = new ModelSelectors(12);
    public static final ModelSelectors KIND_13 = new ModelSelectors(13);
    public static final ModelSelectors KIND_14 = new ModelSelectors(14);
    public static final ModelSelectors KIND_15 = new ModelSelectors(15);
    public static final ModelSelectors KIND_16 = new ModelSelectors(16);
    public static final ModelSelectors KIND_17 = new ModelSelectors(17);
    public static final ModelSelectors KIND_18 = new ModelSelectors(18);
    public static final ModelSelectors KIND_19 = new ModelSelectors(19);
    public static final ModelSelectors KIND_20 = new ModelSelectors(20);
    public static final ModelSelectors KIND_21 = new ModelSelectors(21);
    public static final ModelSelectors KIND_22 = new ModelSelectors(22);
    public static final ModelSelectors KIND_23 = new ModelSelectors(23);
    public static final ModelSelectors KIND_24 = new ModelSelectors(24);
    public static final ModelSelectors KIND_25 = new ModelSelectors(25);
    public static final ModelSelectors KIND_26 = new ModelSelectors(26);
    public static final ModelSelectors KIND_27 = new ModelSelectors(27);
    public static final ModelSelectors KIND_28 = new ModelSelectors(28);
    public static final ModelSelectors KIND_29 = new ModelSelectors(29);
    public static final ModelSelectors SECOND_KIND_0 = new ModelSelectors(0);
    public static final ModelSelectors SECOND_KIND_1 = new ModelSelectors(1);
    public static final ModelSelectors SECOND_KIND_2 = new ModelSelectors(2);
    public static final ModelSelectors SECOND_KIND_3 = new ModelSelectors(3);
    public static final ModelSelectors SECOND_KIND_4 = new ModelSelectors(4);
    public static final ModelSelectors SECOND_KIND_5 = new ModelSelectors(5);
    public static final ModelSelectors SECOND_KIND_6 = new ModelSelectors(6);
    public static final ModelSelectors SECOND_KIND_7 = new ModelSelectors(7);
    public static final ModelSelectors SECOND_KIND_8 = new ModelSelectors(8);
    public static final ModelSelectors SECOND_KIND_9 = new ModelSelectors(9);
    public static final ModelSelectors SECOND_KIND_10 = new ModelSelectors(10);
    public static final ModelSelectors SECOND_KIND_11 = new ModelSelectors(11);
    public static final ModelSelectors SECOND_KIND_12 = new ModelSelectors(12);
    public static final ModelSelectors SECOND_KIND_13 = new ModelSelectors(13);
    public static final ModelSelectors SECOND_KIND_14 = new ModelSelectors(14);
    public static final ModelSelectors SECOND_KIND_15 = new ModelSelectors(15);
    public static final ModelSelectors SECOND_KIND_16 = new ModelSelectors(16);
    public static final ModelSelectors SECOND_KIND_17 = new ModelSelectors(17);
    public static final ModelSelectors SECOND_KIND_18 = new ModelSelectors(18);
    public static final ModelSelectors SECOND_KIND_19 = new ModelSelectors(19);
    public static final ModelSelectors SECOND_KIND_20 = new ModelSelectors(20);
    public static final ModelSelectors SECOND_KIND_21 = new ModelSelectors(21);
    public static final ModelSelectors SECOND_KIND_22 = new ModelSelectors(22);
    public static final ModelSelectors SECOND_KIND_23 = new ModelSelectors(23);
    public static final ModelSelectors SECOND_KIND_24 = new ModelSelectors(24);
    public static final ModelSelectors SECOND_KIND_25 = new ModelSelectors(25);
    public static final ModelSelectors SECOND_KIND_26 = new ModelSelectors(26);
    public static final ModelSelectors SECOND_KIND_27 = new ModelSelectors(27);
    public static final ModelSelectors SECOND_KIND_28 = new ModelSelectors(28);
    public static final ModelSelectors SECOND_KIND_29 = new ModelSelectors(29);
    /**
     * Every switch below reads this value. A kind with no case in a given method takes that
     * method's default branch.
     */
    public final int kind;

    public ModelSelectors(int i) {
        this.kind = i;
    }

    /**
     * The result does not depend on kind. It is true when the project's b().c() is non-null.
     */
    public final boolean test(Object obj) {
        return ((Project) obj).b().c() != null;
    }

    /**
     * Kind 14 calls c and kind 15 calls b on the dispatcher. Every other kind calls d. No argument
     * is passed in any branch.
     */
    public final void accept(Object obj) {
        switch (this.kind) {
            case 14:
                ((DrmSessionEventListener.EventDispatcher) obj).c();
                return;
            case 15:
                ((DrmSessionEventListener.EventDispatcher) obj).b();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) obj).d();
                return;
        }
    }

    /**
     * Kinds 0 and 4 replace an incoming error with a fallback: FALSE for kind 0 and an empty
     * Optional for kind 4. Kinds 1 and 2 read an EditModel's project, 5 passes an array to
     * Lists.d, and 8 reads a PremiumStatus. Every other kind casts the input to ExportModel, so
     * any other input type throws ClassCastException.
     */
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                return Boolean.FALSE;
            case 4:
                Throwable th2 = (Throwable) obj;
                return Optional.empty();
            case 1:
                return ((EditModel) obj).getProject().b();
            case 2:
                return ((EditModel) obj).getProject();
            case 5:
                return Lists.d((Object[]) obj);
            case 8:
                return ((PremiumStatus) obj).a();
            default:
                return ((ExportModel) obj).getSelectedVideoResolution();
        }
    }

    /**
     * Pairs a Boolean with an ExportModel regardless of kind. Wrong argument types fail at the
     * casts.
     */
    public final Object apply(Object obj, Object obj2) {
        return new Pair((Boolean) obj, (ExportModel) obj2);
    }

    /**
     * Returns the current value for one feature slider, read from the edit model's session state.
     * Kinds 11 to 13 read from f(), 14 to 17 from k(), 18 to 21 from b(), 22 from j(), 23 from
     * c(), 24 from h(), and 25 from the music item. Kinds 26 to 28 and the default read from l().
     */
    public final float readValue(EditModel editModel) {
        switch (this.kind) {
            case 11:
                return editModel.getSessionState().f().g();
            case 12:
                return editModel.getSessionState().f().h();
            case 13:
                return editModel.getSessionState().f().b();
            case 14:
                BiMap<AnimateModel.MotionType, String> biMap = FeatureItemsRepository.i;
                return editModel.getSessionState().k().e();
            case 15:
                BiMap<AnimateModel.MotionType, String> biMap2 = FeatureItemsRepository.i;
                return editModel.getSessionState().k().h();
            case 16:
                BiMap<AnimateModel.MotionType, String> biMap3 = FeatureItemsRepository.i;
                // Rescales by 2x − 1. A stored 0 gives −1, 0.5 gives 0 and 1 gives 1, so a value
                // in 0..1 spans a −1..1 slider.
                return (editModel.getSessionState().k().b() * 2.0f) - 1.0f;
            case 17:
                BiMap<AnimateModel.MotionType, String> biMap4 = FeatureItemsRepository.i;
                return editModel.getSessionState().k().k();
            case 18:
                BiMap<AnimateModel.MotionType, String> biMap5 = FeatureItemsRepository.i;
                return editModel.getSessionState().b().b();
            case 19:
                BiMap<AnimateModel.MotionType, String> biMap6 = FeatureItemsRepository.i;
                return editModel.getSessionState().b().c();
            case 20:
                BiMap<AnimateModel.MotionType, String> biMap7 = FeatureItemsRepository.i;
                return editModel.getSessionState().b().d();
            case 21:
                BiMap<AnimateModel.MotionType, String> biMap8 = FeatureItemsRepository.i;
                return editModel.getSessionState().b().e();
            case 22:
                BiMap<AnimateModel.MotionType, String> biMap9 = FeatureItemsRepository.i;
                // Reads the scale of the last overlay item. The list must not be empty: with size
                // 0 the index becomes −1 and get throws IndexOutOfBoundsException.
                List items = editModel.getSessionState().j().e();
                return ((OverlayItemModel) items.get(items.size() - 1)).getScale();
            case 23:
                BiMap<AnimateModel.MotionType, String> biMap10 = FeatureItemsRepository.i;
                return editModel.getSessionState().c().h();
            case 24:
                BiMap<AnimateModel.MotionType, String> biMap11 = FeatureItemsRepository.i;
                return editModel.getSessionState().h().c();
            case 25:
                MusicModel musicModel = editModel.getSessionState().i();
                // Without an audio item the slider shows 0, so no missing item is read.
                if (musicModel.hasAudioItem()) {
                    return musicModel.getAudioModelItem().e();
                }
                return 0.0f;
            case 26:
                return editModel.getSessionState().l().g();
            case 27:
                return editModel.getSessionState().l().b();
            case 28:
                return editModel.getSessionState().l().d();
            default:
                return editModel.getSessionState().l().i();
        }
    }

    /**
     * Returns true when the two values count as unchanged. For kind 6, two brush models whose
     * expanded flags match compare equal, even if other fields differ.
     */
    public final boolean test(Object obj, Object obj2) {
        int i = this.kind;
        boolean z = true;
        switch (i) {
            case 6:
                BrushUiModel brushUiModel = (BrushUiModel) obj;
                BrushUiModel brushUiModel2 = (BrushUiModel) obj2;
                if (brushUiModel.isExpanded() != brushUiModel2.isExpanded()) {
                    z = false;
                }
                return z;
            default:
                EditModel editModel = (EditModel) obj;
                EditModel editModel2 = (EditModel) obj2;
                NavigationState navigationState = editModel.getNavigationState();
                NavigationState navigationState2 = editModel2.getNavigationState();
                OverlayModel overlayModel = editModel.getProject().b().b().g();
                OverlayModel overlayModel2 = editModel2.getProject().b().b().g();
                // Both the navigation state and the project's overlay model must be equal. A
                // change in either one makes the pair differ.
                if (!navigationState.equals(navigationState2) || !overlayModel.equals(overlayModel2)) {
                    z = false;
                }
                return z;
        }
    }

    /**
     * Releasing this DRM session reference does nothing for any kind.
     */
    public final void release() {
    }
}
