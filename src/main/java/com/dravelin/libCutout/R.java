package com.dravelin.libCutout;

public final class R {
}
