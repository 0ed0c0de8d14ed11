/*
 * Supplies analytics identifiers from a DefaultAnalytics instance: the editing session id is the
 * currently open project id, and the LT id is the current credentials' user id, or null when there
 * are none or they are EmptyCredentials.
 */
package unnamed

import com.dravelin.analytics.delta_manager.EditingSessionIdProvider
import com.dravelin.analytics.delta_manager.LTIDProvider
import com.dravelin.auth.EmptyCredentials
import com.dravelin.auth.UserCredentials
import com.dravelin.photoleap.analytics.DefaultAnalytics
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider

class AnalyticsIdProvider(val analytics: DefaultAnalytics) : LTIDProvider, EditingSessionIdProvider
{
    override fun getEditingSessionId(): String?
    {
        return analytics.openProjectIdProvider.openProjectId
    }

    override fun getLtId(): String?
    {
        var credentials: UserCredentials? = analytics.credentialsManager.getCurrentCredentials()
        // Empty credentials carry no user id
        if (credentials == EmptyCredentials) {
            credentials = null
        }
        return credentials?.userId
    }
}
