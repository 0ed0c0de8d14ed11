package com.dravelin.auth

/** The provider's sign-out screen reported that signing out failed. */
class SignOutException : Exception("sign out failed")
