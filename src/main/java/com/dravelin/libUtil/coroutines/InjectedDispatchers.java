/*
 * Contract that supplies three coroutine dispatchers, for IO, default and main work.
 * DefaultDispatchers implements it with the standard kotlinx.coroutines dispatchers.
 */
package com.dravelin.libUtil.coroutines;

public abstract interface InjectedDispatchers {
    
    @org.jetbrains.annotations.NotNull()
    public abstract kotlinx.coroutines.CoroutineDispatcher getIoDispatcher();
    
    @org.jetbrains.annotations.NotNull()
    public abstract kotlinx.coroutines.CoroutineDispatcher getDefaultDispatcher();
    
    @org.jetbrains.annotations.NotNull()
    public abstract kotlinx.coroutines.CoroutineDispatcher getMainDispatcher();
}
