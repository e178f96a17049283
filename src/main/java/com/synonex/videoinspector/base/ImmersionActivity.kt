/*
 * Base AppCompat activity that, on creation, excludes its window from autofill, builds a default
 * loading dialog and clears the content frame's foreground; the dialog is destroyed with the
 * activity. onStart and onPostResume are final and catch any exception from the framework call,
 * logging it instead of letting it propagate. On API 28 and later, an IllegalArgumentException
 * whose message names a missing view id is handled further: parseViewId recovers the id, and the
 * view lookup and the fragment manager are logged before the exception itself.
 */
package com.synonex.videoinspector.base

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.synonex.videoinspector.R
import app.media.Logger
import app.systembar.DialogBuilder

open class ImmersionActivity(contentLayoutId: Int) : AppCompatActivity(contentLayoutId) {

    constructor() : this(0)

    /**
     * Turned on at the start of onCreate; it gates the dialog and content-frame setup that
     * follows.
     */
    var immersiveEnabled = false
    /**
     * Called during onCreate after super.onCreate, so an override can already use the window and
     * the theme.
     */
    open fun skipLoadingDialog() = false

    companion object {
        /** Extracts the hex view id from a "No view found for id 0x..." message, or -1. */
        @JvmStatic
        fun parseViewId(exMsg: String): Int {
            if (TextUtils.isEmpty(exMsg) ||
                !exMsg.contains("No view found for id 0x")) {
                return -1
            }
            // Example: "No view found for id 0x1a2b for fragment F" leaves "1a2b for fragment F".
            // The first space-separated token, 1a2b, then decodes to 6699.
            val idText = exMsg.replace("No view found for id 0x", "").trim { it <= ' ' }
            // A token that is not valid hex makes Integer.decode throw, and any such failure
            // yields -1.
            return try {
                val selected = idText.split(" ".toRegex(), 0).toTypedArray()[0].trim { it <= ' ' }
                if (!TextUtils.isEmpty(selected)) {
                    Integer.decode("0x$selected")
                } else {
                    -1
                }
            } catch (e: Throwable) {
                -1
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersiveEnabled = true
        val decorView = window.decorView
        if (Build.VERSION.SDK_INT >= 26) {
            // The constant exists only from API 26, hence the version check.
            decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
        if (immersiveEnabled) {
            // Subclasses returning true get no default dialog. CyleRaActivity builds its own
            // loadingDialog inside its override instead.
            if (!skipLoadingDialog()) {
                loadingDialog = DialogBuilder(this).apply {
                    options.gravity = 0
                    options.flagD = true
                    setBarColorRes(R.color.color_loading_backdrop)
                    options.flagI = false
                    options.flagF = true
                    build()
                }
            }
            val content = findViewById<ViewGroup>(android.R.id.content)
            if (content is FrameLayout) {
                val typedValue = TypedValue()
                // The content FrameLayout's foreground is removed only when the theme resolves
                // windowContentOverlay.
                if (theme.resolveAttribute(android.R.attr.windowContentOverlay, typedValue, true)) {
                    content.foreground = null
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses a safe call because no dialog exists when a skipLoadingDialog override returned
        // true without assigning one.
        loadingDialog?.destroy()
    }

    /**
     * Final so subclasses cannot bypass the guard; the activity keeps running after a logged
     * failure.
     */
    public final override fun onPostResume() {
        try {
            super.onPostResume()
        } catch (e: IllegalArgumentException) {
            // If the id cannot be parsed it is -1, and findViewById(-1) returns null, which is
            // logged like any other lookup result.
            if (Build.VERSION.SDK_INT >= 28 && (e.message ?: "").contains("No view found for id 0x")) {
                val viewId = parseViewId(e.message ?: "")
                val findView: View? = findViewById(viewId)
                // Kept in its own try, so a failure while building these log lines still falls
                // through to the general log line below.
                try {
                    Logger.logError(tag, "onPostResume after crash:" + Integer.toHexString(viewId))
                    Logger.logError(tag, "onStart after crash:" + supportFragmentManager)
                    Logger.logError(tag, "onPostResume after crash:$findView")
                } catch (t: Throwable) {
                    Logger.logErrorArgs(tag, "onPostResume findViewById crash:", t)
                }
            }
            Logger.logErrorArgs(tag, "onPostResume crash:", e)
        } catch (e: Throwable) {
            Logger.logErrorArgs(tag, "onPostResume crash:", e)
        }
    }

    public final override fun onStart() {
        try {
            super.onStart()
        } catch (e: IllegalArgumentException) {
            if (Build.VERSION.SDK_INT >= 28 && (e.message ?: "").contains("No view found for id 0x")) {
                val viewId = parseViewId(e.message ?: "")
                val findView: View? = findViewById(viewId)
                try {
                    Logger.logError(tag, "onStart after crash:" + Integer.toHexString(viewId))
                    Logger.logError(tag, "onStart after crash:" + supportFragmentManager)
                    Logger.logError(tag, "onStart after crash:$findView")
                } catch (t: Throwable) {
                    Logger.logErrorArgs(tag, "onStart findViewById crash:", t)
                }
            }
            Logger.logErrorArgs(tag, "onStart after crash:", e)
        } catch (e: Throwable) {
            Logger.logErrorArgs(tag, "onStart after crash:", e)
        }
    }

    /**
     * Assigned during onCreate, either by the default setup or by a skipLoadingDialog override.
     */
    var loadingDialog: DialogBuilder? = null
    private val tag: String = "ImmersionActivity"
}
