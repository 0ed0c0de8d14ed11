/*
 * Reacts to Braze events according to kind, casting the stored subscriber and the event when
 * trigger runs. Kind 0 hands both to m.b, while any other kind builds analytics data from a
 * BrazePushEvent and logs it through the BrazeManagerImpl's analytics sender.
 */
package unnamed

import app.braze.b5
import app.braze.m
import com.braze.events.BrazePushEvent
import com.braze.events.IEventSubscriber
import com.dravelin.braze.BrazeAnalyticsEventSender
import com.dravelin.braze.BrazeManagerImpl

class BrazeEventSubscriber(val subscriber: Any, val kind: Int) : IEventSubscriber<Any?> {
    override fun trigger(event: Any?) {
        when(kind) {
            0 -> m.b(subscriber as m, event as b5)
            else -> {
                subscriber as BrazeManagerImpl;
                event as BrazePushEvent
                val data = subscriber.buildAnalyticsData(event.b)
                // Maps the push event type, by ordinal, to the matching analytics event
                val pushEventType: BrazeAnalyticsEventSender.LtPushEvent = when (event.a.ordinal) {
                    0 -> BrazeAnalyticsEventSender.LtPushEvent.PushReceived(data)
                    1 -> BrazeAnalyticsEventSender.LtPushEvent.PushDismissed(data)
                    2 -> BrazeAnalyticsEventSender.LtPushEvent.PushOpened(data)
                    else -> throw NoWhenBranchMatchedException()
                }
                subscriber.analyticsEventSender.logEvent(pushEventType)
            }
        }
    }
}
