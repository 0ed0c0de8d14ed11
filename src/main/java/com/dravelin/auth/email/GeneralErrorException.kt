package com.dravelin.auth.email

/**
 * Unspecified error
 */
class GeneralErrorException : EmailLoginException("general_error")
