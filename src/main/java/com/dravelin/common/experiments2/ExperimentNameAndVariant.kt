/*
 * Value pair naming an experiment and one variant; equality compares both strings.
 */
package com.dravelin.common.experiments2

data class ExperimentNameAndVariant(val experimentName: String, val variantName: String)
