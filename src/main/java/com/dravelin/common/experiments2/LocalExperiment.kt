/*
 * Describes a local experiment's variants, comparable token range, eligible users and baseline.
 */
package com.dravelin.common.experiments2

data class LocalExperiment<VariantTokenType : Comparable<VariantTokenType>>(
  val name: String,
  val variants: List<String>,
  val tokenRange: ClosedRange<VariantTokenType>,
  val userFilter: UserFilter,
  val baseLine: String = variants.first()
) {
  enum class UserFilter {
    NEW,
    EXISTING,
    NEW_AND_EXISTING
  }
}
