/*
 * Immutable value built by Builder and carried through a Parcel. Builder fields are
 * package-private, so CREATOR fills them straight from the parcel and calls build, the same path
 * callers use. writeToParcel and createFromParcel must keep the same field order.
 */
package com.dravelin.pixaloop.whatsNew;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * What the What's New dialog shows: a title and subtitle over a video (or an image while it
 * loads), and up to two action buttons. Travels in the dialog's arguments.
 */
public final class WhatsNewUiModel implements Parcelable {
    /**
     * Fixed values that the Builder's preset setters store; through the Builder, actionName1,
     * source, dialogType and name can take no other strings. SOURCE_IN_APP and NAME_IN_APP hold
     * the same text.
     */
    public static final String ACTION_SUBSCRIPTION_SCREEN = "subscription_screen";
    public static final String SOURCE_IN_APP = "in_app";
    public static final String DIALOG_TYPE_SUBSCRIPTION = "subscription";
    public static final String NAME_IN_APP = "in_app";

    /**
     * Any field may be null: a Builder setter left uncalled leaves it so.
     */
    @Nullable private final String title;
    @Nullable private final String subTitle;
    @Nullable private final String actionButtonText1;
    @Nullable private final String actionButtonText2;
    @Nullable private final String actionName1;
    @Nullable private final Uri videoUri;
    @Nullable private final Uri imageUri;
    @Nullable private final String source;
    @Nullable private final String dialogType;
    @Nullable private final String name;

    /**
     * Package-private, so outside this package a model comes only from Builder.build or from
     * CREATOR; each field is copied once and never reassigned.
     */
    WhatsNewUiModel(Builder b) {
        title = b.title;
        subTitle = b.subTitle;
        actionButtonText1 = b.actionButtonText1;
        actionButtonText2 = b.actionButtonText2;
        actionName1 = b.actionName1;
        videoUri = b.videoUri;
        imageUri = b.imageUri;
        source = b.source;
        dialogType = b.dialogType;
        name = b.name;
    }

    /**
     * A fresh builder has every field null, so calling build right away gives the empty model the
     * dialog falls back to.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    @Nullable public String getTitle() { return title; }
    @Nullable public String getSubTitle() { return subTitle; }
    @Nullable public String getActionButtonText1() { return actionButtonText1; }
    @Nullable public String getActionButtonText2() { return actionButtonText2; }
    @Nullable public String getActionName1() { return actionName1; }
    @Nullable public Uri getVideoUri() { return videoUri; }
    @Nullable public Uri getImageUri() { return imageUri; }
    @Nullable public String getSource() { return source; }
    @Nullable public String getDialogType() { return dialogType; }
    /** The name the dialog is logged under. */
    @Nullable public String getName() { return name; }

    public static final class Builder {
        String title;
        String subTitle;
        String actionButtonText1;
        String actionButtonText2;
        String actionName1;
        Uri videoUri;
        Uri imageUri;
        String source;
        String dialogType;
        String name;

        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setSubTitle(String subTitle) { this.subTitle = subTitle; return this; }
        public Builder setActionButtonText1(String text) { this.actionButtonText1 = text; return this; }
        public Builder setActionButtonText2(String text) { this.actionButtonText2 = text; return this; }
        public Builder setActionName1ToSubscriptionScreen() { this.actionName1 = ACTION_SUBSCRIPTION_SCREEN; return this; }
        public Builder setVideoUri(Uri videoUri) { this.videoUri = videoUri; return this; }
        public Builder setImageUri(Uri imageUri) { this.imageUri = imageUri; return this; }
        public Builder setSourceToInApp() { this.source = SOURCE_IN_APP; return this; }
        public Builder setDialogTypeToSubscription() { this.dialogType = DIALOG_TYPE_SUBSCRIPTION; return this; }
        public Builder setNameToInApp() { this.name = NAME_IN_APP; return this; }

        /**
         * Each call makes a new model from the builder's current values; Strings and Uri are
         * immutable, so later setter calls on the builder leave built models unchanged.
         */
        public WhatsNewUiModel build() {
            return new WhatsNewUiModel(this);
        }
    }

    @Override
    public int describeContents() {
        // Zero: the model holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parcels are read by position, so this order must stay identical to createFromParcel's;
        // adding a field on one side only would shift every value after it.
        out.writeString(title);
        out.writeString(subTitle);
        out.writeString(actionButtonText1);
        out.writeString(actionButtonText2);
        out.writeString(actionName1);
        // writeParcelable records null Uris, which readParcelable gives back as null.
        out.writeParcelable(videoUri, flags);
        out.writeParcelable(imageUri, flags);
        out.writeString(source);
        out.writeString(dialogType);
        out.writeString(name);
    }

    public static final Creator<WhatsNewUiModel> CREATOR = new Creator<WhatsNewUiModel>() {
        @Override
        public WhatsNewUiModel createFromParcel(Parcel in) {
            Builder b = new Builder();
            b.title = in.readString();
            b.subTitle = in.readString();
            b.actionButtonText1 = in.readString();
            b.actionButtonText2 = in.readString();
            b.actionName1 = in.readString();
            // Uri's class loader is passed so the parcel can resolve the Uri subclass it recorded.
            b.videoUri = in.readParcelable(Uri.class.getClassLoader());
            b.imageUri = in.readParcelable(Uri.class.getClassLoader());
            b.source = in.readString();
            b.dialogType = in.readString();
            b.name = in.readString();
            return b.build();
        }

        @Override
        public WhatsNewUiModel[] newArray(int size) {
            // Used by Parcel to read arrays of models; the slots start null.
            return new WhatsNewUiModel[size];
        }
    };
}
