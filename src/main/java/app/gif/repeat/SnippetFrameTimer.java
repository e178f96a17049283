/*
 * Supplies frame delays for the repeat activity's playback by scaling each GIF frame's own delay
 * by the speed of the arranged frame at the activity's current cursor.
 */
package app.gif.repeat;

import app.solbevel.ExtFrameInfo;
import app.solbevel.FrameSource;

import com.synonex.videoinspector.snippet.repeat.GifSnippetRepeatActivity;

import gif.parse.GifDescriptor;

public final class SnippetFrameTimer extends FrameSource {

    public final GifSnippetRepeatActivity repeatActivity;

    public SnippetFrameTimer(GifSnippetRepeatActivity ctx, GifDescriptor frameProvider) {
        super(ctx, frameProvider);
        this.repeatActivity = ctx;
    }

    @Override
    public final long getFrameDelay(int i) {
        GifSnippetRepeatActivity ctx = this.repeatActivity;

        // The speed comes from the cursor position, not from i. Example: delayMs 80 at speed 1.5
        // gives 120 ms, and the cast drops any fraction.
        float speed = ((Frame) ctx.getArrangedFrames().get(ctx.getCursor())).speed;
        // the milliseconds of play frame
        return (long) (((ExtFrameInfo) repeatActivity.getFrames().get(i)).delayMs * speed);
    }
}
