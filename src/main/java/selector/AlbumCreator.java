/*
 * Rebuilds an Album from a Parcel by reading its fields in one fixed order, and makes typed Album
 * arrays for the Parcelable framework.
 */
package selector;

import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.synonex.videoinspector.photopick.internal.entity.Album;

import compat.ApiCompat;

public final class AlbumCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The reads run in order: two longs, a Uri, an int read as a boolean (non-zero is true), a
        // string, and an int, so moving or dropping one read shifts every later field. On API 33
        // and above the Uri goes through the typed compat reader, and on older versions through
        // readParcelable, both with Uri's class loader.
        return new Album(parcel.readLong(), parcel.readLong(), (Uri) (Build.VERSION.SDK_INT >= 33 ? (Parcelable) ApiCompat.readParcelableUri(parcel, Uri.class.getClassLoader()) : parcel.readParcelable(Uri.class.getClassLoader())), parcel.readInt() != 0, parcel.readString(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int size) {
        return new Album[size];
    }
}
