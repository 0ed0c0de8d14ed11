package com.dravelin.analytics.core.delta.storage

/**
 * File-private shorthand for the stored event type.
 */
private typealias EventT = SQLiteEventStorage.Event
