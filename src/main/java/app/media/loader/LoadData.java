/*
 * Holds a source key, an always-empty alternate key list and a fetcher. The constructor throws
 * NullPointerException for a null source key; the fetcher is stored as given and may be null.
 */
package app.media.loader;

import java.util.Collections;
import java.util.List;

public final class LoadData {
    public final s0.h_2 sourceKey;
    public final List<s0.h_2> alternateKeys;
    public final com.bumptech.glide.load.data.e_2 fetcher;

    public LoadData(s0.h_2 sourceKey, com.bumptech.glide.load.data.e_2 fetcher) {
        List<s0.h_2> alternateKeys = Collections.emptyList();
        if (sourceKey == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.sourceKey = sourceKey;
        if (alternateKeys == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.alternateKeys = alternateKeys;
        this.fetcher = fetcher;
    }
}
