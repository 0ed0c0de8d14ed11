/*
 * Declares no methods; FirebaseInAppMessagingManager is the implementation shown here.
 */
package com.dravelin.libInAppMessaging;

public interface InAppMessagingManager {
}
