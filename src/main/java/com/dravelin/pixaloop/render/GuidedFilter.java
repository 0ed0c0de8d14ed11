/*
 * Declares a final class with no members, so nothing can extend it.
 */
package com.dravelin.pixaloop.render;

public final class GuidedFilter {
}
