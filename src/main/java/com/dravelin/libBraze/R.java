package com.dravelin.libBraze;

public final class R {
}
