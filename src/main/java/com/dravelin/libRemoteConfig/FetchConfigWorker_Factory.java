/*
 * Class without members that carries Dagger's metadata annotations, which list no qualifiers and
 * no scope.
 */
package com.dravelin.libRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FetchConfigWorker_Factory {
}
