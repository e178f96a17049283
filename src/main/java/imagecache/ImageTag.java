package imagecache;

/**
 * What a RecycleImageView keeps under its generic_tag_image_view tag: the url of its image and the
 * placeholder shown while that image loads, so the image can be loaded again after a detach.
 */
public final class ImageTag {
    public String url;
    public int placeholderRes;

    @Override
    public String toString() {
        return "ImageTag{url=" + url + ", placeholderRes=" + placeholderRes + "}";
    }
}
