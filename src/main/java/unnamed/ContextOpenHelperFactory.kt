/*
 * Creates SQLite open helpers by building a fresh configuration bound to the stored context,
 * copying two values from the incoming configuration and setting two flags, then letting the
 * framework factory build the helper from that new configuration.
 */
package unnamed

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class ContextOpenHelperFactory(val context: Context) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {

        //use configuration to set up the helper then delegate to the default implementation
        val helperConfig = SupportSQLiteOpenHelper
            .Configuration
            .f
            .a(context)
            .apply {
                b = configuration.b
                b(configuration.c)
                d = true
                e = true
            }.build()

        return FrameworkSQLiteOpenHelperFactory().create(helperConfig)
    }
}
