/*
 * Declares a public class with no fields or methods.
 */
package com.dravelin.pixaloop.render;

public class Animate {
}
