package com.dravelin.featureBanners.models;

/**
 * Empty final class with no fields or methods, only the implicit constructor.
 */
public final class BannerConfigKt {
}
