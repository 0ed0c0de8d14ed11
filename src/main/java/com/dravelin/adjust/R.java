package com.dravelin.adjust;

public final class R {
}
