/*
 * Runs a static initializer when the class loads, adding four string names to a fresh ImmutableSet
 * builder.
 */
package com.dravelin.text2image.utils;

import com.google.common.collect.ImmutableSet;

public class Storage {

    static {
        int ignored = ImmutableSet.d;
        ImmutableSet.Builder builder = new ImmutableSet.Builder<>();
        builder.g_3("log");
        builder.g_3("image");
        builder.g_3("temp_prefix");
        builder.g_3("share_prefix");
        builder.j();
    }
}
