/*
 * Gathers fourteen event classes into one read-only set of Schemable class references, held by a
 * singleton object: one device info log, the app foreground and background events, and eleven
 * subscription events.
 */
package com.dravelin.analytics.core.delta

import com.dravelin.analytics.delta_events.Schemable
import com.dravelin.global.analytics.app_background
import com.dravelin.global.analytics.app_device_info_log
import com.dravelin.global.analytics.app_foreground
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
import kotlin.reflect.KClass

/**
 * As a Kotlin object, its set is built once, on the first access to DeltaConstants, and every
 * caller shares that one set. The set is internal, so only code in the same module can read it.
 * Because it is a Set, a class listed twice would keep a single entry.
 */
object DeltaConstants {

    /**
     * A set of the classes which inherit from [Schemable]
     */
    internal val schemableClasses: Set<KClass<out Schemable>> = setOf(
        app_device_info_log::class,
        app_foreground::class,
        app_background::class,
        subscription_global_process_ended::class,
        subscription_global_process_started::class,
        subscription_pop_up_dismissed::class,
        subscription_pop_up_presented::class,
        subscription_purchase_ended::class,
        subscription_purchase_started::class,
        subscription_restore_purchase_ended::class,
        subscription_restore_purchase_started::class,
        subscription_screen_dismissed::class,
        subscription_screen_presented::class,
        subscription_screen_ready::class
    )
}
