/*
 * An immutable pair that bundles a FileBrowserFragment with a LinearLayoutManager so both can be
 * passed around as one value; it has no behaviour of its own.
 */
package app.browser;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.synonex.videoinspector.contentbrowser.FileBrowserFragment;

public final class FileBrowserRefs {
    public final FileBrowserFragment fragment;
    public final LinearLayoutManager layoutManager;

    public FileBrowserRefs(FileBrowserFragment fileBrowserFragment, LinearLayoutManager linearLayoutManager) {
        this.fragment = fileBrowserFragment;
        this.layoutManager = linearLayoutManager;
    }
}
