/*
 * Stateless injectable class whose only constructor takes no arguments and does nothing.
 */
package om.dravelin.featureYouniverse;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;

@StabilityInferred
public final class ConceptQualityProvider {
   @Inject
   public ConceptQualityProvider() {
   }
}
