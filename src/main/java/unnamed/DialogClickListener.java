/*
 * Handles dialog clicks for the projects screens, chosen by kind. Kind 0 treats the fragment as a
 * DeleteProjectDialog and asks its target fragment to delete the project. Any other kind treats it
 * as a ProjectsFragment, retries the premium status check, then dismisses the dialog. The fragment
 * is cast unchecked, so its class must match the kind.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.dravelin.pixaloop.projects.view.DeleteProjectDialog;
import com.dravelin.pixaloop.projects.view.ProjectsFragment;
import com.dravelin.pixaloop.projects.view.ProjectsViewModel;

import java.util.Objects;

import timber.log.Timber;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Fragment fragment;


   public DialogClickListener(Fragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
	   switch(this.kind) {
	   case 0: {
		   DeleteProjectDialog deleteDialog = (DeleteProjectDialog)this.fragment;
		   Fragment targetFragment = deleteDialog.getTargetFragment();
		   // A null target, or one not implementing DeleteProjectListener, makes the click do
		   // nothing.
		   if (targetFragment instanceof DeleteProjectDialog.DeleteProjectListener) {
		      ((DeleteProjectDialog.DeleteProjectListener)targetFragment).deleteProject();
		   }

		   return;
	   }
	   default: {
		   ProjectsViewModel viewModel = ((ProjectsFragment)this.fragment).projectsViewModel;
		      Objects.requireNonNull(viewModel);
		      Timber.tag("ProjectsViewModel").d("Retry verification popup - user clicked retry.", new Object[0]);
		      // Both handlers are empty, so the result is ignored and a failure is absorbed
		      // instead of reaching RxJava's global error handler.
		      viewModel.premiumStatusProvider.refreshPremiumStatus().subscribe(status -> { }, error -> { });
		      dialog.dismiss();
	   }
	   }

   }
}
