/*
 * Shows a full-screen, dimmed dialog with one text field and a confirm button, and opens the soft
 * keyboard 100 ms after the view is built. onCreateDialog sets up the window, and onCreateView
 * wires the field, the confirm views and two keyboard-state helpers. updateConfirmState enables
 * the confirm views only while the field holds text. onDestroyView removes keyboardListener and,
 * while isKeyboardShown is true, hides the keyboard through hideIme. The show overrides drop the
 * request with a warning once fragment state has been saved.
 */
package com.synonex.videoinspector.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.dialog.popup.PopupComponent
import app.artwork.ClickHandler
import app.intent.ClickHandlerLambda
import app.dialog.BackKeyListener
import app.dialog.EditorActionClickListener
import app.dialog.InputTextWatcher
import app.dialog.KeyboardDialogHolder
import app.dialog.KeyboardDialogRef
import app.dialog.SoftKeyboardStateHelper
import app.dialog.SoftKeyboardStateHelper2
import app.media.Logger
import java.util.HashSet

class KeyboardInputPopupDialog : PopupComponent() {
    var inputEditText: EditText? = null
    var contentView: View? = null
    var doneView: TextView? = null
    var actionButton: View? = null
    var keyboardWatcher: SoftKeyboardStateHelper2? = null
    /**
     * Cleared by hideIme; onDestroyView hides the keyboard only while this is true.
     */
    var isKeyboardShown: Boolean = false
    val hint: String = ""
    val initialText: String = ""
    val doneLabel: String = "完成"
    val maxLines: Int = 1
    val autoCloseEnabled: Boolean = true
    val fullScreen: Boolean = true
    /**
     * Copied into the field's filters once in onCreateView, so entries added after that have no
     * effect on the field.
     */
    val inputFilters: HashSet<InputFilter> = HashSet()

    val keyboardListener: KeyboardDialogHolder = KeyboardDialogHolder(this)
    /**
     * Turns the dim on at 0.4 or off at 0 and sets or clears FLAG_DIM_BEHIND to match. Does
     * nothing if the dialog or its window does not exist yet. The attributes are assigned back
     * because the window applies changed layout params on that assignment.
     */
    fun setDimBackground(flag: Boolean) {
        val window = dialog?.window ?: return
        window.run {
            val layoutParams = attributes
            layoutParams.dimAmount = if (flag) {
                0.4f
            } else {
                0f
            }
            attributes = layoutParams
            if (flag) {
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    /**
     * Confirm is on only for non-empty text. A null field counts as empty, so both views are
     * turned off. Example: "" gives false and "a" gives true.
     */
    fun updateConfirmState() {
        val flag = !inputEditText?.text.isNullOrEmpty()
        doneView?.run {
            this.isEnabled = flag
        }
        actionButton?.run {
            d_2.M(this, flag)
        }
    }

    /**
     * Does nothing unless both the activity and the field are given; the field's window token
     * tells the input method service which window's keyboard to hide.
     */
    fun hideIme(activity: Activity?, input: EditText?) {
        activity ?: return
        input ?: return
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(input.windowToken, 0)
        isKeyboardShown = false
        Logger.info("KeyboardInputPopupDialog", "hideIME")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only when it is called before the dialog is created in
        // onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.vdr_commonDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener(BackKeyListener())
        // The no-title feature must be requested before the dialog's content is set, which happens
        // later when the fragment attaches its view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (fullScreen) {
                setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            decorView.setPadding(0, 0, 0, 0)
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.dimAmount = 0.4f
            attributes = layoutParams
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // With ADJUST_RESIZE the window resizes when the keyboard opens, and ALWAYS_VISIBLE
            // asks for the keyboard whenever the window gains focus.
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
        }
        return dialog
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.vdr_dialog_keyboardinputviewlayout, viewGroup)
        contentView = view
        // This helper watches the host activity's decor view and reports to a KeyboardDialogRef of
        // this dialog; the second helper below watches the content's root view.
        val softKeyboardStateHelper = SoftKeyboardStateHelper((context as Activity).window.decorView)
        softKeyboardStateHelper.listeners.add(KeyboardDialogRef(this))
        contentView?.run {
            keyboardWatcher = SoftKeyboardStateHelper2(rootView).apply {
                listeners.add(keyboardListener)
            }
        }
        inputEditText = view.findViewById(R.id.vdr_popupwindow_input)
        val input = inputEditText!!
        view.findViewById<RelativeLayout>(R.id.vdr_popupwindow_bottom_view)
        val done: TextView = view.findViewById<TextView>(R.id.vdr_popupwindow_done)!!
        doneView = done
        done.text = doneLabel
        // After 100 ms the field takes focus, the dim is switched on and the keyboard is toggled
        // open with SHOW_FORCED.
        input.postDelayed({
            input.requestFocus()
            setDimBackground(true)
            input.isFocusable = true
            input.isFocusableInTouchMode = true
            (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY
            )
        }, 100L)
        input.addTextChangedListener(InputTextWatcher(this, input, 0))
        input.setOnEditorActionListener(EditorActionClickListener(done))
        input.imeOptions = EditorInfo.IME_ACTION_DONE
        d_2.o(view, ClickHandlerLambda(24, this))
        d_2.o(done, ClickHandler(15, input, this))
        input.filters = inputFilters.toTypedArray()
        input.maxLines = maxLines
        input.hint = hint
        input.setText(initialText)
        // actionButton is still null here, so this call only updates doneView; the action button
        // is assigned on the next line.
        updateConfirmState()
        actionButton = view.findViewById<View>(R.id.vdr_send_keyboard_container)!!.run {
            d_2.o(this, ClickHandlerLambda(25, input))
            this
        }
        return view
    }

    /**
     * The keyboard listener is removed first so the helper no longer reports to this dialog, then
     * the keyboard is hidden only while isKeyboardShown is true, and super runs last.
     */
    override fun onDestroyView() {
        Logger.info("KeyboardInputPopupDialog", "onDestroyView isKeyboardShown:$isKeyboardShown")
        keyboardWatcher?.run {
            listeners.remove(keyboardListener)
        }
        if (isKeyboardShown) {
            hideIme(context as Activity?, inputEditText)
        }
        super.onDestroyView()
    }

    /**
     * Checks both this fragment's and the manager's saved state, so PopupComponent's branch for a
     * saved manager is never reached from here.
     */
    override fun show(fragmentManager: FragmentManager, str: String?) {
        if (!isStateSaved && !fragmentManager.isStateSaved) {
            super.show(fragmentManager, str)
        } else {
            Logger.logWarn("KeyboardInputPopupDialog", "StateSaved, show ignore!!!")
        }
    }

    override fun showNow(fragmentManager: FragmentManager, str: String?) {
        if (!isStateSaved && !fragmentManager.isStateSaved) {
            super.showNow(fragmentManager, str)
        } else {
            Logger.logWarn("KeyboardInputPopupDialog", "StateSaved, show ignore!!!")
        }
    }

    /**
     * Returns -1 instead of a back stack id when state is saved or when the superclass call throws
     * anything, so callers must treat -1 as not shown.
     */
    override fun show(fragmentTransaction: FragmentTransaction, str: String?): Int {
        return try {
            if (isStateSaved) {
                Logger.logWarn("KeyboardInputPopupDialog", "StateSaved, show ignore!!!")
                -1
            } else {
                super.show(fragmentTransaction, str)
            }
        } catch (th: Throwable) {
            -1
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
