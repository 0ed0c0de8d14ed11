/*
 * Adds no members to Firebase's in-app messaging click callback interface.
 */
package com.dravelin.libInAppMessaging;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;

public interface InAppMessagingClickListener extends FirebaseInAppMessagingClickListener {
}
