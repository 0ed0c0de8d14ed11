/*
 * Applies an undo step, delivered as a history step, to the editor model. If the step's session
 * state uses an overlay from a bundle that has not been downloaded yet, it only logs an error and
 * leaves the model untouched. Otherwise it may rebuild the navigation state from the step, records
 * the step and its index as the history's current position, emits the new model, and finally
 * passes the step to the optional callback.
 */
package unnamed;

import com.dravelin.pixaloop.edit.EditViewModel;
import com.dravelin.pixaloop.features.EditModel;
import com.dravelin.pixaloop.features.FeatureFunctions;
import com.dravelin.pixaloop.features.FeatureItem;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.features.SessionStep;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.Optional;

import timber.log.Timber;

public final class UndoStepConsumer implements Consumer {
    public final EditViewModel editViewModel;
    public final EditModel editModel;
    public final int stepIndex;
    public final Consumer onStepApplied;

    public UndoStepConsumer(EditViewModel editViewModel, EditModel editModel, int stepIndex, Consumer onStepApplied) {
        this.editViewModel = editViewModel;
        this.editModel = editModel;
        this.stepIndex = stepIndex;
        this.onStepApplied = onStepApplied;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        EditViewModel editViewModel = this.editViewModel;
        EditModel editModel = this.editModel;
        int stepIndex = this.stepIndex;
        Consumer onStepApplied = this.onStepApplied;
        SessionStep step = (SessionStep) obj;
        Objects.requireNonNull(editViewModel);
        SessionState sessionState = step.getSessionState();
        Objects.requireNonNull(editViewModel.overlayRepository);
        // Bundle id of the overlay used by the step's session state, if any
        Optional bundleId = (Optional) Single.n(new SessionStateCallable(sessionState, 10)).s(FeatureFunctions.OVERLAY)
                .v(Schedulers.io()).s(OverlayFunctions.BUNDLE_ID).d();
        // An absent bundle id skips the download check and goes straight to applying the step.
        if (bundleId.isPresent() && !editViewModel.bundleManager.isBundleDownloaded((String) bundleId.get())) {
            Timber.Forest forest = Timber.Forest;
            forest.tag("EditViewModel");
            forest.e("undo button leads to a sessionState with an old bundle overlay, that hasn't been downloaded yet");
        } else {
            // The step's session state replaces the one in the navigation state when the current
            // node needs session updates, or when the selected item's type has ordinal 1 or 3.
            // Otherwise the navigation state is kept as it is.
            NavigationState navigationState = editModel.navigationState();
            SessionState stepState = step.getSessionState();
            FeatureItem selectedItem = navigationState.selectedItem();
            // The node check comes first; if it is false and nothing is selected, no update
            // happens.
            if (navigationState.currentNode().requiresSessionUpdate()) {
                navigationState = navigationState.update(navigationState.currentPath(), stepState);
            } else if (selectedItem != null) {
                int ordinal = selectedItem.type().ordinal();
                if (ordinal == 1 || ordinal == 3) {
                    navigationState = navigationState.update(navigationState.currentPath(), stepState);
                }
            }
            EditModel.Builder builder = editModel.toBuilder();
            // stepIndex is recorded as the history's current index together with the step, so both
            // describe the same position.
            builder.historyBuilder().currentStep(step).currentIndex(stepIndex);
            editViewModel.editModelSubject.onNext(builder.navigationState(navigationState).build());
            // The callback is optional and runs only after the new model has been emitted.
            if (onStepApplied != null) {
                onStepApplied.accept(step);
            }
        }
    }
}
