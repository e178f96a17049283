package app.account

import account.LoginInfo
import android.util.Log
import app.prefs.AppSettings
import com.google.gson.Gson

/**
 * Holds the signed-in account. The login is kept as Gson JSON in the "login_info" setting of
 * [AppSettings]; it is read from there once, on first use, and cached. Setting [loginInfo] stores
 * the new value (null signs out and removes the setting).
 *
 * The current login is reachable under several names ([getLoginInfo], [loginInfo], [get],
 * [currentUser], [currentLogin]); the uid likewise ([userId], [getUserId], [currentUserId],
 * [currentStatus], [getDeviceHeight]), 0 when nobody is signed in.
 */
object AccountManager {
    private const val TAG = "MemberInfoHolder"
    private const val KEY_LOGIN_INFO = "login_info"

    /**
     * The cached login. Java code may assign it directly, after saving the JSON itself; such a
     * write does not touch the setting.
     */
    @JvmField
    @Volatile
    var currentLoginInfo: LoginInfo? = null

    /** True once the setting has been read (or a login has been set). */
    @Volatile
    private var loaded = false

    /** The current login, or null when signed out. Assigning it also stores it. */
    var loginInfo: LoginInfo?
        @JvmName("peekLoginInfo")
        get() = getLoginInfo()
        set(value) {
            synchronized(this) {
                currentLoginInfo = value
                loaded = true
                val store = AppSettings.store
                if (value == null) {
                    store.remove(KEY_LOGIN_INFO)
                } else {
                    store.putString(KEY_LOGIN_INFO, Gson().toJson(value))
                }
            }
        }

    /** The current login, read from the setting on the first call. */
    @JvmStatic
    fun getLoginInfo(): LoginInfo? {
        if (!loaded) {
            synchronized(this) {
                if (!loaded) {
                    // A login assigned before the first read wins over the stored one.
                    if (currentLoginInfo == null) {
                        currentLoginInfo = readStored()
                    }
                    loaded = true
                }
            }
        }
        return currentLoginInfo
    }

    @JvmStatic
    fun loginInfo(): LoginInfo? = getLoginInfo()

    @JvmStatic
    fun get(): LoginInfo? = getLoginInfo()

    @JvmStatic
    fun currentUser(): LoginInfo? = getLoginInfo()

    @JvmStatic
    fun currentLogin(): LoginInfo? = getLoginInfo()

    /** The uid of the current login, or 0 when signed out. */
    @JvmStatic
    fun userId(): Int = getLoginInfo()?.uid ?: 0

    @JvmStatic
    fun getUserId(): Int = userId()

    @JvmStatic
    fun currentUserId(): Int = userId()

    /** The uid for the active report, 0 when signed out. */
    @JvmStatic
    fun currentStatus(): Int = userId()

    /** The uid, under the name the purchase-record dialog reads it by. */
    @JvmStatic
    fun getDeviceHeight(): Int = userId()

    /** Parses the stored JSON; missing or unreadable text gives null. */
    private fun readStored(): LoginInfo? {
        val json = AppSettings.store.getString(KEY_LOGIN_INFO)
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            Gson().fromJson(json, LoginInfo::class.java)
        } catch (e: Exception) {
            Log.e(TAG, "parse login info error", e)
            null
        }
    }
}
