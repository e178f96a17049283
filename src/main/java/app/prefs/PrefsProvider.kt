/*
 * Each call returns a new AppSettings wrapping the commons_pref shared preferences obtained from
 * the app context.
 */
package app.prefs

import app.prefs.AppSettings
import activityresult.AppContext

internal object PrefsProvider : () -> AppSettings {
    override fun invoke(): AppSettings {
        return AppSettings(AppContext.context.getSharedPreferences("commons_pref", 0))
    }
}
