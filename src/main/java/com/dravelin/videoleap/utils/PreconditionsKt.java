/*
 * A final class with no members, so it adds no checks or state.
 */
package com.dravelin.videoleap.utils;

public final class PreconditionsKt {
}
