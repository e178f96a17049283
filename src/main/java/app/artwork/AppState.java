/*
 * Holds a single editing session for a video in the artwork flow as public static fields shared by
 * every screen that reads them. The fields cover the source uri or path, the cache folder, video
 * metadata, extracted and selected frame lists, pick and crop settings, undo and redo stacks, and
 * export settings. reset() returns most fields to their initial values. pickFrames, videoKey,
 * isPremium and isInputValid derive answers from this state.
 */
package app.artwork;

import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import app.account.AccountManager;
import app.aspect.AspectRatio;
import app.config.ExecutorConfig;
import frames.VideoInfo;
import app.ellavan.SampleInfo;
import account.LoginInfo;
import app.util2.AppUtils;
import app.util2.HashUtil;
import app.util2.ObjectUtil;

import com.synonex.videoinspector.gif.MakeFile;

import java.io.File;
import java.util.ArrayList;

public abstract class AppState {
    public static Uri videoUri = Uri.EMPTY;
    public static String videoPath = "";
    public static File cacheFolder = new File("");
    public static VideoInfo videoInfo = new VideoInfo(0, 0, 0L, 0);

    public static final ArrayList frameList = new ArrayList();
    public static ArrayList altFrameList = new ArrayList();

    public static final ArrayList selectedFrames = new ArrayList();
    public static ArrayList selectedAltFrames = new ArrayList();

    public static String pickStage = "head";
    public static float playSpeed = 1.0f;
    public static boolean ready;
    public static AspectRatio aspectMode = AspectRatio.ASPECT_FREE;

    public static RectF cropRect = new RectF();

    public static final Rect tempRect = new Rect();

    public static boolean cancelled;
    public static int startFrame;
    public static int pickMode;

    public static final ArrayList undoList = new ArrayList();
    public static final ArrayList redoList = new ArrayList();

    /**
     * Built with the same arguments reset uses, so a fresh start and a reset give the same
     * default.
     */
    public static SampleInfo exportSettings = new SampleInfo(null, null, 0L, 0, 0, null, 0, 0.0f, 511);

    public static boolean busy;

    public static MakeFile makeFile = new MakeFile(null, null);
    public static boolean pendingSave;

    /**
     * cropRect and tempRect are not touched here and keep their values across a reset; the final
     * lists are cleared in place, and the other fields are reassigned.
     */
    public static void reset() {
        videoUri = Uri.EMPTY;
        frameList.clear();
        altFrameList.clear();
        videoPath = "";
        selectedFrames.clear();
        selectedAltFrames.clear();
        cacheFolder = new File("");
        videoInfo = new VideoInfo(0, 0, 0L, 0);
        pickStage = "head";
        playSpeed = 1.0f;
        ready = false;
        aspectMode = AspectRatio.ASPECT_FREE;
        cancelled = false;
        startFrame = 0;
        pickMode = 0;
        undoList.clear();
        exportSettings = new SampleInfo(null, null, 0L, 0, 0, null, 0, 0.0f, 511);
        redoList.clear();
        busy = false;
        makeFile = new MakeFile(null, null);
        pendingSave = false;
        AppUtils.logInfo("artDHolder", "cleand datas");
    }

    /**
     * Order of choice: with useAlt and a non-empty alt selection, that selection; otherwise
     * altFrameList when pickMode is non-zero and it has frames; otherwise frameList. The shared
     * list itself is returned, so changes made by callers alter this state.
     */
    public static ArrayList pickFrames(boolean useAlt) {
        if (useAlt && !selectedAltFrames.isEmpty()) {
            return selectedAltFrames;
        }
        return (pickMode == 0 || altFrameList.isEmpty()) ? frameList : altFrameList;
    }

    public static boolean isPremium() {
        // The purchase flag is looked up per video through videoKey, so it follows whichever path
        // or uri is current.
        boolean singlePurchase = ExecutorConfig.getInstance().getBoolean("video_single_purchase" + videoKey());
        // vip starts true, so a single purchase returns true without consulting the account; no
        // login or a non-VIP account returns false.
        boolean vip = true;
        if (singlePurchase) {
            AppUtils.logInfo("artDHolder", "single purchase");
        } else {
            LoginInfo loginInfo = AccountManager.getLoginInfo();
            if (loginInfo == null || !loginInfo.isVip()) {
                vip = false;
            }
            AppUtils.logInfo("artDHolder", "isVip:" + vip);
        }
        return vip;
    }

    public static boolean isRotated90(int rotation) {
        // Only the exact values 90 and 270 count; -90 or 450 return false.
        return rotation == 90 || rotation == 270;
    }

    /** Key used to identify the current video. */
    public static int videoKey() {
        // A non-empty path takes priority; only when the path is empty is the uri string hashed.
        return videoPath.length() == 0 ? HashUtil.hashKey(videoUri.toString()) : HashUtil.hashKey(videoPath);
    }

    /** True when the uri, the frame list, the cache folder and the video info are all usable. */
    public static boolean isInputValid() {
        if (ObjectUtil.isEqual(videoUri, Uri.EMPTY)) {
            AppUtils.logInfo("artDHolder", "verify failed due to uri");
            return false;
        }
        if (frameList.isEmpty()) {
            AppUtils.logInfo("artDHolder", "verify failed due to frmlist");
            return false;
        }
        // The reset value File("") has length 0, so an unset folder fails here.
        if (cacheFolder.length() < 10) {
            AppUtils.logInfo("artDHolder", "verify failed due to folder");
            return false;
        }
        if (videoInfo.getFrameWidth() <= 0) {
            AppUtils.logInfo("artDHolder", "verify failed due to vinfo");
            return false;
        }
        // Requires at least one frame, plus either a single frame or a positive duration: count 1
        // with duration 0 passes, count 5 with duration 0 fails, and count 0 always fails.
        if ((videoInfo.getFrameCount() <= 1 || videoInfo.getDurationMs() > 0) && videoInfo.getFrameCount() > 0) {
            return true;
        } else {
            AppUtils.logInfo("artDHolder", "verify failed due to vinfo");
            return false;
        }
    }

}
