package com.dravelin.pixaloop.help.model;

/** One row of the help screen. */
public abstract class HelpItem {
    public abstract int getId();
}
