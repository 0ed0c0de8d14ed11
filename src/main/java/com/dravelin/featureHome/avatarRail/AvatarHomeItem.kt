/*
 * Models the home avatar rail tiles: a loading placeholder, an entry built from remote config, and
 * a fixed My Packs tile whose resources and deeplink come from defaults. Only Loading has a null
 * deeplink and analyticsName.
 */
package com.dravelin.featureHome.avatarRail

sealed class AvatarHomeItem(open val deeplink: String?, open val analyticsName: String?) {
    object Loading : AvatarHomeItem(null, null)

    data class RemoteItem(
        val thumbnailUrl: String,
        val title: String,
        val subtitle: String? = null,
        val isPro: Boolean,
        override val deeplink: String,
        override val analyticsName: String,
    ) : AvatarHomeItem(deeplink, analyticsName)

    data class MyPacks(
        val title: Int = R.string.home_tab_avatar_rail_packs_title,
        val icon: Int = R.drawable.ic_avatar_packs,
        val image: Int = R.drawable.img_packs_cta,
        override val deeplink: String = "exampleapp://aiavatars",
        override val analyticsName: String = "my_packs_analytics_name",
    ) : AvatarHomeItem(deeplink, analyticsName)
}
