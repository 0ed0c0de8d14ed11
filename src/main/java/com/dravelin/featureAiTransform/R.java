package com.dravelin.featureAiTransform;

public final class R {
}
