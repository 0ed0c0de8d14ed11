/*
 * Deprecated class with no fields or methods beyond its public no-argument constructor.
 */
package com.dravelin.analytics.core.timer;

import java.util.ArrayList;

import unnamed.FragmentClasses;

@Deprecated
public class PausableTimer {
    public PausableTimer() {
        FragmentClasses fragmentClasses = FragmentClasses.INSTANCE;
        new ArrayList<>();
    }
}
