/*
 * Turns an analytics event's schema into a numeric event id by looking up its joined namespace and
 * name in one of two fixed tables. getEventIdForEnvironment is the entry point for callers that
 * know their environment: it picks getEventId for production and getLegacyEventId otherwise. Both
 * table functions build the same dotted key and run a string when over it, returning -1 when
 * nothing matches. The functions keep no state and need no setup, so they can be called in any
 * order, and each call is answered only from the event's own schema.
 */
package com.dravelin.analytics.delta_manager

import com.dravelin.analytics.delta_events.Schemable
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager.AnalyticsEnvironment.TESTING
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager.AnalyticsEnvironment.PRODUCTION
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager.AnalyticsEnvironment.INTEGRATION

/**
 * Maps the full event name (namespace + "." + name) to its legacy numeric id, or -1 if unknown.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
fun Schemable.getLegacyEventId(): Long {
    // A single dot is inserted between namespace and name, exactly as in getEventId, and both
    // tables are keyed on this joined form. Changing the separator in one function without the
    // other would make that table return -1 for every event. For example, namespace
    // com.dravelin.global.analytics and name export_ended join to
    // com.dravelin.global.analytics.export_ended, which maps to 100112. An empty namespace gives
    // a key starting with a dot, and a namespace that already ends in a dot gives a double dot.
    // Neither form matches any entry, so both return -1. If namespace can be null, Kotlin's plus
    // on a nullable String writes it as the text null. The key then begins with null followed by a
    // dot, and the result is -1 rather than an exception.
    val eventFullName = schema.namespace + "." + schema.name
    // The same matching rules apply here as in getEventId: exact, case-sensitive equality on the
    // joined name, the first matching branch wins, and -1 is returned for anything unlisted. All
    // ids in this table are positive, the smallest being 123, so -1 stays distinct from every real
    // entry. Not every key uses the com.dravelin.global.analytics namespace. PutBatch is under
    // com.dravelin.data.avro, and the Fake entries are under
    // com.dravelin.android.analytics_playground, so a new key must be written with the namespace
    // the schema actually carries, not an assumed common prefix. For example,
    // asset_strip_asset_selected maps to 100062 here and to 104169 in getEventId. The two
    // numberings are unrelated, so neither can be derived from the other.
    return when (eventFullName) {
        "com.dravelin.global.analytics.asset_strip_asset_selected" -> 100062L
        "com.dravelin.global.analytics.camera_preset_selected" -> 100082L
        "com.dravelin.global.analytics.camera_recording_started" -> 100084L
        "com.dravelin.global.analytics.feed_screen_tab_tapped" -> 100145L
        "com.dravelin.global.analytics.help_screen_presented" -> 100161L
        "com.dravelin.global.analytics.import_video_preview_screen_presented" -> 100176L
        "com.dravelin.global.analytics.feature_approval_bar_item_interaction" -> 100120L
        "com.dravelin.global.analytics.login_button_pressed" -> 100185L
        "com.dravelin.global.analytics.button_pressed" -> 100070L
        "com.dravelin.global.analytics.feature_undo_pressed" -> 100136L
        "com.dravelin.global.analytics.camera_sub_feature_started" -> 100086L
        "com.dravelin.global.analytics.camera_feature_started" -> 100078L
        "com.dravelin.global.analytics.assets_purchase_ended" -> 100065L
        "com.dravelin.global.analytics.feature_item_interaction" -> 100125L
        "com.dravelin.global.analytics.redeem_process_started" -> 100231L
        "com.dravelin.global.analytics.store_purchase_restore_process_ended" -> 100246L
        "com.dravelin.global.analytics.cross_promotion_open_asset_in_product" -> 100103L
        "com.dravelin.global.analytics.export_ended" -> 100112L
        "com.dravelin.global.analytics.message_view_presented" -> 100203L
        "com.dravelin.global.analytics.feed_usage_info" -> 100146L
        "com.dravelin.global.analytics.login_flow_started" -> 100187L
        "com.dravelin.global.analytics.ad_clicked" -> 100047L
        "com.dravelin.global.analytics.general_flow_ended" -> 100155L
        "com.dravelin.global.analytics.deep_link_created" -> 100105L
        "com.dravelin.global.analytics.general_backend_process_ended" -> 100153L
        "com.dravelin.global.analytics.deep_link_navigated" -> 100106L
        "com.dravelin.global.analytics.feed_screen_presented" -> 100144L
        "com.dravelin.global.analytics.login_screen_dismissed" -> 100191L
        "com.dravelin.global.analytics.cross_inter_app_promotion_presented" -> 100096L
        "com.dravelin.global.analytics.camera_capture_process_ended" -> 100074L
        "com.dravelin.global.analytics.app_device_info_log" -> 100058L
        "com.dravelin.global.analytics.feed_user_report_presented" -> 100151L
        "com.dravelin.global.analytics.login_view_presented" -> 100197L
        "com.dravelin.global.analytics.preset_save_session_started" -> 100210L
        "com.dravelin.global.analytics.app_inactive" -> 100060L
        "com.dravelin.global.analytics.deep_link_share_started" -> 100111L
        "com.dravelin.global.analytics.store_products_presented" -> 100243L
        "com.dravelin.global.analytics.asset_strip_asset_picking_completed" -> 100061L
        "com.dravelin.global.analytics.camera_flow_started" -> 100080L
        "com.dravelin.global.analytics.stock_album_search" -> 100239L
        "com.dravelin.global.analytics.feed_profile_editing_ended" -> 100140L
        "com.dravelin.android.analytics_playground.FakeAnalyticEventNonEssential" -> 123L
        "com.dravelin.global.analytics.login_step_ended" -> 100193L
        "com.dravelin.global.analytics.feed_post_upload_started" -> 100139L
        "com.dravelin.global.analytics.hub_section_presented" -> 100165L
        "com.dravelin.global.analytics.feature_flow_started" -> 100124L
        "com.dravelin.global.analytics.hub_view_presented" -> 100166L
        "com.dravelin.global.analytics.permissions_view_presented" -> 100205L
        "com.dravelin.global.analytics.app_ab_test_assignment_changed_state" -> 100056L
        "com.dravelin.global.analytics.login_lt_id_updated" -> 100188L
        "com.dravelin.global.analytics.tech_debug_data" -> 100261L
        "com.dravelin.global.analytics.camera_feature_ended" -> 100077L
        "com.dravelin.global.analytics.feed_user_action_started" -> 100148L
        "com.dravelin.global.analytics.export_process_started" -> 100116L
        "com.dravelin.global.analytics.feed_user_registered" -> 100149L
        "com.dravelin.global.analytics.subscription_screen_ready" -> 100259L
        "com.dravelin.global.analytics.import_flow_ended" -> 100169L
        "com.dravelin.global.analytics.general_ui_item_interacted" -> 100157L
        "com.dravelin.global.analytics.screen_capture_process_started" -> 100233L
        "com.dravelin.global.analytics.help_screen_dismissed" -> 100160L
        "com.dravelin.global.analytics.import_video_preview_screen_dismissed" -> 100175L
        "com.dravelin.global.analytics.screen_presented" -> 100235L
        "com.dravelin.global.analytics.ad_not_shown" -> 100054L
        "com.dravelin.global.analytics.ad_interacted" -> 100051L
        "com.dravelin.global.analytics.hub_item_interacted" -> 100438L
        "com.dravelin.global.analytics.store_flow_started" -> 100242L
        "com.dravelin.global.analytics.export_process_ended" -> 100115L
        "com.dravelin.global.analytics.intro_view_presented" -> 100184L
        "com.dravelin.global.analytics.message_view_dismissed" -> 100202L
        "com.dravelin.global.analytics.push_notification_processed" -> 100225L
        "com.dravelin.global.analytics.cross_inter_app_promotion_app_pressed" -> 100095L
        "com.dravelin.global.analytics.cross_inter_app_response_received" -> 100097L
        "com.dravelin.global.analytics.import_preview_started" -> 100171L
        "com.dravelin.global.analytics.feed_screen_dismissed" -> 100143L
        "com.dravelin.global.analytics.feature_sub_feature_ended_with_change" -> 100133L
        "com.dravelin.global.analytics.camera_flow_ended" -> 100079L
        "com.dravelin.global.analytics.subscription_global_process_ended" -> 100249L
        "com.dravelin.global.analytics.push_notification_presented" -> 100224L
        "com.dravelin.global.analytics.preset_save_session_ended" -> 100209L
        "com.dravelin.global.analytics.feed_user_report_dismissed" -> 100150L
        "com.dravelin.global.analytics.pro_features_violations_requested_subscription" -> 100216L
        "com.dravelin.global.analytics.project_size" -> 100218L
        "com.dravelin.global.analytics.feature_flow_ended" -> 100123L
        "com.dravelin.global.analytics.export_started" -> 100117L
        "com.dravelin.global.analytics.feature_started" -> 100132L
        "com.dravelin.global.analytics.cross_promotion_dismissed" -> 100101L
        "com.dravelin.global.analytics.preset_tab_item_pressed" -> 100212L
        "com.dravelin.global.analytics.camera_capture_preview_presented" -> 100073L
        "com.dravelin.global.analytics.preset_saved" -> 100211L
        "com.dravelin.global.analytics.camera_ui_interaction" -> 100087L
        "com.dravelin.global.analytics.store_purchase_process_started" -> 100245L
        "com.dravelin.global.analytics.cross_promotion_displayed" -> 100102L
        "com.dravelin.global.analytics.subscription_restore_purchase_ended" -> 100255L
        "com.dravelin.global.analytics.feature_redo" -> 100130L
        "com.dravelin.global.analytics.feature_undo" -> 100135L
        "com.dravelin.global.analytics.feature_used" -> 100137L
        "com.dravelin.global.analytics.toolbar_active_state" -> 100262L
        "com.dravelin.global.analytics.intro_page_transition" -> 100181L
        "com.dravelin.global.analytics.general_view_presented" -> 100159L
        "com.dravelin.global.analytics.export_view_presented" -> 100118L
        "com.dravelin.global.analytics.auth_popup_prompted" -> 100068L
        "com.dravelin.global.analytics.push_notification_opened" -> 100223L
        "com.dravelin.global.analytics.screenshot_taken" -> 100238L
        "com.dravelin.global.analytics.permissions_status_changed" -> 100204L
        "com.dravelin.global.analytics.deep_link_share_process_started" -> 100110L
        "com.dravelin.global.analytics.deep_link_share_process_ended" -> 100109L
        "com.dravelin.global.analytics.cross_inter_app_store_opened" -> 100098L
        "com.dravelin.global.analytics.pro_features_violations_presented" -> 100215L
        "com.dravelin.global.analytics.questionnaire_page_transition" -> 100228L
        "com.dravelin.global.analytics.app_foreground" -> 100059L
        "com.dravelin.global.analytics.intro_flow_ended" -> 100179L
        "com.dravelin.global.analytics.redeem_process_ended" -> 100230L
        "com.dravelin.global.analytics.import_screen_presented" -> 100173L
        "com.dravelin.data.avro.PutBatch" -> 100003L
        "com.dravelin.global.analytics.feature_approval_bar_item_pressed" -> 100121L
        "com.dravelin.global.analytics.store_view_presented" -> 100248L
        "com.dravelin.global.analytics.login_step_started" -> 100194L
        "com.dravelin.global.analytics.screen_dismissed" -> 100234L
        "com.dravelin.global.analytics.preset_import_session_started" -> 100207L
        "com.dravelin.global.analytics.asset_strip_state_changed" -> 100064L
        "com.dravelin.global.analytics.intro_view_dismissed" -> 100183L
        "com.dravelin.global.analytics.subscription_pop_up_presented" -> 100252L
        "com.dravelin.global.analytics.feature_sub_feature_started" -> 100134L
        "com.dravelin.global.analytics.login_process_started" -> 100190L
        "com.dravelin.global.analytics.feed_profile_editing_started" -> 100141L
        "com.dravelin.global.analytics.hub_flow_started" -> 100163L
        "com.dravelin.global.analytics.message_presented" -> 100201L
        "com.dravelin.global.analytics.subscription_restore_purchase_started" -> 100256L
        "com.dravelin.global.analytics.camera_capture_process_started" -> 100075L
        "com.dravelin.global.analytics.survey_monkey_responded" -> 100260L
        "com.dravelin.global.analytics.project_action" -> 100439L
        "com.dravelin.global.analytics.screen_capture_process_ended" -> 100232L
        "com.dravelin.global.analytics.deep_link_open_requested" -> 100107L
        "com.dravelin.global.analytics.push_notification_dismissed" -> 100222L
        "com.dravelin.global.analytics.intro_presented" -> 100182L
        "com.dravelin.global.analytics.login_flow_ended" -> 100186L
        "com.dravelin.global.analytics.camera_button_pressed" -> 100071L
        "com.dravelin.android.analytics_playground.FakeAnalytics" -> 888L
        "com.dravelin.global.analytics.store_debug" -> 100240L
        "com.dravelin.global.analytics.hub_flow_ended" -> 100162L
        "com.dravelin.global.analytics.login_process_ended" -> 100189L
        "com.dravelin.global.analytics.ad_loading_ended" -> 100052L
        "com.dravelin.global.analytics.camera_recording_ended" -> 100083L
        "com.dravelin.global.analytics.camera_closed" -> 100076L
        "com.dravelin.global.analytics.logout_ended" -> 100198L
        "com.dravelin.global.analytics.screen_recording_started" -> 100237L
        "com.dravelin.global.analytics.questionnaire_presented" -> 100229L
        "com.dravelin.global.analytics.import_asset_ended" -> 100167L
        "com.dravelin.global.analytics.content_screen_presented" -> 100093L
        "com.dravelin.global.analytics.export_flow_ended" -> 100113L
        "com.dravelin.global.analytics.ad_presented" -> 100055L
        "com.dravelin.global.analytics.camera_capture_preview_dismissed" -> 100072L
        "com.dravelin.global.analytics.preset_import_session_ended" -> 100206L
        "com.dravelin.global.analytics.deep_link_share_ended" -> 100108L
        "com.dravelin.global.analytics.import_started" -> 100174L
        "com.dravelin.global.analytics.import_flow_started" -> 100170L
        "com.dravelin.global.analytics.subscription_screen_presented" -> 100258L
        "com.dravelin.global.analytics.subscription_global_process_started" -> 100250L
        "com.dravelin.global.analytics.feed_post_upload_ended" -> 100138L
        "com.dravelin.global.analytics.import_view_presented" -> 100177L
        "com.dravelin.global.analytics.feature_redo_pressed" -> 100131L
        "com.dravelin.global.analytics.general_view_dismissed" -> 100158L
        "com.dravelin.global.analytics.store_flow_ended" -> 100241L
        "com.dravelin.global.analytics.camera_view_presented" -> 100088L
        "com.dravelin.global.analytics.cross_promotion_clicked" -> 100100L
        "com.dravelin.global.analytics.camera_opened" -> 100081L
        "com.dravelin.global.analytics.app_background" -> 100057L
        "com.dravelin.global.analytics.push_notification_received" -> 100226L
        "com.dravelin.global.analytics.pro_features_violations_dismissed" -> 100214L
        "com.dravelin.global.analytics.feature_ended" -> 100122L
        "com.dravelin.global.analytics.camera_sub_feature_ended_with_change" -> 100085L
        "com.dravelin.global.analytics.content_screen_refreshed" -> 100094L
        "com.dravelin.global.analytics.import_screen_dismissed" -> 100172L
        "com.dravelin.global.analytics.import_ended" -> 100168L
        "com.dravelin.global.analytics.project_state_summary" -> 100221L
        "com.dravelin.global.analytics.screen_recording_ended" -> 100236L
        "com.dravelin.global.analytics.logout_started" -> 100199L
        "com.dravelin.global.analytics.project_state" -> 100219L
        "com.dravelin.global.analytics.subscription_pop_up_dismissed" -> 100251L
        "com.dravelin.android.analytics_playground.FakeAnalyticsVersion2" -> 334L
        "com.dravelin.global.analytics.ad_flow_started" -> 100050L
        "com.dravelin.global.analytics.cross_promotion_app_order" -> 100099L
        "com.dravelin.global.analytics.message_dismissed" -> 100200L
        "com.dravelin.global.analytics.ad_flow_ended" -> 100049L
        "com.dravelin.global.analytics.pro_features_usage_state" -> 100213L
        "com.dravelin.global.analytics.asset_strip_open_asset_picker_tapped" -> 100063L
        "com.dravelin.global.analytics.login_screen_presented" -> 100192L
        "com.dravelin.global.analytics.feed_profile_features" -> 100142L
        "com.dravelin.global.analytics.auth_status" -> 100069L
        "com.dravelin.global.analytics.intro_dismissed" -> 100178L
        "com.dravelin.global.analytics.store_purchase_restore_process_started" -> 100247L
        "com.dravelin.global.analytics.feed_user_action_ended" -> 100147L
        "com.dravelin.global.analytics.store_purchase_process_ended" -> 100244L
        "com.dravelin.global.analytics.preset_import_user_profile_watched" -> 100208L
        "com.dravelin.global.analytics.ad_loading_started" -> 100053L
        "com.dravelin.global.analytics.feedback_email_closed" -> 100152L
        "com.dravelin.global.analytics.general_flow_started" -> 100156L
        "com.dravelin.global.analytics.questionnaire_dismissed" -> 100227L
        "com.dravelin.global.analytics.content_screen_dismissed" -> 100092L
        "com.dravelin.global.analytics.login_sub_process_started" -> 100196L
        "com.dravelin.global.analytics.feature_action" -> 100119L
        "com.dravelin.global.analytics.ab_test_assignment_state_changed" -> 100046L
        "com.dravelin.global.analytics.export_flow_started" -> 100114L
        "com.dravelin.global.analytics.ad_dismissed" -> 100048L
        "com.dravelin.global.analytics.subscription_purchase_started" -> 100254L
        "com.dravelin.global.analytics.project_state_outline" -> 100220L
        "com.dravelin.global.analytics.intro_flow_started" -> 100180L
        "com.dravelin.global.analytics.subscription_screen_dismissed" -> 100257L
        "com.dravelin.global.analytics.cross_promotion_screen_state" -> 100104L
        "com.dravelin.global.analytics.subscription_purchase_ended" -> 100253L
        "com.dravelin.global.analytics.feature_process_started" -> 100129L
        "com.dravelin.global.analytics.assets_purchase_order_summary" -> 100067L
        "com.dravelin.global.analytics.assets_purchase_initiated" -> 100066L
        "com.dravelin.global.analytics.feature_process_ended" -> 100128L
        "com.dravelin.global.analytics.compare_pressed" -> 100089L
        "com.dravelin.global.analytics.general_backend_process_started" -> 100154L
        "com.dravelin.global.analytics.content_item_pressed" -> 100091L
        "com.dravelin.global.analytics.feature_layer_menu_action_started" -> 100127L
        "com.dravelin.global.analytics.feature_layer_menu_action_ended" -> 100126L
        "com.dravelin.global.analytics.content_item_appeared" -> 100090L
        "com.dravelin.global.analytics.login_sub_process_ended" -> 100195L
        else -> -1
    }
}

/**
 * Maps the full event name (namespace + "." + name) to its numeric id, or -1 if unknown.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
fun Schemable.getEventId(): Long {
    // The joined name is rebuilt on every call and nothing is cached, so each lookup builds a new
    // string even for the same event. The join must stay identical to the one in getLegacyEventId,
    // because both tables use the same keys and the environment switch relies on either table
    // being able to answer. For example, namespace com.dravelin.global.analytics and name
    // asset_strip_asset_selected give a key that resolves to 104169 here.
    val eventFullName = schema.namespace + "." + schema.name
    // Kotlin compares the key with equals against each string label, so the result depends only on
    // the key's characters. Ids in this table mostly sit between 103055 and 105178. The three
    // playground Fake events are the exception, at 777, 666 and 333, so the smallest id here is
    // 333 and -1 cannot clash with any entry. For example, FakeAnalytics resolves to 666 here and
    // to 888 in getLegacyEventId, and feature_process_ended resolves to 105046 here and to 100128
    // there. A new event needs a branch in both when blocks, or it gets -1 from the table that
    // lacks it.
    return when (eventFullName) {
        "com.dravelin.global.analytics.asset_strip_asset_selected" -> 104169L
        "com.dravelin.global.analytics.camera_preset_selected" -> 104855L
        "com.dravelin.global.analytics.camera_recording_started" -> 104857L
        "com.dravelin.global.analytics.feed_screen_tab_tapped" -> 104222L
        "com.dravelin.global.analytics.help_screen_presented" -> 104227L
        "com.dravelin.global.analytics.import_video_preview_screen_presented" -> 104924L
        "com.dravelin.global.analytics.feature_approval_bar_item_interaction" -> 104959L
        "com.dravelin.global.analytics.login_button_pressed" -> 104870L
        "com.dravelin.global.analytics.button_pressed" -> 104996L
        "com.dravelin.global.analytics.feature_undo_pressed" -> 105045L
        "com.dravelin.global.analytics.camera_sub_feature_started" -> 104859L
        "com.dravelin.global.analytics.camera_feature_started" -> 104851L
        "com.dravelin.global.analytics.assets_purchase_ended" -> 104609L
        "com.dravelin.global.analytics.feature_item_interaction" -> 104964L
        "com.dravelin.global.analytics.redeem_process_started" -> 104988L
        "com.dravelin.global.analytics.store_purchase_restore_process_ended" -> 104974L
        "com.dravelin.global.analytics.cross_promotion_open_asset_in_product" -> 104201L
        "com.dravelin.global.analytics.export_ended" -> 104884L
        "com.dravelin.global.analytics.message_view_presented" -> 104970L
        "com.dravelin.global.analytics.feed_usage_info" -> 104722L
        "com.dravelin.global.analytics.login_flow_started" -> 104872L
        "com.dravelin.global.analytics.ad_clicked" -> 104978L
        "com.dravelin.global.analytics.general_flow_ended" -> 104999L
        "com.dravelin.global.analytics.deep_link_created" -> 105021L
        "com.dravelin.global.analytics.general_backend_process_ended" -> 104997L
        "com.dravelin.global.analytics.deep_link_navigated" -> 105022L
        "com.dravelin.global.analytics.feed_screen_presented" -> 104891L
        "com.dravelin.global.analytics.login_screen_dismissed" -> 104876L
        "com.dravelin.global.analytics.cross_inter_app_promotion_presented" -> 104194L
        "com.dravelin.global.analytics.camera_capture_process_ended" -> 104894L
        "com.dravelin.global.analytics.app_device_info_log" -> 104778L
        "com.dravelin.global.analytics.feed_user_report_presented" -> 104717L
        "com.dravelin.global.analytics.login_view_presented" -> 104901L
        "com.dravelin.global.analytics.preset_save_session_started" -> 104252L
        "com.dravelin.global.analytics.app_inactive" -> 104167L
        "com.dravelin.global.analytics.deep_link_share_started" -> 105027L
        "com.dravelin.global.analytics.store_products_presented" -> 105049L
        "com.dravelin.global.analytics.asset_strip_asset_picking_completed" -> 104168L
        "com.dravelin.global.analytics.camera_flow_started" -> 104853L
        "com.dravelin.global.analytics.stock_album_search" -> 104276L
        "com.dravelin.global.analytics.feed_profile_editing_ended" -> 104711L
        "com.dravelin.android.analytics_playground.FakeAnalyticEventNonEssential" -> 777L
        "com.dravelin.global.analytics.login_step_ended" -> 104878L
        "com.dravelin.global.analytics.feed_post_upload_started" -> 104710L
        "com.dravelin.global.analytics.hub_section_presented" -> 104994L
        "com.dravelin.global.analytics.feature_flow_started" -> 104963L
        "com.dravelin.global.analytics.hub_view_presented" -> 104995L
        "com.dravelin.global.analytics.permissions_view_presented" -> 104972L
        "com.dravelin.global.analytics.app_ab_test_assignment_changed_state" -> 104910L
        "com.dravelin.global.analytics.login_lt_id_updated" -> 104897L
        "com.dravelin.global.analytics.tech_debug_data" -> 104290L
        "com.dravelin.global.analytics.camera_feature_ended" -> 104850L
        "com.dravelin.global.analytics.feed_user_action_started" -> 104723L
        "com.dravelin.global.analytics.export_process_started" -> 104990L
        "com.dravelin.global.analytics.feed_user_registered" -> 104715L
        "com.dravelin.global.analytics.subscription_screen_ready" -> 104815L
        "com.dravelin.global.analytics.import_flow_ended" -> 104917L
        "com.dravelin.global.analytics.general_ui_item_interacted" -> 105001L
        "com.dravelin.global.analytics.screen_capture_process_started" -> 104937L
        "com.dravelin.global.analytics.help_screen_dismissed" -> 104226L
        "com.dravelin.global.analytics.import_video_preview_screen_dismissed" -> 104923L
        "com.dravelin.global.analytics.screen_presented" -> 105005L
        "com.dravelin.global.analytics.ad_not_shown" -> 104985L
        "com.dravelin.global.analytics.ad_interacted" -> 104982L
        "com.dravelin.global.analytics.hub_item_interacted" -> 105177L
        "com.dravelin.global.analytics.store_flow_started" -> 104973L
        "com.dravelin.global.analytics.export_process_ended" -> 104989L
        "com.dravelin.global.analytics.intro_view_presented" -> 104932L
        "com.dravelin.global.analytics.message_view_dismissed" -> 104969L
        "com.dravelin.global.analytics.push_notification_processed" -> 104355L
        "com.dravelin.global.analytics.cross_inter_app_promotion_app_pressed" -> 104193L
        "com.dravelin.global.analytics.cross_inter_app_response_received" -> 104195L
        "com.dravelin.global.analytics.import_preview_started" -> 104919L
        "com.dravelin.global.analytics.feed_screen_dismissed" -> 104220L
        "com.dravelin.global.analytics.feature_sub_feature_ended_with_change" -> 104580L
        "com.dravelin.global.analytics.camera_flow_ended" -> 104896L
        "com.dravelin.global.analytics.subscription_global_process_ended" -> 104278L
        "com.dravelin.global.analytics.push_notification_presented" -> 104354L
        "com.dravelin.global.analytics.preset_save_session_ended" -> 104251L
        "com.dravelin.global.analytics.feed_user_report_dismissed" -> 104716L
        "com.dravelin.global.analytics.pro_features_violations_requested_subscription" -> 104258L
        "com.dravelin.global.analytics.project_size" -> 104260L
        "com.dravelin.global.analytics.feature_flow_ended" -> 104962L
        "com.dravelin.global.analytics.export_started" -> 104889L
        "com.dravelin.global.analytics.feature_started" -> 104966L
        "com.dravelin.global.analytics.cross_promotion_dismissed" -> 104199L
        "com.dravelin.global.analytics.preset_tab_item_pressed" -> 104254L
        "com.dravelin.global.analytics.camera_capture_preview_presented" -> 104893L
        "com.dravelin.global.analytics.preset_saved" -> 104253L
        "com.dravelin.global.analytics.camera_ui_interaction" -> 104860L
        "com.dravelin.global.analytics.store_purchase_process_started" -> 105051L
        "com.dravelin.global.analytics.cross_promotion_displayed" -> 104200L
        "com.dravelin.global.analytics.subscription_restore_purchase_ended" -> 104811L
        "com.dravelin.global.analytics.feature_redo" -> 105042L
        "com.dravelin.global.analytics.feature_undo" -> 105044L
        "com.dravelin.global.analytics.feature_used" -> 104967L
        "com.dravelin.global.analytics.toolbar_active_state" -> 105006L
        "com.dravelin.global.analytics.intro_page_transition" -> 104929L
        "com.dravelin.global.analytics.general_view_presented" -> 105003L
        "com.dravelin.global.analytics.export_view_presented" -> 104957L
        "com.dravelin.global.analytics.auth_popup_prompted" -> 104903L
        "com.dravelin.global.analytics.push_notification_opened" -> 104353L
        "com.dravelin.global.analytics.screenshot_taken" -> 104940L
        "com.dravelin.global.analytics.permissions_status_changed" -> 104971L
        "com.dravelin.global.analytics.deep_link_share_process_started" -> 105026L
        "com.dravelin.global.analytics.deep_link_share_process_ended" -> 105025L
        "com.dravelin.global.analytics.cross_inter_app_store_opened" -> 104196L
        "com.dravelin.global.analytics.pro_features_violations_presented" -> 104257L
        "com.dravelin.global.analytics.questionnaire_page_transition" -> 104934L
        "com.dravelin.global.analytics.app_foreground" -> 104166L
        "com.dravelin.global.analytics.intro_flow_ended" -> 104927L
        "com.dravelin.global.analytics.redeem_process_ended" -> 104987L
        "com.dravelin.global.analytics.import_screen_presented" -> 104921L
        "com.dravelin.data.avro.PutBatch" -> 103055L
        "com.dravelin.global.analytics.feature_approval_bar_item_pressed" -> 104960L
        "com.dravelin.global.analytics.store_view_presented" -> 104975L
        "com.dravelin.global.analytics.login_step_started" -> 104879L
        "com.dravelin.global.analytics.screen_dismissed" -> 105004L
        "com.dravelin.global.analytics.preset_import_session_started" -> 104249L
        "com.dravelin.global.analytics.asset_strip_state_changed" -> 104171L
        "com.dravelin.global.analytics.intro_view_dismissed" -> 104931L
        "com.dravelin.global.analytics.subscription_pop_up_presented" -> 104808L
        "com.dravelin.global.analytics.feature_sub_feature_started" -> 104390L
        "com.dravelin.global.analytics.login_process_started" -> 104968L
        "com.dravelin.global.analytics.feed_profile_editing_started" -> 104712L
        "com.dravelin.global.analytics.hub_flow_started" -> 104992L
        "com.dravelin.global.analytics.message_presented" -> 104912L
        "com.dravelin.global.analytics.subscription_restore_purchase_started" -> 104812L
        "com.dravelin.global.analytics.camera_capture_process_started" -> 104895L
        "com.dravelin.global.analytics.survey_monkey_responded" -> 104289L
        "com.dravelin.global.analytics.project_action" -> 105178L
        "com.dravelin.global.analytics.screen_capture_process_ended" -> 104936L
        "com.dravelin.global.analytics.deep_link_open_requested" -> 105023L
        "com.dravelin.global.analytics.push_notification_dismissed" -> 104352L
        "com.dravelin.global.analytics.intro_presented" -> 104930L
        "com.dravelin.global.analytics.login_flow_ended" -> 104871L
        "com.dravelin.global.analytics.camera_button_pressed" -> 104844L
        "com.dravelin.android.analytics_playground.FakeAnalytics" -> 666L
        "com.dravelin.global.analytics.store_debug" -> 105047L
        "com.dravelin.global.analytics.hub_flow_ended" -> 104991L
        "com.dravelin.global.analytics.login_process_ended" -> 104898L
        "com.dravelin.global.analytics.ad_loading_ended" -> 104983L
        "com.dravelin.global.analytics.camera_recording_ended" -> 104856L
        "com.dravelin.global.analytics.camera_closed" -> 104849L
        "com.dravelin.global.analytics.logout_ended" -> 104244L
        "com.dravelin.global.analytics.screen_recording_started" -> 104939L
        "com.dravelin.global.analytics.questionnaire_presented" -> 104935L
        "com.dravelin.global.analytics.import_asset_ended" -> 104915L
        "com.dravelin.global.analytics.content_screen_presented" -> 104191L
        "com.dravelin.global.analytics.export_flow_ended" -> 104885L
        "com.dravelin.global.analytics.ad_presented" -> 104986L
        "com.dravelin.global.analytics.camera_capture_preview_dismissed" -> 104892L
        "com.dravelin.global.analytics.preset_import_session_ended" -> 104248L
        "com.dravelin.global.analytics.deep_link_share_ended" -> 105024L
        "com.dravelin.global.analytics.import_started" -> 104922L
        "com.dravelin.global.analytics.import_flow_started" -> 104918L
        "com.dravelin.global.analytics.subscription_screen_presented" -> 104814L
        "com.dravelin.global.analytics.subscription_global_process_started" -> 104279L
        "com.dravelin.global.analytics.feed_post_upload_ended" -> 104709L
        "com.dravelin.global.analytics.import_view_presented" -> 104925L
        "com.dravelin.global.analytics.feature_redo_pressed" -> 105043L
        "com.dravelin.global.analytics.general_view_dismissed" -> 105002L
        "com.dravelin.global.analytics.store_flow_ended" -> 105048L
        "com.dravelin.global.analytics.camera_view_presented" -> 104861L
        "com.dravelin.global.analytics.cross_promotion_clicked" -> 104198L
        "com.dravelin.global.analytics.camera_opened" -> 104854L
        "com.dravelin.global.analytics.app_background" -> 104164L
        "com.dravelin.global.analytics.push_notification_received" -> 104356L
        "com.dravelin.global.analytics.pro_features_violations_dismissed" -> 104256L
        "com.dravelin.global.analytics.feature_ended" -> 104961L
        "com.dravelin.global.analytics.camera_sub_feature_ended_with_change" -> 104858L
        "com.dravelin.global.analytics.content_screen_refreshed" -> 104570L
        "com.dravelin.global.analytics.import_screen_dismissed" -> 104920L
        "com.dravelin.global.analytics.import_ended" -> 104916L
        "com.dravelin.global.analytics.project_state_summary" -> 104623L
        "com.dravelin.global.analytics.screen_recording_ended" -> 104938L
        "com.dravelin.global.analytics.logout_started" -> 104245L
        "com.dravelin.global.analytics.project_state" -> 104977L
        "com.dravelin.global.analytics.subscription_pop_up_dismissed" -> 104807L
        "com.dravelin.android.analytics_playground.FakeAnalyticsVersion2" -> 333L
        "com.dravelin.global.analytics.ad_flow_started" -> 104981L
        "com.dravelin.global.analytics.cross_promotion_app_order" -> 104197L
        "com.dravelin.global.analytics.message_dismissed" -> 104911L
        "com.dravelin.global.analytics.ad_flow_ended" -> 104980L
        "com.dravelin.global.analytics.pro_features_usage_state" -> 104621L
        "com.dravelin.global.analytics.asset_strip_open_asset_picker_tapped" -> 104170L
        "com.dravelin.global.analytics.login_screen_presented" -> 104877L
        "com.dravelin.global.analytics.feed_profile_features" -> 104713L
        "com.dravelin.global.analytics.auth_status" -> 104904L
        "com.dravelin.global.analytics.intro_dismissed" -> 104926L
        "com.dravelin.global.analytics.store_purchase_restore_process_started" -> 105052L
        "com.dravelin.global.analytics.feed_user_action_ended" -> 104789L
        "com.dravelin.global.analytics.store_purchase_process_ended" -> 105050L
        "com.dravelin.global.analytics.preset_import_user_profile_watched" -> 104250L
        "com.dravelin.global.analytics.ad_loading_started" -> 104984L
        "com.dravelin.global.analytics.feedback_email_closed" -> 104225L
        "com.dravelin.global.analytics.general_flow_started" -> 105000L
        "com.dravelin.global.analytics.questionnaire_dismissed" -> 104933L
        "com.dravelin.global.analytics.content_screen_dismissed" -> 104190L
        "com.dravelin.global.analytics.login_sub_process_started" -> 104900L
        "com.dravelin.global.analytics.feature_action" -> 104958L
        "com.dravelin.global.analytics.ab_test_assignment_state_changed" -> 105159L
        "com.dravelin.global.analytics.export_flow_started" -> 104886L
        "com.dravelin.global.analytics.ad_dismissed" -> 104979L
        "com.dravelin.global.analytics.subscription_purchase_started" -> 104810L
        "com.dravelin.global.analytics.project_state_outline" -> 104622L
        "com.dravelin.global.analytics.intro_flow_started" -> 104928L
        "com.dravelin.global.analytics.subscription_screen_dismissed" -> 104813L
        "com.dravelin.global.analytics.cross_promotion_screen_state" -> 104202L
        "com.dravelin.global.analytics.subscription_purchase_ended" -> 104809L
        "com.dravelin.global.analytics.feature_process_started" -> 104965L
        "com.dravelin.global.analytics.assets_purchase_order_summary" -> 104611L
        "com.dravelin.global.analytics.assets_purchase_initiated" -> 104610L
        "com.dravelin.global.analytics.feature_process_ended" -> 105046L
        "com.dravelin.global.analytics.compare_pressed" -> 104187L
        "com.dravelin.global.analytics.general_backend_process_started" -> 104998L
        "com.dravelin.global.analytics.content_item_pressed" -> 104189L
        "com.dravelin.global.analytics.feature_layer_menu_action_started" -> 104212L
        "com.dravelin.global.analytics.feature_layer_menu_action_ended" -> 104211L
        "com.dravelin.global.analytics.content_item_appeared" -> 104188L
        "com.dravelin.global.analytics.login_sub_process_ended" -> 104899L
        else -> -1
    }
}

/**
 * Returns the numeric event id for the given environment: production uses [getEventId],
 * the other environments use [getLegacyEventId].
 */
fun Schemable.getEventIdForEnvironment(
    environment: DeltaAnalyticsManager.AnalyticsEnvironment
): Long {
    // This when has no else branch, so it compiles only while it names every AnalyticsEnvironment
    // value. Adding a new environment therefore breaks the build here until it is assigned one of
    // the two tables, instead of quietly falling back to a default id. The environment changes
    // only which table is read: the event name and the way it is joined are the same in every
    // branch, so one event yields two different ids depending on where it is sent. For example, an
    // event with namespace com.dravelin.global.analytics and name button_pressed returns 104996
    // in production and 100070 in staging or development. Each branch reads a separate table, so
    // an event listed in only one of them gets a real id in some environments and -1 in others. A
    // run against staging therefore does not show that the production id exists.
    return when (environment) {
        // Only the PRODUCTION value reads the current table. The id is returned as is, with no
        // check for -1, so an unlisted event reaches the caller as -1 and the caller must handle
        // that value. For example, an event with namespace com.dravelin.global.analytics and name
        // export_ended returns 104884 here, while the other branch would return 100112 for the
        // same schema.
        PRODUCTION -> getEventId()
        // INTEGRATION and TESTING share one branch through the comma, so both read the legacy
        // table and always give identical ids for the same event. For example,
        // com.dravelin.data.avro.PutBatch returns 100003 in either of them and 103055 in
        // PRODUCTION. Giving one of these environments its own table would mean splitting this
        // branch in two, and the compiler would still require every enum value to appear once.
        INTEGRATION,
        TESTING -> getLegacyEventId()
    }
}
