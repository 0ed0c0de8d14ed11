/*
 * Implements four unrelated interfaces around one stored string. As an endpoint provider it
 * rewrites a URI's scheme and authority from that string. As a Function it searches a
 * configuration's project descriptors with a MediaPredicate built from the string. As a slider
 * value provider it reads the volume of the audio item found by that key. As a Predicate it defers
 * to InAppMessageStreamManager.k. Only apply reads kind.
 */
package unnamed

import android.net.Uri
import com.braze.IBrazeEndpointProvider
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.dravelin.pixaloop.features.EditModel
import com.dravelin.pixaloop.features.FeatureItem
import com.dravelin.pixaloop.remote_resources.RemoteProjectsManager
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectDescriptor
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectsConfigurationDescriptor
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class ProjectResolver(private val value: String, private val kind: Int) : IBrazeEndpointProvider, Predicate<Any?>, FeatureItem.FeatureItemSlider.ValueProvider, Function<Any?, Any?> {

    override fun a(uri: Uri): Uri {
        val customBaseUrl = value
        val customUri = Uri.parse(customBaseUrl)
        val scheme = customUri.scheme
        val authority = customUri.encodedAuthority
        val transformedUri = uri.buildUpon()
        // Use the custom scheme and authority only when both are present.
        val result = if (!scheme.isNullOrBlank() && !authority.isNullOrBlank()) {
            transformedUri.encodedAuthority(authority)
            transformedUri.scheme(scheme)
            transformedUri.build()
        } else {
            // Otherwise the whole string becomes the encoded authority, and the input keeps its
            // own scheme and path. For example, a bare host name parses with no scheme and lands
            // here.
            transformedUri.encodedAuthority(customBaseUrl).build()
        }
        return result
    }

    override fun apply(obj: Any?): Any? {
        return when (kind) {
            3 -> {
                val projectId = value
                val configDescriptor = obj as RemoteProjectsConfigurationDescriptor
                val gson = RemoteProjectsManager.gson
                // Kind 3 requires a match, because get() throws NoSuchElementException when no
                // descriptor passes the filter.
                configDescriptor.remoteProjectDescriptors.stream().filter(MediaPredicate(projectId, 3)).findFirst().get() as RemoteProjectDescriptor
            }

            else -> {
                val projectId = value
                val configDescriptor = obj as RemoteProjectsConfigurationDescriptor
                val gson = RemoteProjectsManager.gson
                // Every kind other than 3 returns whichever match the stream yields, or null when
                // none does.
                configDescriptor.remoteProjectDescriptors.stream().filter(MediaPredicate(projectId, 4)).findAny().orElse(null as RemoteProjectDescriptor?) as RemoteProjectDescriptor?
            }
        }
    }

    override fun getValue(model: EditModel): Float {
        val volumeConfigKey = value
        // When findItem returns null, the slider reads 0.
        return model.sessionState.audioModel.findItem(volumeConfigKey)?.volume ?: 0.0F
    }

    override fun test(obj: Any?): Boolean {
        val s = value
        // A null content is passed on as is, and an object of any other type throws
        // ClassCastException.
        val content = obj as CampaignProto.ThickContent?
        return InAppMessageStreamManager.k(s, content)
    }
}
