/*
 * Enumerates GriffinApi operations, each with a readable displayName; for example, CREATE_CART
 * shows as "Create Cart".
 */
package com.dravelin.common.billing.exceptions

internal enum class GriffinApi(val displayName: String) {
    GET_QUOTES("Get Quotes"),
    CREATE_CART("Create Cart"),
    CREATE_REDEMPTION("Create Redemption"),
    GET_PUBLIC_KEY("Get Public Key"),
    LIST_ENTITLEMENTS("List Entitlements"),
    LIST_REDEMPTIONS("List Redemptions"),
    REVOKE_ENTITLEMENT("Revoke Entitlement"),
    GET_PAYMENT_DETAILS("Get Payment Details"),
}
