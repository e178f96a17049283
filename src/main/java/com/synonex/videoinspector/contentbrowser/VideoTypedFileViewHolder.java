/*
 * Cell for video files. It inherits the shared binding from TypedFileViewHolder, reads each
 * video's duration with MediaMetadataRetriever, formats it into the item's durationText and shows
 * it in labelText. loadDuration writes the string and showDuration only displays it, so
 * loadDuration must run for an item before showDuration has anything to show. openPreview gives
 * the item's count and the current selection to PreviewResourceActivity through static ScanCache
 * fields before starting it.
 */
package com.synonex.videoinspector.contentbrowser;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;

import app.media.Logger;

import com.synonex.videoinspector.contentbrowser.preview.PreviewResourceActivity;
import com.synonex.videoinspector.databinding.ItemTypedFileContentBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.util2.ObjectUtil;
import app.util2.AppUtils;


import app.browser.ScanCache;
import app.browser.ScanFileInfo;

import collections.CollectionUtils;

public final class VideoTypedFileViewHolder extends TypedFileViewHolder {
    public final ContentListAdapter adapter3;
    public final ItemTypedFileContentBinding binding3;

    public VideoTypedFileViewHolder(ContentListAdapter contentListAdapter, ItemTypedFileContentBinding itemTypedFileContentBinding) {
        super(contentListAdapter, itemTypedFileContentBinding);
        this.adapter3 = contentListAdapter;
        this.binding3 = itemTypedFileContentBinding;
    }

    @Override // com.synonex.videoinspector.contentbrowser.TypedFileViewHolder
    public final void loadDuration(ScanFileInfo item) {
        long duration;
        File file = item.file;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            // The retriever is created inside the try so that a failure in the constructor or in
            // setDataSource also reaches the catch. The finally then releases whatever was
            // created.
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
            // 9 is METADATA_KEY_DURATION
            duration = Long.parseLong(mediaMetadataRetriever.extractMetadata(9));
        } catch (Exception e) {
            Logger logger = Logger.logger;
            AppUtils.logInfo("VideoScreenUtil", "fetchVideoDuration error:" + e);
            // Any failure becomes a duration of 0. That includes a file without a duration key:
            // extractMetadata then returns null, and parseLong throws NumberFormatException.
            duration = 0L;
        } finally {
            if (mediaMetadataRetriever != null) {
                try {
                    // release frees the retriever's native resources. Its own exceptions are
                    // swallowed, so they cannot escape loadDuration once the duration is settled.
                    mediaMetadataRetriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        // The value is in milliseconds; showDuration later reads this string back from
        // durationText.
        item.durationText = ObjectUtil.formatDuration(duration);
    }

    @Override // com.synonex.videoinspector.contentbrowser.TypedFileViewHolder
    public final void showDuration(ScanFileInfo item) {
        // Displays only the cached string; no file access happens here.
        this.binding3.labelText.setText(item.durationText);
    }

    @Override // com.synonex.videoinspector.contentbrowser.TypedFileViewHolder
    public final void openPreview(ScanFileInfo item) {
        Context activity = this.adapter3.activity;
        ArrayList entries = ScanCache.scanned;
        // Same hand-off as in ImageTypedFileViewHolder.openPreview: the state goes through
        // ScanCache, not Intent extras.
        ScanCache.scanCount = (int) item.count;
        LinkedHashSet linkedHashSet = (LinkedHashSet) this.adapter3.getTourController().selectedFiles.getValue();
        if (linkedHashSet != null) {
            List list = CollectionUtils.toList(linkedHashSet);
            ScanCache.previewSelection.addAll(list);
        }
        activity.startActivity(new Intent(activity, (Class<?>) PreviewResourceActivity.class));
    }
}
