/*
 * Declares an empty final utility class that has no members.
 */
package com.dravelin.export.utils;

public final class ExceptionExtKt {
}
