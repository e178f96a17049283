/*
 * Holds a parsed GIF's header size, screen descriptor, global color table, loop count and frame
 * list. The constructor derives scaledWidth and scaledHeight from the screen's pixel-aspect byte.
 * getDisposal turns a frame's graphic-control disposal method into the code that GifReartProducer
 * stores in each FrameInfo.
 */
package gif.parse;

import java.io.File;
import java.util.List;

import app.gif.decoder.GifPreloader;
import app.ui.ArrayHelpers;

public final class GifDescriptor {
    public GifPreloader graphicControl;
    public final int headerSize;
    public final ScreenDescriptor screen;
    public int[] colorTable;
    public final int loopCount;
    public final List<GifFrame> frames;
    public File file;
    public final Dimension dimension;
    public final int scaledWidth;
    public final int scaledHeight;

    public GifDescriptor(int headerSize, ScreenDescriptor screenDescriptor, int[] colorTable, int loopCount, List<GifFrame> list, File file) {
        this.headerSize = headerSize;
        this.screen = screenDescriptor;
        this.colorTable = colorTable;
        this.loopCount = loopCount;
        this.frames = list;
        this.file = file;
        Dimension dimension = screenDescriptor.actualDimension;
        this.dimension = dimension;
        int extra = screenDescriptor.extraPharse;
        // A nonzero aspect byte gives the ratio (extra + 15) / 64. A ratio of 1 or more widens the
        // image, and a smaller ratio makes it taller. For example, extra 49 gives 1.0 and keeps
        // 100x100, while extra 17 gives 0.5 and turns a 100x100 screen into 100x200.
        final double phase = extra == 0 ? 1.0 : (extra + 15) / 64.0;
        this.scaledWidth = phase >= 1.0d ? (int) (dimension.width * phase) : dimension.width;
        this.scaledHeight = phase >= 1.0d ? dimension.height : (int) (dimension.height / phase);
    }

    public final int getDisposal(int i) {
        GraphicControl graphicControl = this.frames.get(i).graphicControl;
        int disposalMethod = graphicControl != null ? graphicControl.disposalMethod : 0;
        // a frame without a disposal method maps to -1, which yields 1
        int mapped = disposalMethod == 0 ? -1 : DisposalIndexTable.indexTable[ArrayHelpers.INSTANCE.decrement(disposalMethod)];
        // A table value of 1 returns 2, a value of 2 returns 3, and anything else, including 0 and
        // the -1 case, returns 1.
        return mapped != 1 ? mapped != 2 ? 1 : 3 : 2;
    }

    public final String toString() {
        return "GifDescriptor(header=" + this.headerSize + ", " + this.screen + ", loopCount=" + this.loopCount + ", frmCnt=" + this.frames.size() + ")";
    }
}
