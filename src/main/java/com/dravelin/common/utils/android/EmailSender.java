/*
 * Opens an email composer for an Email. It finds each activity that handles mailto: links and
 * builds one send intent from the Email's recipient, subject, HTML body and attachments. It copies
 * that intent once per found activity, with the activity set as the explicit component, and shows
 * a chooser limited to those copies. When no mailto: handler is found, it starts a bare mailto:
 * intent instead.
 */
package com.dravelin.common.utils.android;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.text.Html;

import androidx.annotation.NonNull;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.dravelin.common.collect.ImmutableCollectors;
import com.dravelin.common.utils.android.models.Email;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class EmailSender {
  public static void sendEmail(@NonNull Context context,
                               @NonNull Email email) {
    ImmutableList<ActivityInfo> supportedEmailApps = getSupportedEmailApps(context);

    if (supportedEmailApps.size() == 0) {
      Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
      emailIntent.setData(Uri.parse("mailto:"));
      context.startActivity(emailIntent);
      return;
    }

    Intent mainEmailIntent = createEmailIntent(email);

    ImmutableList<Intent> emailIntents = (ImmutableList) supportedEmailApps
        .stream()
        .map(activityInfo -> new Intent(mainEmailIntent)
            .setComponent(new ComponentName(
                              activityInfo.packageName,
                              activityInfo.name
                          )))
        .collect(ImmutableCollectors.immutable);

    // The last copy becomes the chooser's main target and the rest go in EXTRA_INITIAL_INTENTS, so
    // the chooser lists exactly the found apps; with three apps, the third is the target and the
    // first two are extras.
    Intent chooserIntent = Intent.createChooser(
        emailIntents.get(emailIntents.size() - 1),
        "");
    ImmutableCollection<Intent> extraIntents = emailIntents.subList(0, emailIntents.size() - 1);

    chooserIntent.putExtra(
        Intent.EXTRA_INITIAL_INTENTS,
        extraIntents.toArray(new Parcelable[0]));

    context.startActivity(chooserIntent);
  }

  /**
   * @return the {@link ActivityInfo} of each activity that handles mailto intents
   */
  @NonNull
  private static ImmutableList<ActivityInfo> getSupportedEmailApps(@NonNull Context context) {
    // Queries with a bare mailto: SENDTO intent, so only apps that handle mailto: links are
    // listed, not every app that accepts a generic send.
    Intent intent = new Intent(Intent.ACTION_SENDTO);
    intent.setData(Uri.parse("mailto:"));

    List<ResolveInfo> resolveInfos = context.getPackageManager()
                                            .queryIntentActivities(intent, 0);

    return (ImmutableList) resolveInfos.stream()
        .map(resolveInfo -> resolveInfo.activityInfo)
        .collect(ImmutableCollectors.immutable);
  }

  private static Intent createEmailIntent(Email email) {
    Objects.requireNonNull(email);
    final boolean hasAttachment = email.getAttachments().size() > 0;
    final boolean hasMultipleAttachments = email.getAttachments().size() > 1;

    // SEND_MULTIPLE is needed when EXTRA_STREAM carries a list; no attachment or one attachment
    // uses plain SEND.
    String type = hasMultipleAttachments ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND;

    Intent intent = new Intent(type);
    intent.setTypeAndNormalize("message/rfc822");

    if (email.getRecipient() != null) {
      intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email.getRecipient()});
    }

    if (email.getSubject() != null) {
      intent.putExtra(Intent.EXTRA_SUBJECT, email.getSubject());
    }

    if (email.getBody() != null) {
      // The body is parsed as HTML into styled text before it is placed in EXTRA_TEXT.
      intent.putExtra(
          Intent.EXTRA_TEXT,
          Html.fromHtml(email.getBody(), Html.FROM_HTML_MODE_LEGACY));
    }

    if (hasAttachment) {
      // Lets the receiving app read the attachment URIs; setFlags replaces any flags set earlier
      // on this intent.
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

      if (hasMultipleAttachments) {
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(email.getAttachments()));
      } else {
        intent.putExtra(Intent.EXTRA_STREAM, email.getAttachments().get(0));
      }
    }

    return intent;
  }
}
