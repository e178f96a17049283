package com.synonex.videoinspector;

import static com.synonex.videoinspector.TestUi.click;
import static com.synonex.videoinspector.TestUi.pickFromHome;
import static com.synonex.videoinspector.TestUi.start;
import static com.synonex.videoinspector.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.artwork.ArtworkState;
import app.prefs.AppSettings;
import com.synonex.videoinspector.artwork.ArtworkActivity;
import com.synonex.videoinspector.artwork.ArtworkMainFragment;
import com.synonex.videoinspector.photopick.ui.YImageMainActivity;
import com.synonex.videoinspector.quateto.QuateToActivity;
import com.synonex.videoinspector.quateto.attr.background.BackgroundPickPopupDialog;
import com.synonex.videoinspector.quateto.player.PicturePlayView;
import com.synonex.videoinspector.quateto.tweak.PictureTweakPopupDialog;
import frames.FrameInfo;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

/**
 * Pictures to GIF, as a user goes: the home tile opens the picker, the picked pictures come to the
 * pictures page, which draws each onto one canvas, and its make button opens the GIF editor on them.
 * The pictures are ones the test makes, each of one colour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturesToGifTest {
    @Rule
    public TestServer server = new TestServer();
    private TestMediaStore store;
    private ActivityController<QuateToActivity> pageController;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.store.edit().clear().putBoolean("key_app_privacy", true).commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0de5a1b2c3d4");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        store = TestMediaStore.install();
        TestUi.warmUpNativeGraphics();
    }

    @After
    public void tearDown() {
        if (pageController != null) {
            pageController.pause().stop().destroy();
        }
        TestUi.closeAll();
    }

    @Test
    public void pickedPicturesBecomeTheEditorsFramesInOrderOnOneCanvas() throws Exception {
        QuateToActivity page = picturesPage(Color.RED, Color.GREEN, Color.BLUE);
        // The canvas is the first picture's 40x30; the blue one is 300x400, a ratio of its own.
        assertEquals("(40x30)", page.getBinding().sizeText.getText().toString());
        assertEquals(2, page.getBinding().aspectRatioList.getAdapter().getItemCount());
        assertEquals("画布尺寸(3)", page.getBinding().canvasSizeTitle.getText().toString());
        // A tap on a picture previews from it; a tap on the player stops the preview.
        PicturePlayView player = page.getBinding().picturePlayView;
        RecyclerView strip = page.getBinding().pictureList;
        waitFor(() -> strip.findViewHolderForAdapterPosition(1) != null && page.getBinding().playerArea.isShown(), 5000);
        click(strip.findViewHolderForAdapterPosition(1).itemView);
        waitFor(() -> player.previewing && player.previewingFrameIndex >= 1, 5000);
        click(page.getBinding().playerArea);
        waitFor(() -> !player.previewing, 5000);

        List<int[]> frames = make(page);
        assertEquals(3, frames.size());
        assertEquals(Color.RED.getRGB(), frames.get(0)[0]);
        assertEquals(Color.GREEN.getRGB(), frames.get(1)[0]);
        // The upright picture stands in the middle of the canvas, on the black background.
        assertEquals(Color.BLUE.getRGB(), frames.get(2)[0]);
        assertEquals(Color.BLACK.getRGB(), frames.get(2)[1]);
    }

    @Test
    public void aDraggedPictureMovesAnInsertedOneLandsWhereAskedAndADeletedOneGoes() throws Exception {
        QuateToActivity page = picturesPage(Color.RED, Color.GREEN, Color.BLUE);
        RecyclerView strip = page.getBinding().pictureList;
        // A drag of the first picture over the third, as the strip's touch helper hands it on.
        ItemTouchHelper.Callback drag = dragCallbackOf(strip);
        waitFor(() -> strip.findViewHolderForAdapterPosition(2) != null, 5000);
        RecyclerView.ViewHolder first = strip.findViewHolderForAdapterPosition(0);
        drag.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMove(strip, first, strip.findViewHolderForAdapterPosition(2));
        drag.clearView(strip, first);
        TestUi.idle();

        // A picture is inserted after the (now first) green one: its operations, then the picker.
        File yellow = TestMedia.picture(new File(Environment.getExternalStorageDirectory(), "DCIM/yellow.png"), "png", 30, 40, Color.YELLOW);
        store.add(yellow, "image/png", 4000);
        waitFor(() -> strip.findViewHolderForAdapterPosition(0) != null, 5000);
        click(strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.appCompatImageView_d4));
        click(page.getWindow().getDecorView().findViewById(R.id.deleteImage));
        YImageMainActivity picker = start(shadowOf(page).getNextStartedActivity());
        RecyclerView grid = picker.findViewById(R.id.recyclerView_2ca);
        click(grid.getChildAt(0).findViewById(R.id.check_view));
        click(picker.getBinding$app_commMrktArmeabi_v7aWithadRelease().titleView.countText);
        pageController.newIntent(shadowOf(picker).getNextStartedActivity());
        waitFor(() -> page.pictures2.size() == 4, 10000);
        assertEquals("画布尺寸(4)", page.getBinding().canvasSizeTitle.getText().toString());
        // The red one, now last, is removed through its operations.
        strip.scrollToPosition(3);
        waitFor(() -> strip.findViewHolderForAdapterPosition(3) != null, 5000);
        click(strip.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.appCompatImageView_d4));
        click(page.getWindow().getDecorView().findViewById(R.id.moveLeft));
        click(page.getWindow().getDecorView().findViewById(R.id.tv_confirm_head));
        waitFor(() -> page.pictures2.size() == 3, 10000);

        // The inserted upright picture is drawn on the landscape canvas like the first ones.
        List<int[]> frames = make(page);
        assertEquals(Color.BLACK.getRGB(), frames.get(1)[1]);
        int[] expected = {Color.GREEN.getRGB(), Color.YELLOW.getRGB(), Color.BLUE.getRGB()};
        assertEquals(expected.length, frames.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals("frame " + i, expected[i], frames.get(i)[0]);
        }
    }

    @Test
    public void theChosenRatioSizesTheCanvasAndTheChosenColourFillsItsBackground() throws Exception {
        QuateToActivity page = picturesPage(Color.RED, Color.GREEN, Color.BLUE);
        // The upright ratio, confirmed in its dialog ("确认" is its positive choice, tv_message).
        RecyclerView ratios = page.getBinding().aspectRatioList;
        waitFor(() -> ratios.findViewHolderForAdapterPosition(1) != null, 5000);
        click(ratios.findViewHolderForAdapterPosition(1).itemView);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message));
        waitFor(() -> "(300x400)".equals(page.getBinding().sizeText.getText().toString()), 10000);

        click(page.getBinding().colorButton);
        BackgroundPickPopupDialog colours = (BackgroundPickPopupDialog) page.getSupportFragmentManager().findFragmentByTag("BackgroundPickPopup");
        TestUi.pause(600);
        click(colours.getBinding().colorPicker.primaryList.firstRow.getChildAt(2));
        int colour = colours.getSelectedColor();
        TestUi.pause(500);
        // The page is redrawn on the colour under its own box; the colour rows stay.
        assertEquals(View.VISIBLE, colours.getBinding().colorPicker.getVisibility());
        click(colours.getBinding().textView);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message));
        waitFor(() -> page.foregroundColor == colour && page.pictures2.get(0).frame != null, 10000);
        TestUi.pause(500);

        List<int[]> frames = make(page);
        assertEquals(300, page.counters.getFrameWidth());
        // The landscape pictures lie across the upright canvas, on the chosen colour.
        assertEquals(Color.RED.getRGB(), frames.get(0)[0]);
        assertEquals(colour | 0xFF000000, frames.get(0)[1]);
        assertEquals(Color.BLUE.getRGB(), frames.get(2)[0]);
    }

    @Test
    public void aTweakedPictureIsTurnedInItsFrame() throws Exception {
        QuateToActivity page = picturesPage(Color.RED, Color.GREEN, Color.BLUE);
        RecyclerView strip = page.getBinding().pictureList;
        waitFor(() -> strip.findViewHolderForAdapterPosition(2) != null, 5000);
        click(strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.appCompatImageView_d4));
        click(page.getWindow().getDecorView().findViewById(R.id.moveRight));
        PictureTweakPopupDialog tweak = (PictureTweakPopupDialog) page.getSupportFragmentManager().findFragmentByTag("PictureTweakPopup");
        waitFor(() -> tweak.getBinding().clipImage.getDrawable() != null, 10000);
        // A quarter turn lays the upright blue picture across the landscape canvas, filling it.
        click(tweak.getBinding().fillWidthToggle);
        TestUi.pause(1000);
        click(tweak.getBinding().confirmButton);
        waitFor(() -> page.getBinding().editedMark.getVisibility() == android.view.View.VISIBLE, 10000);

        List<int[]> frames = make(page);
        assertEquals(Color.BLUE.getRGB(), frames.get(2)[0]);
        assertEquals(Color.BLUE.getRGB(), frames.get(2)[1]);
    }

    /**
     * The pictures page with pictures of these colours (the first two 40x30, any third 300x400), picked
     * in this order from the home tile.
     */
    private QuateToActivity picturesPage(Color... colours) throws Exception {
        for (int i = 0; i < colours.length; i++) {
            File file = TestMedia.picture(new File(Environment.getExternalStorageDirectory(), "DCIM/p" + i + ".png"), "png",
                    i < 2 ? 40 : 300, i < 2 ? 30 : 400, colours[i]);
            // The grid shows the newest first.
            store.add(file, "image/png", 3000 - i);
        }
        YImageMainActivity picker = pickFromHome(main -> main.getFeaturesBinding().cardVideoEditor);
        RecyclerView grid = picker.findViewById(R.id.recyclerView_2ca);
        for (int i = 0; i < colours.length; i++) {
            click(grid.getChildAt(i).findViewById(R.id.check_view));
        }
        click(picker.getBinding$app_commMrktArmeabi_v7aWithadRelease().titleView.countText);
        Intent toPage = shadowOf(picker).getNextStartedActivity();
        pageController = org.robolectric.Robolectric.buildActivity(QuateToActivity.class, toPage).setup();
        QuateToActivity page = pageController.get();
        waitFor(() -> page.getBinding().pictureList.getAdapter() != null, 10000);
        return page;
    }

    /**
     * Presses the make button and opens the editor it starts; returns each frame of the editor as
     * its centre and corner colours.
     */
    private List<int[]> make(QuateToActivity page) throws Exception {
        click(page.getBinding().startButton);
        Intent[] toEditor = new Intent[1];
        waitFor(() -> (toEditor[0] = shadowOf(page).getNextStartedActivity()) != null, 10000);
        assertEquals(ArtworkActivity.class.getName(), toEditor[0].getComponent().getClassName());
        assertTrue(toEditor[0].getBooleanExtra("hide_discard_frame", false));
        assertEquals(page.getMediaUri(), toEditor[0].getParcelableExtra("selected_uri", Uri.class));
        ArtworkActivity editorPage = start(toEditor[0]);
        waitFor(() -> editorPage.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ArtworkMainFragment, 10000);
        assertEquals(page.counters.getFrameWidth(), ArtworkState.videoInfo.getFrameWidth());
        List<int[]> frames = new ArrayList<>();
        for (Object frame : ArtworkState.frameList) {
            BufferedImage image = javax.imageio.ImageIO.read(((FrameInfo) frame).file);
            assertEquals(page.counters.getFrameWidth(), image.getWidth());
            assertEquals(page.counters.getFrameHeight(), image.getHeight());
            frames.add(new int[]{image.getRGB(image.getWidth() / 2, image.getHeight() / 2), image.getRGB(0, 0)});
        }
        return frames;
    }

    /** The drag handling of the strip: the callback of its touch helper. */
    private static ItemTouchHelper.Callback dragCallbackOf(RecyclerView strip) throws Exception {
        for (int i = 0; i < strip.getItemDecorationCount(); i++) {
            if (strip.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                return (ItemTouchHelper.Callback) callback.get(strip.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no touch helper on the strip");
    }
}
