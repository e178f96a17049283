/*
 * Holds the media picker's settings in static, process-wide fields: media types, selection limits,
 * pick mode, result screen and the GIF reject switch. setMediaTypes stores the type set and
 * derives the hasVideo, hasImage and hasGif flags. getSpec, the permission checks and
 * requestPermission read those flags, so setMediaTypes should run before any of them.
 * getSelection, getLastScanKey and the suffix helpers read the type set directly. When picking
 * ends, handleMediaPick and handleSinglePick use pickType to choose a route: open the video range
 * picker, send one item to resultActivity, or send the whole checked selection.
 */
package selector;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.media.Logger;
import app.media.MediaKind;
import app.mediatype.GifMediaType;
import app.mediatype.ImageMediaType;
import app.mediatype.MediaTypeResolver;
import app.mediatype.NoneMediaType;
import app.mediatype.VideoMediaType;
import app.util2.AppUtils;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.activity.BaseResourceViewerActivity;
import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia;
import com.synonex.videoinspector.photopick.internal.entity.MediaItem;
import com.synonex.videoinspector.photopick.ui.YImageMainActivity;
import com.synonex.videoinspector.video.VideoRangePickActivity;

import permission.PermissionUtil;

import photoselection.SelectionManager;

import spec.SpecFactory;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import collections.CollectionUtils;

import app.binding.AllAlbumSelector;
import app.binding.ImagePickPolicy;
import com.bumptech.glide.e_2;

/**
 * 媒体选择器配置对象
 * 集中管理媒体选择器的配置项与处理逻辑
 */
public final class SelectorSpec {
    /**
     * All state lives in static fields, so this instance carries nothing of its own.
     */
    public static final SelectorSpec INSTANCE = new SelectorSpec();

    /**
     * 媒体类型集合
     */
    public static Set<Integer> selectedTypes = new LinkedHashSet<>();

    /**
     * 最小选择数量
     */
    public static int minSelect = 1;
    /**
     * 最大选择数量
     */
    public static int maxSelect = 1;

    public static int columnCount = 4;
    /**
     * Set only in setMediaTypes, and true when the type set contains 3.
     */
    public static boolean hasVideo;
    /**
     * True when the set contains 1. It does not depend on hasGif.
     */
    public static boolean hasImage;
    /**
     * True when the set contains 1945933, the code that getSelection turns into a GIF mime filter.
     */
    public static boolean hasGif;
    /**
     * Target screen for modes 222 and 333. It must be set before those routes run.
     */
    public static Class resultActivity;
    //资源选择类型
    public static int pickType = 111;
    //是否开启内容过滤
    public static boolean rejectEnabled;


    /**
     * Checked in priority order. Video plus image gives None. Image alone, or image with GIF,
     * gives Image. GIF alone gives Gif. Everything else, including an empty set, falls through to
     * Video.
     */
    public static MediaTypeResolver getSpec() {
        return (hasVideo && hasImage) ? SpecFactory.create(NoneMediaType.INSTANCE) : hasImage ? SpecFactory.create(ImageMediaType.INSTANCE) : hasGif ? SpecFactory.create(new GifMediaType()) : SpecFactory.create(VideoMediaType.INSTANCE);
    }

    /**
     * A single type gives "media_type = 3". The GIF code gives media_type 1 plus a mime_type
     * match. Two or more types are joined into an IN clause.
     */
    public static String getSelection() {
        String mSelection;
        if (selectedTypes.size() == 1) {
            int type = selectedTypes.iterator().next();
            mSelection = (type == 1945933) ?
                    "media_type = 1 AND mime_type = '" + MediaKind.GIF.action + "'" :
                    "media_type = " + type;
        } else {
            mSelection = "media_type in (" + CollectionUtils.joinToString(selectedTypes, null, null, null, 0, null, 63) + ")";
        }
        return mSelection;
    }

    /**
     * The Uri travels under the "selected_uri" extra.
     */
    public static void startVideoRangePick(BaseActivityKt activity, Uri selectedUri) {
        Intent intent = new Intent(activity, VideoRangePickActivity.class);
        intent.putExtra("selected_uri", selectedUri);
        activity.startActivity(intent);
    }

    public static String getTypeSuffix() {
        Integer type = (Integer) CollectionUtils.firstOrNull(selectedTypes);
        if (type != null && type == 1) return "";
        if (type != null && type == 3) return "";
        if (type != null && type == 1945933) return "";
        return "";
    }

    public static String getLimitSuffix() {
        if (hasImage && hasVideo) return "";
        Integer type = (Integer) CollectionUtils.firstOrNull(selectedTypes);
        if (type != null && type == 1) return "";
        if (type != null && type == 3) return "";
        if (type != null && type == 1945933) return "";
        return "";
    }

    /**
     * Reads the current selection from SelectionManager. Modes 111 and 222 take only its first
     * item and return quietly when it is empty.
     */
    public static void handleMediaPick(BaseActivityKt activity) {
        AppUtils.logInfo("SelectorSpec", "handle media pick#1 type:" + pickType);
        switch (pickType) {
            case 111: {
                PickedMedia media = (PickedMedia) CollectionUtils.firstOrNull(SelectionManager.selectedMedia);
                if (media == null) return;
                startVideoRangePick(activity, media.uri);
                break;
            }
            case 222: {
                PickedMedia media = (PickedMedia) CollectionUtils.firstOrNull(SelectionManager.selectedMedia);
                if (media == null) return;
                Intent intent = new Intent(activity, resultActivity);
                intent.putExtra("pick_media", media);
                activity.startActivity(intent);
                break;
            }
            case 333: {
                Set<PickedMedia> medias = SelectionManager.selectedMedia;
                if (minSelect > medias.size()) {
                    activity.showToast(minSelect + "" + getLimitSuffix());
                    return;
                }
                // A copy is needed because putParcelableArrayListExtra takes an ArrayList. Items
                // keep the set's iteration order.
                ArrayList<PickedMedia> pickedMedia = new ArrayList<>(medias);
                Intent intent = new Intent(activity, resultActivity);
                intent.putParcelableArrayListExtra("pick_medias", pickedMedia);
                activity.startActivity(intent);
                break;
            }
        }
    }

    /**
     * Handles a file picked directly. Modes 111 and 222 forward it without touching the selection,
     * while mode 333 first adds it to the shared selection.
     */
    public static void handleSinglePick(BaseActivityKt activity, PickFile file) {
        AppUtils.logInfo("SelectorSpec", "handle single pick#2 type:" + pickType);
        switch (pickType) {
            case 111: {
                startVideoRangePick(activity, file.uri);
                break;
            }
            case 222: {
                Intent intent = new Intent(activity, resultActivity);
                intent.putExtra("pick_file", file);
                activity.startActivity(intent);
                break;
            }
            case 333: {
                // Stops here if the add fails, so no unselect signal and no launch happen.
                boolean success = SelectionManager.addFile(file, activity, true);
                if (!success) return;
                if (activity instanceof YImageMainActivity) {
                    YImageMainActivity imageActivity = (YImageMainActivity) activity;
                    // Fires the view model's unselect trigger after a successful add, on the main
                    // image page only.
                    imageActivity.getViewModel().unselectTrigger.setValue(true);
                }

                Set<PickedMedia> medias = SelectionManager.selectedMedia;
                if (minSelect > medias.size()) {
                    activity.showToast(minSelect + "" + getLimitSuffix());
                    return;
                }
                ArrayList<PickedMedia> pickedMedia = new ArrayList<>(medias);
                Intent intent = new Intent(activity, resultActivity);
                intent.putParcelableArrayListExtra("pick_medias", pickedMedia);
                activity.startActivity(intent);
                break;
            }
        }
    }

    public static boolean hasImageOrGif(){
        return hasImage || hasGif;
    }

    /**
     * Only on API 34 and above, and only when the partial-access grant is held (0 is
     * PERMISSION_GRANTED).
     */
    public static boolean hasVisualUserSelectedPermission(BaseResourceViewerActivity activity) {
        return (Build.VERSION.SDK_INT >= 34 && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == 0);
    }

    public static boolean needsPermissionRequest(BaseResourceViewerActivity activity) {
        // Below API 34 this never asks for a request.
        if (Build.VERSION.SDK_INT < 34) {
            return false;
        }
        if (!PermissionUtil.hasPermissions(activity, new String[]{})) {
            return false;
        }
        boolean includesImagesOrGif = hasImageOrGif();
        boolean includesVideos = hasVideo;
        if (includesImagesOrGif && includesVideos) {
            return !PermissionUtil.hasPermissions(activity, new String[]{});
        }
        if (includesImagesOrGif) {
            return !PermissionUtil.hasPermissions(activity, new String[]{});
        }
        if (includesVideos) {
            return !PermissionUtil.hasPermissions(activity, new String[]{});
        }
        return true;
    }


    /**
     * Uses the first type in the set. A set that is empty or starts with any other code gives
     * null, which callers must handle.
     */
    public static String getLastScanKey() {
        Integer index = (Integer) CollectionUtils.firstOrNull(selectedTypes);
        if (index != null && index == 1) return "last_scanelapsedTime_image";
        if (index != null && index == 3) return "last_scanelapsedTime_video";
        if (index != null && index == 1945933) return "last_scanelapsedTime_gif";
        return null;
    }

    public static void setMediaTypes(Set<Integer> mediaTypes) {
        // For example {3, 1} sets hasVideo and hasImage and clears hasGif. A null set throws at
        // isEmpty.
        hasVideo = !mediaTypes.isEmpty() && mediaTypes.stream().anyMatch(t -> t == 3);
        hasImage = !mediaTypes.isEmpty() && mediaTypes.stream().anyMatch(t -> t == 1);
        hasGif = !mediaTypes.isEmpty() && mediaTypes.stream().anyMatch(t -> t == 1945933);
        selectedTypes = mediaTypes;
    }

    public static void showMaxSelectMessage(BaseActivityKt activity) {
        // The count shown comes straight from maxSelect.
        activity.showToast("最多只能选择" + maxSelect + "" + getLimitSuffix() + "");
    }


    /**
     * While enabled, only GIF items are refused. A refused item is logged and a file-type error
     * toast is shown, and the result tells the caller whether it was refused.
     */
    public static boolean shouldRejectItem(MediaItem item, BaseActivityKt activity) {
        if (!rejectEnabled) return false;
        boolean rejected = item.isGif();
        if (rejected) {
            Logger.logError("SelectorSpec", "reject:" + item.describe());
            activity.showToast(R.string.error_file_type);
        }
        return rejected;
    }

    /**
     * Asks again for the media permissions of the current pick, as the page does on start: a
     * grant reloads the albums, a refusal shows the empty aggregate album.
     */
    public static void requestPermission(YImageMainActivity activity) {
        // The policy reads hasImageOrGif and hasVideo at call time, so the media types must
        // already be set.
        e_2.j(activity, new AllAlbumSelector(activity, true), new ImagePickPolicy(activity, true, hasImageOrGif(), hasVideo));
    }

}
