package transform;

import app.engine.MainDispatchers;
import app.load.FileNameUtil;

import com.bumptech.glide.g_2;

import java.security.MessageDigest;

/** Transformation that returns its input unchanged. Shared through {@link #INSTANCE}. */
public final class IdentityTransformation implements FileNameUtil {

    /**
     * Stateless, so this one shared instance serves every request.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public MainDispatchers transform(final g_2 context,
            final MainDispatchers resource, final int outWidth,
            final int outHeight) {
        // Hands back the same object, so outWidth and outHeight have no effect.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(final MessageDigest messageDigest) {
        // adds nothing to the cache key
    }

}
