/*
 * Stateless mapper with an injectable no-argument constructor, so Dagger can create it without any
 * module.
 */
package com.dravelin.text2image.state;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class ActionBarUiModelMapper {
    @Inject
    public ActionBarUiModelMapper() {
    }
}
