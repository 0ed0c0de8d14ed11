/*
 * Describes a finished feed post upload as a DeltaEvent. toLTBaseEvent copies nine nullable text
 * properties one-for-one onto a new generated feed_post_upload_ended object, and equals, hashCode
 * and toString use the same nine fields in the same order. The constructor takes no arguments and
 * every property is a val initialised to null, so each instance carries nine nulls.
 */
package com.dravelin.analytics.delta_events

class FeedPostUploadEndedEvent() : DeltaEvent {
    val caption: CharSequence? = null
    val contentType: CharSequence? = null
    val editingInstructionsId: CharSequence? = null
    val exportError: CharSequence? = null
    val exportId: CharSequence? = null
    val hashtags: CharSequence? = null
    val label: CharSequence? = null
    val parentTemplateId: CharSequence? = null
    val postId: CharSequence? = null

    /**
     * Builds a new feed_post_upload_ended object on every call, so two calls never return the same
     * object; each property is assigned to the field of the same name.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        val event = com.dravelin.global.analytics.feed_post_upload_ended()
        event.caption = caption
        event.contentType = contentType
        event.editingInstructionsId = editingInstructionsId
        event.exportError = exportError
        event.exportId = exportId
        event.hashtags = hashtags
        event.label = label
        event.parentTemplateId = parentTemplateId
        event.postId = postId
        return event
    }

    /**
     * Each check uses the CharSequence's own equals, so a String and a StringBuilder holding the
     * same text count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedPostUploadEndedEvent) return false

        if (caption != other.caption) return false
        if (contentType != other.contentType) return false
        if (editingInstructionsId != other.editingInstructionsId) return false
        if (exportError != other.exportError) return false
        if (exportId != other.exportId) return false
        if (hashtags != other.hashtags) return false
        if (label != other.label) return false
        if (parentTemplateId != other.parentTemplateId) return false
        if (postId != other.postId) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with multiply-by-31 steps in the same order that equals checks them. A
        // null field adds 0, and Int overflow wraps silently. With only postId set, the result is
        // postId's hash; with only caption set, it is that hash times 31 to the eighth power,
        // wrapped.
        var result = caption?.hashCode() ?: 0
        result *= 31
        result += contentType?.hashCode() ?: 0
        result *= 31
        result += editingInstructionsId?.hashCode() ?: 0
        result *= 31
        result += exportError?.hashCode() ?: 0
        result *= 31
        result += exportId?.hashCode() ?: 0
        result *= 31
        result += hashtags?.hashCode() ?: 0
        result *= 31
        result += label?.hashCode() ?: 0
        result *= 31
        result += parentTemplateId?.hashCode() ?: 0
        result *= 31
        result += postId?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return buildString {
            append("FeedPostUploadEndedEvent(")
            append("caption=")
            append(caption)
            append(", contentType=")
            append(contentType)
            append(", editingInstructionsId=")
            append(editingInstructionsId)
            append(", exportError=")
            append(exportError)
            append(", exportId=")
            append(exportId)
            append(", hashtags=")
            append(hashtags)
            append(", label=")
            append(label)
            append(", parentTemplateId=")
            append(parentTemplateId)
            append(", postId=")
            append(postId)
            append(')')
        }
    }
}
