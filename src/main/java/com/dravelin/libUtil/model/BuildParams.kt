/*
 * Holds default application id, version code and version name values.
 */
package com.dravelin.libUtil.model

data class BuildParams(
        val applicationId: String = "com.dravelin.photoleap",
        val versionCode: Int = 157000077,
        val versionName: String = "1.57.0",
)
