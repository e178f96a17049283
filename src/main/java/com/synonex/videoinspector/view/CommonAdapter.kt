/*
 * Adapter base over a replaceable list that routes binding, attach and detach to
 * BindableViewHolder methods and reports recycling through onRecycled.
 */
package com.synonex.videoinspector.view

import androidx.recyclerview.widget.RecyclerView
import app.browser.FileBrowserRefs

abstract class CommonAdapter<T>(@JvmField var items: List<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setItems(items: List<T>) {
        this.items = items
        // A full refresh, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    lateinit var adapterCallback: FileBrowserRefs

    final override fun getItemCount(): Int {
        return items.size
    }

    open fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created by a subclass must be a BindableViewHolder, or this cast and the
        // attach and detach casts throw.
        onBindViewHolder(holder as BindableViewHolder, position)
    }

    open fun onRecycled() {}

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The hook receives no holder, so subclasses cannot tell which item was recycled.
        onRecycled()
    }

    open fun onViewAttachedToWindow(holder: BindableViewHolder) {
        holder.onAttach()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        onViewAttachedToWindow(holder as BindableViewHolder)
    }

    open fun onViewDetachedFromWindow(holder: BindableViewHolder) {
        holder.onDetach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        onViewDetachedFromWindow(holder as BindableViewHolder)
    }
}
