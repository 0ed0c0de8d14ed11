/*
 * Describes a displayable banner: its deeplink, background, and optional title, logo, message and
 * call to action. There are two cases: the deprecated fixed Sitcom object built from bundled
 * resources, and Remote, whose fields are all supplied by the caller.
 */
package com.dravelin.featureBanners.models

import androidx.compose.ui.layout.ContentScale
import com.dravelin.featureBanners.R
import com.dravelin.libUiComponents.Type

/**
 * Sitcom passes no deeplink, so it takes this default; Remote always supplies its own.
 */
sealed class BannerItem(
    open val deeplink: String = "photoleap://aiavatars/result?bundleType=sitcom",
    open val background: BannerBackground,
    open val title: BannerText?,
    open val logo: BannerLogo?,
    open val message: BannerText?,
    open val cta: BannerCta?
) {

    @Deprecated("use BannerItem.Remote")
    object Sitcom : BannerItem(
        background = BannerBackground(
            backgroundImageRes = R.drawable.ic_mfl_sitcom_jing_jang_25_09, backgroundScale = ContentScale.FillWidth
        ),
        title = null,
        logo = BannerLogo(0.41f),
        message = BannerText(
            text = null, textRes = R.string.ai_banners_mfl_sitcom_title
        ),
        cta = BannerCta(
            ctaText = null, ctaTextRes = R.string.ai_banners_mfl_sitcom_cta, ctaType = Type.White
        )
    )

    /**
     * Overrides every property, so none of the base defaults apply.
     */
    data class Remote(
        override val deeplink: String,
        override val background: BannerBackground,
        override val title: BannerText?,
        override val logo: BannerLogo?,
        override val message: BannerText?,
        override val cta: BannerCta?
    ) : BannerItem(deeplink, background, title, logo, message, cta)

}
