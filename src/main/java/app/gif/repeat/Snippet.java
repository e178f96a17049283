/*
 * Describes one snippet of a frame range, with repeat settings, play order and speed. It expands
 * that range into Frame entries that carry the snippet's speed, appended either forward from a
 * given index or backward down to startIndex.
 */
package app.gif.repeat;

import java.util.ArrayList;

public final class Snippet {
    public int startIndex;
    public int endIndex;
    public int repeatMode;
    public int repeatTimes;
    public boolean enable;
    public String playOrder;
    public float speed;
    public final int snippetId;

    public Snippet(int index, int max, int defaultIndex) {
        // each set bit of defaultIndex selects the default value of that argument
        int index2 = (defaultIndex & 0x01) != 0 ? 333 : index;
        int max2 = (defaultIndex & 0x02) != 0 ? -1 : max;
        this.snippetId = index2;
        this.endIndex = max2;
        this.repeatMode = 888;
        this.repeatTimes = 1;
        this.enable = true;
        this.playOrder = "head";
        this.speed = 1.0f;
    }

    public final void appendReversed(ArrayList arrayList, boolean flag) {
        int i;
        if (flag) {
            // With flag set the walk starts one below endIndex. Example: startIndex 2 and endIndex
            // 5 give 4,3,2 with flag and 5,4,3,2 without; a start below startIndex adds nothing.
            i = endIndex - 1;
        } else {
            i = endIndex;
        }
        for (int j = i; j >= startIndex; j--) {
            arrayList.add(new Frame(j, speed));
        }
    }

    public final void appendFrames(ArrayList arrayList, int i) {
        // The range includes endIndex, and a start above endIndex adds nothing; for example, from
        // 3 with endIndex 5 it adds 3, 4 and 5.
        for (int i2 = i; i2 <= endIndex; i2++) {
            arrayList.add(new Frame(i2, speed));
        }
    }

    @Override
    public final String toString() {
        int snippetId = this.startIndex;
        int index = this.endIndex;
        int repeatMode = this.repeatMode;
        int repeatTimes = this.repeatTimes;
        boolean isEnable = this.enable;
        String playOrder = this.playOrder;
        float speed = this.speed;
        StringBuilder sb = new StringBuilder();
        sb.append("Snippet(index=(");
        sb.append(snippetId);
        sb.append(", ");
        sb.append(index);
        sb.append("), repeatMode=");
        sb.append(repeatMode);
        sb.append(", repeatTimes=");
        sb.append(repeatTimes);
        sb.append(", isEnable=");
        sb.append(isEnable);
        sb.append(", playOrder=");
        sb.append(playOrder);
        sb.append(", speed=");
        sb.append(speed);
        sb.append(")");
        return sb.toString();
    }
}
