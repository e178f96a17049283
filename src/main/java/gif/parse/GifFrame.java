/*
 * One frame of a parsed GIF: its position, size, interlace flag, optional local color table,
 * extensions and graphic control. The constructor resolves the transparent color index once.
 * needsRestore tests the disposal value of the graphic control.
 */
package gif.parse;

import kotlinx.coroutines.Job;

public final class GifFrame {
    public Job cache;
    public final Dimension frameDimension;
    public final GraphicControl graphicControl;
    /** Interlace flag of the image descriptor; rows are stored in the four-pass order. */
    public final boolean interlaced;
    public final MemberLoginDialog extensions;
    public final Position header;
    public int[] localColorTable;
    public final int transparentColorIndex;
    public byte[] rawData;

    public GifFrame(Position position, Dimension dimension, boolean interlaced, int[] iArr, MemberLoginDialog memberLoginDialog, GraphicControl graphicControl) {
        Integer num;
        this.header = position;
        this.frameDimension = dimension;
        this.interlaced = interlaced;
        this.localColorTable = iArr;
        this.extensions = memberLoginDialog;
        this.graphicControl = graphicControl;
        // -1 means no transparency. It is used when there is no graphic control or when the
        // graphic control carries no index.
        this.transparentColorIndex = (graphicControl == null || (num = graphicControl.transparentIndex) == null) ? -1 : num.intValue();
    }

    public final boolean needsRestore() {
        GraphicControl graphicControl = this.graphicControl;
        int i = graphicControl != null ? graphicControl.disposalMethod : 0;
        // Only disposal values 3 and 4 return true. A frame without a graphic control counts as 0
        // and returns false.
        return i == 3 || i == 4;
    }
}
