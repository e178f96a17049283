@file:JvmName("WindowStyle")

package ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * Makes a dialog window's background see-through, so the layout's own background and corners
 * show instead of the theme's window background.
 */
fun makeTransparent(window: Window) {
    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}
