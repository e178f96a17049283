/*
 * Resolves one identifier string for the device and keeps it in an in-memory field plus a
 * persisted settings entry. getOaid runs under a Mutex: it returns the cached or stored value, and
 * otherwise loads a PEM certificate from assets, initialises the MdidSdkHelper certificate and
 * SDK, and waits on a suspended coroutine for the result. When the certificate is invalid, or the
 * SDK call ends in a timed-out state, it falls back to generateDeviceId, which hashes build
 * properties with ANDROID_ID or else uses a persisted UUID. cacheOaid later compares a second SDK
 * result with the current value and swaps it in only if ActiveReporter.swapIdt agrees. Failures
 * are sent through CrashReportLauncher at most once per settings key.
 */
package oaid

import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import activityresult.AppContext
import app.config.ExecutorConfig
import app.crash.CrashReportLauncher
import app.fentador.ErrorLogHandler
import app.home.ActiveReporter
import app.media.Logger
import app.prefs.AppSettings
import app.util2.AppUtils
import com.bun.miitmdid.core.MdidSdkHelper
import com.ut.device.UTDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.BufferedReader
import java.io.InputStreamReader
import java.security.MessageDigest
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object OaidHelper {
    private const val TAG = "OaidHelper"
    /**
     * These public JvmField flags are not read or written by the methods in this object.
     */
    @JvmField var sdkFailed = false
    @JvmField var certFailed = false
    /**
     * This in-memory copy of the resolved id is read without the lock as a fast path, and is
     * written under it in getOaid or by cacheOaid.
     */
    @JvmField var oaidCache = ""
    /**
     * Only the no-ANDROID_ID branch of generateDeviceId fills this, so later fallbacks in the same
     * process reuse one UUID.
     */
    private var uuidCache = ""
    @JvmField var attemptCount = 0
    @JvmField var initPending = false
    /**
     * This lock serialises the slow path of getOaid so concurrent callers do not initialise the
     * SDK twice.
     */
    private val scope = Mutex()
    /**
     * certInitialized is set only after InitCert returns without throwing, so a failure lets the
     * next call retry. Volatile because getOaid and initSdkDelayed can run on different
     * coroutines.
     */
    @Volatile private var certInitialized = false
    @Volatile private var certValid = false

    private const val KEY_OAID = "perst_oaid"
    private const val KEY_UUID = "perst_uuid"

    /**
     * The order is memory cache, then the persisted KEY_OAID value, then certificate init, then
     * the SDK call, then the generated fallback. The result is never empty unless generateDeviceId
     * returns an empty value.
     */
    suspend fun getOaid(): String {
        if (oaidCache.isNotEmpty()) return oaidCache
        return scope.withLock {
            // Double-check after acquiring lock
            if (oaidCache.isNotEmpty()) return@withLock oaidCache

            // A stored value wins over the SDK, so once any id is persisted the SDK is not asked
            // again by this method.
            val settings = ExecutorConfig.appSettings()

            val stored = settings.getString(KEY_OAID)
            if (!stored.isNullOrEmpty()) {
                AppUtils.v(TAG, "persist:$stored accepted")
                oaidCache = stored
                return@withLock stored
            }

            val ctx = AppContext.context
            // Certificate init runs at most once per process on success. If loadCertPem returns
            // null, certValid stays false and the fallback below is used.
            if (!certInitialized) {
                val pem = loadCertPem()
                if (pem != null) {
                    try {
                        System.loadLibrary("msaoaidsec")
                        certValid = MdidSdkHelper.InitCert(ctx, pem)
                        AppUtils.v(TAG, "is cert valid:$certValid")
                        certInitialized = true
                    } catch (e: Throwable) {
                        Logger.logException(TAG, "init cert error#1", e)
                        // A missing native library is not reported
                        if (e !is UnsatisfiedLinkError) {
                            reportError(settings, 982522, e)
                        }
                    }
                }
            }
            // An invalid or uninitialised certificate makes the generated id permanent. It is
            // persisted, so later calls return it from settings.
            if (!certValid) {
                val devId = generateDeviceId()
                settings.putString(KEY_OAID, devId)
                oaidCache = devId
                return@withLock devId
            }
            // The coroutine is resumed by one of the branches below, or it waits on cont, which is
            // handed to OaidSupportListener.
            val state = suspendCoroutine<OaidState> { cont ->
                try {
                    val r = MdidSdkHelper.InitSdk(
                        ctx, false, true, false, false,
                        OaidSupportListener(settings, cont)
                    )
                    AppUtils.v(TAG, "init ret code:$r")
                    when (r) {
                        // For these two codes nothing resumes here, and the coroutine waits on
                        // cont in the listener.
                        1008610, 1008614 -> {}
                        // These codes resume with an empty state that is not timedOut, so the
                        // generated id is returned but not persisted and the next call tries the
                        // SDK again.
                        1008613, 1008615, 1008616 -> {
                            cont.resume(OaidState())
                            reportError(settings, r)
                        }
                        else -> {
                            // Any other code marks the state timedOut, which makes the fallback id
                            // persistent below.
                            cont.resume(OaidState().apply { timedOut = true })
                            reportError(settings, r)
                        }
                    }
                } catch (e: Throwable) {
                    Logger.logError(TAG, "init failed:$e")
                    val msg = e.message
                    // Errors whose message mentions the missing static InitSdk method, or that
                    // have no message, are not reported. Others are reported once per class name
                    // and message pair.
                    if (msg != null && !msg.contains("No static method InitSdk")) {
                        val key = "$TAG${e.javaClass.simpleName}:$msg"
                        if (!settings.contains(key)) {
                            settings.putString(key, "r")
                            GlobalScope.launch(Dispatchers.IO + ErrorLogHandler(4)) {
                                CrashReportLauncher("init failed:$e", e, null).launch()
                            }
                        }
                    }
                    // The coroutine is resumed so getOaid does not hang, and the empty state falls
                    // through to the generated id.
                    cont.resume(OaidState())
                }
            }
            // An SDK value is returned directly. This method does not write it to oaidCache or
            // settings.
            val value = state.oaid
            if (!value.isNullOrEmpty()) return@withLock value
            val devId = generateDeviceId()
            if (state.timedOut) {
                settings.putString(KEY_OAID, devId)
                oaidCache = devId
            }
            devId
        }
    }

    /**
     * Builds a digest of a build-property prefix plus ANDROID_ID, or returns a persisted UUID when
     * ANDROID_ID cannot be read.
     */
    suspend fun generateDeviceId(): String {
        val id1 = Build.BOARD.length % 10
        val id2 = Build.BRAND.length % 10
        val abis = Build.SUPPORTED_ABIS

        val id3 = abis.joinToString().length % 10
        val id4 = Build.DEVICE.length % 10
        val id5 = Build.MANUFACTURER.length % 10
        val id6 = Build.MODEL.length % 10
        val id7 = Build.PRODUCT.length % 10
        val id8 = Build.TAGS.length % 10
        val id9 = Build.TYPE.length % 10
        val id10 = Build.USER.length % 10

        // Each digit is a field length mod 10. For example, BOARD "msm8998" (7 chars) gives 7 and
        // BRAND "google" (6) gives 6, so the prefix ends with ten single digits.
        var devId = "sampledev_sampleapp$id1$id2$id3$id4$id5$id6$id7$id8$id9$id10"
        AppUtils.v(TAG, "board:${Build.BOARD} brand:${Build.BRAND}")
        AppUtils.v(TAG, "supported_abis:${abis.joinToString()}")
        AppUtils.v(TAG, "manufacturer:${Build.MANUFACTURER} device:${Build.DEVICE}")
        AppUtils.v(TAG, "model:${Build.MODEL} product:${Build.PRODUCT}")
        AppUtils.v(TAG, "tags:${Build.TAGS} type:${Build.TYPE} user:${Build.USER}")

        var androidId: String? = null
        // Up to ten reads, sleeping 2s, 4s … 20s after each blank result, for up to 110 seconds in
        // total. A thrown read skips the sleep and retries at once.
        for (i in 1..10) {
            try {
                androidId = Settings.Secure.getString(
                    AppContext.context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                if (androidId != null && !androidId.isBlank()) break
                delay(i * 2000L)
            } catch (e: Throwable) {
                Logger.logError(TAG, "gen android id error:$e")
            }
        }
        AppUtils.v(TAG, "android id:$androidId")
        // When no ANDROID_ID is available, the UUID path is used instead of the hash.
        if (androidId.isNullOrBlank()) {
            // Try cached UUID
            if (uuidCache.isNotEmpty()) return uuidCache

            val stg = ExecutorConfig.appSettings()
            // A persisted UUID takes priority over asking UTDevice, which keeps the id stable
            // across restarts.
            val persistedUuid = (stg.prefs as SharedPreferences).getString(KEY_UUID, "")
            if (persistedUuid.isNullOrEmpty()) {
                uuidCache = UTDevice.getUtdid(AppContext.context)
                // A blank utdid, or one equal to this fixed string, is replaced by a random UUID.
                if (uuidCache.isBlank() ||
                    uuidCache == "ffffffffffffffffffffffff"
                ) {
                    uuidCache = UUID.randomUUID().toString()
                    AppUtils.v(TAG, "Generate UUID = $uuidCache")
                }
                // The UUID is stored, so the next process reads it back at the branch above.
                stg.putString(KEY_UUID, uuidCache)
            } else {
                uuidCache = persistedUuid
            }
            return uuidCache
        }

        // Up to five hashing attempts, backing off 1s to 5s between them. If all of them throw,
        // the raw ANDROID_ID is returned.
        var attempt = 1
        while (attempt < 6) {
            try {
                val longId = "$devId$androidId"
                AppUtils.v(TAG, "long id:$longId")
                val digest = MessageDigest.getInstance("MD5")
                // Each byte is widened to 0..255 and written as two hex chars. For example, byte
                // -3 becomes 253, which gives "fd", and byte 10 gives "a", padded to "0a".
                digest.update(longId.toByteArray(Charsets.UTF_8), 0, longId.length)
                val bytes = digest.digest()
                val builder = StringBuilder()
                for (b in bytes) {
                    val v = b.toInt() and 0xff
                    if (v <= 15) {
                        builder.append('0')
                    }
                    builder.append(Integer.toHexString(v))
                }
                AppUtils.v(TAG, "gen devid:$builder")
                return builder.toString()
            } catch (e: Throwable) {
                Logger.logError(TAG, "gen md5 error:$e")
                delay(attempt * 1000L)
                attempt++
            }
        }
        // This is reached only after five failed attempts, and androidId is non-blank here.
        return androidId
    }

    /**
     * This is a second, independent SDK query, run after a 2-second pause. It returns the SDK
     * value, or null on a missing certificate, an invalid certificate or a failed call.
     */
    suspend fun initSdkDelayed(): String? {
        delay(2000L)
        val ctx = AppContext.context
        // This reuses the same certificate flags as getOaid but does not take its lock. A null PEM
        // returns null straight away.
        if (!certInitialized) {
            val pem = loadCertPem() ?: return null
            try {
                System.loadLibrary("msaoaidsec")
                certValid = MdidSdkHelper.InitCert(ctx, pem)
                AppUtils.v(TAG, "is cert valid:$certValid")
                certInitialized = true
            } catch (e: Throwable) {
                Logger.logException(TAG, "init cert error#2", e)
            }
        }
        if (!certValid) return null
        // OaidTokenListener receives cont. Every code other than the two that wait resumes with
        // null at once.
        return suspendCoroutine { cont ->
            try {
                val r = MdidSdkHelper.InitSdk(
                    ctx, false, true, false, false,
                    OaidTokenListener(cont)
                )
                AppUtils.v(TAG, "init#2 ret code:$r")
                when (r) {
                    1008610, 1008614 -> {}
                    1008613, 1008615, 1008616 -> cont.resume(null)
                    else -> cont.resume(null)
                }
            } catch (e: Throwable) {
                Logger.logError(TAG, "init#2 failed:$e")
                // Exceptions are reported once per class name and message key, and the coroutine
                // is always resumed with null.
                val stg = ExecutorConfig.appSettings()
                val key = "$TAG${e.javaClass.simpleName}:${e.message}"
                if (!stg.contains(key)) {
                    stg.putString(key, "r")
                    GlobalScope.launch(Dispatchers.IO + ErrorLogHandler(4)) {
                        CrashReportLauncher("init#2 failed:$e", e, null).launch()
                    }
                }
                cont.resume(null)
            }
        }
    }

    /**
     * Replaces the current id with a newer SDK value only when they differ and the swap is
     * accepted.
     */
    suspend fun cacheOaid() {
        val newId = initSdkDelayed()
        if (newId.isNullOrEmpty()) return
        // getOaid may itself initialise the SDK or generate a fallback, and that result is what
        // gets compared.
        val prev = getOaid()
        if (prev == newId) return
        // The new id is persisted and cached only when swapIdt returns true. Otherwise the old
        // value stays.
        if (ActiveReporter.swapIdt(prev, newId)) {
            ExecutorConfig.appSettings().putString(KEY_OAID, newId)
            oaidCache = newId
        }
    }

    /**
     * Reads the bundled certificate line by line, normalising line endings to "\n". It returns
     * null on a read error or blank content, reporting either case.
     */
    private fun loadCertPem(): String? {
        return try {
            val cert = buildString {
                AppContext.context.assets.open("com.synonex.videoinspector.cert.pem").use { inputStream ->
                    var line: String?
                    val reader = BufferedReader(InputStreamReader(inputStream))
                    // The also block assigns each line to line before the null check ends the
                    // loop.
                    while (reader.readLine().also { line = it } != null) {
                        append("$line\n")
                    }
                }
            }
            AppUtils.v(TAG, "pem string length:${cert.length}")
            // A blank file gets a fresh Exception so the report carries a stack trace.
            if (!cert.isBlank()) cert else {
                val e = Exception()
                GlobalScope.launch(Dispatchers.IO + ErrorLogHandler(4)) {
                    CrashReportLauncher("load blank oaid pem", e, null).launch()
                }
                null
            }
        } catch (e: Throwable) {
            Logger.logError(TAG, "load oaid pem failed:$e")
            val msg = "load oaid pem error:${e.message}"
            GlobalScope.launch(Dispatchers.IO + ErrorLogHandler(4)) {
                CrashReportLauncher(msg, e, null).launch()
            }
            null
        }
    }

    /**
     * Reports an SDK result code once per code, and code 1008611 is never reported.
     */
    private fun reportError(settings: AppSettings, code: Int, extra: Throwable = Exception()) {
        val message = when (code) {
            1008611 -> return
            1008612 -> "device not supported"
            1008613 -> "failed to load config file"
            1008615 -> "sdk call error"
            1008616 -> "cert not init or check not pass"
            else -> "unknown"
        }
        // The TAG+code key is used as a once-only marker. It is written after the report is
        // launched, so repeat failures with the same code are skipped.
        val key = "$TAG$code"
        if (!settings.contains(key)) {
            GlobalScope.launch(Dispatchers.IO + ErrorLogHandler(4)) {
                CrashReportLauncher("code:$code, $message", extra, null).launch()
            }
            settings.putString(key, "r")
        }
    }
}
