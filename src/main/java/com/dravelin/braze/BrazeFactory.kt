/*
 * Declares BrazeFactory, an empty class with no members or constructor parameters.
 */
package com.dravelin.braze

class BrazeFactory
