package com.dravelin.libFeatureFlag;

public final class R {
}
