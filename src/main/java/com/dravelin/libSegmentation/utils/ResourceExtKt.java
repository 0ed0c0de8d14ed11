/*
 * Holder class with no members.
 */
package com.dravelin.libSegmentation.utils;

public final class ResourceExtKt {
}
