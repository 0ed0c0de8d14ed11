/*
 * Empty Dagger module interface installed through Hilt's InstallIn, declaring no bindings.
 */
package com.dravelin.featureAvatar.polling;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn
@OriginatingElement
public interface AvatarWorker_HiltModule {
}
