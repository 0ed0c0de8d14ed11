/*
 * Abstract base for email-login errors, carrying their text in errorMessage.
 */
package com.dravelin.auth.email

abstract class EmailLoginException(val errorMessage: String) : Exception()
