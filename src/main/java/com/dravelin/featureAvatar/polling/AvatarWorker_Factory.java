/*
 * Class with no members, carrying only Dagger's generated-code, qualifier and scope metadata
 * annotations.
 */
package com.dravelin.featureAvatar.polling;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvatarWorker_Factory {
}
