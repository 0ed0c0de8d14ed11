/*
 * Empty final class that carries only Compose stability metadata.
 */
package com.dravelin.libUtil.utils;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class MarketingPrefKeys {
}
