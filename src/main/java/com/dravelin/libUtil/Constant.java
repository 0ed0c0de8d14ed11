/*
 * Empty class carrying Compose's inferred-stability marker with zero type parameters.
 */
package com.dravelin.libUtil;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class Constant {
}
