package com.dravelin.filter;

public final class R {
}
