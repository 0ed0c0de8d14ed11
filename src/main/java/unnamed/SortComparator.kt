/*
 * Puts many unrelated orderings behind one Comparator, chosen by the integer kind. compare casts
 * both arguments to the type its kind expects, so handing a kind the wrong element type throws
 * ClassCastException. The companion object holds shared instances for most kinds so callers can
 * reuse them. Some kinds compute the order inline, such as pinned-first cards, newest-first error
 * reports, -1-first integers and descending i values on formats. Others delegate to a
 * ComparisonChain or to a static helper on a library class.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.media3.extractor.metadata.mp4.SlowMotionData

import com.appboy.models.cards.Card
import com.appboy.ui.AppboyFeedFragment
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.android.exoplayer2.Format
import com.google.common.collect.ComparisonChain
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.dravelin.common.video_engine.utils.Resolution
import com.dravelin.pixaloop.imports.view.AssetItem

import java.io.File

/** Comparator that applies the ordering selected by [kind]. */
class SortComparator(@JvmField val kind: Int) : Comparator<Any?> {

    /**
     * ASSET_ORDER uses kind 20, which reaches the else branch and orders exactly as kind 19 does.
     */
    companion object {
        @JvmField val ERROR_REPORT_ORDER = SortComparator(8)
        @JvmField val CRASH_REPORT_FILE_ORDER = SortComparator(13)
        @JvmField val CRASHLYTICS_FILE_ORDER = SortComparator(14)
        @JvmField val CAMPAIGN_CONTENT_ORDER = SortComparator(15)
        @JvmField val LONG_ORDER = SortComparator(16)
        @JvmField val MUSIC_ASSET_ORDER = SortComparator(19)
        @JvmField val ASSET_ORDER = SortComparator(20)
        @JvmField val LAYOUT_NODE_ORDER = SortComparator(0)
        @JvmField val PAIR_RANGE_LENGTH_ORDER = SortComparator(1)
        @JvmField val SLOW_MOTION_SEGMENT_ORDER = SortComparator(2)
        @JvmField val EVENT_ORDER = SortComparator(3)
        @JvmField val FEED_CARD_ORDER = SortComparator(4)
        @JvmField val PINNED_CARD_ORDER = SortComparator(5)
        @JvmField val ANR_INSTRUMENT_ORDER = SortComparator(6)
        @JvmField val INSTRUMENT_DATA_ORDER = SortComparator(7)
        @JvmField val MP4_SLOW_MOTION_SEGMENT_ORDER = SortComparator(9)
        @JvmField val FORMAT_BITRATE_ORDER = SortComparator(10)
        @JvmField val TRACK_INDEX_ORDER = SortComparator(11)
        @JvmField val ZERO_ORDER = SortComparator(12)
    }

    override fun compare(o: Any?, o1: Any?): Int {
        return when (kind) {
            0 -> {
                val layoutNode = o as LayoutNode
                val layoutNode2 = o1 as LayoutNode
                // F decides the order, and u is compared only when the F values are equal.
                if (layoutNode.F == layoutNode2.F) {
                    layoutNode.u.compareTo(layoutNode2.u)
                } else {
                    layoutNode.F.compareTo(layoutNode2.F)
                }
            }
            // Pairs are ordered by second minus first, smallest span first: (2, 5) against (0, 10)
            // gives 3 - 10 = -7, so (2, 5) sorts first.
            1 -> {
                val pair = o as Pair<*, *>
                val pair2 = o1 as Pair<*, *>
                (pair.second as Number).toInt() - (pair.first as Number).toInt() -
                        ((pair2.second as Number).toInt() - (pair2.first as Number).toInt())
            }
            2 -> {
                val segment = o as SlowMotionData.Segment
                val segment2 = o1 as SlowMotionData.Segment
                // Ties on start time are broken by end time, then by speed divisor.
                ComparisonChain.start()
                    .compare(segment.startTimeMs, segment2.startTimeMs)
                    .compare(segment.endTimeMs, segment2.endTimeMs)
                    .compare(segment.speedDivisor, segment2.speedDivisor)
                    .result()
            }
            3 -> bo.app.e6.b(o as bo.app.v2, o1 as bo.app.v2)
            4 -> AppboyFeedFragment.u(o as Card, o1 as Card)
            5 -> {
                val card3 = o as Card
                val card4 = o1 as Card
                // Pinned cards first, then the most recently updated.
                if (!card3.isPinned() || card4.isPinned()) {
                    if (card3.isPinned() || !card4.isPinned()) {
                        when {
                            card3.getUpdated() > card4.getUpdated() -> -1
                            card3.getUpdated() < card4.getUpdated() -> 1
                            else -> 0
                        }
                    } else {
                        1
                    }
                } else {
                    -1
                }
            }
            6 -> {
                val data = o as InstrumentData
                val data1 = o1 as InstrumentData
                var compare = 0
                // If ANRHandler is marked as crashing, the comparison is skipped and every pair
                // compares equal. A throw from compareTo is passed to the handler and also yields
                // 0.
                if (!CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                    try {
                        compare = data.compareTo(data1)
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, ANRHandler::class.java)
                    }
                }
                compare
            }
            7 -> {
                val data = o as InstrumentData
                val data1 = o1 as InstrumentData
                // Same comparison as kind 6 but without the guard, so an exception from compareTo
                // reaches the sort.
                data.compareTo(data1)
            }
            8 -> {
                val errorReportData = o as ErrorReportData
                val errorReportData2 = o1 as ErrorReportData
                // Reports without a timestamp come first, otherwise the newest first.
                val timestamp = errorReportData.c ?: return if (errorReportData2.c == null) 0 else -1
                val timestamp2 = errorReportData2.c ?: return 1
                timestamp2.compareTo(timestamp)
            }
            9 -> {
                val segment3 = o as com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment
                val segment4 = o1 as com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment
                ComparisonChain.start()
                    .compare(segment3.startTimeMs, segment4.startTimeMs)
                    .compare(segment3.endTimeMs, segment4.endTimeMs)
                    .compare(segment3.speedDivisor, segment4.speedDivisor)
                    .result()
            }
            // The operands are swapped, so a larger i sorts first: i of 500 against 300 gives 300
            // - 500 = -200.
            10 -> (o1 as Format).i - (o as Format).i
            11 -> {
                val intValue = o as Int
                val intValue2 = o1 as Int
                // -1 sorts before every other value.
                if (intValue == -1) {
                    if (intValue2 == -1) 0 else -1
                } else if (intValue2 == -1) {
                    1
                } else {
                    // Other values are ordered by subtraction, so (3, 7) gives -4.
                    intValue - intValue2
                }
            }
            // Treats all values as equal.
            12 -> 0
            // Kinds 13 to 15 delegate to static helpers on the named library classes.
            13 -> CrashlyticsReportPersistence.c(o as File, o1 as File)
            14 -> CrashlyticsReportPersistence.a(o as File, o1 as File)
            15 -> InAppMessageStreamManager.q(o as CampaignProto.ThickContent, o1 as CampaignProto.ThickContent)
            16 -> (o as Long).compareTo(o1 as Long)
            // Kinds 16 and 17 both order Long values ascending, and a null argument makes the cast
            // throw.
            17 -> (o as Long).compareTo(o1 as Long)
            18 -> {
                val resolution = o as Resolution
                val resolution2 = o1 as Resolution
                // Only the first bound of sizeRange is compared, so resolutions that share a lower
                // bound compare equal.
                resolution.sizeRange.first.compareTo(resolution2.sizeRange.first)
            }
            19 -> {
                val assetSourceInfo = o as AssetItem.AssetSourceInfo
                val assetSourceInfo2 = o1 as AssetItem.AssetSourceInfo
                assetSourceInfo.order - assetSourceInfo2.order
            }
            else -> {
                // Every kind above 19, including 20, lands here.
                val assetSourceInfo3 = o as AssetItem.AssetSourceInfo
                val assetSourceInfo4 = o1 as AssetItem.AssetSourceInfo
                assetSourceInfo3.order - assetSourceInfo4.order
            }
        }
    }
}
