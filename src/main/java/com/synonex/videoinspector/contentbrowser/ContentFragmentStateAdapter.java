/*
 * Supplies ViewPager2 pages from a list of PageItem entries that starts empty. createFragment
 * reads the entry under a lock on the list and returns the fragment already cached on it. If there
 * is none, it builds one from the entry's class name through the manager's FragmentFactory and the
 * context's class loader, then caches it on the entry; the page count is the list size.
 */
package com.synonex.videoinspector.contentbrowser;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.browser.PageItem;

import java.util.ArrayList;

public final class ContentFragmentStateAdapter extends FragmentStateAdapter {

  public final Context context;

  public final ArrayList<PageItem> items;
  public final @NonNull FragmentFactory fragmentFactory;

  public ContentFragmentStateAdapter(
      @NonNull Context context,
      @NonNull FragmentManager fragmentManager,
      @NonNull Lifecycle lifecycle) {
    super(fragmentManager, lifecycle);
    this.context = context;
    this.items = new ArrayList<>();
    fragmentFactory = fragmentManager.getFragmentFactory();
  }

  @Override
  public @NonNull Fragment createFragment(int position) {
    @NonNull PageItem item;
    synchronized (items) {
      // Locks the list itself, so code that changes it must synchronize on the same object; a
      // position past the end throws IndexOutOfBoundsException.
      item = items.get(position);
    }

    @Nullable Fragment fragmentFromItem = item.fragment;
    if (fragmentFromItem == null) {
      ClassLoader contextClassLoader = context.getClassLoader();
      fragmentFromItem = fragmentFactory.instantiate(contextClassLoader, item.clazz);
      item.fragment = fragmentFromItem;
    }
    return fragmentFromItem;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
