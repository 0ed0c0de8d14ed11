package com.dravelin.libAdjust;

public final class R {
}
