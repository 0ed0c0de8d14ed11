/*
 * Dagger factory whose get builds a fresh ConceptQualityProvider on each call with no caching; the
 * nested InstanceHolder class declares no members.
 */
package om.dravelin.featureYouniverse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConceptQualityProvider_Factory implements Factory {
   @Override
   public final Object get() {
      return new ConceptQualityProvider();
   }

   public static final class InstanceHolder {
   }
}
