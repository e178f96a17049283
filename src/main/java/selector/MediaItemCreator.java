package selector;

import android.os.Parcel;
import android.os.Parcelable;

import com.synonex.videoinspector.photopick.internal.entity.MediaItem;

/**
 * Parcel creator of MediaItem: reads id, mimeType, filePath, size, volumeName and duration, in
 * the order MediaItem.writeToParcel writes them.
 */
public final class MediaItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long id = parcel.readLong();
        String mimeType = parcel.readString();
        String filePath = parcel.readString();
        long size = parcel.readLong();
        String volumeName = parcel.readString();
        long duration = parcel.readLong();
        return new MediaItem(id, mimeType, filePath, size, volumeName, duration);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaItem[size];
    }
}
