/*
 * Binds one Album from AlbumListAdapter's items list into the row's AlbumItemView. It fills in the
 * title, cover thumbnail and count, sets the check icon from SelectionManager's current album, and
 * then installs the row's click callback. The holder keeps both the adapter, whose items and
 * thumbnailLoader it reads on each bind, and the row binding whose rootView it fills.
 */
package com.synonex.videoinspector.photopick.ui.vh;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.databinding.ItemAlbumListBinding;
import com.synonex.videoinspector.photopick.internal.entity.Album;
import com.synonex.videoinspector.photopick.ui.adapter.AlbumListAdapter;
import com.synonex.videoinspector.photopick.ui.widget.AlbumItemView;
import com.synonex.videoinspector.view.BindableViewHolder;

import app.norlavo.convert.ViewEventHandler;
import app.media.ThumbnailLoader;
import app.util2.ObjectUtil;
import selector.SelectorSpec;
import photoselection.SelectionManager;

public final class AlbumViewHolder extends BindableViewHolder {
  public final AlbumListAdapter adapter;
  public final ItemAlbumListBinding binding;

  public AlbumViewHolder(AlbumListAdapter albumListAdapter, ItemAlbumListBinding binding) {
    super(binding);
    this.adapter = albumListAdapter;
    this.binding = binding;
  }

  @Override
  public final void bind(int i) {
    AlbumListAdapter albumListAdapter = adapter;
    // Position i indexes the adapter's items list directly, so the caller must pass a position
    // inside that list, and the cast assumes every entry is an Album.
    Album album = (Album) albumListAdapter.items.get(i);
    ItemAlbumListBinding itemAlbumListBinding = binding;
    AlbumItemView albumItemView = itemAlbumListBinding.rootView;
    // The bound album is kept in the view's public field, so it travels with the row on every
    // rebind.
    albumItemView.album = album;

    TextView textView = albumItemView.titleView;
    // An id of -1 takes its title from SelectorSpec's type suffix instead of the album name, and a
    // null album name falls back to a fixed literal.
    String name =
        -1L == album.id
            ? SelectorSpec.getTypeSuffix()
            : album.albumName != null ? album.albumName : "未命名";
    textView.setText(name);

    ThumbnailLoader thumbnailLoader = albumListAdapter.thumbnailLoader;
    ImageView imageView = albumItemView.thumbnail;
    Uri uri = album.coverUri;
    // A null cover URI is replaced with Uri.EMPTY, so the loader always receives a non-null URI;
    // dateAdded and isAll are passed through unchanged.
    thumbnailLoader.loadInto(imageView, uri == null ? Uri.EMPTY : uri, album.dateAdded, album.isAll);
    // The count is wrapped in parentheses, so 12 is shown as "(12)".
    albumItemView.countView.setText("(" + album.count + ")");

    textView.setMaxWidth(albumItemView.maxWidth);
    TextView textView2 = albumItemView.countView;
    textView2.setVisibility(0);

    ImageView imageView2 = albumItemView.checkIcon;
    // With no current album, the icon helper gets false; otherwise it gets whether the current
    // album equals this row's album.
    Album selectedAlbum = SelectionManager.currentAlbum;
    if (selectedAlbum != null) {
      d_2.M(imageView2, ObjectUtil.areEqual(selectedAlbum, album));
    } else {
      d_2.M(imageView2, false);
    }

    albumItemView.setOnAlbumItemClickListener(new ViewEventHandler(10, this));
  }
}
