package com.dravelin.testing

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The test JVM's default handler for exceptions that escape on other threads: it prints them, as
 * Android's default handler logs them. Without one, Crashlytics' handler, installed when a test
 * starts Firebase's default app (which creates Crashlytics at once), ends the test JVM with
 * System.exit(1) at the next such exception, in whichever test runs then. Registered as surefire's
 * listener (app/pom.xml).
 */
class PrintEscapedExceptions : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("escaped on ${thread.name}: $error") }
    }
}
