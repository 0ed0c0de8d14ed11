/*
 * Exception for a network failure, tagged with the key "network_error".
 */
package com.dravelin.auth.email

class NetworkErrorException : EmailLoginException("network_error")
