/*
 * Rebuilds PickedMedia objects from a Parcel by reading a Uri and then a string.
 */
package photoselection;

import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.synonex.videoinspector.photopick.internal.collector.PickedMedia;

import compat.ApiCompat;

public final class PickedMediaCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The Uri is read before the string, so the parcel must hold them in that order. From API
        // 33 the read goes through ApiCompat, and earlier versions use readParcelable; both use
        // Uri's class loader.
        return new PickedMedia((Uri) (Build.VERSION.SDK_INT >= 33
                ? (Parcelable) ApiCompat.readParcelableUri(parcel, Uri.class.getClassLoader())
                : parcel.readParcelable(Uri.class.getClassLoader())), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new PickedMedia[size];
    }
}
