/*
 * Binds each holder as CommonAdapter does, then hands its item view and an ItemClickHandler for
 * that position to d_2.o.
 */
package com.synonex.videoinspector.view

import app.browser.ItemClickHandler
import com.bumptech.glide.d_2

abstract class CommonClickableAdapter<T>(items: List<T>) : CommonAdapter<T>(items) {

    final override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        holder.bind(position)
        d_2.o(holder.itemView, ItemClickHandler(position, 2, this))
    }
}
