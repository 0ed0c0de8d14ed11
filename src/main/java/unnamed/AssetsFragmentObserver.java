/*
 * One LiveData observer class serves three roles on an AssetsFragment, chosen by the kind given at
 * construction. Kind 0 turns a RequestState into a long Toast for error states, and kind 1 feeds
 * each new PagedList into the fragment's adapter. Any other kind shows or hides the progress view
 * for the current RequestState. The value passed to onChanged is cast without a check, so its type
 * must match the kind.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.imports.view.AssetsFragment;
import com.dravelin.pixaloop.imports.view.RequestState;

import java.util.Objects;

public final class AssetsFragmentObserver implements Observer {
   /**
    * Selects the branch in onChanged: 0 and 1 are fixed, and every other value falls to the
    * progress-view branch.
    */
   public final int kind;
   public final AssetsFragment fragment;


   public AssetsFragmentObserver(AssetsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
	   switch(this.kind) {
	   case 0: {
		   AssetsFragment fragment = this.fragment;
		   RequestState state = (RequestState)value;
		   String message = null;
		   Objects.requireNonNull(fragment);
		   // Ordinals 2, 3 and 4 map to the unknown, server and network error strings. For
		   // example, ordinal 3 shows the server error. Any other ordinal leaves message null, so
		   // no Toast appears.
		   int ordinal = state.ordinal();
		   if (ordinal != 2) {
		      if (ordinal != 3) {
		         if (ordinal == 4) {
		            message = fragment.getString(R.string.assets_error_network);
		         }
		      } else {
		         message = fragment.getString(R.string.assets_error_server);
		      }
		   } else {
		      message = fragment.getString(R.string.assets_error_unknown);
		   }

		   if (message != null) {
		      Toast.makeText(fragment.getContext(), message, Toast.LENGTH_LONG).show();
		   }

		   return;
	   }
	   case 1: {
		   this.fragment.adapter.submitList((PagedList)value);
		   return;
	   }
	   default: {
		      AssetsFragment fragment = this.fragment;
		      RequestState state = (RequestState)value;
		      // getView() is null once the fragment's view is gone, so this branch needs a live
		      // view.
		      View progressView = fragment.getView().findViewById(R.id.assets_progress_view);
		      // Only RUNNING shows the view. Every other state sets GONE, which
		      // also frees its layout space.
		      if (state == RequestState.RUNNING) {
		         progressView.setVisibility(View.VISIBLE);
		      } else {
		         progressView.setVisibility(View.GONE);
		      }
	   }
	   }

   }
}
