/*
 * Empty abstract base type for events carried on the experiments event flow.
 */
package com.dravelin.common.experiments2

abstract class ExperimentEvent
