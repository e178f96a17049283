package app.prefs

import activityresult.AppContext
import android.content.Context
import android.content.SharedPreferences
import app.init.AdSdkInitializer

/**
 * The app's key-value settings, kept in the SharedPreferences file "commons_pref". It is itself a
 * SharedPreferences (reads go straight to the file) with put helpers that apply at once.
 *
 * The shared instance is reachable under several names ([store], [prefs], [prefsStore],
 * [lazyPrefs], [instance], and the functions [store], [getStore], [instance], [prefs],
 * [prefsEditor]); they all give the same object. Its file is opened on first use, so the fields
 * can be read before [AppContext] is set, but not used.
 */
class AppSettings private constructor(private val source: Lazy<SharedPreferences>) : SharedPreferences {

    constructor(prefs: SharedPreferences) : this(lazyOf(prefs))

    /** The SharedPreferences file behind these settings. */
    val prefs: SharedPreferences
        get() = source.value

    /** The application context. */
    val context: Context
        get() = AppContext.context

    /** The stored string, or null when the key is missing. */
    fun getString(key: String): String? = prefs.getString(key, null)

    /** The stored flag, or false when the key is missing. */
    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun hasKey(key: String): Boolean = prefs.contains(key)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /** Note the order: the value comes before the key. */
    fun putLong(value: Long, key: String) {
        prefs.edit().putLong(key, value).apply()
    }

    /** Same as [putLong]: the value comes before the key. */
    fun saveLong(value: Long, key: String) {
        putLong(value, key)
    }

    /**
     * Stores a value of any supported type under [key]: String, Int, Long, Boolean, Float or a set
     * of strings. Null removes the key; any other type is stored as its toString().
     */
    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        @Suppress("UNCHECKED_CAST")
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    override fun getAll(): MutableMap<String, *> = prefs.all

    override fun getString(key: String?, defValue: String?): String? = prefs.getString(key, defValue)

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
        prefs.getStringSet(key, defValues)

    override fun getInt(key: String?, defValue: Int): Int = prefs.getInt(key, defValue)

    override fun getLong(key: String?, defValue: Long): Long = prefs.getLong(key, defValue)

    override fun getFloat(key: String?, defValue: Float): Float = prefs.getFloat(key, defValue)

    override fun getBoolean(key: String?, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    override fun contains(key: String?): Boolean = prefs.contains(key)

    override fun edit(): SharedPreferences.Editor = prefs.edit()

    override fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?,
    ) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?,
    ) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    companion object {
        private const val FILE_NAME = "commons_pref"

        private val shared = AppSettings(
            lazy { AppContext.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE) },
        )

        @JvmField
        val store: AppSettings = shared

        @JvmField
        val prefs: AppSettings = shared

        @JvmField
        val prefsStore: AppSettings = shared

        @JvmField
        val lazyPrefs: AppSettings = shared

        @JvmField
        val instance: AppSettings = shared

        /** True while ads are switched off for this user (a VIP login turns the ad SDKs off). */
        @JvmStatic
        val disableAd: Boolean
            get() = AdSdkInitializer.skipInit

        @JvmStatic
        fun store(): AppSettings = shared

        @JvmStatic
        fun getStore(): AppSettings = shared

        @JvmStatic
        fun instance(): AppSettings = shared

        @JvmStatic
        fun prefs(): AppSettings = shared

        @JvmStatic
        fun prefsEditor(): AppSettings = shared

        /**
         * Records the payment kind of an order in progress under "paying_type" (e.g. 111 or 222),
         * or clears it when null.
         */
        @JvmStatic
        fun setPayingType(type: Int?) {
            if (type == null) {
                shared.remove("paying_type")
            } else {
                shared.putInt("paying_type", type)
            }
        }
    }
}
