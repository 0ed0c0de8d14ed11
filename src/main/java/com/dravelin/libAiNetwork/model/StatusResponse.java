/*
 * Processing status: Gson maps uppercase JSON values such as IN_PROGRESS to these camel-case
 * constants, and maps unknown strings to null.
 */
package com.dravelin.libAiNetwork.model;

import com.google.gson.annotations.SerializedName;

public enum StatusResponse {
    @SerializedName("READY") Ready,
    @SerializedName("IN_PROGRESS") InProgress,
    @SerializedName("PENDING") Pending,
    @SerializedName("FAILED") Failed,
    @SerializedName("CANCELLED") Cancelled
}
