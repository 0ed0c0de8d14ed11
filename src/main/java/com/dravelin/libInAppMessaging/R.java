package com.dravelin.libInAppMessaging;

public final class R {
}
