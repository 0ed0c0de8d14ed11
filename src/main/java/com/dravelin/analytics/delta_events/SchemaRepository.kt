/*
 * Decodes an analytics event from a ByteBuffer, using a numeric schema id to choose the generated
 * class that reads it. SchemaRepository is a stateless object with two parallel lookup tables,
 * decodeSchema and decodeSchemaAlt. Each table is a single when expression that matches the id and
 * hands the whole buffer to the chosen class's fromByteBuffer, returning the result as a
 * Schemable. The two tables name the same classes in the same order but use id ranges that do not
 * overlap, so the caller must pick the method whose numbering its id came from. An id the chosen
 * table does not list ends in UnknownSchemaException carrying that id, and errors raised while
 * decoding pass through uncaught.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.android.analytics_playground.FakeAnalyticEventNonEssential
import com.dravelin.android.analytics_playground.FakeAnalytics
import com.dravelin.android.analytics_playground.FakeAnalyticsVersion2
import com.dravelin.data.avro.PutBatch
import com.dravelin.global.analytics.ab_test_assignment_state_changed
import com.dravelin.global.analytics.ad_clicked
import com.dravelin.global.analytics.ad_dismissed
import com.dravelin.global.analytics.ad_flow_ended
import com.dravelin.global.analytics.ad_flow_started
import com.dravelin.global.analytics.ad_interacted
import com.dravelin.global.analytics.ad_loading_ended
import com.dravelin.global.analytics.ad_loading_started
import com.dravelin.global.analytics.ad_not_shown
import com.dravelin.global.analytics.ad_presented
import com.dravelin.global.analytics.app_ab_test_assignment_changed_state
import com.dravelin.global.analytics.app_background
import com.dravelin.global.analytics.app_device_info_log
import com.dravelin.global.analytics.app_foreground
import com.dravelin.global.analytics.app_inactive
import com.dravelin.global.analytics.asset_strip_asset_picking_completed
import com.dravelin.global.analytics.asset_strip_asset_selected
import com.dravelin.global.analytics.asset_strip_open_asset_picker_tapped
import com.dravelin.global.analytics.asset_strip_state_changed
import com.dravelin.global.analytics.assets_purchase_ended
import com.dravelin.global.analytics.assets_purchase_initiated
import com.dravelin.global.analytics.assets_purchase_order_summary
import com.dravelin.global.analytics.auth_popup_prompted
import com.dravelin.global.analytics.auth_status
import com.dravelin.global.analytics.button_pressed
import com.dravelin.global.analytics.camera_button_pressed
import com.dravelin.global.analytics.camera_capture_preview_dismissed
import com.dravelin.global.analytics.camera_capture_preview_presented
import com.dravelin.global.analytics.camera_capture_process_ended
import com.dravelin.global.analytics.camera_capture_process_started
import com.dravelin.global.analytics.camera_closed
import com.dravelin.global.analytics.camera_feature_ended
import com.dravelin.global.analytics.camera_feature_started
import com.dravelin.global.analytics.camera_flow_ended
import com.dravelin.global.analytics.camera_flow_started
import com.dravelin.global.analytics.camera_opened
import com.dravelin.global.analytics.camera_preset_selected
import com.dravelin.global.analytics.camera_recording_ended
import com.dravelin.global.analytics.camera_recording_started
import com.dravelin.global.analytics.camera_sub_feature_ended_with_change
import com.dravelin.global.analytics.camera_sub_feature_started
import com.dravelin.global.analytics.camera_ui_interaction
import com.dravelin.global.analytics.camera_view_presented
import com.dravelin.global.analytics.compare_pressed
import com.dravelin.global.analytics.content_item_appeared
import com.dravelin.global.analytics.content_item_pressed
import com.dravelin.global.analytics.content_screen_dismissed
import com.dravelin.global.analytics.content_screen_presented
import com.dravelin.global.analytics.content_screen_refreshed
import com.dravelin.global.analytics.cross_inter_app_promotion_app_pressed
import com.dravelin.global.analytics.cross_inter_app_promotion_presented
import com.dravelin.global.analytics.cross_inter_app_response_received
import com.dravelin.global.analytics.cross_inter_app_store_opened
import com.dravelin.global.analytics.cross_promotion_app_order
import com.dravelin.global.analytics.cross_promotion_clicked
import com.dravelin.global.analytics.cross_promotion_dismissed
import com.dravelin.global.analytics.cross_promotion_displayed
import com.dravelin.global.analytics.cross_promotion_open_asset_in_product
import com.dravelin.global.analytics.cross_promotion_screen_state
import com.dravelin.global.analytics.deep_link_created
import com.dravelin.global.analytics.deep_link_navigated
import com.dravelin.global.analytics.deep_link_open_requested
import com.dravelin.global.analytics.deep_link_share_ended
import com.dravelin.global.analytics.deep_link_share_process_ended
import com.dravelin.global.analytics.deep_link_share_process_started
import com.dravelin.global.analytics.deep_link_share_started
import com.dravelin.global.analytics.export_ended
import com.dravelin.global.analytics.export_flow_ended
import com.dravelin.global.analytics.export_flow_started
import com.dravelin.global.analytics.export_process_ended
import com.dravelin.global.analytics.export_process_started
import com.dravelin.global.analytics.export_started
import com.dravelin.global.analytics.export_view_presented
import com.dravelin.global.analytics.feature_action
import com.dravelin.global.analytics.feature_approval_bar_item_interaction
import com.dravelin.global.analytics.feature_approval_bar_item_pressed
import com.dravelin.global.analytics.feature_ended
import com.dravelin.global.analytics.feature_flow_ended
import com.dravelin.global.analytics.feature_flow_started
import com.dravelin.global.analytics.feature_item_interaction
import com.dravelin.global.analytics.feature_layer_menu_action_ended
import com.dravelin.global.analytics.feature_layer_menu_action_started
import com.dravelin.global.analytics.feature_process_ended
import com.dravelin.global.analytics.feature_process_started
import com.dravelin.global.analytics.feature_redo
import com.dravelin.global.analytics.feature_redo_pressed
import com.dravelin.global.analytics.feature_started
import com.dravelin.global.analytics.feature_sub_feature_ended_with_change
import com.dravelin.global.analytics.feature_sub_feature_started
import com.dravelin.global.analytics.feature_undo
import com.dravelin.global.analytics.feature_undo_pressed
import com.dravelin.global.analytics.feature_used
import com.dravelin.global.analytics.feed_post_upload_ended
import com.dravelin.global.analytics.feed_post_upload_started
import com.dravelin.global.analytics.feed_profile_editing_ended
import com.dravelin.global.analytics.feed_profile_editing_started
import com.dravelin.global.analytics.feed_profile_features
import com.dravelin.global.analytics.feed_screen_dismissed
import com.dravelin.global.analytics.feed_screen_presented
import com.dravelin.global.analytics.feed_screen_tab_tapped
import com.dravelin.global.analytics.feed_usage_info
import com.dravelin.global.analytics.feed_user_action_ended
import com.dravelin.global.analytics.feed_user_action_started
import com.dravelin.global.analytics.feed_user_registered
import com.dravelin.global.analytics.feed_user_report_dismissed
import com.dravelin.global.analytics.feed_user_report_presented
import com.dravelin.global.analytics.feedback_email_closed
import com.dravelin.global.analytics.general_backend_process_ended
import com.dravelin.global.analytics.general_backend_process_started
import com.dravelin.global.analytics.general_flow_ended
import com.dravelin.global.analytics.general_flow_started
import com.dravelin.global.analytics.general_ui_item_interacted
import com.dravelin.global.analytics.general_view_dismissed
import com.dravelin.global.analytics.general_view_presented
import com.dravelin.global.analytics.help_screen_dismissed
import com.dravelin.global.analytics.help_screen_presented
import com.dravelin.global.analytics.hub_flow_ended
import com.dravelin.global.analytics.hub_flow_started
import com.dravelin.global.analytics.hub_item_interacted
import com.dravelin.global.analytics.hub_section_presented
import com.dravelin.global.analytics.hub_view_presented
import com.dravelin.global.analytics.import_asset_ended
import com.dravelin.global.analytics.import_ended
import com.dravelin.global.analytics.import_flow_ended
import com.dravelin.global.analytics.import_flow_started
import com.dravelin.global.analytics.import_preview_started
import com.dravelin.global.analytics.import_screen_dismissed
import com.dravelin.global.analytics.import_screen_presented
import com.dravelin.global.analytics.import_started
import com.dravelin.global.analytics.import_video_preview_screen_dismissed
import com.dravelin.global.analytics.import_video_preview_screen_presented
import com.dravelin.global.analytics.import_view_presented
import com.dravelin.global.analytics.intro_dismissed
import com.dravelin.global.analytics.intro_flow_ended
import com.dravelin.global.analytics.intro_flow_started
import com.dravelin.global.analytics.intro_page_transition
import com.dravelin.global.analytics.intro_presented
import com.dravelin.global.analytics.intro_view_dismissed
import com.dravelin.global.analytics.intro_view_presented
import com.dravelin.global.analytics.login_button_pressed
import com.dravelin.global.analytics.login_flow_ended
import com.dravelin.global.analytics.login_flow_started
import com.dravelin.global.analytics.login_lt_id_updated
import com.dravelin.global.analytics.login_process_ended
import com.dravelin.global.analytics.login_process_started
import com.dravelin.global.analytics.login_screen_dismissed
import com.dravelin.global.analytics.login_screen_presented
import com.dravelin.global.analytics.login_step_ended
import com.dravelin.global.analytics.login_step_started
import com.dravelin.global.analytics.login_sub_process_ended
import com.dravelin.global.analytics.login_sub_process_started
import com.dravelin.global.analytics.login_view_presented
import com.dravelin.global.analytics.logout_ended
import com.dravelin.global.analytics.logout_started
import com.dravelin.global.analytics.message_dismissed
import com.dravelin.global.analytics.message_presented
import com.dravelin.global.analytics.message_view_dismissed
import com.dravelin.global.analytics.message_view_presented
import com.dravelin.global.analytics.permissions_status_changed
import com.dravelin.global.analytics.permissions_view_presented
import com.dravelin.global.analytics.preset_import_session_ended
import com.dravelin.global.analytics.preset_import_session_started
import com.dravelin.global.analytics.preset_import_user_profile_watched
import com.dravelin.global.analytics.preset_save_session_ended
import com.dravelin.global.analytics.preset_save_session_started
import com.dravelin.global.analytics.preset_saved
import com.dravelin.global.analytics.preset_tab_item_pressed
import com.dravelin.global.analytics.pro_features_usage_state
import com.dravelin.global.analytics.pro_features_violations_dismissed
import com.dravelin.global.analytics.pro_features_violations_presented
import com.dravelin.global.analytics.pro_features_violations_requested_subscription
import com.dravelin.global.analytics.project_action
import com.dravelin.global.analytics.project_size
import com.dravelin.global.analytics.project_state
import com.dravelin.global.analytics.project_state_outline
import com.dravelin.global.analytics.project_state_summary
import com.dravelin.global.analytics.push_notification_dismissed
import com.dravelin.global.analytics.push_notification_opened
import com.dravelin.global.analytics.push_notification_presented
import com.dravelin.global.analytics.push_notification_processed
import com.dravelin.global.analytics.push_notification_received
import com.dravelin.global.analytics.questionnaire_dismissed
import com.dravelin.global.analytics.questionnaire_page_transition
import com.dravelin.global.analytics.questionnaire_presented
import com.dravelin.global.analytics.redeem_process_ended
import com.dravelin.global.analytics.redeem_process_started
import com.dravelin.global.analytics.screen_capture_process_ended
import com.dravelin.global.analytics.screen_capture_process_started
import com.dravelin.global.analytics.screen_dismissed
import com.dravelin.global.analytics.screen_presented
import com.dravelin.global.analytics.screen_recording_ended
import com.dravelin.global.analytics.screen_recording_started
import com.dravelin.global.analytics.screenshot_taken
import com.dravelin.global.analytics.stock_album_search
import com.dravelin.global.analytics.store_debug
import com.dravelin.global.analytics.store_flow_ended
import com.dravelin.global.analytics.store_flow_started
import com.dravelin.global.analytics.store_products_presented
import com.dravelin.global.analytics.store_purchase_process_ended
import com.dravelin.global.analytics.store_purchase_process_started
import com.dravelin.global.analytics.store_purchase_restore_process_ended
import com.dravelin.global.analytics.store_purchase_restore_process_started
import com.dravelin.global.analytics.store_view_presented
import com.dravelin.global.analytics.subscription_global_process_ended
import com.dravelin.global.analytics.subscription_global_process_started
import com.dravelin.global.analytics.subscription_pop_up_dismissed
import com.dravelin.global.analytics.subscription_pop_up_presented
import com.dravelin.global.analytics.subscription_purchase_ended
import com.dravelin.global.analytics.subscription_purchase_started
import com.dravelin.global.analytics.subscription_restore_purchase_ended
import com.dravelin.global.analytics.subscription_restore_purchase_started
import com.dravelin.global.analytics.subscription_screen_dismissed
import com.dravelin.global.analytics.subscription_screen_presented
import com.dravelin.global.analytics.subscription_screen_ready
import com.dravelin.global.analytics.survey_monkey_responded
import com.dravelin.global.analytics.tech_debug_data
import com.dravelin.global.analytics.toolbar_active_state

import java.nio.ByteBuffer

/**
 * Because this is a Kotlin object, there is one shared instance and nothing to construct. It
 * declares no fields, so each method's result depends only on schemaId and buffer, and nothing
 * carries over between calls. A class can be decoded through a method only if it has a branch in
 * that method's table. A new event type therefore needs an entry in each table, under that table's
 * own id.
 */
object SchemaRepository {

    /**
     * The annotation declares the checked exception for Java callers only; Kotlin callers are not
     * forced to catch it. In this method the exception comes only from the else branch. Any
     * exception raised inside a fromByteBuffer call is not caught here and reaches the caller
     * unchanged.
     */
    @Throws(UnknownSchemaException::class)
    fun decodeSchema(schemaId: Long, buffer: ByteBuffer): Schemable {
        // The when tests schemaId against each constant from the top and runs the first match. No
        // constant appears twice in this table, so the listing order never changes the result,
        // even though it is not numeric (100049 comes before 100047, and 100064 before 100059).
        // This table's ids lie between 100003 and 100439, plus 123, 334 and 888. decodeSchemaAlt
        // accepts none of these, so an id from that numbering, such as 104164, reaches the else
        // branch here and throws.
        return when (schemaId) {
            // Example: decodeSchema(100046L, buf) returns
            // ab_test_assignment_state_changed.fromByteBuffer(buf). decodeSchemaAlt reads the same
            // class from 105159, the highest event id in that table apart from 105177 and 105178.
            100046L -> ab_test_assignment_state_changed.fromByteBuffer(
                buffer
            )
            // The ad_* entries cover 100047 to 100055 without a gap. In decodeSchemaAlt the same
            // nine classes cover 104978 to 104986 in the same relative order, with ad_flow_ended
            // and ad_flow_started at 104980 and 104981.
            100049L -> ad_flow_ended.fromByteBuffer(buffer)
            100050L -> ad_flow_started.fromByteBuffer(buffer)
            100047L -> ad_clicked.fromByteBuffer(buffer)
            100048L -> ad_dismissed.fromByteBuffer(buffer)
            100051L -> ad_interacted.fromByteBuffer(buffer)
            100052L -> ad_loading_ended.fromByteBuffer(buffer)
            100053L -> ad_loading_started.fromByteBuffer(buffer)
            100054L -> ad_not_shown.fromByteBuffer(buffer)
            100055L -> ad_presented.fromByteBuffer(buffer)
            // This class is separate from ab_test_assignment_state_changed at 100046, and each has
            // its own id in both tables. Here they are 100056 and 100046; in decodeSchemaAlt they
            // are 104910 and 105159. Swapping the two ids would decode a buffer with the other
            // class.
            100056L -> app_ab_test_assignment_changed_state.fromByteBuffer(
                buffer
            )
            // app_background is 104164 in decodeSchemaAlt. Passing 104164 to this method finds no
            // branch and throws, which is what any call with the other table's id leads to.
            100057L -> app_background.fromByteBuffer(buffer)
            // asset_strip_state_changed is listed ahead of app_foreground, but its id, 100064, is
            // the last of the asset_strip group, 100061 to 100064. The position has no effect
            // because no other branch uses 100064.
            100064L -> asset_strip_state_changed.fromByteBuffer(
                buffer
            )
            100059L -> app_foreground.fromByteBuffer(buffer)
            // app_device_info_log is 100058 here, between app_background and app_foreground. In
            // decodeSchemaAlt it is 104778, well away from its app_* neighbours at 104164 to
            // 104167.
            100058L -> app_device_info_log.fromByteBuffer(buffer)
            100060L -> app_inactive.fromByteBuffer(buffer)
            100061L -> asset_strip_asset_picking_completed.fromByteBuffer(
                buffer
            )
            100062L -> asset_strip_asset_selected.fromByteBuffer(buffer)
            100063L -> asset_strip_open_asset_picker_tapped.fromByteBuffer(
                buffer
            )
            // assets_purchase_initiated (100066) is listed before assets_purchase_ended (100065).
            // decodeSchemaAlt repeats the same swap with 104610 and 104609.
            100066L -> assets_purchase_initiated.fromByteBuffer(buffer)
            100065L -> assets_purchase_ended.fromByteBuffer(buffer)
            100067L -> assets_purchase_order_summary.fromByteBuffer(buffer)
            // The auth_* pair is 100068 and 100069 here, and 104903 and 104904 in decodeSchemaAlt.
            100068L -> auth_popup_prompted.fromByteBuffer(buffer)
            100069L -> auth_status.fromByteBuffer(buffer)
            // button_pressed is 104996 in decodeSchemaAlt, the id just below the general_* run
            // there.
            100070L -> button_pressed.fromByteBuffer(buffer)
            100071L -> camera_button_pressed.fromByteBuffer(buffer)
            // The camera_* group spans 100071 to 100088 here without a gap. In decodeSchemaAlt the
            // same group is split between 104844 and 104849 to 104861, and again between 104892
            // and 104896. A range check written for one table's camera ids therefore does not
            // carry over to the other.
            100073L -> camera_capture_preview_presented.fromByteBuffer(
                buffer
            )
            100074L -> camera_capture_process_ended.fromByteBuffer(
                buffer
            )
            100075L -> camera_capture_process_started.fromByteBuffer(
                buffer
            )
            // camera_feature_ended and camera_feature_started (100077, 100078) map to 104850 and
            // 104851 in decodeSchemaAlt.
            100077L -> camera_feature_ended.fromByteBuffer(buffer)
            100078L -> camera_feature_started.fromByteBuffer(buffer)
            // camera_capture_preview_dismissed has the lowest capture id, 100072, but is listed
            // after camera_feature_started. Since every constant is distinct, its position makes
            // no difference.
            100072L -> camera_capture_preview_dismissed.fromByteBuffer(
                buffer
            )
            100076L -> camera_closed.fromByteBuffer(buffer)
            // camera_flow_ended is 104896 in decodeSchemaAlt, beside the capture ids 104892 to
            // 104895. camera_flow_started is 104853 there, so the two halves of the pair are not
            // adjacent in that numbering.
            100079L -> camera_flow_ended.fromByteBuffer(buffer)
            100080L -> camera_flow_started.fromByteBuffer(buffer)
            100081L -> camera_opened.fromByteBuffer(buffer)
            100082L -> camera_preset_selected.fromByteBuffer(buffer)
            100083L -> camera_recording_ended.fromByteBuffer(buffer)
            100084L -> camera_recording_started.fromByteBuffer(buffer)
            100085L -> camera_sub_feature_ended_with_change.fromByteBuffer(
                buffer
            )
            100086L -> camera_sub_feature_started.fromByteBuffer(buffer)
            100087L -> camera_ui_interaction.fromByteBuffer(buffer)
            100088L -> camera_view_presented.fromByteBuffer(buffer)
            // compare_pressed and the two content_item_* entries (100089 to 100091) become 104187
            // to 104189 in decodeSchemaAlt.
            100089L -> compare_pressed.fromByteBuffer(buffer)
            100090L -> content_item_appeared.fromByteBuffer(buffer)
            100091L -> content_item_pressed.fromByteBuffer(buffer)
            // cross_promotion_screen_state has 100104, the highest id of the cross_promotion_* run
            // 100099 to 100104, but it is listed first. The cross_inter_app_* ids 100095 to 100098
            // and the content_screen_* ids 100092 to 100094 follow further down, also out of
            // numeric order.
            100104L -> cross_promotion_screen_state.fromByteBuffer(
                buffer
            )
            100100L -> cross_promotion_clicked.fromByteBuffer(buffer)
            100101L -> cross_promotion_dismissed.fromByteBuffer(buffer)
            100102L -> cross_promotion_displayed.fromByteBuffer(buffer)
            100103L -> cross_promotion_open_asset_in_product.fromByteBuffer(
                buffer
            )
            100099L -> cross_promotion_app_order.fromByteBuffer(buffer)
            // The cross_inter_app_* entries are 104193 to 104196 in decodeSchemaAlt, and the
            // cross_promotion_* entries are 104197 to 104202, in the same relative order as here.
            100095L -> cross_inter_app_promotion_app_pressed.fromByteBuffer(
                buffer
            )
            100096L -> cross_inter_app_promotion_presented.fromByteBuffer(
                buffer
            )
            100097L -> cross_inter_app_response_received.fromByteBuffer(
                buffer
            )
            100098L -> cross_inter_app_store_opened.fromByteBuffer(buffer)
            // The content_screen_* ids here are consecutive, 100092 to 100094. decodeSchemaAlt
            // uses 104190 and 104191 for the first two, then 104570 for content_screen_refreshed.
            100092L -> content_screen_dismissed.fromByteBuffer(buffer)
            100093L -> content_screen_presented.fromByteBuffer(buffer)
            100094L -> content_screen_refreshed.fromByteBuffer(buffer)
            // The deep_link_* entries run 100105 to 100111 here and 105021 to 105027 in
            // decodeSchemaAlt, in the same order, so each alternative id is this id plus 4916.
            100105L -> deep_link_created.fromByteBuffer(buffer)
            100106L -> deep_link_navigated.fromByteBuffer(buffer)
            100107L -> deep_link_open_requested.fromByteBuffer(buffer)
            100108L -> deep_link_share_ended.fromByteBuffer(buffer)
            100109L -> deep_link_share_process_ended.fromByteBuffer(
                buffer
            )
            100110L -> deep_link_share_process_started.fromByteBuffer(
                buffer
            )
            100111L -> deep_link_share_started.fromByteBuffer(buffer)
            // The export_* ids here run 100112 to 100118. In decodeSchemaAlt they scatter: 104884,
            // 104885, 104886, then 104989 and 104990 for the process pair, 104889 for
            // export_started and 104957 for export_view_presented.
            100112L -> export_ended.fromByteBuffer(buffer)
            100113L -> export_flow_ended.fromByteBuffer(buffer)
            100114L -> export_flow_started.fromByteBuffer(buffer)
            100115L -> export_process_ended.fromByteBuffer(buffer)
            100116L -> export_process_started.fromByteBuffer(buffer)
            100117L -> export_started.fromByteBuffer(buffer)
            100118L -> export_view_presented.fromByteBuffer(buffer)
            // The feature_* block runs 100119 to 100137 here with no gap. In decodeSchemaAlt its
            // members range from 104211 up to 105046.
            100119L -> feature_action.fromByteBuffer(buffer)
            100120L -> feature_approval_bar_item_interaction.fromByteBuffer(
                buffer
            )
            100121L -> feature_approval_bar_item_pressed.fromByteBuffer(
                buffer
            )
            100122L -> feature_ended.fromByteBuffer(buffer)
            100123L -> feature_flow_ended.fromByteBuffer(buffer)
            100124L -> feature_flow_started.fromByteBuffer(buffer)
            100125L -> feature_item_interaction.fromByteBuffer(buffer)
            100126L -> feature_layer_menu_action_ended.fromByteBuffer(
                buffer
            )
            100127L -> feature_layer_menu_action_started.fromByteBuffer(
                buffer
            )
            // feature_process_ended is 105046 in decodeSchemaAlt, while feature_process_started is
            // 104965 there.
            100128L -> feature_process_ended.fromByteBuffer(buffer)
            100129L -> feature_process_started.fromByteBuffer(buffer)
            // The redo and undo entries (100130, 100131, 100135, 100136) map to 105042 to 105045
            // in decodeSchemaAlt.
            100130L -> feature_redo.fromByteBuffer(buffer)
            100131L -> feature_redo_pressed.fromByteBuffer(buffer)
            100132L -> feature_started.fromByteBuffer(buffer)
            // The sub_feature pair is 100133 and 100134 here, and 104580 and 104390 in
            // decodeSchemaAlt, where the ended event has the higher id.
            100133L -> feature_sub_feature_ended_with_change.fromByteBuffer(
                buffer
            )
            100134L -> feature_sub_feature_started.fromByteBuffer(buffer)
            100135L -> feature_undo.fromByteBuffer(buffer)
            100136L -> feature_undo_pressed.fromByteBuffer(buffer)
            100137L -> feature_used.fromByteBuffer(buffer)
            // The feed_* ids run 100138 to 100151 here, with feedback_email_closed at 100152. In
            // decodeSchemaAlt these classes spread over 104220 to 104891.
            100138L -> feed_post_upload_ended.fromByteBuffer(buffer)
            100139L -> feed_post_upload_started.fromByteBuffer(buffer)
            100140L -> feed_profile_editing_ended.fromByteBuffer(buffer)
            100141L -> feed_profile_editing_started.fromByteBuffer(
                buffer
            )
            100142L -> feed_profile_features.fromByteBuffer(buffer)
            100143L -> feed_screen_dismissed.fromByteBuffer(buffer)
            100144L -> feed_screen_presented.fromByteBuffer(buffer)
            100145L -> feed_screen_tab_tapped.fromByteBuffer(buffer)
            100146L -> feed_usage_info.fromByteBuffer(buffer)
            100147L -> feed_user_action_ended.fromByteBuffer(buffer)
            100148L -> feed_user_action_started.fromByteBuffer(buffer)
            100149L -> feed_user_registered.fromByteBuffer(buffer)
            100150L -> feed_user_report_dismissed.fromByteBuffer(buffer)
            100151L -> feed_user_report_presented.fromByteBuffer(buffer)
            100152L -> feedback_email_closed.fromByteBuffer(buffer)
            // The general_* entries run 100153 to 100159 here and 104997 to 105003 in
            // decodeSchemaAlt, in the same order.
            100153L -> general_backend_process_ended.fromByteBuffer(
                buffer
            )
            100154L -> general_backend_process_started.fromByteBuffer(
                buffer
            )
            100155L -> general_flow_ended.fromByteBuffer(buffer)
            100156L -> general_flow_started.fromByteBuffer(buffer)
            100157L -> general_ui_item_interacted.fromByteBuffer(buffer)
            100158L -> general_view_dismissed.fromByteBuffer(buffer)
            100159L -> general_view_presented.fromByteBuffer(buffer)
            // help_screen_dismissed and help_screen_presented are 104226 and 104227 in
            // decodeSchemaAlt.
            100160L -> help_screen_dismissed.fromByteBuffer(buffer)
            100161L -> help_screen_presented.fromByteBuffer(buffer)
            // The hub_* ids here are 100162, 100163, 100165 and 100166. The fifth hub class is not
            // at 100164 but at 100438, two lines below.
            100162L -> hub_flow_ended.fromByteBuffer(buffer)
            100163L -> hub_flow_started.fromByteBuffer(buffer)
            // hub_item_interacted uses 100438 rather than a value inside the hub run. No branch
            // here matches 100164, so an event tagged 100164 throws UnknownSchemaException. In
            // decodeSchemaAlt this class is 105177, and 104993 in the middle of that table's hub
            // run matches nothing either.
            100438L -> hub_item_interacted.fromByteBuffer(buffer)
            100165L -> hub_section_presented.fromByteBuffer(buffer)
            100166L -> hub_view_presented.fromByteBuffer(buffer)
            // The import_* entries run 100167 to 100177 and map to 104915 to 104925 in
            // decodeSchemaAlt, so each alternative id is this id plus 4748.
            100167L -> import_asset_ended.fromByteBuffer(buffer)
            100168L -> import_ended.fromByteBuffer(buffer)
            100169L -> import_flow_ended.fromByteBuffer(buffer)
            100170L -> import_flow_started.fromByteBuffer(buffer)
            100171L -> import_preview_started.fromByteBuffer(buffer)
            100172L -> import_screen_dismissed.fromByteBuffer(buffer)
            100173L -> import_screen_presented.fromByteBuffer(buffer)
            100174L -> import_started.fromByteBuffer(buffer)
            100175L -> import_video_preview_screen_dismissed.fromByteBuffer(
                buffer
            )
            100176L -> import_video_preview_screen_presented.fromByteBuffer(
                buffer
            )
            100177L -> import_view_presented.fromByteBuffer(buffer)
            // The intro_* entries (100178 to 100184) map to 104926 to 104932 in decodeSchemaAlt,
            // continuing the run that import_* starts there.
            100178L -> intro_dismissed.fromByteBuffer(buffer)
            100179L -> intro_flow_ended.fromByteBuffer(buffer)
            100180L -> intro_flow_started.fromByteBuffer(buffer)
            100181L -> intro_page_transition.fromByteBuffer(buffer)
            100182L -> intro_presented.fromByteBuffer(buffer)
            100183L -> intro_view_dismissed.fromByteBuffer(buffer)
            100184L -> intro_view_presented.fromByteBuffer(buffer)
            // The login_* block runs 100185 to 100197 here without a gap. decodeSchemaAlt spreads
            // it over 104870 to 104872, 104876 to 104879, 104897 to 104901 and 104968.
            100185L -> login_button_pressed.fromByteBuffer(buffer)
            100186L -> login_flow_ended.fromByteBuffer(buffer)
            100187L -> login_flow_started.fromByteBuffer(buffer)
            100188L -> login_lt_id_updated.fromByteBuffer(buffer)
            // In decodeSchemaAlt, login_process_ended is 104898 and login_process_started is
            // 104968, far apart.
            100189L -> login_process_ended.fromByteBuffer(buffer)
            100190L -> login_process_started.fromByteBuffer(buffer)
            100191L -> login_screen_dismissed.fromByteBuffer(buffer)
            100192L -> login_screen_presented.fromByteBuffer(buffer)
            100193L -> login_step_ended.fromByteBuffer(buffer)
            100194L -> login_step_started.fromByteBuffer(buffer)
            100195L -> login_sub_process_ended.fromByteBuffer(buffer)
            100196L -> login_sub_process_started.fromByteBuffer(buffer)
            100197L -> login_view_presented.fromByteBuffer(buffer)
            // The logout pair (100198, 100199) is 104244 and 104245 in decodeSchemaAlt.
            100198L -> logout_ended.fromByteBuffer(buffer)
            100199L -> logout_started.fromByteBuffer(buffer)
            // The message_* ids 100200 to 100203 become 104911, 104912, 104969 and 104970 in
            // decodeSchemaAlt.
            100200L -> message_dismissed.fromByteBuffer(buffer)
            100201L -> message_presented.fromByteBuffer(buffer)
            100202L -> message_view_dismissed.fromByteBuffer(buffer)
            100203L -> message_view_presented.fromByteBuffer(buffer)
            // The permissions pair (100204, 100205) is 104971 and 104972 in decodeSchemaAlt, right
            // after message_view_presented there.
            100204L -> permissions_status_changed.fromByteBuffer(buffer)
            100205L -> permissions_view_presented.fromByteBuffer(buffer)
            // The preset_* entries run 100206 to 100212 here and 104248 to 104254 in
            // decodeSchemaAlt, in the same order.
            100206L -> preset_import_session_ended.fromByteBuffer(buffer)
            100207L -> preset_import_session_started.fromByteBuffer(
                buffer
            )
            100208L -> preset_import_user_profile_watched.fromByteBuffer(
                buffer
            )
            100209L -> preset_save_session_ended.fromByteBuffer(buffer)
            100210L -> preset_save_session_started.fromByteBuffer(buffer)
            100211L -> preset_saved.fromByteBuffer(buffer)
            100212L -> preset_tab_item_pressed.fromByteBuffer(buffer)
            // The pro_features_* ids here are 100213 to 100216. In decodeSchemaAlt the usage state
            // is 104621 and the three violation events are 104256 to 104258.
            100213L -> pro_features_usage_state.fromByteBuffer(buffer)
            100214L -> pro_features_violations_dismissed.fromByteBuffer(
                buffer
            )
            100215L -> pro_features_violations_presented.fromByteBuffer(
                buffer
            )
            100216L -> pro_features_violations_requested_subscription.fromByteBuffer(
                buffer
            )
            // project_action uses 100439. No branch matches 100217, the value between
            // pro_features_violations_requested_subscription (100216) and project_size (100218),
            // so that id throws. decodeSchemaAlt does the same with 105178, leaving 104259
            // unmatched.
            100439L -> project_action.fromByteBuffer(buffer)
            // project_size, project_state, project_state_outline and project_state_summary (100218
            // to 100221) are 104260, 104977, 104622 and 104623 in decodeSchemaAlt.
            100218L -> project_size.fromByteBuffer(buffer)
            100219L -> project_state.fromByteBuffer(buffer)
            100220L -> project_state_outline.fromByteBuffer(buffer)
            100221L -> project_state_summary.fromByteBuffer(buffer)
            // The push_notification_* entries run 100222 to 100226 here and 104352 to 104356 in
            // decodeSchemaAlt.
            100222L -> push_notification_dismissed.fromByteBuffer(
                buffer
            )
            100223L -> push_notification_opened.fromByteBuffer(buffer)
            100224L -> push_notification_presented.fromByteBuffer(buffer)
            100225L -> push_notification_processed.fromByteBuffer(buffer)
            100226L -> push_notification_received.fromByteBuffer(buffer)
            // The questionnaire_* ids 100227 to 100229 become 104933 to 104935 in decodeSchemaAlt.
            100227L -> questionnaire_dismissed.fromByteBuffer(buffer)
            100228L -> questionnaire_page_transition.fromByteBuffer(
                buffer
            )
            100229L -> questionnaire_presented.fromByteBuffer(buffer)
            // The redeem pair (100230, 100231) is 104987 and 104988 in decodeSchemaAlt.
            100230L -> redeem_process_ended.fromByteBuffer(buffer)
            100231L -> redeem_process_started.fromByteBuffer(buffer)
            // The screen_capture pair (100232, 100233) maps to 104936 and 104937 in
            // decodeSchemaAlt.
            100232L -> screen_capture_process_ended.fromByteBuffer(
                buffer
            )
            100233L -> screen_capture_process_started.fromByteBuffer(
                buffer
            )
            // screen_dismissed and screen_presented are 105004 and 105005 in decodeSchemaAlt,
            // directly followed there by toolbar_active_state at 105006.
            100234L -> screen_dismissed.fromByteBuffer(buffer)
            100235L -> screen_presented.fromByteBuffer(buffer)
            // The screen_recording pair and screenshot_taken (100236 to 100238) map to 104938 to
            // 104940 in decodeSchemaAlt.
            100236L -> screen_recording_ended.fromByteBuffer(buffer)
            100237L -> screen_recording_started.fromByteBuffer(buffer)
            100238L -> screenshot_taken.fromByteBuffer(buffer)
            // stock_album_search is 104276 in decodeSchemaAlt.
            100239L -> stock_album_search.fromByteBuffer(buffer)
            // The store_* entries run 100240 to 100248 here. In decodeSchemaAlt they mix two
            // ranges, 104973 to 104975 and 105047 to 105052.
            100240L -> store_debug.fromByteBuffer(buffer)
            100241L -> store_flow_ended.fromByteBuffer(buffer)
            100242L -> store_flow_started.fromByteBuffer(buffer)
            100243L -> store_products_presented.fromByteBuffer(buffer)
            100244L -> store_purchase_process_ended.fromByteBuffer(
                buffer
            )
            100245L -> store_purchase_process_started.fromByteBuffer(
                buffer
            )
            100246L -> store_purchase_restore_process_ended.fromByteBuffer(
                buffer
            )
            100247L -> store_purchase_restore_process_started.fromByteBuffer(
                buffer
            )
            100248L -> store_view_presented.fromByteBuffer(buffer)
            // The subscription_* entries run 100249 to 100259 here. In decodeSchemaAlt the global
            // process pair is 104278 and 104279, and the remaining nine are 104807 to 104815.
            100249L -> subscription_global_process_ended.fromByteBuffer(
                buffer
            )
            100250L -> subscription_global_process_started.fromByteBuffer(
                buffer
            )
            100251L -> subscription_pop_up_dismissed.fromByteBuffer(
                buffer
            )
            100252L -> subscription_pop_up_presented.fromByteBuffer(
                buffer
            )
            100253L -> subscription_purchase_ended.fromByteBuffer(buffer)
            100254L -> subscription_purchase_started.fromByteBuffer(
                buffer
            )
            100255L -> subscription_restore_purchase_ended.fromByteBuffer(
                buffer
            )
            100256L -> subscription_restore_purchase_started.fromByteBuffer(
                buffer
            )
            100257L -> subscription_screen_dismissed.fromByteBuffer(
                buffer
            )
            100258L -> subscription_screen_presented.fromByteBuffer(
                buffer
            )
            100259L -> subscription_screen_ready.fromByteBuffer(buffer)
            // survey_monkey_responded and tech_debug_data (100260, 100261) are 104289 and 104290
            // in decodeSchemaAlt.
            100260L -> survey_monkey_responded.fromByteBuffer(buffer)
            100261L -> tech_debug_data.fromByteBuffer(buffer)
            // toolbar_active_state, at 100262, is the highest id in the consecutive event run that
            // starts at 100046. Only 100438 and 100439 are higher in this table.
            100262L -> toolbar_active_state.fromByteBuffer(buffer)
            // The three analytics_playground entries use small ids that no generated event entry
            // uses: 888, 334 and 123 here, against 666, 333 and 777 in decodeSchemaAlt.
            // FakeAnalytics and FakeAnalyticsVersion2 are distinct classes with separate ids in
            // each table.
            888L -> FakeAnalytics.fromByteBuffer(buffer)
            334L -> FakeAnalyticsVersion2.fromByteBuffer(buffer)
            // FakeAnalyticEventNonEssential is 123 here and 777 in decodeSchemaAlt. The two tables
            // share none of these small ids either, so 777 passed here throws.
            123L -> FakeAnalyticEventNonEssential.fromByteBuffer(
                buffer
            )
            // The fully qualified name refers to the same PutBatch that is imported at the top.
            // PutBatch is 100003 here and 103055 in decodeSchemaAlt. It is the only entry in
            // either table outside the com.dravelin.global.analytics and analytics_playground
            // packages.
            100003L -> com.dravelin.data.avro.PutBatch.fromByteBuffer(
                buffer
            )

            else -> throw UnknownSchemaException("Unknown schema id: $schemaId! probably an old version of event.")
        }
    }

    /**
     * Has the same contract as decodeSchema, over a second numbering. schemaId is matched against
     * this table's constants, the whole buffer goes to the chosen class's fromByteBuffer, and an
     * unmatched id throws UnknownSchemaException with the same message. Errors from fromByteBuffer
     * are likewise left to the caller.
     */
    @Throws(UnknownSchemaException::class)
    fun decodeSchemaAlt(schemaId: Long, buffer: ByteBuffer): Schemable {
        // Ids in this table lie between 103055 and 105178, plus 333, 666 and 777, and decodeSchema
        // accepts none of them. Example: decodeSchemaAlt(104980L, buf) returns
        // ad_flow_ended.fromByteBuffer(buf), the class decodeSchema reads at 100049, while
        // decodeSchemaAlt(100049L, buf) throws. Every constant here appears once, so the listing
        // order never affects which branch runs.
        return when (schemaId) {
            105159L -> ab_test_assignment_state_changed.fromByteBuffer(
                buffer
            )

            // ad_flow_ended and ad_flow_started take 104980 and 104981, in the middle of the ad
            // run 104978 to 104986, but are listed before ad_clicked (104978).
            104980L -> ad_flow_ended.fromByteBuffer(
                buffer
            )

            104981L -> ad_flow_started.fromByteBuffer(
                buffer
            )

            104978L -> ad_clicked.fromByteBuffer(buffer)

            104979L -> ad_dismissed.fromByteBuffer(
                buffer
            )

            104982L -> ad_interacted.fromByteBuffer(
                buffer
            )

            104983L -> ad_loading_ended.fromByteBuffer(
                buffer
            )

            104984L -> ad_loading_started.fromByteBuffer(
                buffer
            )

            104985L -> ad_not_shown.fromByteBuffer(
                buffer
            )

            104986L -> ad_presented.fromByteBuffer(
                buffer
            )

            // At 104910 this class sits just below message_dismissed and message_presented
            // (104911, 104912), not beside ab_test_assignment_state_changed at 105159.
            104910L -> app_ab_test_assignment_changed_state.fromByteBuffer(
                buffer
            )

            // The app_* lifecycle entries use 104164, 104166 and 104167. No branch matches 104165,
            // so that id throws here.
            104164L -> app_background.fromByteBuffer(
                buffer
            )

            // asset_strip_state_changed (104171) closes the asset_strip run 104168 to 104171, the
            // same relative position it holds in decodeSchema.
            104171L -> asset_strip_state_changed.fromByteBuffer(
                buffer
            )

            104166L -> app_foreground.fromByteBuffer(
                buffer
            )

            // app_device_info_log at 104778 is the only app_* entry outside 104164 to 104167.
            104778L -> app_device_info_log.fromByteBuffer(
                buffer
            )

            104167L -> app_inactive.fromByteBuffer(
                buffer
            )

            104168L -> asset_strip_asset_picking_completed.fromByteBuffer(
                buffer
            )

            104169L -> asset_strip_asset_selected.fromByteBuffer(
                buffer
            )

            104170L -> asset_strip_open_asset_picker_tapped.fromByteBuffer(
                buffer
            )

            // assets_purchase_initiated is 104610 and assets_purchase_ended is 104609, so the
            // ended event has the lower id, as it does in decodeSchema.
            104610L -> assets_purchase_initiated.fromByteBuffer(
                buffer
            )

            104609L -> assets_purchase_ended.fromByteBuffer(
                buffer
            )

            104611L -> assets_purchase_order_summary.fromByteBuffer(
                buffer
            )

            104903L -> auth_popup_prompted.fromByteBuffer(
                buffer
            )

            104904L -> auth_status.fromByteBuffer(buffer)

            // At 104996, button_pressed sits between hub_view_presented (104995) and
            // general_backend_process_ended (104997) in this numbering.
            104996L -> button_pressed.fromByteBuffer(
                buffer
            )

            // camera_button_pressed at 104844 is separated from the next camera id, 104849, by
            // four values that match no branch.
            104844L -> camera_button_pressed.fromByteBuffer(
                buffer
            )

            // The capture entries use 104893 to 104895. Together with
            // camera_capture_preview_dismissed (104892) and camera_flow_ended (104896), they form
            // the second camera range.
            104893L -> camera_capture_preview_presented.fromByteBuffer(
                buffer
            )

            104894L -> camera_capture_process_ended.fromByteBuffer(
                buffer
            )

            104895L -> camera_capture_process_started.fromByteBuffer(
                buffer
            )

            104850L -> camera_feature_ended.fromByteBuffer(
                buffer
            )

            104851L -> camera_feature_started.fromByteBuffer(
                buffer
            )

            104892L -> camera_capture_preview_dismissed.fromByteBuffer(
                buffer
            )

            104849L -> camera_closed.fromByteBuffer(
                buffer
            )

            104896L -> camera_flow_ended.fromByteBuffer(
                buffer
            )

            // camera_flow_started is 104853. No branch matches 104852, so the first camera run
            // 104849 to 104861 has one unmatched value.
            104853L -> camera_flow_started.fromByteBuffer(
                buffer
            )

            104854L -> camera_opened.fromByteBuffer(
                buffer
            )

            104855L -> camera_preset_selected.fromByteBuffer(
                buffer
            )

            104856L -> camera_recording_ended.fromByteBuffer(
                buffer
            )

            104857L -> camera_recording_started.fromByteBuffer(
                buffer
            )

            104858L -> camera_sub_feature_ended_with_change.fromByteBuffer(
                buffer
            )

            104859L -> camera_sub_feature_started.fromByteBuffer(
                buffer
            )

            104860L -> camera_ui_interaction.fromByteBuffer(
                buffer
            )

            104861L -> camera_view_presented.fromByteBuffer(
                buffer
            )

            // compare_pressed, content_item_*, content_screen_dismissed and
            // content_screen_presented take 104187 to 104191. The cross_inter_app_* entries start
            // at 104193, and no branch matches 104192.
            104187L -> compare_pressed.fromByteBuffer(
                buffer
            )

            104188L -> content_item_appeared.fromByteBuffer(
                buffer
            )

            104189L -> content_item_pressed.fromByteBuffer(
                buffer
            )

            // The cross_promotion_* entries occupy 104197 to 104202, with screen_state listed
            // first although it holds the top id, mirroring the order in decodeSchema.
            104202L -> cross_promotion_screen_state.fromByteBuffer(
                buffer
            )

            104198L -> cross_promotion_clicked.fromByteBuffer(
                buffer
            )

            104199L -> cross_promotion_dismissed.fromByteBuffer(
                buffer
            )

            104200L -> cross_promotion_displayed.fromByteBuffer(
                buffer
            )

            104201L -> cross_promotion_open_asset_in_product.fromByteBuffer(
                buffer
            )

            104197L -> cross_promotion_app_order.fromByteBuffer(
                buffer
            )

            104193L -> cross_inter_app_promotion_app_pressed.fromByteBuffer(
                buffer
            )

            104194L -> cross_inter_app_promotion_presented.fromByteBuffer(
                buffer
            )

            104195L -> cross_inter_app_response_received.fromByteBuffer(
                buffer
            )

            104196L -> cross_inter_app_store_opened.fromByteBuffer(
                buffer
            )

            104190L -> content_screen_dismissed.fromByteBuffer(
                buffer
            )

            104191L -> content_screen_presented.fromByteBuffer(
                buffer
            )

            // content_screen_refreshed jumps to 104570, unlike its siblings at 104190 and 104191.
            104570L -> content_screen_refreshed.fromByteBuffer(
                buffer
            )

            // The deep_link_* entries are consecutive, 105021 to 105027, in the same order as
            // their decodeSchema ids.
            105021L -> deep_link_created.fromByteBuffer(
                buffer
            )

            105022L -> deep_link_navigated.fromByteBuffer(
                buffer
            )

            105023L -> deep_link_open_requested.fromByteBuffer(
                buffer
            )

            105024L -> deep_link_share_ended.fromByteBuffer(
                buffer
            )

            105025L -> deep_link_share_process_ended.fromByteBuffer(
                buffer
            )

            105026L -> deep_link_share_process_started.fromByteBuffer(
                buffer
            )

            105027L -> deep_link_share_started.fromByteBuffer(
                buffer
            )

            // export_ended, export_flow_ended and export_flow_started are 104884 to 104886.
            // export_started is 104889, and no branch matches 104887 or 104888.
            104884L -> export_ended.fromByteBuffer(
                buffer
            )

            104885L -> export_flow_ended.fromByteBuffer(
                buffer
            )

            104886L -> export_flow_started.fromByteBuffer(
                buffer
            )

            // The export process pair uses 104989 and 104990, next to the redeem pair at 104987
            // and 104988 rather than the other export ids.
            104989L -> export_process_ended.fromByteBuffer(
                buffer
            )

            104990L -> export_process_started.fromByteBuffer(
                buffer
            )

            104889L -> export_started.fromByteBuffer(
                buffer
            )

            // export_view_presented (104957) sits directly below the feature_* run 104958 to
            // 104964.
            104957L -> export_view_presented.fromByteBuffer(
                buffer
            )

            104958L -> feature_action.fromByteBuffer(
                buffer
            )

            104959L -> feature_approval_bar_item_interaction.fromByteBuffer(
                buffer
            )

            104960L -> feature_approval_bar_item_pressed.fromByteBuffer(
                buffer
            )

            104961L -> feature_ended.fromByteBuffer(
                buffer
            )

            104962L -> feature_flow_ended.fromByteBuffer(
                buffer
            )

            104963L -> feature_flow_started.fromByteBuffer(
                buffer
            )

            104964L -> feature_item_interaction.fromByteBuffer(
                buffer
            )

            // feature_layer_menu_action_ended and feature_layer_menu_action_started use 104211 and
            // 104212, the lowest ids in the feature group here.
            104211L -> feature_layer_menu_action_ended.fromByteBuffer(
                buffer
            )

            104212L -> feature_layer_menu_action_started.fromByteBuffer(
                buffer
            )

            // feature_process_ended is 105046, while feature_process_started on the next branch is
            // 104965, so the pair is not adjacent in this numbering.
            105046L -> feature_process_ended.fromByteBuffer(
                buffer
            )

            104965L -> feature_process_started.fromByteBuffer(
                buffer
            )

            // The redo and undo entries use the consecutive ids 105042 to 105045, redo first, even
            // though their branches are split by feature_started and the sub_feature pair.
            105042L -> feature_redo.fromByteBuffer(
                buffer
            )

            105043L -> feature_redo_pressed.fromByteBuffer(
                buffer
            )

            // feature_started (104966) and feature_used (104967) follow feature_process_started
            // (104965).
            104966L -> feature_started.fromByteBuffer(buffer)

            // In this table the sub_feature ended event (104580) has a higher id than the started
            // event (104390).
            104580L -> feature_sub_feature_ended_with_change.fromByteBuffer(
                buffer
            )

            104390L -> feature_sub_feature_started.fromByteBuffer(
                buffer
            )

            105044L -> feature_undo.fromByteBuffer(
                buffer
            )

            105045L -> feature_undo_pressed.fromByteBuffer(
                buffer
            )

            104967L -> feature_used.fromByteBuffer(
                buffer
            )

            // The feed_* entries 104709 to 104713 and 104715 to 104717 leave 104714 unmatched.
            104709L -> feed_post_upload_ended.fromByteBuffer(
                buffer
            )

            104710L -> feed_post_upload_started.fromByteBuffer(
                buffer
            )

            104711L -> feed_profile_editing_ended.fromByteBuffer(
                buffer
            )

            104712L -> feed_profile_editing_started.fromByteBuffer(
                buffer
            )

            104713L -> feed_profile_features.fromByteBuffer(
                buffer
            )

            // feed_screen_dismissed and feed_screen_tab_tapped are 104220 and 104222, but
            // feed_screen_presented is 104891. No branch matches 104221.
            104220L -> feed_screen_dismissed.fromByteBuffer(
                buffer
            )

            104891L -> feed_screen_presented.fromByteBuffer(
                buffer
            )

            104222L -> feed_screen_tab_tapped.fromByteBuffer(
                buffer
            )

            104722L -> feed_usage_info.fromByteBuffer(
                buffer
            )

            // feed_user_action_ended is 104789 and feed_user_action_started is 104723, right after
            // feed_usage_info at 104722.
            104789L -> feed_user_action_ended.fromByteBuffer(
                buffer
            )

            104723L -> feed_user_action_started.fromByteBuffer(
                buffer
            )

            104715L -> feed_user_registered.fromByteBuffer(
                buffer
            )

            104716L -> feed_user_report_dismissed.fromByteBuffer(
                buffer
            )

            104717L -> feed_user_report_presented.fromByteBuffer(
                buffer
            )

            // feedback_email_closed at 104225 falls just below help_screen_dismissed and
            // help_screen_presented (104226, 104227).
            104225L -> feedback_email_closed.fromByteBuffer(
                buffer
            )

            // The general_* entries run 104997 to 105003, immediately followed by screen_dismissed
            // and screen_presented at 105004 and 105005.
            104997L -> general_backend_process_ended.fromByteBuffer(
                buffer
            )

            104998L -> general_backend_process_started.fromByteBuffer(
                buffer
            )

            104999L -> general_flow_ended.fromByteBuffer(
                buffer
            )

            105000L -> general_flow_started.fromByteBuffer(
                buffer
            )

            105001L -> general_ui_item_interacted.fromByteBuffer(
                buffer
            )

            105002L -> general_view_dismissed.fromByteBuffer(
                buffer
            )

            105003L -> general_view_presented.fromByteBuffer(
                buffer
            )

            104226L -> help_screen_dismissed.fromByteBuffer(
                buffer
            )

            104227L -> help_screen_presented.fromByteBuffer(
                buffer
            )

            // The hub_flow pair is 104991 and 104992. hub_section_presented and hub_view_presented
            // are 104994 and 104995.
            104991L -> hub_flow_ended.fromByteBuffer(
                buffer
            )

            104992L -> hub_flow_started.fromByteBuffer(
                buffer
            )

            // hub_item_interacted uses 105177, one below project_action's 105178. No branch
            // matches 104993, so that id throws.
            105177L -> hub_item_interacted.fromByteBuffer(
                buffer
            )

            104994L -> hub_section_presented.fromByteBuffer(
                buffer
            )

            104995L -> hub_view_presented.fromByteBuffer(
                buffer
            )

            // The import_* entries begin a consecutive run from 104915 that the intro,
            // questionnaire, screen_capture, screen_recording and screenshot branches continue up
            // to 104940.
            104915L -> import_asset_ended.fromByteBuffer(
                buffer
            )

            104916L -> import_ended.fromByteBuffer(
                buffer
            )

            104917L -> import_flow_ended.fromByteBuffer(
                buffer
            )

            104918L -> import_flow_started.fromByteBuffer(
                buffer
            )

            104919L -> import_preview_started.fromByteBuffer(
                buffer
            )

            104920L -> import_screen_dismissed.fromByteBuffer(
                buffer
            )

            104921L -> import_screen_presented.fromByteBuffer(
                buffer
            )

            104922L -> import_started.fromByteBuffer(
                buffer
            )

            104923L -> import_video_preview_screen_dismissed.fromByteBuffer(
                buffer
            )

            104924L -> import_video_preview_screen_presented.fromByteBuffer(
                buffer
            )

            104925L -> import_view_presented.fromByteBuffer(
                buffer
            )

            104926L -> intro_dismissed.fromByteBuffer(
                buffer
            )

            104927L -> intro_flow_ended.fromByteBuffer(
                buffer
            )

            104928L -> intro_flow_started.fromByteBuffer(
                buffer
            )

            104929L -> intro_page_transition.fromByteBuffer(
                buffer
            )

            104930L -> intro_presented.fromByteBuffer(
                buffer
            )

            104931L -> intro_view_dismissed.fromByteBuffer(
                buffer
            )

            104932L -> intro_view_presented.fromByteBuffer(
                buffer
            )

            // The login_* entries use 104870 to 104872, 104876 to 104879, 104897 to 104901 and
            // 104968. No branch matches 104873 to 104875.
            104870L -> login_button_pressed.fromByteBuffer(
                buffer
            )

            104871L -> login_flow_ended.fromByteBuffer(
                buffer
            )

            104872L -> login_flow_started.fromByteBuffer(
                buffer
            )

            // login_lt_id_updated and login_process_ended are 104897 and 104898, adjacent to the
            // login_sub_process_* pair at 104899 and 104900.
            104897L -> login_lt_id_updated.fromByteBuffer(
                buffer
            )

            104898L -> login_process_ended.fromByteBuffer(
                buffer
            )

            // login_process_started at 104968 sits between feature_used (104967) and
            // message_view_dismissed (104969).
            104968L -> login_process_started.fromByteBuffer(
                buffer
            )

            104876L -> login_screen_dismissed.fromByteBuffer(
                buffer
            )

            104877L -> login_screen_presented.fromByteBuffer(
                buffer
            )

            104878L -> login_step_ended.fromByteBuffer(
                buffer
            )

            104879L -> login_step_started.fromByteBuffer(
                buffer
            )

            104899L -> login_sub_process_ended.fromByteBuffer(
                buffer
            )

            104900L -> login_sub_process_started.fromByteBuffer(
                buffer
            )

            104901L -> login_view_presented.fromByteBuffer(
                buffer
            )

            // The logout pair is 104244 and 104245. The preset_* run that follows later starts at
            // 104248.
            104244L -> logout_ended.fromByteBuffer(
                buffer
            )

            104245L -> logout_started.fromByteBuffer(
                buffer
            )

            // message_dismissed and message_presented (104911, 104912) directly follow
            // app_ab_test_assignment_changed_state at 104910. The message_view_* pair is 104969
            // and 104970.
            104911L -> message_dismissed.fromByteBuffer(
                buffer
            )

            104912L -> message_presented.fromByteBuffer(
                buffer
            )

            104969L -> message_view_dismissed.fromByteBuffer(
                buffer
            )

            104970L -> message_view_presented.fromByteBuffer(
                buffer
            )

            // The permissions pair (104971, 104972) and store_flow_started (104973) continue the
            // run that message_view_* starts at 104969.
            104971L -> permissions_status_changed.fromByteBuffer(
                buffer
            )

            104972L -> permissions_view_presented.fromByteBuffer(
                buffer
            )

            // The preset_* entries are consecutive, 104248 to 104254, in the same order as in
            // decodeSchema.
            104248L -> preset_import_session_ended.fromByteBuffer(
                buffer
            )

            104249L -> preset_import_session_started.fromByteBuffer(
                buffer
            )

            104250L -> preset_import_user_profile_watched.fromByteBuffer(
                buffer
            )

            104251L -> preset_save_session_ended.fromByteBuffer(
                buffer
            )

            104252L -> preset_save_session_started.fromByteBuffer(
                buffer
            )

            104253L -> preset_saved.fromByteBuffer(
                buffer
            )

            104254L -> preset_tab_item_pressed.fromByteBuffer(
                buffer
            )

            // pro_features_usage_state at 104621 is adjacent to project_state_outline and
            // project_state_summary (104622, 104623). The violation events use 104256 to 104258,
            // and no branch matches 104255.
            104621L -> pro_features_usage_state.fromByteBuffer(
                buffer
            )

            104256L -> pro_features_violations_dismissed.fromByteBuffer(
                buffer
            )

            104257L -> pro_features_violations_presented.fromByteBuffer(
                buffer
            )

            104258L -> pro_features_violations_requested_subscription.fromByteBuffer(
                buffer
            )

            // project_action at 105178 is the highest id in this table, far above project_size at
            // 104260.
            105178L -> project_action.fromByteBuffer(
                buffer
            )

            104260L -> project_size.fromByteBuffer(
                buffer
            )

            // project_state is 104977, next to the ad run that starts at 104978, not beside
            // project_size or the outline and summary entries.
            104977L -> project_state.fromByteBuffer(
                buffer
            )

            104622L -> project_state_outline.fromByteBuffer(
                buffer
            )

            104623L -> project_state_summary.fromByteBuffer(
                buffer
            )

            // The push_notification_* entries are consecutive, 104352 to 104356.
            104352L -> push_notification_dismissed.fromByteBuffer(
                buffer
            )

            104353L -> push_notification_opened.fromByteBuffer(
                buffer
            )

            104354L -> push_notification_presented.fromByteBuffer(
                buffer
            )

            104355L -> push_notification_processed.fromByteBuffer(
                buffer
            )

            104356L -> push_notification_received.fromByteBuffer(
                buffer
            )

            104933L -> questionnaire_dismissed.fromByteBuffer(
                buffer
            )

            104934L -> questionnaire_page_transition.fromByteBuffer(
                buffer
            )

            104935L -> questionnaire_presented.fromByteBuffer(
                buffer
            )

            // The redeem pair (104987, 104988) is followed numerically by the export process pair
            // and then the hub_flow pair.
            104987L -> redeem_process_ended.fromByteBuffer(
                buffer
            )

            104988L -> redeem_process_started.fromByteBuffer(
                buffer
            )

            104936L -> screen_capture_process_ended.fromByteBuffer(
                buffer
            )

            104937L -> screen_capture_process_started.fromByteBuffer(
                buffer
            )

            // screen_dismissed and screen_presented (105004, 105005) are separate classes from the
            // screen_capture_* pair (104936, 104937).
            105004L -> screen_dismissed.fromByteBuffer(
                buffer
            )

            105005L -> screen_presented.fromByteBuffer(
                buffer
            )

            104938L -> screen_recording_ended.fromByteBuffer(
                buffer
            )

            104939L -> screen_recording_started.fromByteBuffer(
                buffer
            )

            104940L -> screenshot_taken.fromByteBuffer(
                buffer
            )

            // stock_album_search uses 104276, just below subscription_global_process_ended
            // (104278). No branch matches 104277.
            104276L -> stock_album_search.fromByteBuffer(
                buffer
            )

            // The store_* entries mix 105047 to 105052 with 104973 to 104975. store_flow_started,
            // store_purchase_restore_process_ended and store_view_presented take the lower ids.
            105047L -> store_debug.fromByteBuffer(buffer)

            105048L -> store_flow_ended.fromByteBuffer(
                buffer
            )

            104973L -> store_flow_started.fromByteBuffer(
                buffer
            )

            105049L -> store_products_presented.fromByteBuffer(
                buffer
            )

            105050L -> store_purchase_process_ended.fromByteBuffer(
                buffer
            )

            105051L -> store_purchase_process_started.fromByteBuffer(
                buffer
            )

            104974L -> store_purchase_restore_process_ended.fromByteBuffer(
                buffer
            )

            105052L -> store_purchase_restore_process_started.fromByteBuffer(
                buffer
            )

            104975L -> store_view_presented.fromByteBuffer(
                buffer
            )

            // The subscription_global_process_* pair is 104278 and 104279. The other
            // subscription_* entries use 104807 to 104815.
            104278L -> subscription_global_process_ended.fromByteBuffer(
                buffer
            )

            104279L -> subscription_global_process_started.fromByteBuffer(
                buffer
            )

            // The pop_up, purchase, restore_purchase and screen entries form the consecutive run
            // 104807 to 104815, in the same order as in decodeSchema.
            104807L -> subscription_pop_up_dismissed.fromByteBuffer(
                buffer
            )

            104808L -> subscription_pop_up_presented.fromByteBuffer(
                buffer
            )

            104809L -> subscription_purchase_ended.fromByteBuffer(
                buffer
            )

            104810L -> subscription_purchase_started.fromByteBuffer(
                buffer
            )

            104811L -> subscription_restore_purchase_ended.fromByteBuffer(
                buffer
            )

            104812L -> subscription_restore_purchase_started.fromByteBuffer(
                buffer
            )

            104813L -> subscription_screen_dismissed.fromByteBuffer(
                buffer
            )

            104814L -> subscription_screen_presented.fromByteBuffer(
                buffer
            )

            104815L -> subscription_screen_ready.fromByteBuffer(
                buffer
            )

            // survey_monkey_responded and tech_debug_data are 104289 and 104290, a run separate
            // from the subscription ids.
            104289L -> survey_monkey_responded.fromByteBuffer(
                buffer
            )

            104290L -> tech_debug_data.fromByteBuffer(
                buffer
            )

            // toolbar_active_state at 105006 directly follows screen_presented (105005).
            105006L -> toolbar_active_state.fromByteBuffer(
                buffer
            )

            // The analytics_playground classes use 666, 333 and 777 here. Since 333 and 334 are
            // different ids, FakeAnalyticsVersion2 from decodeSchema's 334 does not decode here.
            666L -> FakeAnalytics.fromByteBuffer(
                buffer
            )

            333L -> FakeAnalyticsVersion2.fromByteBuffer(
                buffer
            )

            777L -> FakeAnalyticEventNonEssential.fromByteBuffer(
                buffer
            )

            // PutBatch has the lowest id among this table's non-playground entries, 103055, which
            // is below the 104164 where the event ids begin.
            103055L -> PutBatch.fromByteBuffer(buffer)

            else -> throw UnknownSchemaException("Unknown schema id: $schemaId! probably an old version of event.")
        }
    }
}
