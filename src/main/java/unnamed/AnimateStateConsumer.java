/*
 * Applies three kinds of stream updates to an AnimateController, with kind choosing the branch in
 * accept: 0 takes a SessionState, 1 a NavigationState, and any other value a NavigationModel. Each
 * branch writes the received value into controller fields and then calls updateUiModel, so the
 * controller's UI model follows the latest session, selected tool and zoom level. The
 * NavigationState branch also emits on the controller's navigation mode, enabled and refresh
 * subjects. The incoming object is cast to the type its kind implies, so a mismatched kind throws
 * ClassCastException.
 */
package unnamed;

import com.dravelin.common.render.ltview.NavigationMode;
import com.dravelin.common.render.ltview.NavigationModel;
import com.dravelin.pixaloop.edit.animate.AnimateController;
import com.dravelin.pixaloop.edit.animate.AnimateUIModel;
import com.dravelin.pixaloop.edit.animate.HighlightedFeature;
import com.dravelin.pixaloop.features.FeatureItem;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.SessionState;

import io.reactivex.functions.Consumer;

import java.util.EnumSet;
import java.util.Objects;

public final class AnimateStateConsumer implements Consumer {
    /**
     * Selects the branch of accept: 0 and 1 are specific, and every other value treats the input
     * as a NavigationModel.
     */
    public final int kind;
    public final AnimateController controller;

    public AnimateStateConsumer(AnimateController animateController, int kind) {
        this.kind = kind;
        this.controller = animateController;
    }

    @Override
    public final void accept(Object obj) {
        AnimateUIModel animateUIModel;
        AnimateUIModel animateUIModel2;
        AnimateController animateController;
        float f;
        switch (this.kind) {
            case 0:
                animateController = this.controller;
                SessionState sessionState = (SessionState) obj;
                // Stores the session and its animate model, then hands the current uiModel to
                // updateUiModel without changing it.
                animateController.sessionState = sessionState;
                animateController.model = sessionState.getAnimateModel();
                animateController.updateUiModel(animateController.uiModel);
                return;
            case 1:
                animateController = this.controller;
                NavigationState navigationState = (NavigationState) obj;
                Objects.requireNonNull(animateController);
                animateController.featureItem = navigationState.getSelectedFeatureItem();
                animateUIModel = animateController.uiModel;
                // Highlighted features always start with NONE, and a recognized id adds one more
                // entry, so animate_path gives {NONE, PATH}. animate_remove instead swaps in the
                // shared allFeatures set. A null item or any other id leaves just {NONE}.
                EnumSet noneOf = EnumSet.noneOf(HighlightedFeature.class);
                noneOf.add(HighlightedFeature.NONE);
                FeatureItem featureItem = animateController.featureItem;
                if (featureItem != null) {
                    String i = featureItem.getId();
                    Objects.requireNonNull(i);
                    switch (i) {
                        case "animate_path":
                            noneOf.add(HighlightedFeature.PATH);
                            break;
                        case "animate_remove":
                            noneOf = HighlightedFeature.allFeatures;
                            break;
                        case "animate_anchor":
                            noneOf.add(HighlightedFeature.ANCHOR);
                            break;
                        case "animate_geometric":
                            noneOf.add(HighlightedFeature.GEOMETRIC);
                            break;
                    }
                }
                animateUIModel2 = animateUIModel.toBuilder().setHighlightedFeatures(noneOf).build();
                // True only for the four ids that also affect highlighting, so animate_freeze and
                // animate_unfreeze leave featureSelected false.
                boolean z = false;
                if (animateController.featureItem != null) {
                    String i2 = animateController.featureItem.getId();
                    z = i2.equals("animate_path") || i2.equals("animate_remove") || i2.equals("animate_anchor") || i2.equals("animate_geometric");
                }
                animateController.updateUiModel(animateUIModel2.toBuilder().setFeatureSelected(z).build());
                // Each of the six animate ids switches navigation to TWO_FINGERS, and no selection
                // or any other id gives FULL. The ordinal step only maps ids to that shared
                // outcome.
                if (animateController.featureItem == null) {
                    animateController.navigationModeSubject.onNext(NavigationMode.FULL);
                } else {
                    String i3 = animateController.featureItem.getId();
                    Objects.requireNonNull(i3);
                    int ordinal;
                    switch (i3) {
                        case "animate_anchor":
                            ordinal = 0;
                            break;
                        case "animate_freeze":
                            ordinal = 1;
                            break;
                        case "animate_remove":
                            ordinal = 2;
                            break;
                        case "animate_unfreeze":
                            ordinal = 3;
                            break;
                        case "animate_geometric":
                            ordinal = 4;
                            break;
                        case "animate_path":
                            ordinal = 5;
                            break;
                        default:
                            ordinal = -1;
                            break;
                    }
                    switch (ordinal) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            animateController.navigationModeSubject.onNext(NavigationMode.TWO_FINGERS);
                            break;
                        default:
                            animateController.navigationModeSubject.onNext(NavigationMode.FULL);
                            break;
                    }
                }
                // Enabled is true only for freeze and unfreeze, and only then is a fresh object
                // pushed on refreshSubject. For example, animate_path yields enabled false and no
                // refresh, while animate_freeze yields highlighted {NONE}, featureSelected false,
                // TWO_FINGERS and enabled true.
                if (animateController.featureItem == null) {
                    animateController.enabledSubject.onNext(Boolean.valueOf(false));
                } else {
                    String i4 = animateController.featureItem.getId();
                    Objects.requireNonNull(i4);
                    if (i4.equals("animate_freeze") || i4.equals("animate_unfreeze")) {
                        animateController.enabledSubject.onNext(Boolean.valueOf(true));
                        animateController.refreshSubject.onNext(new Object());
                    } else {
                        animateController.enabledSubject.onNext(Boolean.valueOf(false));
                    }
                }
                return;
            default:
                animateController = this.controller;
                NavigationModel navigationModel = (NavigationModel) obj;
                animateController.navigationModel = navigationModel;
                f = animateController.navigationModel.getScale();
                // Both radii are divided by the current scale, so touchRadius 40 at scale 2 gives
                // hitDistance 20, and at scale 0.5 gives 80. A zero scale gives Infinity, or NaN
                // if the radius is also 0.
                animateController.hitDistance = animateController.touchRadius / f;
                animateController.arrowWidth = animateController.selectRadius / f;
                animateUIModel2 = animateController.uiModel;
                NavigationModel currentNavigationModel = animateController.navigationModel;
                // The UI model receives the same NavigationModel that was just stored on the
                // controller.
                animateController.updateUiModel(animateUIModel2.toBuilder().setNavigationModel(currentNavigationModel).build());
                return;
        }
    }
}
