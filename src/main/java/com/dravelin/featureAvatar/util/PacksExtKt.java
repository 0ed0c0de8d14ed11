package com.dravelin.featureAvatar.util;

/**
 * Empty final class with no fields or methods, only the implicit constructor.
 */
public final class PacksExtKt {
}
