/*
 * Empty final class in the extensions package that holds no members.
 */
package com.dravelin.libUtil.extensions;

public final class MutableSharedFlowKt {}
