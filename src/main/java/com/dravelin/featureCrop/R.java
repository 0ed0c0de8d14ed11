package com.dravelin.featureCrop;

public final class R {
}
