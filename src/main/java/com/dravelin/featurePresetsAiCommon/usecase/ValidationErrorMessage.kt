package com.dravelin.featurePresetsAiCommon.usecase

/**
 * No-op callback for the validation error message.
 * */
private object ValidationErrorMessage : () -> Unit {
    /**
     * File-private, so only code in this file can pass it.
     */
    override fun invoke() {}
}
