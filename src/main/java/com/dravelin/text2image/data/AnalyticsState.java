/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.dravelin.text2image.data;

public final class AnalyticsState {
}
