/*
 * Marks whether login is shown as a full screen or popup.
 */
package com.dravelin.auth.email

enum class LoginViewType {
    SCREEN,
    POPUP
}
