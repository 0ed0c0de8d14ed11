/*
 * Contract with one method, initialize, which receives an Android Context.
 */
package com.dravelin.libUtil.support;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ZendeskWrapper {

    public abstract void initialize(@NotNull Context context);
}
