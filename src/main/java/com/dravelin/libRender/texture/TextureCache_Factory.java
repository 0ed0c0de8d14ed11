/*
 * Dagger Factory binding for TextureCache, exposed to the object graph as a javax.inject.Provider
 * with blank scope and qualifier metadata.
 */
package com.dravelin.libRender.texture;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class TextureCache_Factory implements Factory<TextureCache> {
    @Override // javax.inject.Provider
    public TextureCache get() {
        throw null;
    }
}
