/*
 * Holds one disk-cache key's per-value clean and temporary file paths and its recorded lengths.
 * The arrays are sized by the owning cache's valueCount at construction.
 */
package disk.cache;

import com.bumptech.glide.m_2;

import java.io.File;

public final class CacheEntry {

    public final DiskCache cache;

    public final File[] cleanFiles;

    public final File[] dirtyFiles;
    public m_2 currentEditor;

    public long sequenceNumber;

    public final String key;

    public final long[] lengths;

    public boolean dirty;

    public CacheEntry(DiskCache diskCache, String str) {
        this.cache = diskCache;
        this.key = str;
        int i = diskCache.valueCount;
        this.lengths = new long[i];
        this.cleanFiles = new File[i];
        this.dirtyFiles = new File[i];
        // Builds the names key.N and key.N.tmp; for key "abc" with two values this gives abc.0,
        // abc.0.tmp, abc.1 and abc.1.tmp.
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        for (int index = 0; index < diskCache.valueCount; index++) {
            sb.append(index);
            String string = sb.toString();
            this.cleanFiles[index] = new File(diskCache.directory, string);
            sb.append(".tmp");
            String string2 = sb.toString();
            this.dirtyFiles[index] = new File(diskCache.directory, string2);
            // Truncates back to "key." so the next index isn't appended after the previous one.
            sb.setLength(length);
        }
    }

    /**
     * Each length is preceded by a space, so {12, 34} gives " 12 34" and no lengths give an empty
     * string.
     */
    public final String joinLengths() {
        StringBuilder sb = new StringBuilder();
        for (long j : this.lengths) {
            sb.append(' ');
            sb.append(j);
        }
        return sb.toString();
    }
}
