/*
 * Base for full-screen dialog fragments: onCreate applies the Fullscreen_Dialog style, whose theme
 * onCreateDialog then uses for a borderless, transparent, dimmed window, and onViewCreated adjusts
 * the status bar through DialogBuilder. Back presses go through cancelDialog, outside touches
 * follow canCancelOnTouchOutside, and onDestroy runs an optional callback.
 */
package com.synonex.videoinspector.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.synonex.videoinspector.R
import com.synonex.videoinspector.reart.CropPopupDialog
import app.systembar.DialogBuilder
import app.util2.AppUtils

open class BaseDialogFragment : DialogFragment {
    constructor() : super(0)

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            @Suppress("DEPRECATION")
            override fun onBackPressed() {
                // Back press is routed here so subclasses can override cancelDialog; the default
                // ignores it when the fragment is not cancelable.
                cancelDialog(this)
            }
        }.apply {
            setCanceledOnTouchOutside(canCancelOnTouchOutside())
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window = window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.decorView.setPadding(0, 0, 0, 0)
                val layoutParams: WindowManager.LayoutParams = window.attributes
                // -1 is MATCH_PARENT, so the window covers the screen and the 0.4 dim applies
                // behind it.
                layoutParams.width = -1
                layoutParams.height = -1
                layoutParams.dimAmount = 0.4f
                window.attributes = layoutParams
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    open fun canCancelOnTouchOutside():Boolean {
        // Only CropPopupDialog instances keep their dialog open on an outside touch.
        return this !is CropPopupDialog
    }

    open fun cancelDialog(dialog: Dialog) {
        if (isCancelable) {
            dialog.cancel()
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        onDestroyCallback?.invoke()
    }

    var onDestroyCallback: Function0<*>? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, which reads the theme set here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Fullscreen_Dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dialog is null when the fragment is not shown as a dialog, and then nothing is applied.
        dialog?.let {
            AppUtils.logInfo("ImmersionBar", "dialogFragment:${this::class.java.canonicalName}")
            DialogBuilder(this, it)
                .apply {
                    options.flagD = false
                    statusBarColor(R.color.transparent)
                }.build()
        }
    }
}
