/*
 * Looks up a template for a remote feature; the result is typed Object and may be null.
 */
package com.dravelin.featureRemote.template;

import com.dravelin.featureRemote.data.RemoteFeatureName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TemplateProvider {
  @Nullable
  public Object getTemplate(@NotNull RemoteFeatureName feature);
}
