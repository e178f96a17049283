/*
 * Holder for view type 3 that shows a folder's name, the count of its preview files and one
 * preview image loaded with Glide. bind tags the item view with its position and starts loading at
 * file 0 with 4 attempts. loadPreviewImage first compares that tag, so it does nothing once the
 * holder has been rebound to another position.
 */
package com.synonex.videoinspector.contentbrowser;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.d_2;
import com.synonex.videoinspector.R;
import com.synonex.videoinspector.databinding.ItemDirPreviewBinding;
import com.synonex.videoinspector.view.BindableViewHolder;
import com.synonex.videoinspector.view.RoundCornerPressedImageView;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import app.browser.DirPreviewLoadCallback;
import app.browser.ScanFileInfo;
import app.clicks.ViewClickHandler;
import app.util2.ObjectUtil;

import java.io.File;
import java.util.List;

public final class DirPreviewViewHolder extends BindableViewHolder {

  public final ContentListAdapter adapter;

  public final @NonNull ItemDirPreviewBinding binding;
  public static final int VIEW_TYPE = 0;

  public DirPreviewViewHolder(
      @NonNull ContentListAdapter adapter
      , @NonNull ItemDirPreviewBinding binding) {
    super(binding);
    this.adapter = adapter;
    this.binding = binding;
  }

  @Override
  public final void bind(int position) {
    // loadPreviewImage compares against this tag, so it must be set before the load starts.
    itemView.setTag(position);
    @NonNull ScanFileInfo item = (ScanFileInfo) adapter.items.get(position);

    var previewSubfiles = item.files;
    // Starts with the first file; the list must not be empty, since index 0 is read without a
    // check.
    loadPreviewImage(previewSubfiles, 0, 4, position);
    binding.nameText.setText(item.file.getName());
    binding.countText.setText("(" + previewSubfiles.size() + ")");
    final var tag = 4;
    final var clickHandler = new ViewClickHandler(position, item, this, tag);
    d_2.o(itemView, clickHandler);
  }

  // Loads the preview only while this holder is still bound to the same position
  public final void loadPreviewImage(
      List previewFiles
      , int curtIndex
      , int numAttempt
      , int position
  ) {
    // The tag is an autoboxed Integer; e.g. a holder tagged 5 and then rebound to 8 ignores a call
    // for position 5.
    if (!ObjectUtil.areEqual(itemView.getTag(), position)) {
      return;
    }

    final var previewFile = (File) previewFiles.get(curtIndex);
    var adapter = this.adapter;
    RequestBuilder reqb = Glide
        .with(adapter.fragment)
        .asDrawable()
        .load(previewFile)
        .apply(RequestOptions.placeholderOf(R.drawable.ic_inspect_image))
        ;
    final var optionsToSize =
        new DrawableTransitionOptions();
    final var resourceTransition =
        new DrawableCrossFadeFactory.Builder(300).build();
    // Gives a 300 ms cross-fade when the drawable is set.
    optionsToSize.transition(resourceTransition);
    final RequestBuilder toSize =
        reqb.transition(optionsToSize);
    final RoundCornerPressedImageView into = binding.previewImage;
    // Glide delivers into this callback, not the view directly, so the callback holds the target
    // view along with the position, file index, attempt count and file list.
    final DirPreviewLoadCallback subfileCallback =
        new DirPreviewLoadCallback(position, curtIndex, this, numAttempt
            , previewFiles, into);
    toSize.into(subfileCallback);
  }
}
