/*
 * The class has two roles, chosen by kind. The first constructor makes a callback for an
 * image-share result, and onResult stores the image's local URL or reports an error, then shares.
 * The second constructor sets kind to 2 and takes per-symbol codes and bit lengths. It builds
 * 256-entry lookup blocks for decoding them, and writeSymbol encodes a symbol with the same codes.
 * The same fields hold unrelated types in each role, so onResult needs a first-constructor
 * instance, and buildTable and writeSymbol need a second-constructor instance.
 */
package qqshare;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.auth.UiListener;
import app.qqshare.QQShareListener;
import collections.GrowableIntArray;
import coding.CodeTable;
import config.ExecutorConfig;
import java.io.Serializable;
import app.core.ActivityHolderRef;
import sdklog.SdkLog;
import sdkutil.CallbackHolder;
import bitio.BitWriter;
import samplemaker.SampleMakerController;

public final class ShareDispatcher implements CallbackHolder {
    public final int kind;
    public final Object owner;
    public final Cloneable data;
    public final Serializable source;
    public final Serializable firstTable;
    public final Object listener;
    public final Object activity;

    public ShareDispatcher(ImageUploader owner, Bundle data, String str, String str2, QQShareListener listener, Activity activity, int i) {
        super();
        this.kind = i;
        this.owner = owner;
        this.data = data;
        this.source = str;
        this.firstTable = str2;
        this.listener = listener;
        this.activity = activity;
    }

    public void onResult(int code, String url) {
        int switchChecked = this.kind;
        Object owner = this.activity;
        ImageUploader imageUploader = (ImageUploader) this.owner;
        Bundle bundle = (Bundle) this.data;
        UiListener uiListener = (UiListener) this.listener;
        // Case 0 and the default branch run the same steps, so any kind takes one path.
        switch (switchChecked) {
            case 0:
                // On success the URL is put under "imageLocalUrl" and control falls through to the
                // share call below.
                if (code == 0) {
                    bundle.putString("imageLocalUrl", url);
                } else if (TextUtils.isEmpty((String) this.source) && TextUtils.isEmpty((String) firstTable)) {
                    if (uiListener != null) {
                        // The listener gets error code -6, and the message is also logged under
                        // the QQShare tag.
                        uiListener.onError(new ActivityHolderRef(-6, "\u83b7\u53d6\u5206\u4eab\u56fe\u7247\u5931\u8d25!", null));
                        SdkLog.d("openSDK_LOG.QQShare", "shareToMobileQQ -- error: \u83b7\u53d6\u5206\u4eab\u56fe\u7247\u5931\u8d25!");
                    }
                    ExecutorConfig.getInstance();
                    String sessionId = imageUploader.session.id;
                    String.valueOf(0);
                    SystemClock.elapsedRealtime();
                    return;
                }
                imageUploader.share((Activity) owner, bundle, uiListener);
                return;
            default:
                if (code == 0) {
                    bundle.putString("imageLocalUrl", url);
                } else if (TextUtils.isEmpty((String) this.source) && TextUtils.isEmpty((String) firstTable)) {
                    if (uiListener != null) {
                        uiListener.onError(new ActivityHolderRef(-6, "\u83b7\u53d6\u5206\u4eab\u56fe\u7247\u5931\u8d25!", null));
                        SdkLog.d("openSDK_LOG.QQShare", "shareToMobileQQ -- error: \u83b7\u53d6\u5206\u4eab\u56fe\u7247\u5931\u8d25!");
                    }
                    ExecutorConfig.getInstance();
                    String sessionId = imageUploader.session.id;
                    String.valueOf(0);
                    SystemClock.elapsedRealtime();
                    return;
                }
                imageUploader.share((Activity) owner, bundle, uiListener);
                return;
        }
    }

    /**
     * data holds the codes, left-aligned in 32-bit ints, and source holds their bit lengths,
     * indexed by symbol. buildTable then fills firstTable with symbols or child-block offsets, and
     * fills listener with the number of bits each entry uses.
     */
    public ShareDispatcher(SampleMakerController owner, int[] array, int[] array2, SampleMakerController owner2) {
        super();
        this.kind = 2;
        this.owner = owner;
        this.activity = owner2;
        this.data = array;
        this.source = array2;
        GrowableIntArray growableIntArray = GrowableIntArray.create();
        GrowableIntArray growableIntArray2 = GrowableIntArray.create();
        this.buildTable(0, 0, 0, growableIntArray, growableIntArray2);
        this.firstTable = growableIntArray.toArray();
        this.listener = growableIntArray2.toArray();
    }

    // Fills a 256-entry lookup block per 8-bit step of the codes; longer codes
    // get a child block. Returns the next free offset.
    public int buildTable(int offset, int level, int prevBits, GrowableIntArray table, GrowableIntArray status) {
        int start = offset;
        offset += 256;
        // A new block starts with every entry -1 (unused) and a bit count of 0.
        table.fill(start, offset, -1);
        status.fill(start, offset, 0);

        // shift is the number of code bits the enclosing levels have already consumed, 8 per
        // level.
        int shift = level << 3;
        int symbol = 0;

        while (symbol < ((int[]) this.source).length) {
            int length = ((int[]) this.source)[symbol];
            // A symbol of length 0 is never entered, because length must exceed shift even at the
            // root.
            if (length > shift) {
                // Below the root, a symbol belongs here only if its top shift bits equal the
                // parent's prefix. At the root this test is skipped, because Java masks shift
                // counts to 5 bits and code >>> 32 would return the whole code.
                if (level <= 0 || ((int[]) this.data)[symbol] >>> (32 - shift) == prevBits) {
                    int prefix = ((int[]) this.data)[symbol] >>> (24 - shift);
                    int curBits = prefix & 255;
                    int bitsRemaining = length - shift;
                    if (bitsRemaining <= 8) {
                        // The code must have zero bits below its length. For a 3-bit code 101 at
                        // the root, curBits is 160, and the symbol fills 2^5 = 32 entries, 160
                        // through 191, each with bit count 3.
                        for (int i = 0; i < 1 << (8 - bitsRemaining); ++i) {
                            int index = start + curBits + i;
                            table.data[index] = symbol;
                            status.data[index] = bitsRemaining;
                        }
                    } else {
                        // Only the first long code using this 8-bit slot creates a child block.
                        // Later codes sharing the slot skip it here and are entered when the child
                        // block scans the symbols itself. The slot keeps bit count 0, which marks
                        // it as a pointer.
                        if (table.data[start + curBits] == -1) {
                            table.data[start + curBits] = offset;
                            offset = this.buildTable(offset, level + 1, prefix, table, status);
                        }
                    }
                }
            }
            symbol++;
        }

        return offset;
    }

    /**
     * The index is mapped through the owner's CodeTable order to a symbol, and the top bitLen bits
     * of that symbol's code are written right-aligned. For code 0xA0000000 with length 3, that
     * writes 5 in 3 bits.
     */
    public void writeSymbol(BitWriter writer, int symbolOrSomething) {
        SampleMakerController owner = (SampleMakerController) this.activity;
        CodeTable encodingTable = (CodeTable) owner.data;
        int[] sequence = (int[]) encodingTable.order;
        int symbol = symbolOrSomething >= sequence.length ? Integer.MIN_VALUE : sequence[symbolOrSomething];

        int code = ((int[]) this.data)[symbol];
        int bitLen = ((int[]) this.source)[symbol];
        writer.writeBits(code >>> (32 - bitLen), bitLen);
    }
}
