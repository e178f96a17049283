/*
 * Rebuilds a PickFile from a Parcel by reading a Uri, a title string and a File in that fixed
 * order. It uses ApiCompat's typed reads on API 33 and later and the older untyped reads below it.
 * A serialized value that is not a File becomes null, and newArray supplies typed PickFile arrays.
 */
package app.gif2;

import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.synonex.videoinspector.gif.PickFile;

import compat.ApiCompat;

import java.io.File;
import java.io.Serializable;

public final class PickFileCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel inParcel) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= 33)
            uri = (Uri) ApiCompat.readParcelableUri(inParcel, Uri.class.getClassLoader());
        else
            uri = inParcel.readParcelable(Uri.class.getClassLoader());

        String title = inParcel.readString();
        File file;
        if (Build.VERSION.SDK_INT >= 33)
            file = (File) ApiCompat.readSerializableFile(inParcel, File.class.getClassLoader());
        else {
            Serializable s = inParcel.readSerializable();
            file = s instanceof File ? (File)s : null;
        }

        return new PickFile(uri, title, file);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PickFile[size];
    }
}
