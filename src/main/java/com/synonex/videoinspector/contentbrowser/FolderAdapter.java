/*
 * Shows the folder stack as a row of buttons, one per FolderInfo, which ListAdapter diffs through
 * FolderItemCallback. Each bind labels the button with the folder name, or with a fixed label for
 * the root entry, wires clicks to an ItemClickHandler for that position, and gives the last entry
 * its own colour. When the list changes, onCurrentListChanged recolours the holders already on
 * screen, because their colour was set when they were bound.
 */
package com.synonex.videoinspector.contentbrowser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.databinding.ItemFolderBinding;

import kotlin.jvm.functions.Function1;

import app.media.Logger;

import java.util.List;

import app.intent.ClickHandlerLambda;

import app.browser.ItemClickHandler;
import app.browser.FolderInfo;

public final class FolderAdapter extends ListAdapter {

  public final Function1 listener;
  /**
   * Kept from onAttachedToRecyclerView so onCurrentListChanged can reach the visible children;
   * while it is null, no recolouring happens.
   */
  public RecyclerView recyclerView;

  public FolderAdapter(
      ClickHandlerLambda functionCallback1) {
    super(new FolderItemCallback());
    listener = functionCallback1;
  }

  @Override
  public final void onAttachedToRecyclerView(final RecyclerView p1) {
    recyclerView = p1;
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final FolderViewHolder folderHolder = (FolderViewHolder) holder;
    final FolderInfo item = (FolderInfo) getItem(position);
    // Saved on the holder because onCurrentListChanged uses it to find the last entry.
    folderHolder.position = position;
    final ItemFolderBinding b = folderHolder.binding;
    TextView theTextView = b.folderButton;
    theTextView.setText(item.isRoot ? "\u5185\u90e8\u5b58\u50a8" : item.file.getName());
    d_2.o(theTextView, new ItemClickHandler(position, 1, folderHolder));
    // Only the final position gets the first colour; every other position gets the second.
    final boolean lastItem = position == getItemCount() - 1;
    final Button theButton = b.folderButton;
    final int color = theButton.getContext().getColor(lastItem ? 2131099959 : 2131099816);
    theButton.setTextColor(color);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup p1, final int p2) {
    View view = LayoutInflater.from(p1.getContext()).inflate(2131493020, p1, false);
    // missingId tracks which required child was not found, so the error names it; the ImageView is
    // checked but not kept in the binding.
    int missingId = 2131296355;
    if ((ImageView) ViewBindings.findChildViewById(view, 2131296355) != null) {
      missingId = 2131296692;
      Button button = (Button) ViewBindings.findChildViewById(view, 2131296692);
      if (button != null) {
        ConstraintLayout layout = (ConstraintLayout) view;
        ItemFolderBinding binding = new ItemFolderBinding(layout, button);
        return new FolderViewHolder(listener, binding);
      }
    }
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  @Override
  public final void onCurrentListChanged(final List p1, final List p2) {
    RecyclerView view = recyclerView;
    if (view == null) {
      return;
    }

    int childCount = view.getChildCount();
    // A failure for one child, such as a holder of another type, is logged and that child is
    // skipped.
    for (int index = 0; index < childCount; ++index) {
      try {
        FolderViewHolder theHolder = (FolderViewHolder) view.getChildViewHolder(view.getChildAt(index));
        // Compares the position saved at bind time with the new item count, so the previous last
        // entry loses its colour once a folder is added.
        final boolean lastItem = theHolder.position == getItemCount() - 1;
        final Button theButton = theHolder.binding.folderButton;
        final int color = theButton.getContext().getColor(lastItem ? 2131099959 : 2131099816);
        theButton.setTextColor(color);
      } catch (Exception e) {
        Logger.logInfo(
            "FolderAdapter", index + " error:" + e);
      }
    }
  }
}
