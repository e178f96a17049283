/*
 * Grid cell for still-image and gif files in the content list. TypedFileViewHolder does the shared
 * binding and calls the hooks overridden here. Both duration hooks are empty, so an image cell
 * shows no duration. Opening a preview puts the tapped item's count and the current selection into
 * static ScanCache fields, then starts PreviewResourceActivity with an Intent that carries no
 * extras.
 */
package com.synonex.videoinspector.contentbrowser;

import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.contentbrowser.preview.PreviewResourceActivity;
import com.synonex.videoinspector.databinding.ItemTypedFileContentBinding;

import app.browser.ScanCache;
import app.browser.ScanFileInfo;
import app.util2.ObjectUtil;
import collections.CollectionUtils;

import kotlin.io.FilesKt;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public final class ImageTypedFileViewHolder extends TypedFileViewHolder {
    /**
     * The same adapter instance as the inherited adapter field, kept under its own name in this
     * subclass.
     */
    public final ContentListAdapter adapter2;
    public final ItemTypedFileContentBinding binding2;

    public ImageTypedFileViewHolder(ContentListAdapter contentListAdapter, ItemTypedFileContentBinding itemTypedFileContentBinding) {
        super(contentListAdapter, itemTypedFileContentBinding);
        this.adapter2 = contentListAdapter;
        this.binding2 = itemTypedFileContentBinding;
    }

    /**
     * Empty: no duration is read for images.
     */
    @Override // com.synonex.videoinspector.contentbrowser.TypedFileViewHolder
    public final void loadDuration(ScanFileInfo item) {
    }

    @Override // com.synonex.videoinspector.contentbrowser.TypedFileViewHolder
    public final void showDuration(ScanFileInfo item) {
    }

    @Override // com.synonex.videoinspector.contentbrowser.TypedFileViewHolder
    public final void openPreview(ScanFileInfo item) {
        Context activity = this.adapter2.activity;
        ArrayList entries = ScanCache.scanned;
        // The item's long count is cast to int before it is stored in ScanCache.scanCount; this is
        // done before the preview activity starts.
        ScanCache.scanCount = (int) item.count;
        LinkedHashSet linkedHashSet = (LinkedHashSet) this.adapter2.getTourController().selectedFiles.getValue();
        // With no selection value, previewSelection is left as it was.
        if (linkedHashSet != null) {
            List list = CollectionUtils.toList(linkedHashSet);
            // addAll adds to what previewSelection already holds; it does not replace it.
            ScanCache.previewSelection.addAll(list);
        }
        activity.startActivity(new Intent(activity, (Class<?>) PreviewResourceActivity.class));
    }

    @Override // com.synonex.videoinspector.contentbrowser.TypedFileViewHolder
    public final void bindExtras(ScanFileInfo item) {
        // Locale.ROOT makes the lower-casing independent of the device language, so "GIF" and
        // "Gif" also match. The resulting flag goes to d_2.M together with labelText.
        d_2.M(this.binding2.labelText, ObjectUtil.areEqual(FilesKt.getExtension(item.file).toLowerCase(Locale.ROOT), "gif"));
    }
}
