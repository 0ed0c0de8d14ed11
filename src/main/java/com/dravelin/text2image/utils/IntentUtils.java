/*
 * Empty final class carrying Compose stability metadata with zero parameters.
 */
package com.dravelin.text2image.utils;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class IntentUtils {
}
