/*
 * Gson-serialized description of a video: frame size, duration in milliseconds, frame count and an
 * ARGB background color, with getters, setters and value equality. @SerializedName maps the fields
 * to the short JSON keys a to e. Renaming the Java fields therefore leaves the JSON unchanged,
 * while editing those annotations changes the keys.
 */
package frames;

import app.common.StringFormat;

import androidx.media3.common.util.c_2;

import com.google.gson.annotations.SerializedName;

public final class VideoInfo
{
    @SerializedName("a")
    private int frameWidth;
    @SerializedName("b")
    private int frameHeight;
    @SerializedName("c")
    private long durationMs;
    @SerializedName("d")
    private int frameCount;
    @SerializedName("e")
    private int backgroundColor;

    public VideoInfo(int width, int height, long duration, int count)
    {
        frameWidth = width;
        frameHeight = height;
        durationMs = duration;
        frameCount = count;
        // The background starts as 0xff000000, opaque black in ARGB packing. It isn't a
        // constructor argument, so only setBackgroundColor changes it.
        backgroundColor = 0xff000000;
    }

    public final int getBackgroundColor()
    {
        return backgroundColor;
    }

    public final long getDurationMs()
    {
        return durationMs;
    }

    public final int getFrameCount()
    {
        return frameCount;
    }

    public final int getFrameHeight()
    {
        return frameHeight;
    }

    public final int getFrameWidth()
    {
        return frameWidth;
    }

    /**
     * Compares all five fields, including the background color.
     */
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof VideoInfo))
            return false;
        obj = (VideoInfo)obj;
        if (frameWidth != ((VideoInfo) (obj)).frameWidth)
            return false;
        if (frameHeight != ((VideoInfo) (obj)).frameHeight)
            return false;
        if (durationMs != ((VideoInfo) (obj)).durationMs)
            return false;
        if (frameCount != ((VideoInfo) (obj)).frameCount)
            return false;
        return backgroundColor == ((VideoInfo) (obj)).backgroundColor;
    }

    /**
     * Every field is mutable and read by equals and hashCode, so an instance must not be changed
     * while it serves as a hash key.
     */
    public final void setBackgroundColor(int i)
    {
        backgroundColor = i;
    }

    public final void setDurationMs(long l)
    {
        durationMs = l;
    }

    public final void setFrameCount(int i)
    {
        frameCount = i;
    }

    public final void setFrameHeight(int i)
    {
        frameHeight = i;
    }

    public final void setFrameWidth(int i)
    {
        frameWidth = i;
    }

    public final int hashCode()
    {
        // Folds the five fields in declaration order, multiplying the running value by 31 between
        // them.
        int i = Integer.hashCode(frameWidth) * 31;
        int k = c_2.k(frameHeight, i, 31);
        int i1 = (Long.hashCode(durationMs) + k) * 31;
        int k1 = c_2.k(frameCount, i1, 31);
        return Integer.hashCode(backgroundColor) + k1;
    }

    public final String toString()
    {
        int i = frameWidth;
        int j = frameHeight;
        long l = durationMs;
        int k = frameCount;
        int i1 = backgroundColor;
        // Produces e.g. VideoInfo(frameWidth=1920, frameHeight=1080, durationMs=5000,
        // frameCount=150, backgroundColor=-16777216); the color prints as a signed int.
        StringBuilder stringbuilder = StringFormat.startBuilder("VideoInfo(frameWidth=", i, ", frameHeight=", j, ", durationMs=");
        stringbuilder.append(l);
        stringbuilder.append(", frameCount=");
        stringbuilder.append(k);
        stringbuilder.append(", backgroundColor=");
        stringbuilder.append(i1);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}
