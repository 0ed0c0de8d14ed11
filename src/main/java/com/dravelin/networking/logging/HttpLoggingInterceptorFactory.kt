/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package com.dravelin.networking.logging

class HttpLoggingInterceptorFactory
