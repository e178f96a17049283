/*
 * Decides whether a model is accepted and builds its LoadData for a size.
 */
package app.media.loader;

public interface ModelLoader {
    boolean handles(Object o);

    LoadData buildLoadData(
            Object o,
            int width,
            int height,
            s0.l_2 options);
}
