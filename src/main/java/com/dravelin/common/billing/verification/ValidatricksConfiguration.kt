package com.dravelin.common.billing.verification

/**
 * Settings of the Validatricks purchase-verification server: who asks (app, version,
 * installation), where ([serverUrl]), the key its answers are signed with and the API key.
 */
class ValidatricksConfiguration(
    val applicationPackage: String,
    val applicationVersionName: String,
    val applicationVersionCode: Long,
    val installationId: String,
    val serverUrl: String,
    val publicKey: ByteArray,
    val serverApiKey: String?,
)
