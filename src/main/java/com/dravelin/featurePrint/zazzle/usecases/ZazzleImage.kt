/*
 * Domain result of an upload, carrying only the service-returned identifier.
 */
package com.dravelin.featurePrint.zazzle.usecases

data class ZazzleImage(
   val id: String
)
