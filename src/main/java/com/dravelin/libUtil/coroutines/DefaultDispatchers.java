/*
 * Single shared implementation of InjectedDispatchers that hands out the standard
 * kotlinx.coroutines dispatchers. The three dispatchers are read once into static fields when the
 * class initialises. Each getter returns its field, so every caller sees the same dispatcher
 * objects.
 */
package com.dravelin.libUtil.coroutines;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class DefaultDispatchers implements InjectedDispatchers {
    @NotNull
    public static final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
    @NotNull
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    /**
     * Read from the loader's static field that holds the platform's resolved main dispatcher,
     * rather than through a Dispatchers getter.
     */
    @NotNull
    public static final MainCoroutineDispatcher main = MainDispatcherLoader.dispatcher;
    /**
     * Declared after the dispatcher fields, so static initialisation sets all three of them before
     * INSTANCE is created.
     */
    @NotNull
    public static final DefaultDispatchers INSTANCE = new DefaultDispatchers();
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public kotlinx.coroutines.CoroutineDispatcher getIoDispatcher() {
        return ioDispatcher;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public kotlinx.coroutines.CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public kotlinx.coroutines.CoroutineDispatcher getMainDispatcher() {
        return main;
    }
}
