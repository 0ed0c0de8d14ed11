package com.dravelin.libFirebaseNotifications;

public final class R {

    public static final class string {
    }
}
