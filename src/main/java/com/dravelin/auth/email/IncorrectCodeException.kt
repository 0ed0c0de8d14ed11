/*
 * Exception for a wrong code, tagged with the key "incorrect_code_error".
 */
package com.dravelin.auth.email

class IncorrectCodeException : EmailLoginException("incorrect_code_error")
