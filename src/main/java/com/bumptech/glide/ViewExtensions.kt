package com.bumptech.glide

import android.view.View

/*
 * Extension forms of the view helpers in d_2, for Kotlin callers that import them by name
 * (`import com.bumptech.glide.o`).
 */

/** Sets [action] as the click listener; a second tap within 400 ms is dropped. */
fun View.o(action: (View) -> Any?) {
    d_2.o(this, action)
}

/** Hides the view without keeping its layout space (GONE). */
fun View.A() {
    d_2.A(this)
}
