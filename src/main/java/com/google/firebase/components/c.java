/*
 * Implements both Deferred.DeferredHandler and ComponentRegistrarProcessor without state, exposed
 * as two shared instances b and c. handle forwards the provider to OptionalProvider.b, and
 * processRegistrar returns the registrar's component list as getComponents gives it.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.List;

public final class c implements Deferred.DeferredHandler, ComponentRegistrarProcessor {
    public static final c b = new c();
    public static final c c = new c();

    @Override
    public final void handle(Provider provider) {
        OptionalProvider.b(provider);
    }

    @Override
    public final List processRegistrar(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }
}
