/*
 * Empty final class in the coroutines package that declares no fields or methods.
 */
package com.dravelin.libUtil.coroutines;

public final class AlreadyCancelledCoroutineScopeKt {}
