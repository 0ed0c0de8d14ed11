/*
 * Holds one global, mutable ContactUsProvider reference, which stays null until something assigns
 * it.
 */
package com.dravelin.auth.email

object ContactUsContainer {
    var provider: ContactUsProvider? = null
}
