/*
 * Supplies ViewPager2 with one FramePreviewFragment per FrameInfo in the list, passing each
 * fragment the activity, its frame and its page position. The page count is the list size.
 */
package com.synonex.videoinspector.artwork.fentador;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import frames.FrameInfo;

import java.util.ArrayList;
import java.util.List;

public final class FramePreviewPagerAdapter extends FragmentStateAdapter {
    public final FentaDorActivity activity;
    public final List items;

    public FramePreviewPagerAdapter(FentaDorActivity fentaDorActivity, ArrayList list) {
        super(fentaDorActivity);
        this.activity = fentaDorActivity;
        this.items = list;
    }

    @Override
    public final Fragment createFragment(int n) {
        // FramePreviewFragment.$$delegatedProperties (read here by the decompiled form) is Kotlin-private.
        FrameInfo frameInfo = (FrameInfo) this.items.get(n);
        // FragmentStateAdapter may call this again for a page whose fragment was destroyed, so a
        // new instance is created on every call.
        return new FramePreviewFragment(this.activity, frameInfo, n);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
