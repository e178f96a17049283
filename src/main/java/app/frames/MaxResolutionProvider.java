/*
 * Supplies the longest output side extract scales decoded video to.
 */
package app.frames;

public interface MaxResolutionProvider {
    int getMaxResolution();
}
