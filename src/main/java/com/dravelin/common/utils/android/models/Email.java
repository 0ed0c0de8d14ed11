package com.dravelin.common.utils.android.models;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An email for {@link com.dravelin.common.utils.android.EmailSender} to hand to a mail app. */
public final class Email {
  /** Where the app's own mails (logs, project reports) go. */
  public static final String SUPPORT_ADDRESS = "support@vendor.example";

  @Nullable private final String recipient;
  @Nullable private final String subject;
  @Nullable private final String body;
  private final List<Uri> attachments;

  private Email(Builder builder) {
    recipient = builder.recipient;
    subject = builder.subject;
    body = builder.body;
    attachments = Collections.unmodifiableList(new ArrayList<>(builder.attachments));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Nullable
  public String getRecipient() {
    return recipient;
  }

  @Nullable
  public String getSubject() {
    return subject;
  }

  /** HTML text of the mail. */
  @Nullable
  public String getBody() {
    return body;
  }

  public List<Uri> getAttachments() {
    return attachments;
  }

  public static final class Builder {
    @Nullable private String recipient;
    @Nullable private String subject;
    @Nullable private String body;
    private final List<Uri> attachments = new ArrayList<>();

    /** A null uri (an attachment that couldn't be written) is left out. */
    public Builder addAttachment(@Nullable Uri uri) {
      if (uri != null) {
        attachments.add(uri);
      }
      return this;
    }

    /** Addresses the mail to the app's support with the app's subject line. */
    public Builder applyDefaults() {
      recipient = SUPPORT_ADDRESS;
      subject = "Photoleap";
      return this;
    }

    public Email build() {
      return new Email(this);
    }
  }
}
