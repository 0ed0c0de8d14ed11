/*
 * An empty Dagger-generated class for YouniverseWorker, carrying only scope and qualifier metadata
 * annotations.
 */
package com.dravelin.featureYouniverse.polling;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YouniverseWorker_Factory {
}
