/*
 * Range seek bar that takes its preview images from previewFrames. getPreviewFile returns the file
 * of the frame at an index, and extractFrameAt debounces requests by posting a delayed task on the
 * view's handler and cancelling the one still pending.
 */
package com.synonex.videoinspector.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.res.b;

import java.io.File;
import java.util.ArrayList;

import app.animation.PreviewableRangeSeekBar2;

import frames.FrameInfo;

public final class PreviewableRangeSeekBar
        extends
        PreviewableRangeSeekBar2 {
        public ArrayList<FrameInfo> previewFrames = new ArrayList<>();

        public PreviewableRangeSeekBar(Context context, AttributeSet attrs) {
                super(context, attrs, 0);
        }

        @Override
        public final File getPreviewFile(int i) {
                // Callers must pass an index below previewFrames.size(), since get is called
                // without a range check here.
                return previewFrames.get(i).file;
        }

        @Override
        public final void extractFrameAt(int i) {
                if (!previewFrames.isEmpty() && i < previewFrames.size()) {
                        // Cancel the pending extraction before scheduling a new one
                        b p = this.previewResource;
                        if (p != null) {
                                getHandler().removeCallbacks(p);
                        }

                        b r = new b(i, 7, this);
                        // With the 20 ms delay, calls that arrive closer together cancel each
                        // other, so only the last index gets scheduled.
                        getHandler().postDelayed(r, 20);
                        this.previewResource = r;
                }
        }
}
