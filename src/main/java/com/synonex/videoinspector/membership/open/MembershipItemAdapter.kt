package com.synonex.videoinspector.membership.open

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.membership2.MembershipItem
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.MyWorkTipsItemBinding
import com.synonex.videoinspector.view.BindableViewHolder
import com.synonex.videoinspector.view.CommonAdapter

/**
 * The plan grid of the membership page. Item type 100 is the loading row shown until the plans
 * arrive, 110 the lifetime plan and any other type (120) an ordinary plan card. Both 100 and 110
 * take a full row of the two-column grid (see the span lookup in MembershipActivity).
 * Tapping a card makes it the selected plan through MembershipPagePresenter.bindOrder.
 */
class MembershipItemAdapter(
    @JvmField val activity: MembershipActivity,
    items: List<MembershipItem>
) : CommonAdapter<MembershipItem>(items) {

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            100 -> LoadingViewHolder(activity, MyWorkTipsItemBinding.inflate(inflater, parent))
            110 -> PlanViewHolder(inflater.inflate(R.layout.membership_item_lifetime, parent, false))
            else -> PlanViewHolder(inflater.inflate(R.layout.membership_item, parent, false))
        }
    }

    /** Selects [item] and clears the selection of every other plan. */
    fun select(item: MembershipItem) {
        for (other in items) {
            other.selected = false
        }
        activity.recvController.bindOrder(item)
        notifyDataSetChanged()
    }

    inner class PlanViewHolder(view: View) : BindableViewHolder(view) {
        private val titleView: TextView = view.findViewById<TextView>(R.id.itemTitle)!!
        private val priceView: TextView = view.findViewById<TextView>(R.id.itemPrice)!!
        private val subTitleView: TextView = view.findViewById<TextView>(R.id.itemSubTitle)!!
        private val descView: TextView = view.findViewById<TextView>(R.id.itemDesc)!!

        override fun bind(position: Int) {
            val item = items[position]
            titleView.text = item.title
            priceView.text = "${item.price}元"
            showText(subTitleView, item.subTitle)
            showText(descView, item.desc)
            itemView.isSelected = item.selected
            com.bumptech.glide.d_2.o(itemView) {
                if (!activity.clickGuard.isDoubleClick() && !item.selected) {
                    select(item)
                }
            }
        }

        private fun showText(view: TextView, text: String?) {
            view.text = text
            view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
