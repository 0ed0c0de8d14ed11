package com.dravelin.featureRenderer;

public final class R {
}
