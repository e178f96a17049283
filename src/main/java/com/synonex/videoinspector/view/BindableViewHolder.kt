/*
 * Base holder for CommonAdapter, which calls bind with the position and forwards attach and detach
 * events to onAttach and onDetach; each does nothing unless overridden.
 */
package com.synonex.videoinspector.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindableViewHolder : RecyclerView.ViewHolder {

    constructor(itemView: View) : super(itemView)

    constructor(itemBinding: ViewBinding) : super(itemBinding.root)

    open fun bind(position: Int) {}

    /**
     * [androidx.recyclerview.widget.RecyclerView.Adapter.onViewAttachedToWindow]
     */
    open fun onAttach() {}

    /**
     * [androidx.recyclerview.widget.RecyclerView.Adapter.onViewDetachedFromWindow]
     */
    open fun onDetach() {}

}
