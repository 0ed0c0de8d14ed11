/*
 * Declares an empty final utility class with no fields or methods.
 */
package com.dravelin.common.utils;

public final class HtmlUtils {}
