/*
 * Invoking an instance always yields null, never parameters.
 */
package com.dravelin.zendesk

internal class ZendeskContactFormActivityCompanionZendeskParameters {
    operator fun invoke(): ZendeskParameters? {
        return null
    }

}
