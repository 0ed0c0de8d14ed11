/*
 * Empty final class that declares no fields, methods or constructors.
 */
package com.dravelin.text2image.utils;

public final class OnSingleClickListenerKt {
}
