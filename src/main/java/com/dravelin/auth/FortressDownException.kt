package com.dravelin.auth

/** Fortress answered 503 to a token refresh: the stored credentials are kept. */
class FortressDownException : Exception("Fortress is unavailable")
