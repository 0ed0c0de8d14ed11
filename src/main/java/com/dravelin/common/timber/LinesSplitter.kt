/*
 * Declares an empty class with no constructor parameters, fields or methods.
 */
package com.dravelin.common.timber

class LinesSplitter
