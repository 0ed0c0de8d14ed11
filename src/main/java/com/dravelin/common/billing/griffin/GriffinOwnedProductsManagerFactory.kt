/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.dravelin.common.billing.griffin

class GriffinOwnedProductsManagerFactory
