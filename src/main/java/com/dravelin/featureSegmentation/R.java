package com.dravelin.featureSegmentation;

public final class R {
}
