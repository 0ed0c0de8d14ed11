package com.dravelin.networking

/** Marks a Retrofit service method whose requests carry the user's auth token. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Authenticated
