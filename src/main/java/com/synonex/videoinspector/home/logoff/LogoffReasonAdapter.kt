package com.synonex.videoinspector.home.logoff

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.dialog.InputTextWatcher

/**
 * The reasons of the account log-off page, one check box a row. The picked rows are kept in
 * [selectedPositions] and the text typed into the row of the "其它原因" reason in [otherText];
 * the log-off request reads both.
 */
class LogoffReasonAdapter(val reasons: List<String>) : RecyclerView.Adapter<ReasonViewHolder>() {

    /** Positions of the ticked reasons, in the order they were ticked. */
    var selectedPositions: MutableSet<Int> = mutableSetOf()

    /** Text of the "other reason" field; null until something is typed. */
    @JvmField
    var otherText: String? = null

    override fun getItemCount(): Int = reasons.size

    override fun getItemViewType(position: Int): Int =
        if (reasons[position] == OTHER_REASON) TYPE_OTHER else TYPE_REASON

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val context = parent.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context)
        row.orientation = LinearLayout.VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        row.setPadding(padding, padding / 2, padding, padding / 2)
        val checkBox = CheckBox(context)
        row.addView(checkBox)
        val holder = ReasonViewHolder(row, this)
        if (viewType == TYPE_OTHER) {
            // Typing stores the text on this adapter and ticks the row's box.
            val input = EditText(context)
            input.addTextChangedListener(InputTextWatcher(holder, checkBox, 1))
            row.addView(input)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val checkBox = (holder.itemView as ViewGroup).getChildAt(0) as CheckBox
        // The old listener is dropped first, so setting the state of a reused row changes no
        // selection.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.text = reasons[position]
        checkBox.isChecked = position in selectedPositions
        checkBox.setOnCheckedChangeListener { _, checked ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                if (checked) selectedPositions.add(pos) else selectedPositions.remove(pos)
            }
        }
    }

    private companion object {
        const val OTHER_REASON = "其它原因"
        const val TYPE_REASON = 0
        const val TYPE_OTHER = 1
    }
}
