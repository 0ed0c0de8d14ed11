package com.dravelin.libRender;

public final class R {
}
