package unnamed

import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.channels.Channel

/**
 * Custom consumer that will send the received WindowLayoutInfo updates in the provided channel.
 */
class LayoutInfoConsumer(val channel: Channel<WindowLayoutInfo>) : Consumer<WindowLayoutInfo> {

    override fun accept(t: WindowLayoutInfo?) {
        // A null update fails this cast and throws instead of reaching the channel.
        channel.g(t as WindowLayoutInfo)
    }
}
