/*
 * Drives a laid-out TimelineView directly under Robolectric. One test sets ranges and calls the
 * view's inner ScrollGestureListener by hand, then checks which callbacks the listeners recorded
 * and in what order. The other saves two sibling views' state through a real Parcel and restores
 * it into a freshly built screen.
 */
package com.dravelin.common.timeline

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.render.types.TimeRange
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The audio trim screen's timeline: a touch and the fling after it reach the screen's touch
 * listener (down, the timeline moving on, stopping), and a new visible range reaches the time
 * listener.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineViewTest {
    @Test
    fun touchFlingAndTimeChangesReachTheListeners() {
        // The view has no attributes, and the layout gives it a 1000 x 100 size.
        val view = TimelineView(ApplicationProvider.getApplicationContext(), null)
        view.layout(0, 0, 1000, 100)
        view.setMaxTimeRange(TimeRange.create(0, 10_000_000))
        val calls = mutableListOf<String>()
        view.setOnTouchEventListener(object : OnTouchEventListener {
            override fun onTouchDown() { calls += "down" }
            override fun onTouchUp() { calls += "up" }
            override fun onScrollStart() { calls += "scrollStart" }
            override fun onScrollEnd() { calls += "scrollEnd" }
        })
        val events = mutableListOf<TimeChangedEvent>()
        view.setOnTimeChangedListener { events += it }

        // Only one event arrives here, because setting the max range above sent none to the
        // listener, which was added after it.
        view.setVisibleTimeRange(TimeRange.create(0, 2_000_000))
        assertEquals(TimeRange.create(0, 2_000_000), view.visibleTimeRange)
        assertEquals(1, events.size)
        assertEquals(TimeRange.create(0, 2_000_000), events[0].timelineModel.visibleTimeRange)
        // The previous visible range is the whole max range, which is where the visible range
        // stood before this call.
        assertEquals(TimeRange.create(0, 10_000_000), events[0].previousTimelineModel.visibleTimeRange)

        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500f, 50f, 0)
        val up = MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100f, 50f, 0)
        // The inner gesture listener is called directly, so no touch is dispatched through the
        // view.
        val gestures = view.ScrollGestureListener()
        gestures.onDown(down)
        // A leftward fling of 3000 on x starts the scroll, and stopFling ends it.
        gestures.onFling(down, up, -3000f, 0f)
        view.stopFling()
        // There is no "up" in the list, since only onDown and onFling were called.
        assertEquals(listOf("down", "scrollStart", "scrollEnd"), calls)
    }

    @Test
    fun aTimelineWithoutVisibleRangeRestoresBesideAnother() {
        // Two timelines with ids 1 and 2 give each saved state its own key in the SparseArray.
        fun screen(): FrameLayout {
            val screen = FrameLayout(ApplicationProvider.getApplicationContext())
            for (id in 1..2) {
                screen.addView(TimelineView(screen.context, null).apply { this.id = id })
            }
            screen.layout(0, 0, 1000, 200)
            return screen
        }
        val before = screen()
        before.findViewById<TimelineView>(2).setMaxTimeRange(TimeRange.create(0, 10_000_000))
        before.findViewById<TimelineView>(2).setVisibleTimeRange(TimeRange.create(1_000_000, 2_000_000))
        val states = SparseArray<Parcelable>()
        // Only timeline 2 has ranges set, and timeline 1 keeps its defaults.
        before.saveHierarchyState(states)

        // The states are written to a Parcel and read back, so each must really parcel and
        // unparcel rather than pass as the same objects.
        val parcel = Parcel.obtain()
        parcel.writeSparseArray(states as SparseArray<Any>)
        parcel.setDataPosition(0)
        // readSparseArray returns a SparseArray of the requested type, but the declared type needs
        // the cast.
        @Suppress("UNCHECKED_CAST")
        val restoredStates = parcel.readSparseArray<Parcelable>(
            TimelineView::class.java.classLoader, Parcelable::class.java) as SparseArray<Parcelable>
        parcel.recycle()
        val after = screen()
        after.restoreHierarchyState(restoredStates)

        // The view that had no range restores an empty 0..0 max range, and its sibling still gets
        // its own visible range back.
        assertEquals(TimeRange.create(0, 0), after.findViewById<TimelineView>(1).maxTimeRange)
        assertEquals(TimeRange.create(1_000_000, 2_000_000), after.findViewById<TimelineView>(2).visibleTimeRange)
    }
}
