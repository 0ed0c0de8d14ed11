package com.dravelin.featureRemote.network

/**
 * A model which represents a network remote control structure.
 */
data class RemoteFeatureNetworkModel(
    val endpoint: String,
    val paramKeys: List<ParamKey>,
    val inputKeys: List<InputKey>
)
