/*
 * Exception for too many attempts, keyed "too_many_tries_error" for lookup.
 */
package com.dravelin.auth.email

class TooManyTriesException : EmailLoginException("too_many_tries_error")
