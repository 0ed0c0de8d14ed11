package com.dravelin.featureBrushes;

public final class R {
}
