/*
 * Holds the fortress and DSR service proxies that BackendApiFactory creates together.
 */
package com.dravelin.auth.backendApi

import com.dravelin.auth.backendApi.dsr.DsrAPI
import com.dravelin.auth.backendApi.fortress.FortressAPI

class BackendApis (
  val fortress: FortressAPI,
  val dsr: DsrAPI
)
