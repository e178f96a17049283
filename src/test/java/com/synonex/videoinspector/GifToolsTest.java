package com.synonex.videoinspector;

import static com.synonex.videoinspector.TestUi.click;
import static com.synonex.videoinspector.TestUi.idle;
import static com.synonex.videoinspector.TestUi.pause;
import static com.synonex.videoinspector.TestUi.pickFromHome;
import static com.synonex.videoinspector.TestUi.slide;
import static com.synonex.videoinspector.TestUi.start;
import static com.synonex.videoinspector.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.activity.MainActivity;
import com.synonex.videoinspector.databinding.GifSnippetRepeatItemBinding;
import com.synonex.videoinspector.quateto.attr.aspectratio.ScrollTextView;
import com.synonex.videoinspector.gif.AdUnlockPopupDialog;
import com.synonex.videoinspector.gifprogress.ColorPickPopupDialog;
import com.synonex.videoinspector.view.ColorPanelView;
import com.synonex.videoinspector.view.ColorPickerView;
import com.synonex.videoinspector.gif.GifResultActivity;
import com.synonex.videoinspector.gif.MakeFile;
import com.synonex.videoinspector.norsadex.GifNorsaDexActivity;
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia;
import com.synonex.videoinspector.photopick.ui.YImageMainActivity;
import com.synonex.videoinspector.reverse.SolbeVelActivity;
import com.synonex.videoinspector.concat.BeltaLorActivity;
import com.synonex.videoinspector.compress.CyleRaActivity;
import com.synonex.videoinspector.compress.GifZoomInActivity;
import com.synonex.videoinspector.reart.GifReArtActivity;
import com.synonex.videoinspector.snippet.repeat.SnippetAddViewHolder;
import com.synonex.videoinspector.norlavo.GifProcessingPopupDialog;
import com.synonex.videoinspector.norlavo.GifToVideoActivity;
import com.synonex.videoinspector.video.result.VideoResultActivity;
import com.synonex.videoinspector.databinding.VideoResultBinding;
import android.media.MediaCodecInfo;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.provider.MediaStore;
import android.view.Surface;
import java.nio.ByteBuffer;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import com.synonex.videoinspector.gifprogress.GifProgressActivity;
import com.synonex.videoinspector.databinding.GifAppendProgressBinding;
import com.synonex.videoinspector.databinding.GifReArtBinding;
import com.synonex.videoinspector.artwork.aspectratio.cropper.CropView;
import app.snap.SnapEdge;
import app.beltalor.BackgroundChooseDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog;
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity;
import com.synonex.videoinspector.roundcorner.GifRoundCornerActivity;
import com.synonex.videoinspector.snippet.GifSnippetActivity;
import com.synonex.videoinspector.snippet.repeat.GifSnippetRepeatActivity;

import app.gif.repeat.Snippet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import app.media.GifMediaUtil;
import app.account.AccountManager;
import account.LoginInfo;
import com.synonex.videoinspector.membership.open.MembershipActivity;
import app.prefs.AppSettings;
import app.util2.AppUtils;

/**
 * The GIF tools, each from its home tile through the picker to the GIF it makes and the result
 * page. The tests of a tool's output stand in for a user who bought the tool once (its single
 * purchase, stored as the program stores it); a new user meets the free-trial gate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class GifToolsTest {
    @Rule
    public TestServer server = new TestServer();
    private Application app;
    private TestMediaStore store;
    /** The picked GIF: ten frames of their own colour, shown 100 or 200 ms (the cut needs eight). */
    private TestMedia.Gif input;
    /** Where the picker hands the GIF on from; a single purchase is bound to it. */
    private Uri picked;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppSettings.store.edit().clear().putBoolean("key_app_privacy", true).commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0de5a1b2c3d4");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        store = TestMediaStore.install();
        TestUi.warmUpNativeGraphics();
        File gif = TestMedia.gif(new File(Environment.getExternalStorageDirectory(), "DCIM/clip.gif"),
                new int[]{100, 200, 100, 200, 100, 200, 100, 200, 100, 200}, 40, 30);
        store.add(gif, "image/gif", 1000);
        input = TestMedia.readGif(gif);
    }


    @Test
    public void reverseMakesTheFramesBackwardsAndTheResultPageSavesSharesAndDeletes() throws Exception {
        SolbeVelActivity tool = openTool(main -> main.getFeaturesBinding().itemCrop);
        boughtOnce("gifrevse_single_purchase");
        MakeFile made = produce(tool, tool.getBinding().btnProduce);

        TestMedia.Gif out = TestMedia.readGif(made.file);
        assertEquals(Arrays.asList(9, 8, 7, 6, 5, 4, 3, 2, 1, 0), framesOf(out));
        assertEquals(reversed(input.delays), out.delays);

        // The made GIF is in the gallery (MediaStore) already, as a copy of the made file.
        try (Cursor row = app.getContentResolver().query(made.uri, new String[]{"_data", "mime_type"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("image/gif", row.getString(1));
            assertEquals(out.colours, TestMedia.readGif(new File(row.getString(0))).colours);
        }
        GifResultActivity result = start(resultIntent);
        click(result.getBinding$app_commMrktArmeabi_v7aWithadRelease().thirdRow);
        Intent chooser = shadowOf(result).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/gif", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        // To QQ and to a WeChat chat: the app's own share page gets the GIF.
        TestUi.installApp("com.tencent.mobileqq");
        TestUi.installApp("com.tencent.mm");
        click(result.getBinding$app_commMrktArmeabi_v7aWithadRelease().fifthRow);
        Intent toQq = shadowOf(result).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", toQq.getComponent().getPackageName());
        assertEquals("image/gif", toQq.getType());
        assertEquals(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class), toQq.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        click(result.getBinding$app_commMrktArmeabi_v7aWithadRelease().seventhRow);
        Intent toWeChat = shadowOf(result).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", toWeChat.getComponent().getClassName());
        assertEquals(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class), toWeChat.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));

        // Delete: the page's confirmation, then the system's; the gallery item goes.
        click(result.getBinding$app_commMrktArmeabi_v7aWithadRelease().secondRow);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message));
        store.confirmDeleteRequest(result);
        waitFor(result::isFinishing, 5000);
        try (Cursor row = app.getContentResolver().query(made.uri, null, null, null, null)) {
            assertEquals(0, row.getCount());
        }
    }

    @Test
    public void anUnpaidMakeOpensTheMembershipPageWithTheSinglePurchaseOfThisGif() throws Exception {
        SolbeVelActivity tool = openTool(main -> main.getFeaturesBinding().itemCrop);
        // The unlock offer (a reward ad or a purchase): the purchase.
        click(tool.getBinding().btnProduce);
        waitFor(() -> tool.getSupportFragmentManager().findFragmentByTag("AdUnlockDialog") != null, 10000);
        click(tool.getSupportFragmentManager().findFragmentByTag("AdUnlockDialog").requireView().findViewById(R.id.secondText_c2));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(tool).getNextStartedActivity()) != null, 10000);
        assertEquals(MembershipActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("gifrevse_single_purchase" + AppUtils.loadCertPem(picked.toString()), next[0].getStringExtra("single_purchase"));
        assertTrue(next[0].getBooleanExtra("from_producing", false));
        // The page offers the single purchase beside the three plans.
        MembershipActivity page = start(next[0]);
        waitFor(() -> page.getBinding().m.getAdapter() != null && page.getBinding().m.getAdapter().getItemCount() == 4, 10000);
        assertNull(nextResult(tool));
    }

    @Test
    public void aMembersMakeIsCheckedWithTheServerForItsDevice() throws Exception {
        // A member on this phone (a state only the tests set), whose membership the server has
        // bound to another device: the make asks to move it.
        String expiry = "2099-01-01 00:00:00";
        AccountManager.INSTANCE.setLoginInfo(new LoginInfo(7, "idt7", "测试", "", "wechat", expiry));
        com.google.gson.JsonObject member = new com.google.gson.JsonObject();
        member.addProperty("vipET", expiry);
        com.google.gson.JsonObject device = new com.google.gson.JsonObject();
        device.addProperty("guid", "another-phone");
        device.addProperty("model", "another");
        member.add("deviceInfo", device);
        server.server.members.put("7", member);
        SolbeVelActivity tool = openTool(main -> main.getFeaturesBinding().itemCrop);
        click(tool.getBinding().btnProduce);
        waitFor(() -> tool.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.synonex.videoinspector.gifprogress.ArtworkDeviceConflictPopupDialog), 10000);

        // Without a membership on the server, the make says it has expired and the phone drops it.
        server.server.members.clear();
        click(tool.getBinding().btnProduce);
        waitFor(() -> !AccountManager.INSTANCE.getLoginInfo().isVip(), 10000);
        assertEquals(app.getString(R.string.toast_membership_expired), GifMediaUtil.lastToastText);
        assertNull(nextResult(tool));
    }

    @Test
    public void reverseWithLoopPlaysForwardThenBack() throws Exception {
        SolbeVelActivity tool = openTool(main -> main.getFeaturesBinding().itemCrop);
        click(tool.getBinding().btnSelectGIFEnd);
        boughtOnce("gifrevse_single_purchase");
        TestMedia.Gif out = TestMedia.readGif(produce(tool, tool.getBinding().btnProduce).file);
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 8, 7, 6, 5, 4, 3, 2, 1), framesOf(out));
    }

    @Test
    public void speedBalanceGivesEveryFrameTheOneIntervalSet() throws Exception {
        GifNorsaDexActivity tool = openTool(main -> main.getFeaturesBinding().itemReverse);
        // The interval starts at the shortest delay (100 ms); ten steps up make it 110 ms.
        assertEquals("100", tool.getBinding$app_commMrktArmeabi_v7aWithadRelease().result.getText().toString());
        for (int i = 0; i < 10; i++) {
            click(tool.getBinding$app_commMrktArmeabi_v7aWithadRelease().right);
        }
        boughtOnce("gifspdbalce_single_purchase");
        TestMedia.Gif out = TestMedia.readGif(produce(tool, tool.getBinding$app_commMrktArmeabi_v7aWithadRelease().save).file);
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), framesOf(out));
        assertEquals(java.util.Collections.nCopies(10, 110), out.delays);
    }

    @Test
    public void cutKeepsTheFramesOfTheRangeSetByTheStepButtons() throws Exception {
        GifSnippetActivity tool = openTool(main -> main.getFeaturesBinding().itemFrames);
        // The range starts as the whole GIF; the start moves one frame on, the end two back.
        click(tool.getBinding().textView3);
        click(tool.getBinding().textView4);
        click(tool.getBinding().textView4);
        assertEquals(1, tool.getBinding().rangeSeekBar.getStartProgress());
        assertEquals(7, tool.getBinding().rangeSeekBar.getEndProgress());
        boughtOnce("gifsnipt_single_purchase");
        TestMedia.Gif out = TestMedia.readGif(produce(tool, tool.getBinding().btnProduce).file);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7), framesOf(out));
        assertEquals(input.delays.subList(1, 8), out.delays);
    }

    @Test
    public void repeatPlaysTheChosenSegmentAgainInItsOrder() throws Exception {
        GifSnippetRepeatActivity tool = openTool(main -> main.getFeaturesBinding().itemText);
        RecyclerView snippets = tool.getBinding().recyclerView;
        // The first snippet row (under the tips row): frames 2 to 7, twice, in reverse.
        snippets.scrollToPosition(1);
        waitFor(() -> snippets.findViewHolderForAdapterPosition(1) != null, 5000);
        GifSnippetRepeatItemBinding row = GifSnippetRepeatItemBinding.bind(snippets.findViewHolderForAdapterPosition(1).itemView);
        click(row.headIncreaseButton);
        click(row.headIncreaseButton);
        click(row.endDecreaseButton);
        click(row.endDecreaseButton);
        assertEquals("6帧", row.frameCountText.getText().toString());
        // A row view that showed another range (a new one shows the whole GIF) counts this one's.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = snippets.getAdapter();
        RecyclerView.ViewHolder other = adapter.createViewHolder(snippets, adapter.getItemViewType(1));
        adapter.bindViewHolder(other, 1);
        assertEquals("6帧", GifSnippetRepeatItemBinding.bind(other.itemView).frameCountText.getText().toString());
        click(row.repeatTimesIncreaseButton);
        click(row.playOrderLayout);
        Snippet snippet = tool.getPendingOps().get(1);
        assertEquals(Arrays.asList(2, 7, 2, "reverse"),
                Arrays.asList(snippet.startIndex, snippet.endIndex, snippet.repeatTimes, snippet.playOrder));

        boughtOnce("gifsniptrept_single_purchase");
        TestMedia.Gif out = TestMedia.readGif(produce(tool, tool.getBinding().btnProduce).file);
        // The GIF up to the segment's end, its repeats (the first reversed from the frame before
        // the end), then the rest.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 6, 5, 4, 3, 2, 7, 6, 5, 4, 3, 2, 8, 9), framesOf(out));
    }

    /** Drawn with the Android canvas: the real graphics are needed to see the corners. */
    @Test
    public void repeatAddsASegmentOfTheWholeGif() throws Exception {
        GifSnippetRepeatActivity tool = openTool(main -> main.getFeaturesBinding().itemText);
        RecyclerView snippets = tool.getBinding().recyclerView;
        int addRow = snippets.getAdapter().getItemCount() - 1;
        snippets.scrollToPosition(addRow);
        waitFor(() -> snippets.findViewHolderForAdapterPosition(addRow) != null, 5000);
        click(((SnippetAddViewHolder) snippets.findViewHolderForAdapterPosition(addRow)).binding.firstLayout);
        Snippet added = tool.getPendingOps().get(addRow);
        assertEquals(Arrays.asList(0, 9), Arrays.asList(added.startIndex, added.endIndex));
        // A row view that switched the new segment off leaves it off when it shows another one.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = snippets.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(snippets, adapter.getItemViewType(addRow));
        adapter.bindViewHolder(row, addRow);
        GifSnippetRepeatItemBinding.bind(row.itemView).enableCheckBox.performClick();
        adapter.bindViewHolder(row, 1);
        assertFalse(added.enable);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundCornersClearTheCornersAndKeepTheMiddle() throws Exception {
        GifRoundCornerActivity tool = openTool(main -> main.getFeaturesBinding().itemFilter);
        slide(tool.getBinding().dimensionSeekBar, 10f);
        assertEquals(10f, tool.getRatio(), 0.01f);
        boughtOnce("gifrudcor_single_purchase");
        TestMedia.Gif out = TestMedia.readGif(produce(tool, tool.getBinding().btnProduce).file);
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), framesOf(out));
        // The corners take the page's background colour, which starts (and, in this version,
        // stays) transparent.
        assertEquals(java.util.Collections.nCopies(10, 0), out.corners);
    }

    @Test
    public void theFrameManagerDropsTheUncheckedFrames() throws Exception {
        GifPelsaLorActivity tool = openTool(main -> main.getFeaturesBinding().itemConvert);
        assertEquals("共 10 帧", tool.getBinding().firstText.getText().toString());
        // The list: a tip row, an options row, then one cell per frame; a tap on a cell unchecks it.
        RecyclerView frames = tool.getBinding().recyclerView;
        for (int frame : new int[]{2, 5}) {
            frames.scrollToPosition(2 + frame);
            waitFor(() -> frames.findViewHolderForAdapterPosition(2 + frame) != null, 5000);
            View cell = frames.findViewHolderForAdapterPosition(2 + frame).itemView;
            click(cell);
            assertFalse(((CompoundButton) cell.findViewById(R.id.checkView)).isChecked());
        }
        boughtOnce("giffrmmgr_single_purchase");
        TestMedia.Gif out = TestMedia.readGif(produce(tool, tool.getBinding().confirmButton).file);
        assertEquals(Arrays.asList(0, 1, 3, 4, 6, 7, 8, 9), framesOf(out));
    }

    @Test
    public void theFrameManagersPanelCollapsesBackToItsHeight() throws Exception {
        GifPelsaLorActivity tool = openTool(main -> main.getFeaturesBinding().itemConvert);
        View panel = tool.getBinding().secondFrame;
        waitFor(() -> tool.backController.targetHeight > 0, 5000);
        int height = panel.getHeight();
        click(tool.getBinding().secondImage);
        pause(500);
        assertTrue(panel.getHeight() > height);
        click(tool.getBinding().secondImage);
        pause(500);
        assertEquals(height, panel.getHeight());
    }

    /** The inserted picture is composed onto the GIF's canvas: the real graphics are needed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFrameManagerInsertsAPictureWhereAskedAndTweaksIt() throws Exception {
        File white = TestMedia.picture(new File(Environment.getExternalStorageDirectory(), "DCIM/white.png"), "png", 40, 30, Color.WHITE);
        store.add(white, "image/png", 3000);
        GifPelsaLorActivity tool = openTool(main -> main.getFeaturesBinding().itemConvert);
        RecyclerView frames = tool.getBinding().recyclerView;
        // A long press on frame 3 offers to add pictures after it; they are picked in the picker.
        frames.scrollToPosition(5);
        waitFor(() -> frames.findViewHolderForAdapterPosition(5) != null, 5000);
        Thread.sleep(410);
        frames.findViewHolderForAdapterPosition(5).itemView.performLongClick();
        idle();
        click(tool.getWindow().getDecorView().findViewById(R.id.view_cb));
        YImageMainActivity picker = start(shadowOf(tool).getNextStartedActivity());
        RecyclerView grid = picker.findViewById(R.id.recyclerView_2ca);
        click(grid.getChildAt(0).findViewById(R.id.check_view));
        click(picker.getBinding$app_commMrktArmeabi_v7aWithadRelease().titleView.countText);
        toolController.newIntent(shadowOf(picker).getNextStartedActivity());
        waitFor(() -> frames.getAdapter().getItemCount() == 2 + 11 + 1, 10000);

        // The inserted picture is tweaked to be shown 500 ms.
        waitFor(() -> frames.findViewHolderForAdapterPosition(6) != null, 5000);
        Thread.sleep(410);
        frames.findViewHolderForAdapterPosition(6).itemView.performLongClick();
        idle();
        click(tool.getWindow().getDecorView().findViewById(R.id.view_aa));
        FrameTweakPopupDialog tweak = (FrameTweakPopupDialog) tool.getSupportFragmentManager().findFragmentByTag("FrameTweakPopup");
        pause(500);
        slide(tweak.getBinding().seekBar, 500f);
        click(tweak.getBinding().fifthText);

        boughtOnce("giffrmmgr_single_purchase");
        TestMedia.Gif out = TestMedia.readGif(produce(tool, tool.getBinding().confirmButton).file);
        // An inserted picture floats over the frame before it once tweaked (its background is
        // cleared), so a short clear frame, showing that frame, comes first.
        assertEquals(Arrays.asList(0, 1, 2, 3, 3, -1, 4, 5, 6, 7, 8, 9), framesOf(out));
        assertEquals(500, (int) out.delays.get(5));
    }

    /** The GIFs are composed onto one canvas: the real graphics are needed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void joinPlaysTheGifsInThePickedOrderOnTheChosenCanvas() throws Exception {
        // A second GIF, newer and square, of five frames (their colours are those of frames 0, 2,
        // 4, 6 and 8 of the first).
        File second = TestMedia.gif(new File(Environment.getExternalStorageDirectory(), "DCIM/second.gif"), 5, 30, 30);
        store.add(second, "image/gif", 4000);
        YImageMainActivity picker = pickFromHome(main -> main.getFeaturesBinding().itemCut);
        RecyclerView grid = picker.findViewById(R.id.recyclerView_2ca);
        click(grid.getChildAt(1).findViewById(R.id.check_view));
        click(grid.getChildAt(0).findViewById(R.id.check_view));
        click(picker.getBinding$app_commMrktArmeabi_v7aWithadRelease().titleView.countText);
        BeltaLorActivity tool = start(shadowOf(picker).getNextStartedActivity());
        waitFor(() -> tool.getFrameItems().size() == 15, 10000);

        // The canvas starts as the first GIF's 4:3; the square one of the second is chosen.
        RecyclerView ratios = tool.getBinding().firstList;
        View square = null;
        for (int i = 0; i < ratios.getChildCount(); i++) {
            ScrollTextView label = ratios.getChildAt(i).findViewById(R.id.scrollText);
            if ("1:1".equals(label.text)) {
                square = ratios.getChildAt(i);
            }
        }
        click(square);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message));
        pause(2000);
        // The order list holds the picked GIFs.
        assertEquals(2, tool.getBinding().secondList.getAdapter().getItemCount());
        // Side by side: each item as wide as its thumbnail.
        assertTrue(tool.getBinding().secondList.getChildAt(1).getLeft() < tool.getBinding().secondList.getWidth() / 2);
        // The background: a preset tapped in its dialog, then one of its shades, used, fills the
        // canvas around the 4:3 GIF.
        click(tool.getBinding().bgColorButton);
        BackgroundChooseDialog background = (BackgroundChooseDialog) ShadowDialog.getLatestDialog();
        click(background.binding.colorPickView.primaryList.firstRow.getChildAt(3));
        View swatch = background.binding.colorPickView.secondaryList.itemContainer.getChildAt(1);
        click(swatch);
        click(background.binding.color);
        int chosen = ((ColorPanelView) swatch.findViewById(R.id.cpv_color_panel_view)).getColor();
        assertEquals(chosen, tool.backgroundColor);

        // A single purchase of the join is bound to no one input (its picks have no uri of their own).
        AppSettings.store.edit().putBoolean("beltalor_single_purchase" + AppUtils.loadCertPem(""), true).commit();
        TestMedia.Gif out = TestMedia.readGif(produce(tool, tool.getBinding().toolButton).file);
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 2, 4, 6, 8), framesOf(out));
        assertEquals(out.width, out.height);
        int edge = out.frames.get(0).getRGB(0, 0);
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(Integer.toHexString(edge) + " " + Integer.toHexString(chosen), Math.abs((edge >> shift & 0xFF) - (chosen >> shift & 0xFF)) <= 8);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void compressMakesASampleThenTheGifWithTheColoursAndWidthSet() throws Exception {
        File stripes = TestMedia.stripes(new File(Environment.getExternalStorageDirectory(), "DCIM/stripes.gif"), 8, 40, 30);
        store.add(stripes, "image/gif", 5000);
        CyleRaActivity tool = openTool(main -> main.getFeaturesBinding().itemCompress);
        slide(tool.getBinding().colorCountSeekBar, 10f);
        slide(tool.getBinding().dimensionSeekBar, 20f);
        // A sample with these settings is made first and shown; it is free.
        click(tool.getBinding().previewButton);
        waitFor(() -> tool.getSampleController().items.size() == 2, 20000);

        boughtOnce("cylera_single_purchase");
        TestMedia.Gif out = TestMedia.readGif(produce(tool, tool.getBinding().compressButton).file);
        assertEquals(20, out.width);
        assertEquals(15, out.height);
        assertEquals(8, out.colourCounts.size());
        for (int colours : out.colourCounts) {
            assertTrue(colours <= 10);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void enlargeMakesTheGifUpTo2point8TimesWider() throws Exception {
        store.add(TestMedia.stripes(new File(Environment.getExternalStorageDirectory(), "DCIM/stripes.gif"), 8, 40, 30), "image/gif", 5000);
        GifZoomInActivity tool = openTool(main -> main.getFeaturesBinding().itemSpeed);
        click(tool.getBinding().sampleButton);
        // The width bar ends at 2.8 times the GIF's width.
        slide(tool.getBinding().dimensionSeekBar, 200f);
        click(tool.getBinding().previewButton);
        waitFor(() -> tool.getSampleController().items.size() == 2, 20000);
        boughtOnce("cylera_single_purchase");
        TestMedia.Gif out = TestMedia.readGif(produce(tool, tool.getBinding().compressButton).file);
        assertEquals(112, out.width);
        assertEquals(84, out.height);
        assertEquals(8, out.colours.size());
    }

    @Test
    public void enlargeRefusesAGifUnderTenPixels() throws Exception {
        store.add(TestMedia.stripes(new File(Environment.getExternalStorageDirectory(), "DCIM/tiny.gif"), 2, 8, 6), "image/gif", 5000);
        GifZoomInActivity tool = openTool(main -> main.getFeaturesBinding().itemSpeed);
        assertTrue(tool.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reArtCropsThenRotatesAndFlipsTheGif() throws Exception {
        File grid = TestMedia.grid(new File(Environment.getExternalStorageDirectory(), "DCIM/grid.gif"), 80, 40);
        store.add(grid, "image/gif", 5000);
        GifReArtActivity tool = openTool(main -> main.getFeaturesBinding().quickGif);
        GifReArtBinding page = tool.getBinding$app_commMrktArmeabi_v7aWithadRelease();
        // The crop chooser: its window's right edge dragged to the middle keeps the left half.
        click(page.cropThumbnailView);
        pause(1000);
        View dialog = tool.getController().cropDialog.requireView();
        View overlay = ((CropView) dialog.findViewById(R.id.cropView)).cropOverlay;
        float right = SnapEdge.RIGHT.position;
        float middle = (SnapEdge.TOP.position + SnapEdge.BOTTOM.position) / 2;
        long time = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, right, middle, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, right / 2, middle, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, right / 2, middle, 0));
        click(dialog.findViewById(R.id.firstText_89));
        pause(1000);
        click(page.linearLayout);
        click(page.linearLayout2);
        assertEquals(90, tool.getRotation());

        boughtOnce("gifreart_single_purchase");
        TestMedia.Gif out = TestMedia.readGif(produce(tool, page.textView).file);
        // The left half (blocks a b / c d), flipped (b a / d c), then turned a quarter clockwise:
        // d b / c a, its 40 px height the width now.
        assertEquals(40, out.width);
        assertTrue(Math.abs(out.height - 40) <= 1);
        java.awt.image.BufferedImage in = TestMedia.readGif(grid).frames.get(0), made = out.frames.get(0);
        assertEquals(Arrays.asList(in.getRGB(30, 30), in.getRGB(30, 10), in.getRGB(10, 30), in.getRGB(10, 10)),
                Arrays.asList(made.getRGB(10, 10), made.getRGB(30, 10), made.getRGB(10, 30), made.getRGB(30, 30)));
    }

    @Test
    public void reArtSetsTheLoopCount() throws Exception {
        GifReArtActivity tool = openTool(main -> main.getFeaturesBinding().quickGif);
        GifReArtBinding page = tool.getBinding$app_commMrktArmeabi_v7aWithadRelease();
        for (int i = 0; i < 3; i++) {
            click(page.btnLoopPlus);
        }
        assertEquals("3", page.tvLoopCount.getText().toString());
        boughtOnce("gifreart_single_purchase");
        TestMedia.Gif out = TestMedia.readGif(produce(tool, page.textView).file);
        assertEquals(3, out.loops);
        assertEquals(input.colours, out.colours);
    }

    @Test
    public void reArtOfAGifCutShortEndsInTheErrorMessage() throws Exception {
        GifReArtActivity tool = openTool(main -> main.getFeaturesBinding().quickGif);
        GifReArtBinding page = tool.getBinding$app_commMrktArmeabi_v7aWithadRelease();
        click(page.btnLoopPlus);
        // The file ends before its trailer, as a download cut short does.
        Path gif = tool.pickedFile.tempFile.toPath();
        byte[] bytes = Files.readAllBytes(gif);
        Files.write(gif, Arrays.copyOf(bytes, bytes.length / 2));
        boughtOnce("gifreart_single_purchase");
        click(page.textView);
        GifProcessingPopupDialog dialog = (GifProcessingPopupDialog) tool.getSupportFragmentManager().getFragments().stream()
                .filter(GifProcessingPopupDialog.class::isInstance).findFirst().get();
        waitFor(() -> dialog.finished, 20000);
        idle();
        assertEquals(app.getString(2131820632), ((TextView) dialog.getView().findViewById(R.id.percent)).getText().toString());
        assertNull(nextResult(tool));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void progressBarFillsAlongTheGifAndItsResultHidesThePlayersBar() throws Exception {
        File clip = TestMedia.gif(new File(Environment.getExternalStorageDirectory(), "DCIM/long.gif"), 10, 200, 150);
        store.add(clip, "image/gif", 5000);
        GifProgressActivity tool = openTool(main -> main.getFeaturesBinding().cardGifEditor);
        GifAppendProgressBinding page = tool.getBinding$app_commMrktArmeabi_v7aWithadRelease();
        // The colour panel's popup: a colour picked for each side (played, rest) shows on its swatch.
        click(page.thirdRow);
        // Cancel keeps the colour the panel had.
        int before = ((ColorPanelView) tool.findViewById(R.id.baseColor)).getColor();
        click(tool.findViewById(R.id.baseGroup));
        ColorPickPopupDialog cancelled = (ColorPickPopupDialog) tool.getSupportFragmentManager().findFragmentByTag("ProgressColorPickPopup");
        click(((ColorPickerView) cancelled.requireView().findViewById(R.id.colorPickerView)).primaryList.firstRow.getChildAt(5));
        click(cancelled.requireView().findViewById(R.id.textView_de));
        assertEquals(before, ((ColorPanelView) tool.findViewById(R.id.baseColor)).getColor());
        int[] picked = new int[2];
        for (int side = 0; side < 2; side++) {
            click(tool.findViewById(side == 0 ? R.id.baseGroup : R.id.panelGroup));
            ColorPickPopupDialog colours = (ColorPickPopupDialog) tool.getSupportFragmentManager().findFragmentByTag("ProgressColorPickPopup");
            View swatch = ((ColorPickerView) colours.requireView().findViewById(R.id.colorPickerView)).primaryList.firstRow.getChildAt(2 + side);
            click(swatch);
            picked[side] = colours.getSelectedColor();
            // The swatch shows its colour, marked as the chosen one.
            assertEquals(picked[side], ((ColorPanelView) swatch.findViewById(R.id.cpv_color_panel_view)).getColor());
            assertNotNull(((ImageView) swatch.findViewById(R.id.cpv_color_image_view)).getDrawable());
            click(colours.requireView().findViewById(R.id.firstText_89));
            assertEquals(picked[side], ((ColorPanelView) tool.findViewById(side == 0 ? R.id.baseColor : R.id.panelColor)).getColor());
        }
        // The bar's height: 12 px, its largest.
        slide(page.thirdSeekBar, 12f);
        boughtOnce("gifprogress_single_purchase");
        TestMedia.Gif out = TestMedia.readGif(produce(tool, page.actionButton).file);
        assertFalse(resultIntent.getBooleanExtra("enable_progressbar", true));
        assertEquals(10, out.frames.size());
        int played = picked[0] & 0xFFFFFF;
        int rest = picked[1] & 0xFFFFFF;
        // The bar sits at the bottom: the first frame has played a tenth of it, the last all.
        assertEquals(played, out.frames.get(0).getRGB(10, 142) & 0xFFFFFF);
        assertEquals(rest, out.frames.get(0).getRGB(100, 142) & 0xFFFFFF);
        assertEquals(played, out.frames.get(9).getRGB(190, 142) & 0xFFFFFF);
        assertEquals(TestMedia.readGif(clip).colours.get(9).intValue(), out.frames.get(9).getRGB(100, 100) & 0xFFFFFF);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gifToVideoEncodesTheFramesInTheAskedOrderAndCountAndTheResultPageSharesAndDeletes() throws Exception {
        List<byte[]> frames = new ArrayList<>();
        int[] rate = new int[1];
        avcEncoder(frames, rate);
        GifToVideoActivity tool = openTool(main -> main.getFeaturesBinding().cardPhotosToGif);
        click(tool.getBinding().reverseModeText);
        slide(tool.getBinding().repeatSeekBar, 2f);
        // The rate list offers the GIF's own (ten frames in 1.5 s make 7 per second) and others.
        click(tool.getBinding().frameRateOptions);
        pause(500);
        click(TestUi.textIn(tool.getWindow().getDecorView(), "3 (0.5倍速)"));
        boughtOnce("norlavo_single_purchase");
        MakeFile made = convert(tool);

        // Backwards, twice, at half the GIF's rate.
        assertEquals(Arrays.asList(9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0), framesOfYuv(frames, 40 * 30));
        assertEquals(3, rate[0]);
        try (Cursor row = app.getContentResolver().query(made.uri, new String[]{"mime_type"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("video/mp4", row.getString(0));
        }

        VideoResultActivity result = start(resultIntent);
        VideoResultBinding page = result.getBinding$app_commMrktArmeabi_v7aWithadRelease();
        // Already in the gallery: no export offered.
        assertEquals(View.GONE, page.exportButton.getVisibility());
        click(page.linearLayout3);
        Intent share = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        click(page.linearLayout2);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message));
        store.confirmDeleteRequest(result);
        waitFor(result::isFinishing, 5000);
        try (Cursor row = app.getContentResolver().query(made.uri, null, null, null, null)) {
            assertEquals(0, row.getCount());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gifToVideoWithTheSoftwareEncoderWritesAnMp4OfTheFramesForwardThenBack() throws Exception {
        GifToVideoActivity tool = openTool(main -> main.getFeaturesBinding().cardPhotosToGif);
        // No hardware encoder here: the page falls back to the software one.
        assertEquals(111, tool.frameIntervalMs);
        click(tool.getBinding().headReverseModeText);
        boughtOnce("norlavo_single_purchase");
        MakeFile made = convert(tool);
        DemuxerTrackMeta video = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(made.file)).getVideoTracks().get(0).getMeta();
        assertEquals(19, video.getTotalFrames());
        assertEquals(19 / 7.0, video.getTotalDuration(), 0.01);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVideoTheGalleryRefusedIsExportedFromItsResultPage() throws Exception {
        avcEncoder(new ArrayList<>(), new int[1]);
        GifToVideoActivity tool = openTool(main -> main.getFeaturesBinding().cardPhotosToGif);
        boughtOnce("norlavo_single_purchase");
        store.refuseInserts = true;
        new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).mkdirs();
        MakeFile made = convert(tool);
        assertFalse(made.isContentUri());
        store.refuseInserts = false;

        VideoResultActivity result = start(resultIntent);
        VideoResultBinding page = result.getBinding$app_commMrktArmeabi_v7aWithadRelease();
        // Back before it is saved warns; "取消" keeps the page, "确认退出" is the other choice.
        result.getOnBackPressedDispatcher().onBackPressed();
        TestUi.idle();
        android.app.Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("确认退出", ((TextView) warning.findViewById(R.id.tv_message)).getText().toString());
        click(warning.findViewById(R.id.btn_ok));
        assertEquals("取消", ((TextView) warning.findViewById(R.id.btn_ok)).getText().toString());
        assertFalse(result.isFinishing());
        click(page.exportButton);
        waitFor(() -> !page.exportButton.isEnabled(), 5000);
        try (Cursor row = app.getContentResolver().query(MediaStore.Video.Media.getContentUri("external_primary"), new String[]{"_data"}, null, null, null)) {
            assertTrue(row.moveToLast());
            assertArrayEquals(Files.readAllBytes(made.file.toPath()), Files.readAllBytes(new File(row.getString(0)).toPath()));
        }
    }

    @Test
    public void aNewUserMeetsTheAdUnlockAndAnUnfilledAdMakesNothing() throws Exception {
        SolbeVelActivity tool = openTool(main -> main.getFeaturesBinding().itemCrop);
        click(tool.getBinding().btnProduce);
        // No free use is granted: the gate asks to unlock the tool by a reward video or a purchase.
        waitFor(() -> unlockDialog(tool) != null, 10000);
        AdUnlockPopupDialog unlock = unlockDialog(tool);
        click(unlock.getBinding().d);
        pause(3000);
        assertNull("nothing is made", nextResult(tool));
        // The reward video got no fill: a toast says so, and the offer stays.
        assertEquals(app.getString(R.string.e_ad_vedio), GifMediaUtil.lastToastText);
        assertTrue(unlock.isVisible());
    }

    @Test
    public void aSinglePurchaseUnlocksOnlyItsOwnTool() throws Exception {
        GifNorsaDexActivity tool = openTool(main -> main.getFeaturesBinding().itemReverse);
        // The reverse tool was bought for this GIF; the speed balance was not.
        boughtOnce("gifrevse_single_purchase");
        click(tool.getBinding$app_commMrktArmeabi_v7aWithadRelease().save);
        waitFor(() -> unlockDialog(tool) != null, 10000);
        assertNull(nextResult(tool));
    }

    @Test
    public void aGifShorterThanTheCutNeedsIsRefused() throws Exception {
        File shortGif = TestMedia.gif(new File(Environment.getExternalStorageDirectory(), "DCIM/short.gif"), 6, 40, 30);
        store.add(shortGif, "image/gif", 2000);
        Activity tool = openTool(main -> main.getFeaturesBinding().itemFrames);
        waitFor(tool::isFinishing, 5000);
        assertEquals("GIF帧数不足，至少需要8帧", GifMediaUtil.lastToastText);
    }

    private static AdUnlockPopupDialog unlockDialog(FragmentActivity activity) {
        return (AdUnlockPopupDialog) activity.getSupportFragmentManager().findFragmentByTag("AdUnlockDialog");
    }

    /** From the home tile, picks the GIF in the picker with a long press; the tool opens with it. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T openTool(Function<MainActivity, View> tile) throws Exception {
        YImageMainActivity picker = pickFromHome(tile);
        RecyclerView grid = picker.findViewById(R.id.recyclerView_2ca);
        grid.getChildAt(0).findViewById(R.id.media_thumbnail).performLongClick();
        idle();
        Intent toTool = shadowOf(picker).getNextStartedActivity();
        picked = toTool.getParcelableExtra("pick_media", PickedMedia.class).uri;
        toolController = Robolectric.buildActivity((Class<T>) Class.forName(toTool.getComponent().getClassName()), toTool).setup();
        pause(2500);
        return (T) toolController.get();
    }


    /** Presses the GIF-to-video page's make button and waits for the video result page it opens. */
    private MakeFile convert(GifToVideoActivity tool) throws Exception {
        click(tool.getBinding().sourceButton);
        waitFor(() -> {
            Intent next = shadowOf(tool).getNextStartedActivity();
            resultIntent = next != null && VideoResultActivity.class.getName().equals(next.getComponent().getClassName()) ? next : resultIntent;
            return next != null && next == resultIntent;
        }, 20000);
        return resultIntent.getParcelableExtra("make_file", MakeFile.class);
    }

    /** An AVC encoder in Robolectric's codec list: it keeps each input frame and the frame rate it is set to. */
    private static void avcEncoder(List<byte[]> frames, int[] rate) {
        MediaFormat avc = new MediaFormat();
        avc.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
        level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel51;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc).setIsEncoder(true)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{level})
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
        ShadowMediaCodec.addEncoder("test.avc.encoder", new ShadowMediaCodec.CodecConfig(1 << 16, 1 << 16, new ShadowMediaCodec.CodecConfig.Codec() {
            @Override
            public void process(ByteBuffer in, ByteBuffer out) {
                // The empty buffer that ends the stream is no frame.
                if (!in.hasRemaining()) {
                    return;
                }
                byte[] frame = new byte[in.remaining()];
                in.get(frame);
                frames.add(frame);
                out.put(new byte[]{0, 0, 0, 1, 9});
            }

            @Override
            public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
                rate[0] = format.getInteger(MediaFormat.KEY_FRAME_RATE);
            }
        }));
    }

    /** Which input frame each YUV420 frame (solid colours) shows: the nearest by its first chroma sample. */
    private List<Integer> framesOfYuv(List<byte[]> frames, int pixels) {
        List<Integer> order = new ArrayList<>();
        for (byte[] frame : frames) {
            int best = -1;
            long bestDistance = Long.MAX_VALUE;
            for (int i = 0; i < input.colours.size(); i++) {
                int c = input.colours.get(i);
                int r = c >> 16 & 0xFF, g = c >> 8 & 0xFF, b = c & 0xFF;
                long dy = (frame[0] & 0xFF) - (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                long du = (frame[pixels] & 0xFF) - (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                long dv = (frame[pixels + 1] & 0xFF) - (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                long distance = dy * dy + du * du + dv * dv;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = i;
                }
            }
            order.add(best);
        }
        return order;
    }

    /** The tool's single purchase for the picked GIF, stored as the program stores it. */
    private void boughtOnce(String keyPrefix) {
        AppSettings.store.edit().putBoolean(keyPrefix + AppUtils.loadCertPem(picked.toString()), true).commit();
    }

    private Intent resultIntent;
    /** The tool page the last openTool started, to hand it new intents. */
    private ActivityController<? extends Activity> toolController;

    /** Presses the produce button and waits for the result page it opens; returns its file. */
    private MakeFile produce(Activity tool, View button) throws Exception {
        click(button);
        waitFor(() -> (resultIntent = nextResult(tool)) != null, 20000);
        return resultIntent.getParcelableExtra("make_file", MakeFile.class);
    }

    private static Intent nextResult(Activity tool) {
        Intent next = shadowOf(tool).getNextStartedActivity();
        return next != null && GifResultActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
    }

    /**
     * Which input frame each output frame shows: the one of the nearest colour (a made GIF's
     * colours may shift a little through the tools' frame files and the encoder's palette), or -1
     * for a colour near none of them.
     */
    private List<Integer> framesOf(TestMedia.Gif out) {
        List<Integer> frames = new ArrayList<>();
        for (int colour : out.colours) {
            int best = 0;
            for (int i = 1; i < input.colours.size(); i++) {
                if (distance(colour, input.colours.get(i)) < distance(colour, input.colours.get(best))) {
                    best = i;
                }
            }
            // A colour far from every input frame (an inserted picture) counts as -1.
            frames.add(distance(colour, input.colours.get(best)) > 60 * 60 * 3 ? -1 : best);
        }
        return frames;
    }

    private static int distance(int a, int b) {
        int r = (a >> 16 & 0xFF) - (b >> 16 & 0xFF);
        int g = (a >> 8 & 0xFF) - (b >> 8 & 0xFF);
        int bl = (a & 0xFF) - (b & 0xFF);
        return r * r + g * g + bl * bl;
    }

    private static List<Integer> reversed(List<Integer> list) {
        List<Integer> copy = new ArrayList<>(list);
        java.util.Collections.reverse(copy);
        return copy;
    }
}
