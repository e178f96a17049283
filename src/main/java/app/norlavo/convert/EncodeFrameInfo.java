/*
 * Value object pairing a frame file with its delay in milliseconds. Equality and hashing use both
 * fields, so two entries for the same file with different delays are different values.
 */
package app.norlavo.convert;

import app.util2.ObjectUtil;

import java.io.File;

/**
 * Data holder describing a frame file to encode together with how long it is shown.
 */
public final class EncodeFrameInfo {
    public final File file;
    public final long delayMs;

    public EncodeFrameInfo(File file, long delayMs) {
        this.file = file;
        this.delayMs = delayMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EncodeFrameInfo)) {
            return false;
        } else {
            EncodeFrameInfo otherInfo = (EncodeFrameInfo) other;
            if (!ObjectUtil.equal(this.file, otherInfo.file)) {
                return false;
            } else if (this.delayMs != otherInfo.delayMs) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Multiplies the file's hash by 31 and adds the delay's hash; the file must not be null,
        // since its hashCode is called directly.
        return this.file.hashCode() * 31 + Long.hashCode(this.delayMs);
    }

    @Override
    public final String toString() {
        return "EncodeFrameInfo(file=" + this.file + ", delayMs=" + this.delayMs + ")";
    }

    /**
     * Copy constructor: the new object refers to the same File instance as the original.
     */
    public EncodeFrameInfo(EncodeFrameInfo other) {
        this(other.file, other.delayMs);
    }

}
