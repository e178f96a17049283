/*
 * Handles taps on a snippet row's count controls. Each tap changes the Snippet in place, writes
 * the new value into countView, then calls arrangeAsync so the activity rebuilds playback. The
 * action code picks the control: 0 lowers repeatTimes but never below 1 from here, 1 raises it
 * with no upper bound, and any other code cycles playOrder. Every change is gated by
 * bind$validateEnable, and the cycle also passes clickGuard's double-click check.
 */
package app.gif.repeat

import android.view.View
import android.widget.TextView
import com.synonex.videoinspector.snippet.repeat.SnippetViewHolder

class CountClickListener : Function1<View, Unit> {

    private val holder: SnippetViewHolder
    private val item: Snippet
    private val countView: TextView
    private val action: Int


    /**
     * Builds the listener for action 0. The item comes before the holder here, unlike in the other
     * constructor.
     */
    constructor(item:Snippet,holder: SnippetViewHolder, countView:TextView){
        this.item = item
        this.holder = holder
        this.countView = countView
        this.action = 0
    }

    constructor(holder: SnippetViewHolder, item: Snippet,countView:TextView, action:Int){
        this.holder = holder
        this.item = item
        this.countView = countView
        this.action = action
    }

    fun onCountClick(view: View) {
        when (this.action) {
            0 -> {
                // At 1 or less the count stays and a toast is shown instead. For example, 2 goes
                // to 1, but a tap at 1 only toasts.
                if (this.item.repeatTimes > 1) {
                    // The change applies only when bind$validateEnable allows it, and the rearrange makes
                    // playback follow the new count.
                    if (SnippetViewHolder.`bind$validateEnable`(this.holder, this.item)) {
                        this.item.repeatTimes--
                        this.countView.text = this.item.repeatTimes.toString()
                        this.holder.activity.arrangeAsync()
                    }
                } else {
                    this.holder.activity.showToast(2131820742)
                }
            }
            1 -> if (SnippetViewHolder.`bind$validateEnable`(this.holder, this.item)) {
                // Increments have no cap, so the count can keep growing with each tap.
                this.item.repeatTimes++
                this.countView.text = this.item.repeatTimes.toString()
                this.holder.activity.arrangeAsync()
            }
            else -> {
                if (!this.holder.activity.clickGuard.isDoubleClick() && SnippetViewHolder.`bind$validateEnable`(
                        this.holder,
                        this.item
                    )
                ) {
                    // Cycles head → reverse → head_reverse → head, setting a label resource
                    // together with each new order. A playOrder outside these three is left as it
                    // is, yet arrangeAsync still runs.
                    when (this.item.playOrder) {
                        "reverse" -> {
                            this.countView.setText(2131820849)
                            this.item.playOrder="head_reverse"

                        }
                        "head" -> {
                            this.countView.setText(2131820850)
                            this.item.playOrder="reverse"
                        }
                        "head_reverse" -> {
                            this.countView.setText(2131820848)
                            this.item.playOrder="head"
                        }
                    }
                    this.holder.activity.arrangeAsync()
                }
            }
        }
    }

    override fun invoke(view: View): Unit =this.onCountClick(view)
}
