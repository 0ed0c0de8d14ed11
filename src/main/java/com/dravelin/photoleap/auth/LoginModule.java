/*
 * Dagger module marked for Hilt installation with an empty component list; it declares no
 * bindings.
 */
package com.dravelin.photoleap.auth;

import dagger.hilt.InstallIn;

@dagger.Module
@InstallIn({  })
public final class LoginModule {
}
