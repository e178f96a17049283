/*
 * Describes one pager page by a title and a class-name string, with a mutable Fragment slot.
 * Equality and the hash use only title and clazz, so the fragment field never affects them.
 */
package app.browser;

import androidx.fragment.app.Fragment;

import app.util2.ObjectUtil;

public final class PageItem {
    public Fragment fragment;
    public final String title;
    public final String clazz;

    public PageItem(String str, String str2) {
        this.title = str;
        this.clazz = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageItem)) {
            return false;
        }
        PageItem pageItem = (PageItem) obj;
        if (!ObjectUtil.equal(this.title, pageItem.title)) {
            return false;
        }
        if (!ObjectUtil.equal(this.clazz, pageItem.clazz)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both strings, so title and clazz must be non-null.
        return (this.title.hashCode() * 31) + this.clazz.hashCode();
    }

    @Override
    public final String toString() {
        return "PageItem(title=" + this.title + ", clazz=" + this.clazz + ")";
    }
}
