/*
 * Declares DisposeCheckerTestWrapper as a class with no members or behavior.
 */
package com.dravelin.common.render.test_utils

class DisposeCheckerTestWrapper
