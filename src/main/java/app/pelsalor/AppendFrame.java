/*
 * Holds one frame chosen for the GIF: its image file and size, plus background, scale mode and
 * float-play settings that can be edited later. The constructor always sets position to -1 and
 * type to 222, and isAppendFrame accepts that type.
 */
package app.pelsalor;

import app.solbevel.ExtFrameInfo;
import app.util2.ObjectUtil;

import java.io.File;

public class AppendFrame extends AppendItem {

    public final File file;
    public final int width;
    public final int height;
    public int background;
    public int scaleMode;
    public boolean floatPlay;

    public AppendFrame(ExtFrameInfo source, File file, int width, int height, int background, int scaleMode, boolean floatPlay) {
        super(source, -1, 222);
        this.file = file;
        this.width = width;
        this.height = height;
        this.background = background;
        this.scaleMode = scaleMode;
        this.floatPlay = floatPlay;
    }

    /**
     * True only when both frames are AppendGifFrame instances whose gifFile values are equal. A
     * plain AppendFrame gives false, even when compared with itself.
     */
    public final boolean sameSourceAs(AppendFrame other) {
        return this instanceof AppendGifFrame && other instanceof AppendGifFrame
                && ObjectUtil.areEqual(((AppendGifFrame) this).gifFile, ((AppendGifFrame) other).gifFile);
    }

    @Override
    public String toString() {
        return "AppendFrame(file=" +
                file + ", " +
                width + "x" +
                height + ", bg=" +
                background + ", scaleMode=" +
                scaleMode + ", floatPlay=" +
                floatPlay + ", delayMs=" +
                source.delayMs + ")";
    }
}
