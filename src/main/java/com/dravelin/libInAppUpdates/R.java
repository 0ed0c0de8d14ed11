package com.dravelin.libInAppUpdates;

public final class R {
}
