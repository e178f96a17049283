/*
 * Builds a ModelLoader from the MultiLoaderFactory passed in.
 */
package app.media.loader;

public interface ModelLoaderFactory {
    ModelLoader build(MultiLoaderFactory multiFactory);
}
