/*
 * Injectable class that keeps a FirebaseNotificationsDataValidator and defines no methods of its
 * own.
 */
package com.dravelin.libFirebaseNotifications.handlers

import com.dravelin.libFirebaseNotifications.validators.FirebaseNotificationsDataValidator

import javax.inject.Inject

class FirebaseNotificationsMessageHandler @Inject constructor(
    private val dataValidator: FirebaseNotificationsDataValidator
) {

}
