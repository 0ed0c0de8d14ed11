package com.dravelin.featureAi;

public final class R {

    public static final class raw {
    }
}
