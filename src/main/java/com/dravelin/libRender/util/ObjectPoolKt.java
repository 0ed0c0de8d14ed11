/*
 * Holder class with no members.
 */
package com.dravelin.libRender.util;

public final class ObjectPoolKt {
}
