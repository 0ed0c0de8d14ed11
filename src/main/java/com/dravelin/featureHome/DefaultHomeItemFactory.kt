/*
 * Builds the fixed, ordered lists of home-screen entries: tool buttons, primary and secondary
 * feature grids, the what's-new carousel and social links. Each call rebuilds its list from
 * constants. AiFeatureFlag fields decide which optional entries are included, and isPro marks some
 * buttons. The class holds no state, so its methods can be called in any order and as often as
 * needed.
 */
package com.dravelin.featureHome

import com.dravelin.featureHome.model.GridEntry.*
import com.dravelin.featureHome.model.SocialEntry.*
import com.dravelin.featureHome.model.toHomeGridItem
import com.dravelin.featurePresetsAiCommon.AiFeatureFlag
import javax.inject.Inject

class DefaultHomeItemFactory @Inject constructor() : HomeItemFactory {

    /**
     * List order is display order. Only AiVanish, SuperRes and Colorize take the isPro argument,
     * and every other button passes false.
     */
    override fun getHomeBlobItems(
        isPro: Boolean,
        aiFeatureFlag: AiFeatureFlag
    ): List<HomeBlobItem> = buildList {
        add(HomeBlobItem(ButtonEntry.EditPhoto, R.string.home_button_edit_photo, R.drawable.ic_pencil_slash_24px, false))
        // T2I is added only with includeT2Iv2 and is the only button created with isNew true, so
        // the list has 10 entries with the flag and 9 without.
        if (aiFeatureFlag.includeT2Iv2) {
            add(HomeBlobItem(ButtonEntry.T2I, R.string.pg_t_to_i_tool, R.drawable.ic_add_photo_24px, false, true))
        }
        add(HomeBlobItem(ButtonEntry.AIAvatars, R.string.ai_avatars_button_text, R.drawable.ic_ai_portrait_24px, false))
        add(HomeBlobItem(ButtonEntry.DoubleExposure, R.string.after_effects_collage_tool, R.drawable.ic_collage, false))
        add(HomeBlobItem(ButtonEntry.AiVanish, R.string.ai_vanish_main_name, R.drawable.ic_wipe_wand_24px, isPro))
        add(HomeBlobItem(ButtonEntry.Motionleap, R.string.pg_motion_leap_tool_name, R.drawable.ic_motionleap_24px, false))
        add(HomeBlobItem(ButtonEntry.SuperRes, R.string.home_button_super_res, R.drawable.ic_photo_size_select_small_24px, isPro))
        add(HomeBlobItem(ButtonEntry.Colorize, R.string.pg_colorize_tool_name, R.drawable.ic_palette_24px, isPro))
        add(HomeBlobItem(ButtonEntry.ChangeBg, R.string.pg_change_background_tool_name, R.drawable.ic_landscape_24px, false))
        add(HomeBlobItem(ButtonEntry.Filters, R.string.pg_filters_tool_name, R.drawable.ic_layers_24px, false))
    }

    /**
     * listOfNotNull drops every entry whose takeIf returned null, so T2I_V2 and T2I never appear
     * together. With includeAiStickers on and includeT2Iv2 on, the list starts AI_STICKERS,
     * T2I_V2, FACE_SWITCH and holds 7 items. With both flags off it holds 6 items, with T2I placed
     * before AI_ENHANCE.
     */
    override fun getPrimaryGridItems(aiFeatureFlag: AiFeatureFlag): List<HomeGridItem> =
        listOfNotNull(
            AI_STICKERS.takeIf { aiFeatureFlag.includeAiStickers },
            T2I_V2.takeIf { aiFeatureFlag.includeT2Iv2 },
            FACE_SWITCH,
            AI_BACKGROUND,
            UNCROP,
            AI_TRANSFORM,
            T2I.takeIf { !aiFeatureFlag.includeT2Iv2 },
            AI_ENHANCE
        ).map { it.toHomeGridItem() }

    /**
     * AI_HIDDEN_FACE is the only optional entry, giving 8 items with includeHiddenFace and 7
     * without, in the same relative order.
     */
    override fun getSecondaryGridItems(aiFeatureFlag: AiFeatureFlag): List<HomeGridItem> =
        listOfNotNull(
            AI_HEADSHOTS,
            AI_SELFIE,
            AI_COSTUME,
            AI_SCENE,
            AI_HIDDEN_FACE.takeIf { aiFeatureFlag.includeHiddenFace },
            AI_CARTOON,
            AI_ANIME,
            AI_ROOM
        ).map { it.toHomeGridItem() }

    /**
     * The text-to-image card comes first only when includeT2Iv2 is set. Otherwise the avatars card
     * is the single carousel entry.
     */
    override fun getWhatsNewCarouselItems(aiFeatureFlag: AiFeatureFlag): List<WhatsNewCarouselItem> =
        listOfNotNull(
            WhatsNewCarouselItem(
                ButtonEntry.TextToImage,
                R.string.home_button_describe_new,
                R.string.home_button_describe_new_desc,
                R.drawable.t2i_carousel_thumbnail,
                R.raw.whats_new_t2i_video,
            ).takeIf { aiFeatureFlag.includeT2Iv2 },
            WhatsNewCarouselItem(
                ButtonEntry.Avatars,
                R.string.new_carousel_new_avatars_title,
                R.string.new_carousel_new_avatars_body,
                R.drawable.ai_avatars_carousel_thumbnail,
                R.raw.whats_new_avatars_video,
            )
        )

    /**
     * Each social entry's fields are copied into a SocialItem in the fixed order Discord,
     * Instagram, TikTok, YouTube.
     */
    override fun getSocialItems(): List<SocialItem> =
        listOf(DISCORD, INSTAGRAM, TIKTOK, YOUTUBE).map {
            SocialItem(it.url, it.titleRes, it.descriptionRes, it.iconRes, it.key)
        }
}
