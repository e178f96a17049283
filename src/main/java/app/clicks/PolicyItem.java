/*
 * Describes one discard-frame policy choice, and counts once at construction how many frames of
 * ArtworkState.frameList it would keep.
 */
package app.clicks;

import app.artwork.ArtworkState;
import app.common.StringFormat;
import frames.FrameInfo;

import java.util.ArrayList;

public final class PolicyItem {
    public final int frames;
    public final String title;
    public final String tag;
    public final int remainingFrmCnt;

    public PolicyItem(String title, String tag, int frames) {
        this.title = title;
        this.tag = tag;
        this.frames = frames;
        // The list is read only here, so later changes to frameList do not update remainingFrmCnt.
        ArrayList<FrameInfo> arrayList = ArtworkState.frameList;
        int i = 0;
        // The loop keeps a run of frames entries, then skips one entry and starts a new run;
        // frames of 0 gives 0. Example: frames=2 over 7 entries keeps the 1st, 2nd, 4th, 5th and
        // 7th entries, so remainingFrmCnt is 5.
        if (frames != 0) {
            int index = 0;
            for (FrameInfo frame : arrayList) {
                int index2 = index + 1;
                if (frames <= index) {
                    index = 0;
                } else {
                    index = index2;
                    i++;
                }
            }
        }
        this.remainingFrmCnt = i;
    }

    @Override
    public final String toString() {
        return StringFormat.finish(new StringBuilder("PolicyItem(title='").append(this.title).append("', frames=").append(this.frames)
                .append(", remainingFrmCnt="), this.remainingFrmCnt, ")");
    }
}
