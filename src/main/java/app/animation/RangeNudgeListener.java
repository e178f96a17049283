/*
 * Nudges the selected frame range in the layout's FramePlayView. Which end moves depends on which
 * label is currently selected. It also reports loop play from the selectBox state.
 */
package app.animation;

import android.widget.TextView;

import app.util2.ObjectUtil;

import com.synonex.videoinspector.video.FramePlayView;
import com.synonex.videoinspector.video.VideoFrameRangePickLayout;

public final class RangeNudgeListener extends VideoLayoutHelper {
    public final VideoFrameRangePickLayout layout;

    public RangeNudgeListener(VideoFrameRangePickLayout videoFrameRangePickLayout) {
        this.layout = videoFrameRangePickLayout;
    }

    @Override
    public final boolean isLoopPlay() {
        // True exactly when the selectBox checkbox is checked.
        return this.layout.getBinding$app_commMrktArmeabi_v7aWithadRelease().selectBox.isChecked();
    }

    @Override
    public final void adjustRange() {
        VideoFrameRangePickLayout videoFrameRangePickLayout = this.layout;
        TextView textView = videoFrameRangePickLayout.getSelectedView$app_commMrktArmeabi_v7aWithadRelease();
        if (ObjectUtil.areEqual(textView, videoFrameRangePickLayout.getBinding$app_commMrktArmeabi_v7aWithadRelease().rightLabel)) {
            FramePlayView framePlayView = videoFrameRangePickLayout.getBinding$app_commMrktArmeabi_v7aWithadRelease().framePlayView;
            int lastEndIndex = framePlayView.getLastEndIndex() - framePlayView.getLastStartIndex();
            // The end is pulled back to 10% of the range length past the start, and the
            // float-to-int cast truncates. Example: start 100, end 200 gives a length of 100 and a
            // new end of 110.
            framePlayView.setLastEndIndex(framePlayView.getLastStartIndex() + ((int) (((float) lastEndIndex) * 0.1f)));
        } else if (ObjectUtil.areEqual(textView, videoFrameRangePickLayout.getBinding$app_commMrktArmeabi_v7aWithadRelease().stateText)) {
            FramePlayView framePlayView2 = videoFrameRangePickLayout.getBinding$app_commMrktArmeabi_v7aWithadRelease().framePlayView;
            int lastEndIndex2 = framePlayView2.getLastEndIndex() - framePlayView2.getLastStartIndex();
            // The start moves forward to 90% of the range length. Example: start 100, end 200
            // gives a new start of 190. With a length of 1 the cast gives 0 and the start stays
            // put.
            framePlayView2.setLastStartIndex(framePlayView2.getLastStartIndex() + ((int) (((float) lastEndIndex2) * 0.9f)));
        }
    }
}
