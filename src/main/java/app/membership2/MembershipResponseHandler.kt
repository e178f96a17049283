/*
 * Applies a fetched membership item list to the page's recycler view, which is binding.m. An empty
 * list marks the loading row at position 0 as having no data and stops there. Otherwise the
 * lifetime item is kept only when a single-purchase key exists. One item is bound as the order on
 * the receive controller, the adapter gets the list, and a decoration is added. A pay way that
 * differs from the controller's triggers a click on binding.j.
 */
package app.membership2

import account.MembershipItemResponse
import app.media.Logger
import com.synonex.videoinspector.membership.open.LoadingViewHolder
import com.synonex.videoinspector.membership.open.MembershipActivity
import com.synonex.videoinspector.membership.open.MembershipItemAdapter
import com.synonex.videoinspector.membership.open.`MembershipRecvController$onDataArrived$3`

class MembershipResponseHandler {

    companion object {
        val instance = MembershipResponseHandler()
    }

    fun handleResponse(activity: MembershipActivity, r: MembershipItemResponse) {
        Logger.v("MembershipPage", "handle membership response:${r}")
        @Suppress("UNCHECKED_CAST")
        val items = r.items as MutableList<MembershipItem>
        if (items.isEmpty()) {
            val holder =
                activity.binding.m.findViewHolderForAdapterPosition(0) as? LoadingViewHolder
            if (holder != null) {
                Logger.v("MembershipPage", "inform no data")
                holder.noData = true
                holder.showState(LoadingViewHolder.STATE_DONE)
            }
            return
        }
        val singlePurchaseKey = activity.singlePurchaseKey
        var show = singlePurchaseKey.isNotEmpty()

        val binding = activity.binding
        var item = items.firstOrNull { it.isLifetime }
        // With no single-purchase key, the lifetime item is removed from the list so that it is
        // never shown.
        if (!show && item != null) {
            items.remove(item)
            item = null
        }
        val rMan = activity.recvController
        // With no lifetime item left, the item with pid 444 is bound if one exists, and show is
        // forced to false.
        if (item == null) {
            val oriUnion = items.firstOrNull { it.pid == 444 }
            if (oriUnion != null) {
                rMan.bindOrder(oriUnion)
            }
            show = false
        } else {
            item.type = 110
            rMan.bindOrder(item)
        }
        val unionPayment = binding.m
        // True when the first remaining item has type 110, as a kept lifetime item does after the
        // retype above.
        val isUnionPrime = items.firstOrNull()?.type == 110
        val adsList = unionPayment.adapter as? MembershipItemAdapter
        adsList?.setItems(items)
        unionPayment.addItemDecoration(
            `MembershipRecvController$onDataArrived$3`(
                r,
                kotlin.jvm.internal.Ref.BooleanRef().apply { element = isUnionPrime },
                show
            )
        )
        unionPayment.setNestedScrollingEnabled(false)
        val newPayWay = r.payWay
        if (newPayWay != rMan.payWay) {
            Logger.v("MembershipPage", "switch payWay:$newPayWay")
            rMan.activity.binding.k.setAnimateFirstView(false)
            rMan.activity.binding.j.performClick()
        }
    }
}
