/*
 * Lists the apps that can open the contact form. Each constant carries the identifier string that
 * applicationName() returns to JavaScript instead of the enum's name.
 */
package com.dravelin.zendesk

/**
 * An enum class that represents the various application names.
 */
enum class ApplicationName(val resourceId: String) {
    Artleap("name_of_app_artleap"),
    Boosted("name_of_app_boosted"),
    Facetune("name_of_app_facetune"),
    FacetuneVideo("name_of_app_facetune_video"),
    Filtertune("name_of_app_filtertune"),
    Seen("name_of_app_seen"),
    Lightleap("name_of_app_lightleap"),
    Motionleap("name_of_app_motionleap"),
    Photoleap("name_of_app_photoleap"),
    Videoleap("name_of_app_videoleap");
}
