package com.dravelin.featureReteUs;

public final class R {
}
