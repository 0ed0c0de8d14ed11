/*
 * Job status that Gson reads from the lowercase JSON strings done, queued and error.
 */
package com.dravelin.libAiNetwork.model;

import com.google.gson.annotations.SerializedName;

public enum StatusCode {

    @SerializedName("done") DONE,
    @SerializedName("queued") QUEUED,
    @SerializedName("error") ERROR

}
