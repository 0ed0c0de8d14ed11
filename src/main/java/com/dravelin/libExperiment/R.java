package com.dravelin.libExperiment;

public final class R {
}
