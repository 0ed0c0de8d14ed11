/*
 * Function object that converts any Number to Int through Number.toInt.
 */
package com.dravelin.photoleap.featureToolbar

internal object ToolbarBottomBarIntB : (Number) -> Int by (Number::toInt as (Number) -> Int)
