package com.dravelin.pixaloop.help.repository;

import android.content.Context;

import javax.inject.Inject;

/** Gives the help screen the context its items' addresses are read through. */
public class HelpItemsRepository {
    public final Context context;

    @Inject
    public HelpItemsRepository(Context context) {
        this.context = context;
    }
}
