/*
 * Holder for the add row; each bind attaches a ViewEventHandler to firstLayout and gives the
 * handler this holder, whose public fields expose the activity, binding and adapter.
 */
package com.synonex.videoinspector.snippet.repeat;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.databinding.GifSnippetRepeatAddBinding;
import com.synonex.videoinspector.view.BindableViewHolder;

import app.norlavo.convert.ViewEventHandler;

public final class SnippetAddViewHolder extends BindableViewHolder {
   public final GifSnippetRepeatActivity activity;
   public final GifSnippetRepeatAddBinding binding;
   public final SnippetAdapter adapter;

   public SnippetAddViewHolder(GifSnippetRepeatActivity act, GifSnippetRepeatAddBinding binding, SnippetAdapter ada) {
      super(binding);
      this.activity = act;
      this.binding = binding;
      this.adapter = ada;
   }

   @Override
   public final void bind(int position) {
      // The position is not used, so every add row gets the same handler setup.
      d_2.o(this.binding.firstLayout, new ViewEventHandler(22, this));
   }
}
