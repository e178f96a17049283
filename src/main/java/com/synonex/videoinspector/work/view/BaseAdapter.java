/*
 * Binds work-file rows: each bind first lets the holder draw its position, then attaches the row's
 * WorkFileInfo as the item view's tag.
 */
package com.synonex.videoinspector.work.view;

import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.view.BindableViewHolder;

import app.work.WorkFileInfo;

public abstract class BaseAdapter extends ThumbnailLoadBaseAdapter<WorkFileInfo> {

   public BaseAdapter(BaseActivityKt baseActivity) {
      super(baseActivity);
   }

   @Override
   public final void onBindViewHolder(BindableViewHolder vh, int position) {
      vh.bind(position);
      WorkFileInfo fileInfo = this.items.get(position);
      vh.itemView.setTag(fileInfo);
      ((WorkFileInfo)fileInfo).playIndex = position;
   }
}
