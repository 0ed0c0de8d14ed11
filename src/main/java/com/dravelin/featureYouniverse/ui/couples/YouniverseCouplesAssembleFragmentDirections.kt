/*
 * Navigation action from the couples assemble screen to the create screen, which builds its
 * argument Bundle each time it is read.
 */
package com.dravelin.featureYouniverse.ui.couples

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dravelin.featureYouniverse.R
import java.io.Serializable

public class YouniverseCouplesAssembleFragmentDirections {
  public data class YouniverseCouplesAssembleToCreate(
    public val individuals: Array<Parcelable>,
    public val mode: Serializable,
    public val conceptIds: Array<String>?
  ) : NavDirections {
    /**
     * Resource id that names this action in the navigation graph.
     */
    public override val actionId: Int = R.id.youniverse_couples_assemble_to_create

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("individuals", this.individuals)
        // Parcelable is not a supertype of Serializable, so this test fails and the next one
        // holds, and mode is stored with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        } else {
          throw UnsupportedOperationException(Serializable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // conceptIds may be null, and the key is still written with a null value.
        result.putStringArray("conceptIds", this.conceptIds)
        return result
      }
  }

  public companion object {
  }
}
