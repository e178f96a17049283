/*
 * Adds the source GIF file and a frame count to a frame. It also adds trimStart and trimEnd flags,
 * which GifFramesProducer reads to put a blank frame before or after this frame when its
 * background is 0. sameSourceAs compares frames by gifFile.
 */
package app.pelsalor;

import app.solbevel.ExtFrameInfo;

import java.io.File;

public final class AppendGifFrame extends AppendFrame {
    public final File gifFile;
    public final int frameCount;
    public boolean trimStart;
    public boolean trimEnd;

    public AppendGifFrame(ExtFrameInfo source, File file, int width, int height, int background, int scaleMode, boolean floatPlay, File gifFile, int frameCount) {
        super(source, file, width, height, background, scaleMode, floatPlay);
        this.gifFile = gifFile;
        this.frameCount = frameCount;
    }

    /**
     * Prints only the file's name, while the base toString prints the full File value.
     */
    @Override
    public final String toString() {
        return "AppendGifFrame(gif=" +
                gifFile + ", file=" +
                file.getName() + ", " +
                width + "x" +
                height + ", bg=" +
                background + ", scaleMode=" +
                scaleMode + ", floatPlay=" +
                floatPlay + ", delayMs=" +
                source.delayMs + ")";
    }
}
