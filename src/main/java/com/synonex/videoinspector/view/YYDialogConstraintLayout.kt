/*
 * Plain ConstraintLayout subclass that adds no behaviour, so layouts can use it by its own type
 * name.
 */
package com.synonex.videoinspector.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

@Suppress("unused")
open class YYDialogConstraintLayout(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs)
