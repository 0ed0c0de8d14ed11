/*
 * Builds and launches a share chooser for an exported file. createShareIntent picks a GIF or video
 * MIME type and text, and attaches the file URI with read permission. share first checks that some
 * activity resolves the intent, then starts a chooser that reports the pick to
 * ShareResponseReceiver through a pending broadcast, and the receiver only logs the extras.
 */
package com.dravelin.pixaloop.export;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;

import com.dravelin.pixaloop.R;

import java.util.Objects;

import timber.log.Timber;

import unnamed.CompatHelpers;

/**
 * Helper class to handle sharing the output of the export process
 * using an implicit intent.
 */
public final class ShareHelper {

  public static Intent createShareIntent(Uri exportFileUri, Context context,
      @Nullable DestinationItem selectedDestination) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    // Objects.equals tolerates a null destination, which falls through to the video branch.
    if (Objects.equals(selectedDestination, DestinationItem.GIF)) {
      intent.setType("image/gif");
      intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_gif_text));
    } else {
      intent.setType("video/*");
      intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_video_text));
    }
    intent.putExtra(Intent.EXTRA_STREAM, exportFileUri);
    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_subject_line));
    // Lets the receiving app read the file URI without holding storage permission itself.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    return intent;
  }

  /**
   * Creates and starts a sharing activity
   */
  public static boolean share(Activity activity, Intent shareIntent) {

    if (!isIntentResolvable(activity, shareIntent)) {
      return false;
    }

    Intent broadcastIntent = new Intent(activity, ShareResponseReceiver.class);
    // From Android 12 (S) a PendingIntent must declare its mutability; FLAG_MUTABLE lets the
    // chooser add the chosen component to the broadcast.
    int mutability = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
    // A fixed request code of 0 with FLAG_UPDATE_CURRENT reuses one pending intent across shares.
    PendingIntent pending = PendingIntent.getBroadcast(activity, 0,
        broadcastIntent, mutability | PendingIntent.FLAG_UPDATE_CURRENT);
    activity.startActivity(Intent.createChooser(
        shareIntent, activity.getString(R.string.share_chooser_title), pending.getIntentSender()));
    return true;
  }

  /**
   * Checks to see if there is at least one application installed that handles the
   * share intent
   */
  public static boolean isIntentResolvable(Activity activity, Intent shareIntent) {
    // A null result means no installed activity accepts the intent, so share returns false without
    // starting anything.
    return activity.getPackageManager().resolveActivity(shareIntent, 0) != null;
  }

  /**
   * Share Response receiver.
   */
  public static class ShareResponseReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
      if (intent.getExtras() != null) {
        // Logs every extra the chooser attached, one line per key.
        for (String key : intent.getExtras().keySet()) {
          Timber.Forest.d(CompatHelpers.logAndStartBuilder(Timber.Forest, "ShareHelper", "Sharing destination = ")
              .append(intent.getExtras().get(key)).toString());
        }
      } else {
        Timber.Forest.tag("ShareHelper");
        Timber.Forest.d("Sharing destination (empty extras)");
      }
    }
  }
}
