/*
 * Simple value pairing a file name with its text content.
 */
package com.dravelin.zendesk

internal data class ZendeskFile(val name: String, val content: String) {

}
