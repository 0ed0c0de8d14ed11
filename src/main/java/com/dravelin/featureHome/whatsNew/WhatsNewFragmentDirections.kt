/*
 * Describes the navigation action from the WhatsNew screen to the editor. whatsNewToEditor builds
 * a WhatsNewToEditor that carries the chosen tool and a fixed whats_new origin. The navigation
 * component reads actionId and the arguments Bundle from that object.
 */
package com.dravelin.featureHome.whatsNew

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class WhatsNewFragmentDirections private constructor() {
    data class WhatsNewToEditor(
        val keyUri: Uri? = null,
        val keySource: String? = null,
        val keyOpenTool: String? = null,
        val keyNavigationOrigin: String? = null,
    ) : NavDirections {
        /**
         * Resource id of the action. The Bundle below supplies the destination's inputs.
         */
        override val actionId: Int = R.id.whatsNewToEditor

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Uri implements Parcelable, so the first branch is taken. A null keyUri is stored
                // as a null entry.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putParcelable(
                        "key_uri",
                        this.keyUri as Parcelable?,
                    )
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putSerializable(
                        "key_uri",
                        this.keyUri as Serializable?,
                    )
                }
                // Null strings are written as null entries too, so all four keys are always
                // present in the Bundle.
                result.putString("key_source", this.keySource)
                result.putString("key_open_tool", this.keyOpenTool)
                result.putString("key_navigation_origin", this.keyNavigationOrigin)
                return result
            }
    }

    companion object {
        /**
         * Only openTool is exposed here, so keyUri and keySource stay null.
         */
        fun whatsNewToEditor(
            openTool: String? = null,
        ): NavDirections = WhatsNewToEditor(keyOpenTool = openTool, keyNavigationOrigin = "whats_new")
    }
}
