package com.synonex.videoinspector.concat;

import android.content.Context;
import android.net.Uri;

import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.beltalor.PickedMediaLabel;

import collections.CollectionUtils;

/**
 * Artwork source for a concatenation. Its display path is fixed, and its name is built from the
 * picked media.
 */
public final class ConcatPageController$initArtwork$1$pickFile$1 extends PickFile {
    
    public String cachedName;
    public final ArrayList mediaList;
    
    public ConcatPageController$initArtwork$1$pickFile$1(ArrayList mediaList, Uri uri, File file) {
        super(uri, null, file);
        this.mediaList = mediaList;
    }
    
    @Override
    public final String getDisplayPath(BaseActivityKt activity) {
        int flag = BaseActivityKt.DEFAULT_FLAG;
        return "GIF巧手_拼接";
    }
    
    @Override
    public final String resolvePath(Context context) {
        // The name is computed once and cached. An empty result is not kept, so it is rebuilt on
        // every call.
        String name = this.cachedName;
        if (name == null || name.length() == 0) {
            StringBuilder builder = new StringBuilder();
            Iterator iterator = ((ArrayList<PickedMedia>) this.mediaList).iterator();
            
            while (iterator.hasNext()) {
                PickedMedia media = (PickedMedia) iterator.next();
                builder.append(media.name);
            }
            
            // If every media name is empty, this falls back to a list joined through
            // PickedMediaLabel.
            name = builder.length() == 0 ? CollectionUtils.joinToString(this.mediaList, null, null, null, 0,
                (kotlin.jvm.functions.Function1) PickedMediaLabel.INSTANCE, 31) : builder.toString();
            this.cachedName = name;
        }
        
        return name;
    }
}
