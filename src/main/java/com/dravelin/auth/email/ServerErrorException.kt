/*
 * Exception for a server-side failure, tagged with the key "server_error".
 */
package com.dravelin.auth.email

class ServerErrorException : EmailLoginException("server_error")
