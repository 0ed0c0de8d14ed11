package com.dravelin.featureUncrop;

public final class R {
}
