/*
 * Dagger factory marked as generated, carrying qualifier and scope metadata annotations that list
 * no values.
 */
package com.dravelin.crashlytics.logs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class CrashlyticsTree_Factory implements Factory {
	@Override
	public final Object get() {
		throw null;
	}
}
