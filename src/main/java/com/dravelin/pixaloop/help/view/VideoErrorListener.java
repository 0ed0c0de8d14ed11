/*
 * Handles a playback error for one video row on the help screen. It shows the error dialog through
 * the owning fragment when the view model still allows it, and it always hides the row's progress
 * indicator.
 */
package com.dravelin.pixaloop.help.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dravelin.pixaloop.R;
import timber.log.Timber;


public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final HelpFragment.HelpItemsAdapter.VideoItemViewHolder holder;

    public VideoErrorListener(HelpFragment.HelpItemsAdapter.VideoItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // The fragment is reached through the holder's adapter. Locking on it makes checking and
        // clearing canShowError a single step, so two players failing at once cannot both pass the
        // check.
        HelpFragment fragment = holder.adapter.fragment;
        // the error dialog is shown at most once per view model
        synchronized (fragment) {
            HelpViewModel viewModel = fragment.viewModel;
            if (viewModel.canShowError) {
                viewModel.canShowError = false;
                Context context = fragment.getContext();
                // A detached fragment returns a null context. The flag is already cleared by then,
                // so no dialog appears on later errors either.
                if (context == null) {
                    Timber.tag("HelpFragment").e("Can't popup error dialog (context is null)...");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Pixaloop_AlertDialog);
                    builder.setMessage(fragment.getString(R.string.video_error_message));
                    builder.setPositiveButton(fragment.getString(R.string.video_error_ok), (dialog, which) -> dialog.dismiss());
                    builder.show();
                }
            }
        }
        // Runs whether or not a dialog was shown, outside the lock.
        holder.progressView.setVisibility(View.GONE);
        // Returning true tells MediaPlayer the error was handled, so its completion listener is
        // not called.
        return true;
    }
}
