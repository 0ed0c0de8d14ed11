package com.dravelin.braze

/** Names of the custom Braze user attributes the app sets. */
object AppboyCustomAttribute {
    const val UnreadNewsFeedCount = "unread_news_feed_count"
}
