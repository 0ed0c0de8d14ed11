package com.dravelin.libPushNotifications;

public final class R {
}
