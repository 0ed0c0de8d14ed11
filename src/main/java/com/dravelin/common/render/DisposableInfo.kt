package com.dravelin.common.render

/**
 * Holds information for disposables that are not passed their disposed test
 * @param exception The exception recorded for the undisposed resource
 */
class DisposableInfo(
    val exception: UndisposedResourceException
) {
  val name: Int = 0

  /**
   * Two infos are equal only when both name and exception match; hashCode below combines the same
   * two fields.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is DisposableInfo) {
      return false
    }
    if (name != other.name) {
      return false
    }
    return exception == other.exception
  }

  override fun hashCode(): Int = exception.hashCode() + name.hashCode() * 31

  override fun toString(): String = "DisposableInfo(name=$name, exception=$exception)"
}
