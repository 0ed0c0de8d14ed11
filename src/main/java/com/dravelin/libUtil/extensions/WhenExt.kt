package com.dravelin.libUtil.extensions

/**
 * For [when] usage detection purpose.
 *
 * Explicitly notify that [when] when statement, which is not an expression,
 * or can be used as an expression but not all branches are used with assignment,
 * or not all branches return result, is exhaustive.
 */
val Any.exhaustive get() = Unit
