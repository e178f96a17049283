/*
 * LinearLayout subclass that adds no behaviour, so layouts can refer to it by this type.
 */
package com.synonex.videoinspector.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

@Suppress("unused")
open class YYDialogLinearLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs)
