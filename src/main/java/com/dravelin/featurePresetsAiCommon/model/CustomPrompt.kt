/*
 * Gson-mapped response holding a timestamp, job id and custom prompt list. Only the prompt list is
 * exposed, and it is nullable.
 */
package com.dravelin.featurePresetsAiCommon.model

import com.google.gson.annotations.SerializedName

data class CustomPrompt(
    @SerializedName("timestamp")
    private var timestamp: Long,
    @SerializedName("job_id")
    private var jobId: String,
    @SerializedName("custom_prompts")
    private var customPrompts: List<CustomPromptItem>?
) {
    fun getCustomPrompts(): List<CustomPromptItem>? = customPrompts
}
