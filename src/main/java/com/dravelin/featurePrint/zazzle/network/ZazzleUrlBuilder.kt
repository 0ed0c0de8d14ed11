/*
 * Builds the redirect URI for an uploaded image from the provider's base URL, fixed path segments
 * and fixed query values.
 */
package com.dravelin.featurePrint.zazzle.network

import android.net.Uri

import javax.inject.Inject

class ZazzleUrlBuilder @Inject constructor(
   private val urlProvider: ZazzleBaseUrlProvider
) {

   fun buildRedirectUrl(imageId: String, trackingId: String): Uri {
      // Uri.Builder percent-encodes each segment and value. The image id and tracking id are the
      // only caller-supplied parts, and an empty one still appears, for example as "tc=".
      return Uri.parse(urlProvider.getBaseUrl()).buildUpon()
         .appendPath("cr")
         .appendPath("buffet")
         .appendPath("at-ZAZZLE_ASSOCIATE_ID")
         .appendQueryParameter("cg", "0")
         .appendQueryParameter("ed", "true")
         .appendQueryParameter("rf", "ZAZZLE_ASSOCIATE_ID")
         .appendQueryParameter("ax", "designblast")
         .appendQueryParameter("t__smart", "true")
         .appendQueryParameter("sr", "ZAZZLE_STORE_ID")
         .appendQueryParameter("t_coverimage_iid", imageId)
         .appendQueryParameter("tc", trackingId)
         .build()
   }
}
