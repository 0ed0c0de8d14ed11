package com.dravelin.libUiComponents;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
