/*
 * Rebuilds the editor's four optional navigation arguments from a Bundle. fromBundle reads each
 * key on its own, so any key missing from the bundle leaves its property null, the same as the
 * constructor defaults.
 */
package com.dravelin.featureEditor

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class EditorFragmentArgs(
    public val keyUri: Uri? = null,
    public val keySource: String? = null,
    public val keyOpenTool: String? = null,
    public val keyNavigationOrigin: String? = null
) : NavArgs {

    public companion object {

        @JvmStatic
        public fun fromBundle(bundle: Bundle): EditorFragmentArgs {
            // Sets the class loader first so the parcelled Uri can be unmarshalled with this
            // module's classes.
            bundle.setClassLoader(EditorFragmentArgs::class.java.classLoader)
            val keyUri: Uri?
            if (bundle.containsKey("key_uri")) {
                if (!Parcelable::class.java.isAssignableFrom(Uri::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Uri::class.java)
                ) {
                    throw UnsupportedOperationException(
                        Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // If the key is present but holds null, the cast to the nullable Uri also gives
                // null.
                keyUri = bundle.get("key_uri") as Uri?
            } else {
                keyUri = null
            }
            // A present key can still map to null, so these string properties are null when the
            // key is missing or when its value is null.
            val keySource = if (bundle.containsKey("key_source")) bundle.getString("key_source") else null
            val keyOpenTool = if (bundle.containsKey("key_open_tool")) bundle.getString("key_open_tool") else null
            val keyNavigationOrigin =
                if (bundle.containsKey("key_navigation_origin")) bundle.getString("key_navigation_origin") else null
            return EditorFragmentArgs(keyUri, keySource, keyOpenTool, keyNavigationOrigin)
        }
    }
}
