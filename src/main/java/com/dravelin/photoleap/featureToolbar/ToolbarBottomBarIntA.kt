/*
 * Function object that converts any Number to Int through Number.toInt.
 */
package com.dravelin.photoleap.featureToolbar

internal object ToolbarBottomBarIntA : (Number) -> Int by (Number::toInt as (Number) -> Int)
