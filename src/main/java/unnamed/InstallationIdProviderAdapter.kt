/*
 * Exposes the default installation id provider through the ids-provider interface by returning its
 * getInstallationId result unchanged.
 */
package unnamed

import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import com.dravelin.pixaloop.PixaloopIdsProvider

class InstallationIdProviderAdapter(val installationIdProvider: DefaultInstallationIdProvider) : PixaloopIdsProvider {
  override fun getInstallationId(): String = installationIdProvider.getInstallationId()
}
