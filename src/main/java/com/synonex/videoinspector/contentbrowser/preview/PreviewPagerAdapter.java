/*
 * ViewPager2 adapter that turns a list of ScanFileInfo items into one fragment per page.
 * createFragment picks the fragment class from the item's type and, for other files, from the
 * file's detected kind. It passes the file as a Uri or a path in the fragment arguments. Item ids
 * are the items' count values and containsItem searches that same field; FragmentStateAdapter uses
 * both to keep or drop saved page state.
 */
package com.synonex.videoinspector.contentbrowser.preview;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.synonex.videoinspector.photopick.ui.PreviewGifDetailFragment;
import com.synonex.videoinspector.photopick.ui.PreviewImageDetailFragment;
import com.synonex.videoinspector.photopick.ui.PreviewVideoDetailFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.media.Closeables;
import app.media.MediaKind;

import app.browser.ScanFileInfo;

import app.preview.PreviewItemAction;

public final class PreviewPagerAdapter extends FragmentStateAdapter {
    public final PreviewResourceActivity activity;
    /**
     * The caller's list object itself, not a copy.
     */
    public final List items;
    public final PreviewViewModel viewModel;

    public PreviewPagerAdapter(PreviewResourceActivity activity, ArrayList arrayList, PreviewViewModel viewModel) {
        super(activity);
        this.activity = activity;
        this.items = arrayList;
        this.viewModel = viewModel;
    }

    /**
     * Ids come from each item's count; containsItem must test the same field so the two stay
     * consistent.
     */
    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final long getItemId(int position) {
        // Count values must be distinct across the list, since FragmentStateAdapter treats equal
        // ids as the same page.
        return ((ScanFileInfo) this.items.get(position)).count;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final boolean containsItem(long itemId) {
        List list = this.items;
        // An empty list holds no ids, so any id is reported as absent.
        if ((list instanceof Collection) && list.isEmpty()) {
            return false;
        }
        // Linear scan, so each call costs one pass over the list.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (((ScanFileInfo) it.next()).count == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        ScanFileInfo scanFileInfo = (ScanFileInfo) this.items.get(position);
        int type = scanFileInfo.type;
        // Type 8 gets DrawAdFragment and type 5 gets the video fragment. Anything else is split
        // into gif or still image by the file's content (Closeables.kindOf).
        if (type == 8) {
            // Every type-8 page shares this adapter's view model, which is how DrawAdFragment
            // observes selectedItems.
            return new DrawAdFragment(scanFileInfo, this.viewModel, new PreviewItemAction(position, 0, this));
        }
        File file = scanFileInfo.file;
        // Video pages get a file Uri under the "video_uri" argument key.
        if (type == 5) {
            Uri uriFromFile = Uri.fromFile(file);
            PreviewVideoDetailFragment previewVideoDetailFragment = new PreviewVideoDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("video_uri", uriFromFile);
            previewVideoDetailFragment.setArguments(bundle);
            return previewVideoDetailFragment;
        }
        // Only items that are neither type 8 nor type 5 reach this check. For example, a type-3
        // item whose file is a gif gets PreviewGifDetailFragment, with its absolute path and an
        // explicit null "image_uri".
        if (Closeables.kindOf(file) == MediaKind.GIF) {
            String absolutePath = file.getAbsolutePath();
            PreviewGifDetailFragment previewGifDetailFragment = new PreviewGifDetailFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("file_path", absolutePath);
            bundle2.putParcelable("image_uri", null);
            previewGifDetailFragment.setArguments(bundle2);
            return previewGifDetailFragment;
        }
        // Every remaining file falls back to the still-image fragment, with a file Uri under
        // "image_uri".
        Uri uriFromFile2 = Uri.fromFile(file);
        PreviewImageDetailFragment previewImageDetailFragment = new PreviewImageDetailFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putParcelable("image_uri", uriFromFile2);
        previewImageDetailFragment.setArguments(bundle3);
        return previewImageDetailFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The page count follows the list's current size.
        return this.items.size();
    }
}
