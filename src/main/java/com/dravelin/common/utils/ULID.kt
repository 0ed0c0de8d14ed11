package com.dravelin.common.utils

import java.security.SecureRandom

/**
 * Universally unique lexicographically sortable identifiers: 48 bits of Unix time in milliseconds
 * and 80 random bits, written as 26 characters of Crockford's base 32.
 */
object ULID {
    private const val ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ"
    private val random = SecureRandom()

    class Value(private val text: String) {
        override fun toString() = text
    }

    @JvmStatic
    fun randomULID(): Value {
        val chars = CharArray(26)
        var time = System.currentTimeMillis()
        for (i in 9 downTo 0) {
            chars[i] = ALPHABET[(time and 31).toInt()]
            time = time ushr 5
        }
        for (i in 10 until 26) chars[i] = ALPHABET[random.nextInt(32)]
        return Value(String(chars))
    }

    /**
     * True for 26 base-32 characters whose time part fits in 48 bits (the first is at most 7).
     */
    @JvmStatic
    fun isValid(text: String?): Boolean =
        text != null && text.length == 26 && text[0] <= '7' && text.all { it in ALPHABET }
}
