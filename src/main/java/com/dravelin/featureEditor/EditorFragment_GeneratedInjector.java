/*
 * Hilt entry point installed in FragmentComponent. Hilt_EditorFragment casts its component to this
 * interface and calls inject on itself the first time it attaches.
 */
package com.dravelin.featureEditor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditorFragment_GeneratedInjector {
  void inject(EditorFragment editorFragment);
}
