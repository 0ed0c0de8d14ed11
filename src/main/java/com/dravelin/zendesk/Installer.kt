/*
 * Maps the detected installer to the tag that installerIsNotGooglePlay() returns.
 */
package com.dravelin.zendesk

internal enum class Installer(val tag: String) {
    GooglePlay("false_3rd_party_download"),
    Unknown("true_3rd_party_download");
}
