/*
 * Backs the preview ViewPager2 with one fragment per MediaItem in items, a list owned by this
 * adapter and empty at first. createFragment picks the page type from the item (video, the ad slot
 * with id 300, GIF or still image) and passes URIs or paths through argument bundles. getItemId
 * and containsItem both go by the item id, which FragmentStateAdapter uses to keep or drop saved
 * page fragments, so ids must be unique and stable.
 */
package com.synonex.videoinspector.photopick.ui.adapter;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.synonex.videoinspector.photopick.internal.entity.MediaItem;
import com.synonex.videoinspector.photopick.internal.vm.PreviewViewModel;
import com.synonex.videoinspector.photopick.ui.DrawAdFragment;
import com.synonex.videoinspector.photopick.ui.PreviewGifDetailFragment;
import com.synonex.videoinspector.photopick.ui.PreviewImageDetailFragment;
import com.synonex.videoinspector.photopick.ui.PreviewPagerFragment;
import com.synonex.videoinspector.photopick.ui.PreviewVideoDetailFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.preview.PreviewItemAction;

public final class PreviewPagerAdapter extends FragmentStateAdapter {
    public final PreviewViewModel viewModel;
    public final ArrayList items;
    public final PreviewPagerFragment fragment;

    public PreviewPagerAdapter(PreviewPagerFragment fragment, PreviewViewModel viewModel) {
        super(fragment);
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.items = new ArrayList();
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment;
        MediaItem item = (MediaItem) this.items.get(position);

        // Videos are checked before the id, so a video with id 300 still gets a video page.
        if (item.isVideo()) {
            Uri videoUri = item.getVideoUri();
            fragment = new PreviewVideoDetailFragment();
            Bundle videoBundle = new Bundle();
            videoBundle.putParcelable("video_uri", videoUri);
            fragment.setArguments(videoBundle);
        } else {
            if (item.id == 300L) {
                // The action captures this page's position and this adapter; the ad fragment also
                // gets the shared view model, whose preview state it observes.
                PreviewItemAction itemAction = new PreviewItemAction(position, 1, this);
                fragment = new DrawAdFragment(item, this.viewModel, itemAction);
            } else {
                boolean isGif = item.isGif();
                if (isGif) {
                    // GIF pages get both the file path and the content URI, and the item itself is
                    // set directly on the fragment.
                    String filePath = item.getFilePath();
                    Uri uri = item.getImageUri();
                    PreviewGifDetailFragment fragment2 = new PreviewGifDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("file_path", filePath);
                    bundle.putParcelable("image_uri", uri);
                    fragment2.setArguments(bundle);
                    fragment2.mediaItem = item;

                    fragment = fragment2;
                } else {
                    Uri imageUri = item.getImageUri();
                    PreviewImageDetailFragment fragment3 = new PreviewImageDetailFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("image_uri", imageUri);
                    fragment3.setArguments(bundle2);

                    fragment = fragment3;
                }
            }
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Returning the id instead of the position lets ViewPager2 keep a page's fragment when
        // items shift: inserting at index 0 keeps the old first page's fragment, now found under
        // its id at index 1.
        return ((MediaItem) this.items.get(position)).id;
    }

    @Override
    public final boolean containsItem(long id) {
        // A linear scan, so each call costs O(n) in items; an empty list returns false straight
        // away.
        ArrayList arrayList = this.items;

        boolean z = arrayList instanceof Collection;
        if (z) {
            boolean isEmpty = arrayList.isEmpty();
            if (isEmpty) {
                return false;
            }
        }

        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            MediaItem mediaItem = (MediaItem) it.next();
            boolean areEqual = mediaItem.id == id;
            if (areEqual) {
                return true;
            }
        }

        return false;
    }
}
