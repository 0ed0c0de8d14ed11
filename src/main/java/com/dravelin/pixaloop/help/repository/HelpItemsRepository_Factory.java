/*
 * Builds a new HelpItemsRepository on every get call from the context the provider gives at that
 * moment; create only wraps the provider in a new factory.
 */
package com.dravelin.pixaloop.help.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HelpItemsRepository_Factory implements Factory<HelpItemsRepository> {
    private final Provider<Context> contextProvider;

    public HelpItemsRepository_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public HelpItemsRepository get() {
        return new HelpItemsRepository(contextProvider.get());
    }

    public static HelpItemsRepository_Factory create(Provider<Context> contextProvider) {
        return new HelpItemsRepository_Factory(contextProvider);
    }
}
