package com.dravelin.featureForceUpdate;

public final class R {
    public static final class string {
    }
}
