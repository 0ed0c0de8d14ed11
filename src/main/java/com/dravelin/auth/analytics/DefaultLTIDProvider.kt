/*
 * An empty class whose only member is an unnamed, empty companion object.
 */
package com.dravelin.auth.analytics

class DefaultLTIDProvider {
  companion object
}
