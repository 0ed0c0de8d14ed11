package com.dravelin.featureAiVanish;

public final class R {

    public static final class raw {
    }
}
