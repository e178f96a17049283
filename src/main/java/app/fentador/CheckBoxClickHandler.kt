/*
 * Handles clicks for several screens through one callable type. The kind fixed at construction
 * picks the action, and the three untyped slots (`field`, owner, payload) are read differently for
 * each kind. Kinds 0 and 1 handle checkbox toggles on the frame list by passing the checked state
 * to FentaDorActivity.updateDiscard. Kind 0 then also rebinds the visible row at position. Kind 2
 * chooses a dimension item unless the activity's click guard reports a double click. Any other
 * kind launches HideViewCoroutine on the QuateToActivity's lifecycle scope. invoke is the entry
 * point and routes kinds 0 to 2 to onClick.
 */
package app.fentador

import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.artwork.dimension.DimensionItem
import app.quateto.preview.HideViewCoroutine
import app.util2.AppUtils
import com.synonex.videoinspector.artwork.fentador.FentaDorActivity
import com.synonex.videoinspector.artwork.fentador.FrameViewHolder
import com.synonex.videoinspector.artwork.ellavan.dimension.CustomizeDimensionViewHolder
import com.synonex.videoinspector.quateto.QuateToActivity
import com.synonex.videoinspector.quateto.attr.background.PreviewFrameViewHolder
import frames.FrameInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

internal class CheckBoxClickHandler : (Any?) -> Unit {
    // Selects which action this handler performs
    private var kind: Int
    /**
     * `field`, owner and payload hold different types for each kind, and each branch casts them
     * back. A constructor argument of the wrong type therefore fails with ClassCastException when
     * the view is clicked, not when the handler is built.
     */
    private var `field`: Any?
    private var owner: Any?
    private var payload: Any?
    private var position: Int

    /**
     * Builds kind 1, a per-row checkbox whose toggle updates discard state through the holder's
     * activity.
     */
    constructor(position: Int, checkBox: CheckBox, frameViewHolder: FrameViewHolder, frameInfo: FrameInfo) {
        kind = 1
        this.position = position
        `field` = checkBox
        owner = frameViewHolder
        payload = frameInfo
    }

    /**
     * Builds kind 3. The preview holder, position and linearLayout are handed to HideViewCoroutine
     * when the handler is invoked.
     */
    constructor(quateToActivity: QuateToActivity, previewFrameViewHolder: PreviewFrameViewHolder, position: Int, linearLayout: LinearLayout) {
        kind = 3
        this.position = position
        this.`field` = quateToActivity
        owner = previewFrameViewHolder
        payload = linearLayout
    }

    /**
     * Kinds 0 and 2 are built with this constructor. For kind 0, callback must be a
     * FentaDorActivity. For kind 2, source must be a CustomizeDimensionViewHolder and payload a
     * DimensionItem.
     */
    constructor(source: Any?, callback: KeyEvent.Callback, payload: Any?, position: Int, kind: Int) {
        this.kind = kind
        this.position = position
        this.`field` = source
        owner = callback
        this.payload = payload
    }

    fun onClick(it: View) {
        when (kind) {
            0 -> {
                val button = `field` as CheckBox
                AppUtils.logInfo("FentaDorPage", "click global to checked:${button.isChecked}")
                val activity = owner as FentaDorActivity
                val frameInfo = payload as FrameInfo
                activity.updateDiscard(frameInfo, button.isChecked)
                // The row is looked up by adapter position. The result is null when the row is off
                // screen or held by another holder type, and then no rebind happens.
                val vh = activity.binding.frameList.findViewHolderForAdapterPosition(position)?.takeIf {
                    it is FrameViewHolder
                }?.let {
                    it as FrameViewHolder
                }
                if (vh != null) {
                    AppUtils.logInfo("FentaDorPage", "notify vh:${vh}")
                    vh.bind(frameInfo, position)
                }
            }

            1 -> {
                val button = `field` as CheckBox
                AppUtils.logInfo("FentaDorPage", "click item to checked[${position}]:${button.isChecked}")
                val frameViewHolder = owner as FrameViewHolder
                frameViewHolder.activity.updateDiscard(payload as FrameInfo, button.isChecked)
            }

            else -> {
                val customizeDimensionViewHolder = `field` as CustomizeDimensionViewHolder
                // A click within the guard's double-click window is ignored, so the item is not
                // chosen twice.
                if (!customizeDimensionViewHolder.activity.clickGuard.isDoubleClick()) CustomizeDimensionViewHolder.chooseItem(customizeDimensionViewHolder, payload as DimensionItem, position)
            }
        }
    }

    /**
     * Kinds 0 to 2 need p1 to be a View. Kind 3 ignores p1.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> onClick(p1 as View)
            1 -> onClick(p1 as View)
            2 -> onClick(p1 as View)
            else -> {
                val quateToActivity = `field` as QuateToActivity
                // The job runs on Dispatchers.Main inside lifecycleScope, so it is cancelled when
                // the activity's lifecycle is destroyed.
                quateToActivity.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = (HideViewCoroutine(null, owner as PreviewFrameViewHolder, position, payload as View) as suspend CoroutineScope.() -> Unit)
                )
            }
        }
    }
}
