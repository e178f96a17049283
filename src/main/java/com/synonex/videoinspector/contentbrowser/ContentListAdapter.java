/*
 * Drives the content browser list, where each ScanFileInfo's type is also its view type and picks
 * the holder built in onCreateViewHolder. replaceItemsOfType swaps out the tail of the list.
 * backToDirectoryByReplaceItemsBy$pmBrowserFile later swaps a stored list in pendingItems back in
 * and scrolls to savedPosition. Holders reach the tour controller through getTourController,
 * backed by a PrefsStore built on a TaggedAction bound to this adapter.
 */
package com.synonex.videoinspector.contentbrowser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.a_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.browser.ScanFileInfo;
import app.common.StringFormat;
import app.upgrade.TaggedAction;
import app.util2.AppUtils;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.databinding.AdItemBinding;
import com.synonex.videoinspector.databinding.ItemDirInfoBinding;
import com.synonex.videoinspector.databinding.ItemDirLocationBinding;
import com.synonex.videoinspector.databinding.ItemDirPreviewBinding;
import com.synonex.videoinspector.databinding.ItemPersistInfoBinding;
import com.synonex.videoinspector.databinding.ItemTypedFileContentBinding;
import com.synonex.videoinspector.view.BindableViewHolder;
import com.synonex.videoinspector.view.CommonAdapter;
import com.synonex.videoinspector.view.RoundCornerPressedImageView;
import com.synonex.videoinspector.work.vh.GDTAdViewHolder;

import java.util.ArrayList;
import java.util.List;

import store.PrefsStore;

public final class ContentListAdapter extends CommonAdapter {

  public final ContentBrowserActivity activity;

  public final Fragment fragment;

  /**
   * getTourController casts its value to FileTourController; DirInfoViewHolder reads the persisted
   * file filter from it.
   */
  public final PrefsStore tourController;

  /**
   * Holds the list that the back method swaps in; null means there is nothing to go back to, and
   * the list is cleared after use.
   */
  public List pendingItems;

  /**
   * Rows before this index are treated as unchanged when the stored list is swapped back in.
   */
  public int backStartIndex;

  /**
   * Row scrolled to after going back, also read by the attemptToBack scroll listener.
   */
  public int savedPosition;

  public final FileTourController getTourController() {
    return (FileTourController) tourController.getValue();
  }

  public ContentListAdapter(
      @NonNull ContentBrowserActivity activity,
      @NonNull TypedBrowserFragment fragment) {
    super(new ArrayList<>());
    this.activity = activity;
    this.fragment = fragment;
    tourController = new PrefsStore(new TaggedAction(7, this));
  }

  public final void replaceItemsOfType(int type, List additionalItems) {
    // An empty list leaves every row untouched, including those after the insert point.
    if (additionalItems.size() == 0) {
      return;
    }
    {
      // New rows go right after the later of the first type-1 row and the first row of the given
      // type. A missing type gives -1, so with neither present the whole list is replaced from 0.
      // E.g. types [1, 4, 5, 5, 5] with type 4 give max(0, 1) + 1 = 2.
      int insertPosition = Math.max(firstIndexOf(1), firstIndexOf(type)) + 1;
      // Counted before removal; every row from the insert point to the end goes, whatever its
      // type.
      int removedCount = items.size() - insertPosition;
      while (items.size() > insertPosition) {
        items.remove(insertPosition);
      }
      items.addAll(insertPosition, additionalItems);
      notifyItemRangeRemoved(insertPosition, removedCount);
      notifyItemRangeInserted(insertPosition, additionalItems.size());
    }
  }

  public final boolean backToDirectoryByReplaceItemsBy$pmBrowserFile() {
    var newPendingObjectsPossibility = this.pendingItems;
    // The swap happens only if a list is stored; otherwise the method returns false and nothing
    // moves.
    if (newPendingObjectsPossibility != null) {
      // Only the tail from backStartIndex is reported. The stored list must hold at least
      // backStartIndex rows, or the inserted count goes negative.
      this.notifyItemRangeRemoved(backStartIndex, this.items.size() - backStartIndex);
      this.items = newPendingObjectsPossibility;
      this.notifyItemRangeInserted(backStartIndex, newPendingObjectsPossibility.size() - backStartIndex);
      AppUtils.v("ContentListAdapter", StringFormat.concat("back to size:", newPendingObjectsPossibility.size()));
      // Cleared so that a second call returns false until a new list is stored.
      this.pendingItems = null;
      // Requires the activity's layout to hold a RecyclerView with the ID fb_file_list.
      var recyclerView = (RecyclerView) activity.findViewById(R.id.fb_file_list);
      recyclerView.scrollToPosition(savedPosition);
      // a_2, built with 22, this adapter and the list, is posted 50 ms after the jump to the saved
      // row.
      recyclerView.postDelayed(new a_2(22, this, recyclerView), 50L);
      return true;
    } else {
      return false;
    }
  }

  /** @return -1 if there is none */
  private int firstIndexOf(int type) {
    int position = 0;
    for (ScanFileInfo objectFormat : (List<ScanFileInfo>) items) {
      if (objectFormat.type == type) {
        return position;
      }
      position += 1;
    }
    return -1;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType
  ) {
    ContentBrowserActivity activity = this.activity;
    @NonNull LayoutInflater inflater = LayoutInflater.from(activity);
    BindableViewHolder holder;
    // viewType comes from getItemViewType; any value not listed, such as 0, gets the ad holder.
    switch (viewType) {
      case 1: {
        View root = inflater.inflate(2131493026, parent, false);
        // missingId tracks the child being looked up, so the exception names the first one that is
        // missing; all three must exist.
        int missingId = 2131297441;
        TextView infoText = ViewBindings.findChildViewById(root, 2131297441);
        if (infoText != null) {
          missingId = 2131297466;
          Button clearButton = ViewBindings.findChildViewById(root, 2131297466);
          if (clearButton != null) {
            missingId = 2131297488;
            Button actionButton = ViewBindings.findChildViewById(root, 2131297488);
            if (actionButton != null) {
              LinearLayout rootLayout = (LinearLayout) root;
              ItemPersistInfoBinding binding =
                  new ItemPersistInfoBinding(rootLayout, infoText, clearButton, actionButton);
              holder = new PersistInfoViewHolder(this, binding);
              break;
            }
          }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
      }
      case 2: {
        // Types 2 and 4 share this layout but use different holders: type 2 counts type-3 rows,
        // while type 4 counts rows of the persisted file type and takes clicks.
        ItemDirInfoBinding binding = ItemDirInfoBinding.inflate(inflater, parent);
        holder = new ContentListAdapter$onCreateViewHolder$1(this, binding);
        break;
      }
      case 3: {
        View root = inflater.inflate(2131493017, parent, false);
        // Same missing-child check as type 1, here for the count, preview image and name views.
        int missingId = 2131296675;
        TextView countText = ViewBindings.findChildViewById(root, 2131296675);
        if (countText != null) {
          missingId = 2131296993;
          RoundCornerPressedImageView previewImage = ViewBindings.findChildViewById(root, 2131296993);
          if (previewImage != null) {
            missingId = 2131297495;
            TextView nameText = ViewBindings.findChildViewById(root, 2131297495);
            if (nameText != null) {
              ConstraintLayout rootLayout = (ConstraintLayout) root;
              ItemDirPreviewBinding binding =
                  new ItemDirPreviewBinding(rootLayout, countText, previewImage, nameText);
              holder = new DirPreviewViewHolder(this, binding);
              break;
            }
          }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
      }
      case 4: {
        ItemDirInfoBinding binding = ItemDirInfoBinding.inflate(inflater, parent);
        holder = new DirInfoViewHolder(this, binding);
        break;
      }
      case 5: {
        // Types 5 and 6 share the typed-file layout; only the holder differs.
        ItemTypedFileContentBinding binding = ItemTypedFileContentBinding.inflate(inflater, parent);
        holder = new VideoTypedFileViewHolder(this, binding);
        break;
      }
      case 6: {
        ItemTypedFileContentBinding binding = ItemTypedFileContentBinding.inflate(inflater, parent);
        holder = new ImageTypedFileViewHolder(this, binding);
        break;
      }
      case 7: {
        View root = inflater.inflate(2131493016, parent, false);
        TextView locationText = ViewBindings.findChildViewById(root, 2131296612);
        if (locationText == null) {
          throw new NullPointerException(
              "Missing required view with ID: ".concat(root.getResources().getResourceName(2131296612)));
        }
        LinearLayout rootLayout = (LinearLayout) root;
        ItemDirLocationBinding binding = new ItemDirLocationBinding(rootLayout, locationText);
        holder = new DirLocationViewHolder(this, binding);
        break;
      }
      default: {
        AdItemBinding binding = AdItemBinding.inflate(inflater, parent);
        holder = new GDTAdViewHolder(activity, 0, binding);
        break;
      }
    }
    return holder;
  }

  @Override
  public final int getItemViewType(int position) {
    // The row's type doubles as its view type.
    return ((ScanFileInfo) items.get(position)).type;
  }

  public final boolean hasPreviewItems() {
    // Returns true as soon as one row has type 3, 5 or 6; an empty list gives false.
    iterate: for (ScanFileInfo item : (List<ScanFileInfo>) items) {
      switch (item.type) {
        case 3, 5, 6 -> {
          return true;
        }
        default -> {
          continue iterate;
        }
      }
    }
    return false;
  }

}
