/*
 * Holder for the tips row that only wraps the inflated view, with no binding or behaviour.
 */
package com.synonex.videoinspector.snippet.repeat;

import android.view.View;

import com.synonex.videoinspector.view.BindableViewHolder;

public final class SnippetOpTipsViewHolder extends BindableViewHolder {
   public SnippetOpTipsViewHolder(View view) {
      super(view);
   }
}
