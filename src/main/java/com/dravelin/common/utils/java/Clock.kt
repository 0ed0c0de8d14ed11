/*
 * Declares the Clock interface, which has no members in this declaration.
 */
package com.dravelin.common.utils.java

interface Clock
