package com.dravelin.libUtil;

public final class R {

}
