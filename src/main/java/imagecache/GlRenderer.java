package imagecache;

/**
 * A renderer that draws its frames when asked: DispatchTask kind 0 calls {@link #renderFrame}
 * on the thread it is posted to and hands any exception to app.dispatch.ErrorReporter instead of
 * letting it reach that thread.
 */
public abstract class GlRenderer {

    /** Draws the renderer's current frame. */
    protected abstract void drawFrame();

    /** Draws one frame of renderer. */
    public static void renderFrame(GlRenderer renderer) {
        renderer.drawFrame();
    }
}
