/*
 * Holds a user's optional profile fields and computes resolvedDisplayName once, in init, from
 * them.
 */
package com.dravelin.auth

data class UserMetaData(
        val userEmail: String?,
        val userFirstName: String?,
        val userLastName: String?,

        @Suppress("MemberVisibilityCanBePrivate")
        val displayName: String?,
        val userThumbnailUri: String?
) {
    val resolvedDisplayName: String

    init {
        // A null or empty displayName falls back to the first and last names; first null and last
        // "B" builds " B", trimmed to "B", and both null give "".
        resolvedDisplayName = if (displayName.isNullOrEmpty()) {
            with(StringBuilder()) {
                if (userFirstName != null)
                    append(userFirstName)

                if (userLastName != null)
                    append(" ").append(userLastName)
                this
            }.toString().trim()
        } else {
            displayName
        }
    }
}
