/*
 * Marker interface with no members, implemented by TokenBasedFortressRequest.
 */
package com.dravelin.auth.backendApi.fortress

interface FortressRequest
