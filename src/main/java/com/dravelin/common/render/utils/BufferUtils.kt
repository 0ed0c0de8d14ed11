/*
 * Declares BufferUtils as a class with no members.
 */
package com.dravelin.common.render.utils

class BufferUtils
