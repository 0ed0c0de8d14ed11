/*
 * Groups an error's title, message and button text as Ints, together with the button's click
 * action.
 */
package com.dravelin.featureColorize.model

data class ErrorMessage(
  val title: Int,
  val message: Int,
  val buttonText: Int,
  val onClick: () -> Unit
)
