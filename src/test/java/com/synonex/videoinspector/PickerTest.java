package com.synonex.videoinspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.synonex.videoinspector.TestUi.click;
import static com.synonex.videoinspector.TestUi.idle;
import static com.synonex.videoinspector.TestUi.pause;
import static com.synonex.videoinspector.TestUi.pickFromHome;
import static com.synonex.videoinspector.TestUi.start;
import static com.synonex.videoinspector.TestUi.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.activity.IntentReceiverActivity;
import com.synonex.videoinspector.concat.BeltaLorActivity;
import com.synonex.videoinspector.contentbrowser.ContentBrowserActivity;
import com.synonex.videoinspector.databinding.ActivityImageMainBinding;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia;
import com.synonex.videoinspector.photopick.ui.PreviewImageActivity;
import com.synonex.videoinspector.photopick.ui.VideoTrim2GifActivity;
import com.synonex.videoinspector.photopick.ui.YImageMainActivity;
import com.synonex.videoinspector.photopick.ui.widget.ContentFinderLayout;
import com.synonex.videoinspector.photopick.ui.widget.ContentFinderLayout$showPopMenu$1;
import com.synonex.videoinspector.reverse.SolbeVelActivity;
import com.synonex.videoinspector.snippet.GifSnippetActivity;
import com.synonex.videoinspector.video.VideoRangePickActivity;
import com.synonex.videoinspector.work.WorkDetailActivity;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import app.media.GifMediaUtil;
import app.prefs.AppSettings;
import photoselection.SelectionManager;

/**
 * Picking media as a user does it: from a home tile through the in-app picker (its grid, preview,
 * file browser and the system picker), and files opened or shared from other apps.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    private static final String[] MEDIA_PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};
    private Application app;
    private TestMediaStore store;
    private final File[] gifs = new File[3];
    private final Uri[] gifUris = new Uri[3];
    private File video;
    private Uri videoUri;
    private File photo;
    private Uri photoUri;

    /**
     * A user who agreed to the privacy terms, with three GIFs, a photo and a video in the camera
     * folder of the device's media library (the newest GIF is gifs[2]).
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppSettings.store.edit().clear().putBoolean("key_app_privacy", true).commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0de5a1b2c3d4");
        store = TestMediaStore.install();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        for (int i = 0; i < gifs.length; i++) {
            gifs[i] = TestMedia.gif(new File(camera, "gif" + i + ".gif"), 6, 40 + 10 * i, 30);
            gifUris[i] = store.add(gifs[i], "image/gif", 1000 + i);
        }
        photo = TestMedia.picture(new File(camera, "photo.png"), "png", 40, 30, Color.RED);
        photoUri = store.add(photo, "image/png", 1010);
        video = mp4(new File(camera, "clip.mp4"));
        videoUri = store.add(video, "video/mp4", 1020);
    }

    @Test
    public void aGifCheckedInThePickerOpensTheToolOfTheHomeTile() throws Exception {
        grantMedia();
        YImageMainActivity picker = pickFromHome(main -> main.getFeaturesBinding().itemCrop);
        RecyclerView grid = grid(picker);
        // The reverse tool picks GIFs only, newest first: the photo and the video are not listed.
        assertEquals(3, grid.getChildCount());

        click(grid.getChildAt(0).findViewById(R.id.check_view));
        assertEquals("选择(1/1)", bindingOf(picker).titleView.countText.getText().toString());
        click(bindingOf(picker).titleView.countText);

        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(SolbeVelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(gifs[2].getAbsolutePath(), pickedMedia(next).path);
        // The tool reads the picked GIF and stays open with it.
        Activity tool = Robolectric.buildActivity(SolbeVelActivity.class, next).setup().get();
        pause(1000);
        assertFalse(tool.isFinishing());
    }

    @Test
    public void joiningNeedsTwoGifsAndHandsThemOnInTheOrderPicked() throws Exception {
        grantMedia();
        YImageMainActivity picker = pickFromHome(main -> main.getFeaturesBinding().itemCut);
        RecyclerView grid = grid(picker);
        click(grid.getChildAt(1).findViewById(R.id.check_view));
        TextView done = bindingOf(picker).titleView.countText;
        assertEquals("选择(1/50)", done.getText().toString());
        assertEquals("预览(1)", bindingOf(picker).previewButton.getText().toString());

        // One GIF is refused: the minimum of the join is two.
        click(done);
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertEquals("2", GifMediaUtil.lastToastText);

        click(grid.getChildAt(0).findViewById(R.id.check_view));
        click(done);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(BeltaLorActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<PickedMedia> medias = next.getParcelableArrayListExtra("pick_medias", PickedMedia.class);
        assertEquals(Arrays.asList(gifs[1].getAbsolutePath(), gifs[2].getAbsolutePath()),
                Arrays.asList(medias.get(0).path, medias.get(1).path));
    }

    @Test
    public void aSinglePickKeepsOneItemAndALongPressHandsItOn() throws Exception {
        grantMedia();
        YImageMainActivity picker = pickFromHome(main -> main.getFeaturesBinding().itemCrop);
        RecyclerView grid = grid(picker);
        click(grid.getChildAt(0).findViewById(R.id.check_view));
        // A second check replaces the first: the tool takes one GIF.
        click(grid.getChildAt(1).findViewById(R.id.check_view));
        assertEquals(1, SelectionManager.selectedMedia.size());
        assertEquals(gifs[1].getAbsolutePath(), SelectionManager.selectedMedia.iterator().next().path);

        // In the preview of another GIF, checking it too is refused at the limit of one.
        click(grid.getChildAt(2).findViewById(R.id.media_thumbnail));
        PreviewImageActivity preview = start(shadowOf(picker).getNextStartedActivity());
        click(preview.findViewById(R.id.checkView));
        assertEquals("最多只能选择1", GifMediaUtil.lastToastText);
        assertEquals(1, SelectionManager.selectedMedia.size());

        // A long press picks the pressed GIF alone and opens the tool with it.
        grid.getChildAt(2).findViewById(R.id.media_thumbnail).performLongClick();
        idle();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(SolbeVelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(gifs[0].getAbsolutePath(), pickedMedia(next).path);
    }

    @Test
    public void anItemSelectedInThePreviewCountsInThePicker() throws Exception {
        grantMedia();
        YImageMainActivity picker = pickFromHome(main -> main.getFeaturesBinding().itemCut);
        click(grid(picker).getChildAt(1).findViewById(R.id.media_thumbnail));
        Intent previewIntent = shadowOf(picker).getNextStartedActivity();
        PreviewImageActivity preview = start(previewIntent);
        // The pager shows the album, opened at the tapped GIF.
        waitFor(() -> "2/3".contentEquals(preview.getBinding$app_commMrktArmeabi_v7aWithadRelease().titleView.countText.getText()), 5000);

        click(preview.findViewById(R.id.checkView));
        assertEquals(gifs[1].getAbsolutePath(), SelectionManager.selectedMedia.iterator().next().path);
        click(preview.getBinding$app_commMrktArmeabi_v7aWithadRelease().titleView.countText);
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());

        shadowOf(picker).receiveResult(previewIntent, Activity.RESULT_OK, null);
        idle();
        assertEquals("预览(1)", bindingOf(picker).previewButton.getText().toString());
        assertEquals("选择(1/50)", bindingOf(picker).titleView.countText.getText().toString());
    }

    @Test
    public void theFileBrowserPicksAFileOfTheStorageForTheTool() throws Exception {
        grantMedia();
        YImageMainActivity picker = pickFromHome(main -> main.getFeaturesBinding().itemFrames);
        // The content finder's menu: "scan the phone" opens the file browser.
        ContentFinderLayout finder = picker.findViewById(R.id.contentFinderLayout_251);
        new ContentFinderLayout$showPopMenu$1(finder).onMenuItemClick(new RoboMenuItem(2131296995));
        ContentBrowserActivity browser = start(shadowOf(picker).getNextStartedActivity());

        RecyclerView files = browser.findViewById(R.id.firstList);
        waitFor(() -> files.getChildCount() > 0, 5000);
        openFolder(files, "DCIM");
        openFolder(files, "Camera");
        // DCIM in the path bar goes back to it.
        RecyclerView path = browser.findViewById(R.id.secondList);
        click(path.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.folderButton));
        waitFor(() -> row(files, "Camera") != null, 5000);
        openFolder(files, "Camera");
        View gifRow = row(files, gifs[0].getName());
        click(gifRow.findViewById(R.id.file_checker));
        click(browser.getBinding$app_commMrktArmeabi_v7aWithadRelease().tvDone);

        Intent next = shadowOf(browser).getNextStartedActivity();
        assertEquals(GifSnippetActivity.class.getName(), next.getComponent().getClassName());
        PickFile file = next.getParcelableExtra("pick_file", PickFile.class);
        assertEquals(gifs[0].getAbsolutePath(), file.absolutePath);
    }

    @Test
    public void aGifFromTheSystemPickerIsAddedToTheSelection() throws Exception {
        grantMedia();
        YImageMainActivity picker = pickFromHome(main -> main.getFeaturesBinding().itemFrames);
        ContentFinderLayout finder = picker.findViewById(R.id.contentFinderLayout_251);
        new ContentFinderLayout$showPopMenu$1(finder).onMenuItemClick(new RoboMenuItem(2131296996));
        Intent system = shadowOf(picker).getNextStartedActivity();
        assertNotNull("the system photo picker is asked", system);

        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(gifUris[1]));
        waitFor(() -> !SelectionManager.selectedMedia.isEmpty(), 5000);
        assertEquals(gifs[1].getAbsolutePath(), SelectionManager.selectedMedia.iterator().next().path);

        click(bindingOf(picker).titleView.countText);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(GifSnippetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(gifs[1].getAbsolutePath(), pickedMedia(next).path);
    }

    @Test
    public void aVideoPickedFromHomeGoesToTheRangePick() throws Exception {
        grantMedia();
        YImageMainActivity picker = pickFromHome(main -> main.getFeaturesBinding().ivService);
        RecyclerView grid = grid(picker);
        assertEquals("videos only", 1, grid.getChildCount());
        grid.getChildAt(0).findViewById(R.id.media_thumbnail).performLongClick();
        idle();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(VideoRangePickActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ContentUris.parseId(videoUri), ContentUris.parseId(next.getParcelableExtra("selected_uri", Uri.class)));
    }

    @Test
    public void withoutPermissionThePickerAsksAndLoadsOnceGranted() throws Exception {
        YImageMainActivity picker = pickFromHome(main -> main.getFeaturesBinding().itemCrop);
        ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        assertNotNull("the picker asks for the media permission", request);
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        View noPermission = picker.findViewById(R.id.linearLayout3_287);
        assertEquals(View.VISIBLE, noPermission.getVisibility());

        // Granted in the system settings, then "去授权" loads the GIFs.
        grantMedia();
        click(picker.findViewById(R.id.textView_c1));
        waitFor(() -> grid(picker).getChildCount() == 3, 5000);
    }

    @Test
    public void filesFromOtherAppsReachTheirScreens() throws Exception {
        grantMedia();
        // A GIF shared to the app opens its detail page with the file.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/gif");
        send.setClipData(ClipData.newRawUri("", gifUris[0]));
        IntentReceiverActivity receiver = Robolectric.buildActivity(IntentReceiverActivity.class, send).setup().get();
        waitFor(receiver::isFinishing, 5000);
        Intent next = shadowOf(receiver).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(gifs[0].getAbsolutePath(), next.getParcelableExtra("pick_file", PickFile.class).absolutePath);

        // A video opened with the app goes to the trimmer.
        receiver = Robolectric.buildActivity(IntentReceiverActivity.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(videoUri, "video/mp4")).setup().get();
        waitFor(receiver::isFinishing, 5000);
        next = shadowOf(receiver).getNextStartedActivity();
        assertEquals(VideoTrim2GifActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(videoUri, next.getParcelableExtra("video_uri", Uri.class));

        // Another picture is shown in the preview dialog, over the open receiver.
        FragmentActivity shown = Robolectric.buildActivity(IntentReceiverActivity.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(photoUri, "image/png")).setup().get();
        waitFor(() -> shown.getSupportFragmentManager().findFragmentByTag("ImagePreviewFragt") != null, 5000);
        assertFalse(shown.isFinishing());

        // Anything else is refused with a toast.
        File text = new File(app.getExternalFilesDir(null), "note.txt");
        Files.writeString(text.toPath(), "not a picture");
        IntentReceiverActivity refused = Robolectric.buildActivity(IntentReceiverActivity.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(text), "text/plain")).setup().get();
        waitFor(refused::isFinishing, 5000);
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertEquals(app.getString(2131820977), GifMediaUtil.lastToastText);
    }

    private void grantMedia() {
        shadowOf(app).grantPermissions(MEDIA_PERMISSIONS);
    }

    private static ActivityImageMainBinding bindingOf(YImageMainActivity picker) {
        return picker.getBinding$app_commMrktArmeabi_v7aWithadRelease();
    }

    private static RecyclerView grid(YImageMainActivity picker) {
        return picker.findViewById(R.id.recyclerView_2ca);
    }

    private static PickedMedia pickedMedia(Intent intent) {
        return intent.getParcelableExtra("pick_media", PickedMedia.class);
    }

    /** Taps a folder row of the file browser and waits for its contents. */
    private static void openFolder(RecyclerView files, String name) throws Exception {
        View folder = row(files, name);
        click(folder);
        waitFor(() -> files.getChildCount() > 0 && row(files, name) == null, 5000);
    }

    private static View row(RecyclerView files, String name) {
        for (int i = 0; i < files.getChildCount(); i++) {
            TextView label = files.getChildAt(i).findViewById(R.id.tv_fileInfo);
            if (label != null && name.contentEquals(label.getText())) {
                return files.getChildAt(i);
            }
        }
        return null;
    }

    /** A short MP4 made with jcodec: 10 frames of a grey picture. */
    private static File mp4(File file) throws Exception {
        SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(file, 10);
        Picture picture = Picture.create(64, 48, ColorSpace.RGB);
        Arrays.fill(picture.getPlaneData(0), (byte) 20);
        for (int i = 0; i < 10; i++) {
            encoder.encodeNativeFrame(picture);
        }
        encoder.finish();
        return file;
    }
}
