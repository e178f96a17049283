package gif.parse;

/**
 * Where a frame's image data lies in the GIF file: the offset of the LZW minimum code size byte
 * and the number of bytes up to the end of the frame's data sub-blocks. GifPreloader reads exactly
 * this span back from the file when it decodes the frame.
 */
public final class MemberLoginDialog {
    public final int position;
    public final int length;

    public MemberLoginDialog(int position, int length) {
        this.position = position;
        this.length = length;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemberLoginDialog)) {
            return false;
        }
        MemberLoginDialog span = (MemberLoginDialog) other;
        return position == span.position && length == span.length;
    }

    @Override
    public int hashCode() {
        return position * 31 + length;
    }

    @Override
    public String toString() {
        return "ImageData(position=" + position + ", length=" + length + ")";
    }
}
