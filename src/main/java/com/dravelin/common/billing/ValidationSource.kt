/*
 * Defines three validation source constants, declared in the order GMS, VALIDATRICKS, GRIFFIN.
 */
package com.dravelin.common.billing

enum class ValidationSource {
    GMS, VALIDATRICKS, GRIFFIN
}
