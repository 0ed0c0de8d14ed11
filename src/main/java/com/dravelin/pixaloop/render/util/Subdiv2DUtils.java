/*
 * Declares a final class with no fields or methods.
 */
package com.dravelin.pixaloop.render.util;

public final class Subdiv2DUtils {
}
