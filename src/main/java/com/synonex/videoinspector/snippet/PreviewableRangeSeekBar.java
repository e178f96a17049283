/*
 * A range seek bar that shows previews of extracted frames. frameList holds the frames,
 * getPreviewFile maps an index to a frame's file, and extractFrameAt debounces preview loads.
 * While the owning activity reports extraction in progress, onPreviewMove switches which preview
 * image is visible and shows the floating container.
 */
package com.synonex.videoinspector.snippet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.b;

import app.solbevel.ExtFrameInfo;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.reverse.BaseExtractFramesActivity;

import java.io.File;
import java.util.ArrayList;

import app.animation.PreviewableRangeSeekBar2;

public class PreviewableRangeSeekBar extends PreviewableRangeSeekBar2 {
    public final BaseExtractFramesActivity activity;
    public ArrayList frameList = new ArrayList();

    public PreviewableRangeSeekBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public final int computeStepSize(int count) {
        // Caps the step at 4, so a count of 10 gives 4 and a count of 3 gives 3.
        return Math.min(count, 4);
    }

    @Override
    public final File getPreviewFile(int index) {
        // The index must be below frameList.size(), or get throws IndexOutOfBoundsException.
        return ((ExtFrameInfo) this.frameList.get(index)).f;
    }

    public PreviewableRangeSeekBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        // Both constructors end here, so the context must be a BaseExtractFramesActivity or the
        // cast throws.
        this.activity = (BaseExtractFramesActivity) context;
    }

    public final void setFrameList(ArrayList<ExtFrameInfo> arrayList) {
        this.frameList = arrayList;
    }

    @Override
    public final void extractFrameAt(int index) {
        // With an empty list or an index past the end, nothing is scheduled and any pending task
        // is left as it is.
        if (this.frameList.isEmpty() || index >= this.frameList.size()) {
            return;
        }

        // Removing the previous pending task means rapid calls load only the last index, 20 ms
        // after the final call.
        b pending = this.previewResource;
        if (pending != null) {
            getHandler().removeCallbacks(pending);
        }

        b pendingPreviewLoader = new b(index, 7, this);
        getHandler().postDelayed(pendingPreviewLoader, 20);
        this.previewResource = pendingPreviewLoader;
    }

    @Override
    public void onPreviewMove(int fromIndex, int toIndex) {
        if (this.activity.getExtracting()) {
            // The previously visible image is hidden before the target one is shown. toIndex must
            // be a valid slot in the preview image array.
            getPreviewImvs()[getLastPreviewImvIndex()].setVisibility(View.INVISIBLE);
            getPreviewImvs()[toIndex].setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.floatContainer).setVisibility(View.VISIBLE);
        }
    }
}
