package com.dravelin.common.leanplum

/**
 * This class contains the results of Leanplum SDK initialization.
 *
 * @property [wasSuccessFul] indicates whether Leanplum was successfully initialized.
 * @property [timeSpentInMs] total time spent in initialization.
 */
data class LeanplumInitializationResult(var wasSuccessFul: Boolean, var timeSpentInMs: Int)
