/*
 * Pairs each platform with an identifier string; the controller's platform() returns Android's
 * value as a literal.
 */
package com.dravelin.zendesk

internal enum class Platform(val resourceId: String) {
    Android("platform_android"),
    IOS("platform_ios");
}
