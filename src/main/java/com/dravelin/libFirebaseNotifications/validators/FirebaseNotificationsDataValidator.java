/*
 * Validator with no state, built by Dagger through its injectable constructor.
 */
package com.dravelin.libFirebaseNotifications.validators;

import javax.inject.Inject;

public final class FirebaseNotificationsDataValidator {
    @Inject
    public FirebaseNotificationsDataValidator() {
    }
}
