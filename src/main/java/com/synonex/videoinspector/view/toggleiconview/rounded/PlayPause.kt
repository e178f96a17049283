/*
 * ToggleIconView subclass that adds nothing and passes 0 as its third constructor argument.
 */
package com.synonex.videoinspector.view.toggleiconview.rounded

import android.content.Context
import android.util.AttributeSet
import com.synonex.videoinspector.view.toggleiconview.ToggleIconView

class PlayPause(context: Context, attrs: AttributeSet) : ToggleIconView(context, attrs, 0)
