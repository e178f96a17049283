package com.synonex.videoinspector;

import static com.synonex.videoinspector.TestUi.click;
import static com.synonex.videoinspector.TestUi.start;
import static com.synonex.videoinspector.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;

import com.synonex.videoinspector.activity.MainActivity;
import com.synonex.videoinspector.artwork.ArtworkActivity;
import com.synonex.videoinspector.artwork.ArtworkCropFragment;
import com.synonex.videoinspector.artwork.ArtworkMainFragment;
import com.synonex.videoinspector.artwork.CropActivity;
import com.synonex.videoinspector.artwork.PlaySpeedSeekBar;
import com.synonex.videoinspector.artwork.aspectratio.AspectRatioRecyclerView;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import app.ellavan.FrameCountChooserDialog;
import com.synonex.videoinspector.artwork.ellavan.dimension.FixedDimensionViewHolder;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;
import com.synonex.videoinspector.artwork.fentador.FentaDorActivity;
import com.synonex.videoinspector.artwork.fentador.FrameViewHolder;
import com.synonex.videoinspector.gif.MakeFile;
import com.synonex.videoinspector.component.RecordService;
import com.synonex.videoinspector.databinding.ActivityFentaDorBinding;
import com.synonex.videoinspector.databinding.ActivityProductUnveilBinding;
import com.synonex.videoinspector.databinding.ActivityVideoTrim2gifBinding;
import com.synonex.videoinspector.databinding.ArtWorkCropBinding;
import com.synonex.videoinspector.databinding.ArtWorkMainPanelBinding;
import com.synonex.videoinspector.databinding.PostDevOverallMakePanelBinding;
import com.synonex.videoinspector.databinding.RangePickLayoutBinding;
import com.synonex.videoinspector.photopick.ui.VideoTrim2GifActivity;
import com.synonex.videoinspector.video.VideoRangePickActivity;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.artwork.ArtworkState;
import app.artwork.dimension.DimensionChooserDialog;
import app.aspect.AspectRatio;
import app.clicks.DiscardFramePolicyDialog;
import app.ellavan.ColrdfChooseDialog;
import app.ellavan.LoopChooserDialog;
import app.ellavan.SampleInfo;
import app.media.GifMediaUtil;
import app.notify.ProducingNotifier;
import app.prefs.AppSettings;
import frames.FrameInfo;
import gif.encode.EncodeFrame;

/**
 * Video to GIF, as a user goes: the trim page, the range page that extracts the frames, the GIF
 * editor with its play mode, speed, discard, crop and frame pages. The video is one the test makes: a real MP4 for the trim page's player, and the same
 * frames for the range page's decoder through Robolectric's extractor and codec shadows. What the
 * device's GPU does there (show each decoded image on the page's SurfaceTexture and read it back)
 * the three shadows below stand in for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = {VideoToGifTest.Extractor.class, VideoToGifTest.Decoder.class, VideoToGifTest.Texture.class, VideoToGifTest.Gpu.class})
public class VideoToGifTest {
    /** Frame i of the test video is one value, i * 8 (its red in the MP4, its grey in the decoder). */
    private static final int FRAMES = 30;
    private static final int SAMPLE = 64;

    @Rule
    public TestServer server = new TestServer();
    private Application app;
    private TestMediaStore store;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppSettings.store.edit().clear().putBoolean("key_app_privacy", true).commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0de5a1b2c3d4");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        store = TestMediaStore.install();
        TestUi.warmUpNativeGraphics();
        TestUi.resetFileProviderRoots();
    }


    @After
    public void tearDown() {
        TestUi.closeAll();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVideoReachesTheEditorWithTheFramesOfTheTrimAndThePickedRange() throws Exception {
        Uri video = video();
        VideoTrim2GifActivity trim = trimPage(video);
        // The trim: from 1 s to 2.5 s of the 3 s video, frames 10 to 24.
        ActivityVideoTrim2gifBinding trimPage = trim.getBinding$app_commMrktArmeabi_v7aWithadRelease();
        Player player = trimPage.playerView.getPlayer();
        player.pause();
        player.seekTo(1000);
        click(trimPage.startTimeEditButton);
        player.seekTo(2500);
        click(trimPage.endTimeEditButton);
        VideoRangePickActivity range = rangePage(trim, video, 15);
        // The range's start one frame on, its end two back.
        RangePickLayoutBinding picker = range.getBinding$app_commMrktArmeabi_v7aWithadRelease().rangePickLayout.getBinding$app_commMrktArmeabi_v7aWithadRelease();
        click(picker.sizeText);
        click(picker.startText);
        click(picker.startText);
        // The steps reach the page: its label counts the frames, and back asks first ("取消" stays).
        assertTrue(picker.labelText.getText().toString().startsWith("12帧 / "));
        range.onBackPressed();
        TestUi.idle();
        assertEquals("退出", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertFalse(range.isFinishing());
        editor(range);

        List<Integer> frames = new ArrayList<>();
        for (Object frame : ArtworkState.frameList) {
            frames.add(valueOf(((FrameInfo) frame).file));
        }
        List<Integer> expected = new ArrayList<>();
        for (int i = 11; i <= 22; i++) {
            expected.add(i);
        }
        assertEquals(expected, frames);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void playModeSpeedAndDiscardShapeTheFramesTheEditorEstimates() throws Exception {
        ArtworkMainFragment editor = editor();
        ArtWorkMainPanelBinding panel = editor.getBinding$app_commMrktArmeabi_v7aWithadRelease();
        click(panel.f);
        assertEquals("reverse", ArtworkState.pickStage);
        // The speed bar's thumb to its slow end: 0.2x, each frame shown five times as long.
        PlaySpeedSeekBar speed = panel.o;
        float y = speed.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        // The bar takes its track's centre from its last draw, as on screen.
        speed.draw(new Canvas(Bitmap.createBitmap(speed.getWidth(), speed.getHeight(), Bitmap.Config.ARGB_8888)));
        float thumb = speed.trackStart + (speed.progress - 0.2f) * speed.trackWidth / speed.speedRange;
        speed.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, thumb, y, 0));
        speed.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 0, y, 0));
        speed.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 0, y, 0));
        TestUi.idle();
        assertEquals(5f, ArtworkState.playSpeed, 0.01f);
        // Discard: keep one, drop one.
        click(panel.j);
        DiscardFramePolicyDialog discard = (DiscardFramePolicyDialog) ShadowDialog.getLatestDialog();
        click(discard.getBinding().recyclerView.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(1, ArtworkState.pickMode);

        click(editor.getTitleBarBinding$app_commMrktArmeabi_v7aWithadRelease().b);
        // The frames to estimate: every other frame, back to front, 200 ms apart at 0.2x.
        List<String> frames = new ArrayList<>();
        for (Object frame : ArtworkState.redoList) {
            EncodeFrame encode = (EncodeFrame) frame;
            frames.add(valueOf(encode.frame.file) + "@" + encode.delayMs);
        }
        List<String> expected = new ArrayList<>();
        for (int i = FRAMES - 2; i >= 0; i -= 2) {
            expected.add(i + "@1000");
        }
        assertEquals(expected, frames);
        // The sample made of them is what the output page opens with.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(editor.requireActivity()).getNextStartedActivity()) != null, 20000);
        assertEquals(ArtworkPostDevActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(FRAMES / 2, TestMedia.readGif(ArtworkState.exportSettings.file).frames.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSquareCropIsWhatTheEditorThenHolds() throws Exception {
        ArtworkMainFragment editor = editor();
        ArtworkActivity page = (ArtworkActivity) editor.requireActivity();
        click(editor.getBinding$app_commMrktArmeabi_v7aWithadRelease().b);
        Intent toCrop = shadowOf(page).getNextStartedActivityForResult().intent;
        CropActivity crop = start(toCrop);
        ArtworkCropFragment cropPage = (ArtworkCropFragment) crop.getSupportFragmentManager().findFragmentById(R.id.container);
        ArtWorkCropBinding cropView = cropPage.getBinding();
        waitFor(() -> cropView.nextStep.hasOnClickListeners(), 5000);
        AspectRatioRecyclerView ratios = cropView.cropDimensionView;
        int square = 0;
        while (ratios.adapter.getItems().get(square).aspectRatioItem.aspectRatio != AspectRatio.ASPECT_1_1) {
            square++;
        }
        click(ratios.findViewHolderForAdapterPosition(square).itemView);
        assertEquals(AspectRatio.ASPECT_1_1, ratios.getSelectedAspectRatio());
        click(cropView.nextStep);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());

        shadowOf(page).receiveResult(toCrop, Activity.RESULT_OK, null);
        TestUi.idle();
        assertEquals(AspectRatio.ASPECT_1_1, ArtworkState.aspectMode);
        assertTrue(ArtworkState.ready);
        // The page's pixels back to the video's lose at most one at an edge.
        assertEquals(48, ArtworkState.tempRect.width(), 1);
        assertEquals(48, ArtworkState.tempRect.height(), 1);
        assertTrue(editor.getBinding$app_commMrktArmeabi_v7aWithadRelease().b.isSelected());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void excludedFramesGoBackToTheEditorAndAFrameSavesToTheGallery() throws Exception {
        ArtworkMainFragment editor = editor();
        ArtworkActivity page = (ArtworkActivity) editor.requireActivity();
        click(editor.getBinding$app_commMrktArmeabi_v7aWithadRelease().d);
        Intent toFrames = shadowOf(page).getNextStartedActivityForResult().intent;
        FentaDorActivity frames = start(toFrames);
        ActivityFentaDorBinding grid = frames.getBinding();
        click(((FrameViewHolder) grid.frameList.findViewHolderForAdapterPosition(3)).binding.check);
        click(((FrameViewHolder) grid.frameList.findViewHolderForAdapterPosition(5)).binding.check);
        assertEquals(FRAMES + "帧 / 已排除2帧", grid.frameCountText.getText().toString());

        // A frame's preview, and its save to the gallery.
        click(grid.frameList.findViewHolderForAdapterPosition(7).itemView);
        click(grid.frameActionButton);
        TestUi.pause(1000);
        try (Cursor row = app.getContentResolver().query(MediaStore.Images.Media.getContentUri("external_primary"), new String[]{"_data"}, null, null, null)) {
            assertTrue(row.moveToLast());
            assertEquals(7, valueOf(new File(row.getString(0))));
        }

        click(grid.doneButton);
        assertEquals(Activity.RESULT_OK, shadowOf(frames).getResultCode());
        shadowOf(page).receiveResult(toFrames, Activity.RESULT_OK, null);
        TestUi.idle();
        assertEquals(FRAMES - 2, ArtworkState.pickFrames(true).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theOutputPageMakesTheEditorsFramesIntoAGifOfTheChosenSizeAndLoopCount() throws Exception {
        ArtworkPostDevActivity output = outputPage();
        Intent[] next = new Intent[1];
        PostDevOverallMakePanelBinding make = output.getOverallMakePanelBinding$app_commMrktArmeabi_v7aWithadRelease();
        click(make.optionLayout);
        LoopChooserDialog loops = (LoopChooserDialog) ShadowDialog.getLatestDialog();
        click(loops.binding.tvLoopCount);
        click(loops.binding.ivPlus);
        click(loops.binding.ivPlus);
        click(loops.binding.btnConfirm);
        assertEquals(3, output.getOverallMakeController().getLoopCount());
        // Another size (the sticker preset, 160 wide): the make asks whether to go on without a
        // sample of it.
        chooseStickerSize(output);

        click(make.confirmButton);
        Fragment noSample = output.getSupportFragmentManager().findFragmentByTag("NoSampleDialog");
        click(noSample.requireView().findViewById(R.id.textView2_ef));
        waitFor(() -> (next[0] = shadowOf(output).getNextStartedActivity()) != null, 20000);
        assertEquals(ProductUnveilActivity.class.getName(), next[0].getComponent().getClassName());
        MakeFile made = ArtworkState.makeFile;
        TestMedia.Gif gif = TestMedia.readGif(made.file);
        assertEquals(FRAMES, gif.frames.size());
        assertEquals(160, gif.frames.get(0).getWidth());
        assertEquals(120, gif.frames.get(0).getHeight());
        assertEquals(3, gif.loops);
        try (Cursor row = app.getContentResolver().query(made.uri, new String[]{"mime_type"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("image/gif", row.getString(0));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSampleOfALargerSizeAndColourMergeIsMadeOnlyOnceThisVideoIsBought() throws Exception {
        ArtworkPostDevActivity output = outputPage();
        chooseStickerSize(output);
        // And a stronger colour merge (the colour difference it tolerates).
        click(output.getMakePanelBinding$app_commMrktArmeabi_v7aWithadRelease().colorButton);
        ColrdfChooseDialog colours = (ColrdfChooseDialog) ShadowDialog.getLatestDialog();
        TestUi.slide(colours.binding.colrdfSeekBar, 4f);
        float strength = colours.binding.colrdfSeekBar.progress;
        click(colours.binding.btnPos);
        // A sample of them: it goes in front and is the chosen one.
        click(output.getMakePanelBinding$app_commMrktArmeabi_v7aWithadRelease().makeButton);
        waitFor(() -> output.getSamplePresentController().tabs.size() == 2
                && ((SampleInfo) output.getSamplePresentController().tabs.get(0)).chosen, 20000);
        SampleInfo sample = (SampleInfo) output.getSamplePresentController().tabs.get(0);
        assertEquals(160, sample.width);
        assertEquals(strength, sample.dltE, 0.001f);
        assertTrue(strength > 3f);
        assertEquals(120, TestMedia.readGif(sample.file).frames.get(0).getHeight());
        // With a sample made, the frame-count chooser offers half the frames.
        click(output.getMakePanelBinding$app_commMrktArmeabi_v7aWithadRelease().frameCountButton);
        FrameCountChooserDialog counts = (FrameCountChooserDialog) ShadowDialog.getLatestDialog();
        assertEquals(Math.min(200, ArtworkState.redoList.size() / 2), counts.binding.seekBar.maxValue, 0f);
        click(counts.binding.btnCancel);

        // Unpaid: the panel's make is refused.
        View make = output.getOverallMakePanelBinding$app_commMrktArmeabi_v7aWithadRelease().yyLinearLayout;
        click(make);
        assertEquals(app.getString(R.string.invalid_input), GifMediaUtil.lastToastText);
        assertTrue(shadowOf(output).getNextStartedActivity() == null);
        // The single-purchase offer's row asks a signed-out user to sign in first, with a skip.
        click(output.getOverallMakePanelBinding$app_commMrktArmeabi_v7aWithadRelease().linearLayout2);
        android.app.Dialog login = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnSkip).getVisibility());
        login.dismiss();
        // Bought (a state only the tests set): the GIF is made at that size.
        AppSettings.store.edit().putBoolean("video_single_purchase" + ArtworkState.videoKey(), true).commit();
        click(make);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(output).getNextStartedActivity()) != null, 20000);
        assertEquals(160, TestMedia.readGif(ArtworkState.makeFile.file).frames.get(0).getWidth());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theResultPageShowsTheGifSavesItSharesItAndKeepsBackForItsOwnWarning() throws Exception {
        ArtworkPostDevActivity output = outputPage();
        // The gallery refuses the make's own insert: the GIF goes to a file in the device's
        // Pictures, which the page offers to save.
        new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).mkdirs();
        store.refuseInserts = true;
        click(output.getOverallMakePanelBinding$app_commMrktArmeabi_v7aWithadRelease().confirmButton);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(output).getNextStartedActivity()) != null, 20000);
        store.refuseInserts = false;
        ProductUnveilActivity result = start(next[0]);
        ActivityProductUnveilBinding page = result.getBinding$app_commMrktArmeabi_v7aWithadRelease();
        waitFor(() -> page.r.getText().length() > 0, 5000);
        assertEquals("尺寸：64x48", page.r.getText().toString());
        result.getOnBackPressedDispatcher().onBackPressed();
        TestUi.idle();
        assertTrue(!result.isFinishing());

        click(page.f);
        TestUi.pause(1000);
        try (Cursor row = app.getContentResolver().query(MediaStore.Images.Media.getContentUri("external_primary"), new String[]{"_data", "mime_type"}, null, null, null)) {
            assertTrue(row.moveToLast());
            assertEquals("image/gif", row.getString(1));
            assertEquals(FRAMES, TestMedia.readGif(new File(row.getString(0))).frames.size());
        }

        shadowOf(app.getPackageManager()).installPackage(new android.content.pm.PackageInfo() {{ packageName = "com.tencent.mm"; }});
        click(page.k);
        TestUi.pause(800);
        Intent share = shadowOf(result).getNextStartedActivity();
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        assertEquals("image/gif", share.getType());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class) != null);

        // Delete, once confirmed (the page's question, the system's for the gallery item it saved):
        // the made GIF goes and the page closes.
        MakeFile saved = ArtworkState.makeFile;
        assertTrue(saved.isContentUri());
        click(page.e);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message));
        store.confirmDeleteRequest(result);
        waitFor(result::isFinishing, 5000);
        try (Cursor row = app.getContentResolver().query(saved.uri, null, null, null, null)) {
            assertEquals(0, row.getCount());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMakeWhileThePageIsAwayShowsInTheNotificationsAndTheResultOpensOnReturn() throws Exception {
        ActivityController<ArtworkPostDevActivity> controller = outputPageController();
        ArtworkPostDevActivity output = controller.get();
        Thread.sleep(410);
        output.getOverallMakePanelBinding$app_commMrktArmeabi_v7aWithadRelease().confirmButton.performClick();
        controller.pause().stop();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // The page's tasks one at a time, so that the progress shows before the finished notice
        // takes its place.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (long waited = 0; notifications.getNotification(159) == null; waited += 20) {
            assertTrue("timed out", waited < 20000);
            Thread.sleep(20);
            if (!main.isIdle()) {
                main.runOneTask();
            }
        }
        Notification progress = notifications.getNotification(159);
        assertEquals("GIF文件制作中", progress.extras.getString(Notification.EXTRA_TITLE));
        // Swiped away: no more progress is shown.
        progress.deleteIntent.send();
        TestUi.idle();
        assertTrue(ProducingNotifier.finished);
        waitFor(() -> notifications.getNotification(159) != null
                && "GIF文件制作完成".equals(notifications.getNotification(159).extras.getString(Notification.EXTRA_TITLE)), 20000);

        controller.start().resume();
        TestUi.idle();
        assertEquals(ProductUnveilActivity.class.getName(), shadowOf(output).getNextStartedActivity().getComponent().getClassName());
        assertTrue(notifications.getNotification(159) == null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScreenRecordingStartedAndStoppedFromTheHomeScreenGoesToTheTrimPage() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        TestUi.idle();
        click(home.getFeaturesBinding().layStartRecord);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message));
        // The system's consent, then the service it starts, in the foreground, recording.
        Intent consent = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(consent, Activity.RESULT_OK, new Intent());
        TestUi.idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("RecordService:Start", start.getAction());
        RecordService service = Robolectric.buildService(RecordService.class, start).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).getLastForegroundNotification() != null);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(service.recorder).getState());
        // What the recorder wrote.
        File recording = new File(start.getStringExtra("video_path"));
        java.nio.file.Files.write(recording.toPath(), new byte[4096]);

        // Back in the app, the stop entry; the service stops and hands the recording on.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, RecordService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(java.util.Collections.singletonList(running));
        controller.pause().resume();
        TestUi.idle();
        click(home.getFeaturesBinding().layStopRecord);
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("RecordService:Stop", stop.getAction());
        service.onStartCommand(stop, 0, 2);
        TestUi.idle();
        Intent toTrim = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoTrim2GifActivity.class.getName(), toTrim.getComponent().getClassName());
        assertEquals(Uri.fromFile(recording), toTrim.getParcelableExtra("video_uri", Uri.class));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVideoTakenWithTheCameraFromTheHomeScreenGoesToTheTrimPage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.idle();
        click(home.getFeaturesBinding().cardVideoToGif);
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        assertEquals(camera, shadowOf(home).getNextStartedActivity());
        Uri video = video();
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(video));
        Intent[] toTrim = new Intent[1];
        waitFor(() -> (toTrim[0] = shadowOf(home).getNextStartedActivity()) != null, 5000);
        assertEquals(VideoTrim2GifActivity.class.getName(), toTrim[0].getComponent().getClassName());
        Uri handed = toTrim[0].getParcelableExtra("video_uri", Uri.class);
        assertTrue(java.util.Arrays.equals(
                java.nio.file.Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "DCIM/clip.mp4").toPath()),
                java.nio.file.Files.readAllBytes(new File(handed.getPath()).toPath())));
    }

    /** The output page's size chooser: its last preset, the sticker size (160 wide). */
    private static void chooseStickerSize(ArtworkPostDevActivity output) throws Exception {
        click(output.getMakePanelBinding$app_commMrktArmeabi_v7aWithadRelease().dimensionButton);
        DimensionChooserDialog sizes = (DimensionChooserDialog) ShadowDialog.getLatestDialog();
        int sticker = output.getMakeController().buildDimensions().size() - 1;
        sizes.binding.listView.scrollToPosition(sticker);
        TestUi.idle();
        FixedDimensionViewHolder row = (FixedDimensionViewHolder) sizes.binding.listView.findViewHolderForAdapterPosition(sticker);
        // 160 wide against the video's 64.
        assertEquals("(250%)", row.binding.percentText.getText().toString());
        click(row.binding.container);
        click(sizes.binding.confirmButton);
    }

    /** The editor's estimate goes on to the output page, where it is the chosen sample. */
    private ArtworkPostDevActivity outputPage() throws Exception {
        return outputPageController().get();
    }

    private ActivityController<ArtworkPostDevActivity> outputPageController() throws Exception {
        ArtworkMainFragment editor = editor();
        click(editor.getTitleBarBinding$app_commMrktArmeabi_v7aWithadRelease().b);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(editor.requireActivity()).getNextStartedActivity()) != null, 20000);
        ActivityController<ArtworkPostDevActivity> controller = Robolectric.buildActivity(ArtworkPostDevActivity.class, next[0]).setup();
        ArtworkPostDevActivity output = controller.get();
        waitFor(() -> ((SampleInfo) output.getSamplePresentController().tabs.get(0)).chosen, 5000);
        return controller;
    }

    /** The trim page on the video, as the intent receiver and the home camera path hand it on. */
    private VideoTrim2GifActivity trimPage(Uri video) throws Exception {
        VideoTrim2GifActivity trim = start(new Intent(app, VideoTrim2GifActivity.class).putExtra("video_uri", video));
        waitFor(() -> trim.getVideoDuration$app_commMrktArmeabi_v7aWithadRelease() == 3000, 10000);
        return trim;
    }

    /** The trim page's next: the range page, once it has extracted that many frames. */
    private VideoRangePickActivity rangePage(VideoTrim2GifActivity trim, Uri video, int frames) throws Exception {
        click(trim.getBinding$app_commMrktArmeabi_v7aWithadRelease().nextButton);
        Intent[] toRange = new Intent[1];
        waitFor(() -> (toRange[0] = shadowOf(trim).getNextStartedActivity()) != null, 10000);
        assertEquals(video, toRange[0].getParcelableExtra("selected_uri", Uri.class));
        VideoRangePickActivity range = start(toRange[0]);
        RangePickLayoutBinding picker = range.getBinding$app_commMrktArmeabi_v7aWithadRelease().rangePickLayout.getBinding$app_commMrktArmeabi_v7aWithadRelease();
        waitFor(() -> picker.previewSeekBar.getMax() == frames - 1, 10000);
        return range;
    }

    /** The range page's confirm (its full-screen ad gets no fill) and the editor it opens, ready. */
    private ArtworkMainFragment editor(VideoRangePickActivity range) throws Exception {
        click(range.getBinding$app_commMrktArmeabi_v7aWithadRelease().yyTextView);
        Intent[] toEditor = new Intent[1];
        waitFor(() -> (toEditor[0] = shadowOf(range).getNextStartedActivity()) != null, 10000);
        assertEquals(ArtworkActivity.class.getName(), toEditor[0].getComponent().getClassName());
        ArtworkActivity page = start(toEditor[0]);
        ArtworkMainFragment[] editor = new ArtworkMainFragment[1];
        waitFor(() -> (editor[0] = (ArtworkMainFragment) page.getSupportFragmentManager().findFragmentById(R.id.container)) != null
                && editor[0].getBinding$app_commMrktArmeabi_v7aWithadRelease().f.hasOnClickListeners(), 10000);
        return editor[0];
    }

    /** The whole test video in the editor. */
    private ArtworkMainFragment editor() throws Exception {
        Uri video = video();
        return editor(rangePage(trimPage(video), video, FRAMES));
    }

    /** Which frame of the test video an image is (its value, read at its centre). */
    private static int valueOf(File image) throws Exception {
        java.awt.image.BufferedImage picture = javax.imageio.ImageIO.read(image);
        return Math.round((picture.getRGB(picture.getWidth() / 2, picture.getHeight() / 2) >> 16 & 0xFF) / 8f);
    }

    /**
     * The test video: an MP4 of FRAMES frames at 10 per second in the media store, and, for the
     * extractor that reads it by its file descriptor, the same frames as one track of FRAMES samples.
     */
    private Uri video() throws Exception {
        File mp4 = new File(Environment.getExternalStorageDirectory(), "DCIM/clip.mp4");
        mp4.getParentFile().mkdirs();
        SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(mp4, 10);
        byte[] samples = new byte[FRAMES * SAMPLE];
        for (int i = 0; i < FRAMES; i++) {
            Picture picture = Picture.create(64, 48, ColorSpace.RGB);
            byte[] rgb = picture.getPlaneData(0);
            for (int p = 0; p < rgb.length; p += 3) {
                rgb[p] = (byte) (i * 8 - 128);
                rgb[p + 1] = -128;
                rgb[p + 2] = -128;
            }
            encoder.encodeNativeFrame(picture);
            Arrays.fill(samples, i * SAMPLE, (i + 1) * SAMPLE, (byte) (i * 8));
        }
        encoder.finish();
        DataSource.setFileDescriptorTransform((fd, offset) -> "clip.mp4");
        DataSource source = DataSource.toDataSource("clip.mp4");
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 64, 48);
        format.setLong(MediaFormat.KEY_DURATION, FRAMES * 100_000L);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 10);
        ShadowMediaExtractor.addTrack(source, format, samples);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, String.valueOf(FRAMES));
        // The decoder hands each sample on as its image.
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(SAMPLE, SAMPLE, (in, out) -> out.put(in)));
        return store.add(mp4, "video/mp4", 5000);
    }

    /** A seek lands on the sample at that time (each sample of the test video is a sync sample). */
    @Implements(MediaExtractor.class)
    public static class Extractor extends ShadowMediaExtractor {
        @Implementation
        protected void seekTo(long timeUs, int mode) {
            for (long time = 0; time < timeUs; time += 100_000) {
                readSampleData(ByteBuffer.allocate(SAMPLE), 0);
                advance();
            }
        }
    }

    /** A decoded image shown on the output surface: its colour goes to the GPU, the texture hears of it. */
    @Implements(MediaCodec.class)
    public static class Decoder extends ShadowMediaCodec {
        @RealObject
        private MediaCodec codec;

        @Implementation
        protected void releaseOutputBuffer(int index, boolean render) {
            ByteBuffer image = codec.getOutputBuffer(index);
            boolean shown = render && image != null && image.hasRemaining();
            if (shown) {
                Gpu.red = image.get(image.position()) & 0xFF;
            }
            super.releaseOutputBuffer(index, render);
            if (shown && Texture.listener != null) {
                Texture.listener.onFrameAvailable(null);
            }
        }
    }

    @Implements(SurfaceTexture.class)
    public static class Texture {
        static volatile SurfaceTexture.OnFrameAvailableListener listener;

        @Implementation
        protected void setOnFrameAvailableListener(SurfaceTexture.OnFrameAvailableListener frameListener) {
            listener = frameListener;
        }
    }

    /** Reading the drawn frame back gives the last shown image, as RGBA (grey: its value in each channel). */
    @Implements(GLES20.class)
    public static class Gpu extends ShadowGLES20 {
        static volatile int red;

        @Implementation
        protected static void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
            ByteBuffer rgba = (ByteBuffer) pixels;
            rgba.clear();
            for (int i = 0; i < width * height; i++) {
                rgba.put((byte) red).put((byte) red).put((byte) red).put((byte) 255);
            }
            rgba.rewind();
        }
    }
}
