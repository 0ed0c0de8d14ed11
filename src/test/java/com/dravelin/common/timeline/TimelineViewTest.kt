package com.dravelin.common.timeline

import android.view.MotionEvent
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

        view.setVisibleTimeRange(TimeRange.create(0, 2_000_000))
        assertEquals(TimeRange.create(0, 2_000_000), view.visibleTimeRange)
        assertEquals(1, events.size)

        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500f, 50f, 0)
        val up = MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100f, 50f, 0)
        val gestures = view.ScrollGestureListener()
        gestures.onDown(down)
        gestures.onFling(down, up, -3000f, 0f)
        view.stopFling()
        assertEquals(listOf("down", "scrollStart", "scrollEnd"), calls)
    }
}
