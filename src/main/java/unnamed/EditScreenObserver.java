/*
 * Reacts to LiveData values for two kinds of host, with kind choosing the branch. Kind 0 slides an
 * edit screen button in or out when a Boolean changes its visibility. Kind 1 pushes an
 * ElementUIModel to its ElementView and may first show a subscription dialog. Any other kind acts
 * on an ImportActivity's view state. Host and view are cast on each call, so they must be the
 * types the kind expects.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.common.utils.android.UriUtils;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.edit.EditFragment;
import com.dravelin.pixaloop.edit.element.ElementUIModel;
import com.dravelin.pixaloop.edit.element.ElementView;
import com.dravelin.pixaloop.imports.ImportActivity;
import com.dravelin.pixaloop.imports.view.ImportViewModel;
import com.dravelin.pixaloop.mainActivity.MainActivity;
import com.dravelin.pixaloop.whatsNew.WhatsNewDialog;
import com.dravelin.pixaloop.whatsNew.WhatsNewUiModel;

import java.util.Objects;

public final class EditScreenObserver implements Observer {
    public final int kind;
    public final Object host;
    public final View view;

    public EditScreenObserver(Object host, View view, int kind) {
        this.kind = kind;
        this.host = host;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        // Starts as View.GONE. Case 0 switches it to VISIBLE only when the emitted Boolean
        // is true.
        int visibility = View.GONE;
        switch (this.kind) {
            case 0:
                EditFragment editFragment = (EditFragment) this.host;
                Button button = (Button) this.view;
                Boolean visible = (Boolean) value;
                Objects.requireNonNull(editFragment);
                // A null Boolean throws on unboxing here.
                if (visible)
                    visibility = View.VISIBLE;
                // The slide runs only when visibility actually changes, so repeated equal values
                // do not restart it. beginDelayedTransition must come before setVisibility so the
                // change is animated, and the slide targets controlsPanel within the fragment's
                // root view.
                if (visibility != button.getVisibility()) {
                    Slide transition = new Slide(GravityCompat.END);
                    transition.setDuration(editFragment.getResources().getInteger(R.integer.projects_slide_duration));
                    transition.setInterpolator(new AccelerateInterpolator());
                    transition.addTarget(R.id.controlsPanel);
                    TransitionManager.beginDelayedTransition((ViewGroup) editFragment.getView(), transition);
                    button.setVisibility(visibility);
                }
                return;
            case 1:
                EditFragment editFragment2 = (EditFragment) this.host;
                ElementView elementView = (ElementView) this.view;
                ElementUIModel elementUIModel = (ElementUIModel) value;
                Objects.requireNonNull(editFragment2);
                // consume() is compared with Boolean.TRUE, so false or null skips the dialog, and
                // the model still reaches the view either way.
                if (Objects.equals(Boolean.TRUE, elementUIModel.getDisplayProDialog().consume())) {
                    // The dialog is built from fixed resources: a title, a subtitle, one action
                    // leading to the subscription screen, a video and an image. It is marked as
                    // in-app and as subscription type.
                    WhatsNewUiModel.Builder builder = WhatsNewUiModel.newBuilder();
                    builder.setTitle(editFragment2.getResources().getString(R.string.pro_dialog_title));
                    builder.setSubTitle(editFragment2.getResources().getString(R.string.pro_dialog_subtitle));
                    builder.setActionButtonText1(editFragment2.getResources().getString(R.string.pro_dialog_action));
                    builder.setActionName1ToSubscriptionScreen();
                    Fragment fragment = editFragment2;
                    builder.setVideoUri(UriUtils.getResourceUri(fragment.getContext(), R.raw.pro_dialog_video));
                    builder.setImageUri(UriUtils.getResourceUri(fragment.getContext(), R.raw.pro_dialog_image));
                    builder.setSourceToInApp();
                    builder.setDialogTypeToSubscription();
                    builder.setNameToInApp();
                    WhatsNewUiModel whatsNewUiModel = builder.build();
                    // The second action button may only be set together with the first one.
                    Preconditions.checkArgument(Strings.isNullOrEmpty(whatsNewUiModel.getActionButtonText2())
                            || !Strings.isNullOrEmpty(whatsNewUiModel.getActionButtonText1()),
                            "action button 2 cannot be active without button 1");
                    // The model reaches WhatsNewDialog as a parcelable argument under
                    // whats_new_model_key, and the dialog is shown with the tag MULTIPLE_ELEMENTS.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("whats_new_model_key", whatsNewUiModel);
                    WhatsNewDialog whatsNewDialog = new WhatsNewDialog();
                    whatsNewDialog.setArguments(bundle);
                    FragmentUtils.showDialog(editFragment2.getChildFragmentManager(), whatsNewDialog, "MULTIPLE_ELEMENTS");
                }
                elementView.setModel(elementUIModel);
                return;
            default:
                ImportActivity importActivity = (ImportActivity) this.host;
                View view = this.view;
                ImportViewModel.ImportViewState importViewState = (ImportViewModel.ImportViewState) value;
                Objects.requireNonNull(importActivity);
                // Branches on the action's enum ordinal: 0 hides the view, 1 shows it, 2 reports a
                // failed import and resets the state, and 3 returns a result. Any other ordinal
                // does nothing.
                int ordinal = importViewState.action.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        view.setVisibility(View.VISIBLE);
                    } else if (ordinal == 2) {
                        Toast.makeText(importActivity, R.string.import_failed, Toast.LENGTH_LONG).show();
                        // Replacing the state with NONE means a later redelivery of the latest
                        // value carries NONE instead of the failure.
                        importActivity.viewModel.viewStateLiveData.setValue(new ImportViewModel.ImportViewState(ImportViewModel.ImportViewState.UiAction.NONE));
                    } else if (ordinal == 3) {
                        Intent intent = new Intent(importActivity, MainActivity.class);
                        intent.putExtra("mode", "edit_mode");
                        // The caller receives mode=edit_mode before the
                        // activity finishes.
                        importActivity.setResult(Activity.RESULT_OK, intent);
                        importActivity.finish();
                    }
                } else {
                    view.setVisibility(View.GONE);
                }
        }
    }
}
