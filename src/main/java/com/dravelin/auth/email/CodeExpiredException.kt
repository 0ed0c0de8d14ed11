/*
 * Email login error built with the fixed code "code_expired_error".
 */
package com.dravelin.auth.email

class CodeExpiredException : EmailLoginException("code_expired_error")
