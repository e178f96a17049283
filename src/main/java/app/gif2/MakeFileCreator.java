/*
 * Rebuilds a MakeFile from a Parcel by reading a Uri and then a File; this order must match how
 * the MakeFile was written.
 */
package app.gif2;

import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import compat.ApiCompat;
import com.synonex.videoinspector.gif.MakeFile;

import java.io.File;
import java.io.Serializable;

public final class MakeFileCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Parcel parcel2 = parcel;
        // API 33 and newer use ApiCompat's typed reads; older versions use the untyped Parcel
        // calls.
        Uri uri = Build.VERSION.SDK_INT >= 33
                ? (Uri) ApiCompat.readParcelableUri(parcel2, Uri.class.getClassLoader())
                : (Uri) parcel2.readParcelable(Uri.class.getClassLoader());
        File file;
        if (Build.VERSION.SDK_INT >= 33) {
            file = (File) ApiCompat.readSerializableFile(parcel2, File.class.getClassLoader());
        } else {
            Serializable serializable = parcel2.readSerializable();
            // A non-File or null value yields a null file instead of a ClassCastException.
            file = serializable instanceof File ? (File) serializable : null;
        }
        return new MakeFile(uri, file);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MakeFile[size];
    }
}
