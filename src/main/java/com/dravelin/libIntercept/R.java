package com.dravelin.libIntercept;

public final class R {
}
