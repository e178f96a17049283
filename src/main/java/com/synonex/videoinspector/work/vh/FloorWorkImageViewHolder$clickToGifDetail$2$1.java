/*
 * An activity-result contract that opens WorkDetailActivity for one work item and turns the
 * screen's answer into an int. The input is Void because the item and the GIF file are fixed when
 * the contract is built.
 */
package com.synonex.videoinspector.work.vh;

import androidx.activity.result.contract.ActivityResultContract;

import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.work.WorkDetailActivity;

import app.common.StringFormat;
import app.util2.AppUtils;
import app.work.WorkFileInfo;

public final class FloorWorkImageViewHolder$clickToGifDetail$2$1 extends ActivityResultContract<Void, Integer> {
    public final WorkFileInfo item;
    public final java.io.File gifFile;

    public FloorWorkImageViewHolder$clickToGifDetail$2$1(WorkFileInfo workFileInfo, java.io.File file) {
        this.item = workFileInfo;
        this.gifFile = file;
    }

    @java.lang.Override
    public final android.content.Intent createIntent(android.content.Context context, java.lang.Void input) {
        // The PickFile carries the item's uri and file together with the GIF file given to the
        // constructor, under the "pick_file" extra.
        return new android.content.Intent(context, WorkDetailActivity.class).putExtra("pick_file", new PickFile(item.uri, item.file, this.gifFile));
    }

    @java.lang.Override
    public final Integer parseResult(int resultCode, android.content.Intent intent) {
        AppUtils.logInfo("WorkImageViewHolder", StringFormat.format("back result code:", resultCode));
        // -1 is Activity.RESULT_OK, and only then, with a non-null intent, is the "back_op" extra
        // read, which defaults to 0. Any other code or a null intent gives 0, e.g. resultCode 0
        // gives 0.
        return resultCode == -1 && intent != null ? Integer.valueOf(intent.getIntExtra("back_op", 0)) : 0;
    }
}
