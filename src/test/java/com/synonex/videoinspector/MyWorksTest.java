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
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.prefs.AppSettings;
import app.work.WorkFileInfo;
import com.synonex.videoinspector.activity.MainActivity;
import com.synonex.videoinspector.work.MyWorkActivity;
import com.synonex.videoinspector.work.WorkDetailActivity;
import app.workpanel.WorkPanelPopupDialog;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.databinding.ActivityWorkDetailBinding;
import com.synonex.videoinspector.databinding.LayoutWorkOpPanelBinding;
import com.synonex.videoinspector.norlavo.GifToVideoActivity;
import org.robolectric.shadows.ShadowDialog;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * My works, as a user goes: the home screen's entry opens the grid of the GIFs in the media
 * library, the user's own (those the program saved under Pictures/GIF巧手) first, then the others;
 * a tap opens one in the detail page, whose panel holds the tools and the file's own actions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWorksTest {
    @Rule
    public TestServer server = new TestServer();
    private TestMediaStore store;
    /** The user's GIFs and the others, each newest first. */
    private final List<Uri> own = new ArrayList<>();
    private final List<Uri> others = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.store.edit().clear().putBoolean("key_app_privacy", true).commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0de5a1b2c3d4");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        store = TestMediaStore.install();
        TestUi.warmUpNativeGraphics();
    }

    @After
    public void tearDown() {
        TestUi.closeAll();
    }

    @Test
    public void theGridListsTheUsersGifsThenTheOthersNewestFirstWithAnAdSlotEverySixRows() throws Exception {
        MyWorkActivity works = myWorks(7, 9);
        MyWorkContent grid = new MyWorkContent(works);
        // A title, the seven own GIFs (three rows), the others' title, nine more (the sixth row in
        // all is followed by the ad slot), the spacer over the navigation bar.
        List<Integer> types = grid.types();
        assertEquals(20, types.size());
        assertEquals(10, (int) types.get(0));
        assertEquals(20, (int) types.get(8));
        assertTrue(types.get(18) >= 101);
        assertEquals(23, (int) types.get(19));
        assertEquals(own, grid.uris(1, 8));
        assertEquals(others, grid.uris(9, 18));
    }

    @Test
    public void aTappedGifOpensInTheDetailPageWhosePanelStartsAToolSharesItShowsItsInfoSavesAFrameAndDeletesIt() throws Exception {
        MyWorkActivity works = myWorks(2, 1);
        RecyclerView list = works.findViewById(R.id.recyclerView_51f);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null, 5000);
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView_1c3));
        org.robolectric.shadows.ShadowActivity.IntentForResult[] opened = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        waitFor(() -> (opened[0] = shadowOf(works).getNextStartedActivityForResult()) != null, 10000);
        PickFile picked = opened[0].intent.getParcelableExtra("pick_file", PickFile.class);
        assertEquals(own.get(0), picked.uri);
        WorkDetailActivity detail = start(opened[0].intent);
        ActivityWorkDetailBinding page = detail.getBinding$app_commMrktArmeabi_v7aWithadRelease();
        waitFor(() -> page.imageView.hasOnClickListeners(), 10000);

        // The panel: the file's size and dimensions, then a tool, which opens on this file.
        click(page.imageView);
        LayoutWorkOpPanelBinding panel = ((WorkPanelPopupDialog) ShadowDialog.getLatestDialog()).binding;
        waitFor(() -> panel.dimensionText.getText().toString().contains("8x6"), 5000);
        assertTrue(panel.sizeText.getText().length() > 0);
        click(panel.videoView);
        Intent tool = shadowOf(detail).getNextStartedActivity();
        assertEquals(GifToVideoActivity.class.getName(), tool.getComponent().getClassName());
        assertEquals(own.get(0), tool.getParcelableExtra("pick_file", PickFile.class).uri);

        // Share: the system's share of the GIF; file info: where it lies.
        click(page.imageView);
        click(((WorkPanelPopupDialog) ShadowDialog.getLatestDialog()).binding.shareView);
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/gif", share.getType());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class) != null);
        TestUi.pause(500);
        click(page.imageView);
        click(((WorkPanelPopupDialog) ShadowDialog.getLatestDialog()).binding.showInfoView);
        com.synonex.videoinspector.work.view.GifFileInfoPopupDialog info = (com.synonex.videoinspector.work.view.GifFileInfoPopupDialog)
                detail.getSupportFragmentManager().findFragmentByTag("GifFileInfoPopup");
        assertTrue(((android.widget.TextView) info.requireView().findViewById(R.id.textView_457)).getText().toString().endsWith("GIF巧手/own0.gif"));
        click(info.requireView().findViewById(R.id.imageView_21b));

        // The frame on show is saved to the gallery: the panel has stopped the GIF.
        int images = count(null);
        click(page.imageView);
        waitFor(() -> !page.presentView.getGifView().isPlayJobActive(), 5000);
        stopped(page.presentView.getGifView());
        int shown = page.presentView.getCurrentIndex();
        click(((WorkPanelPopupDialog) ShadowDialog.getLatestDialog()).binding.currentFrameView);
        waitFor(() -> count(null) == images + 1, 10000);
        // It is the frame on show: the panel closed without playing on.
        assertEquals(1, count("own0_" + shown + ".%"));
        assertFalse(page.presentView.getGifView().isPlayJobActive());

        // Delete: the page's confirmation, then the system's; the grid drops the GIF.
        click(page.imageView);
        click(((WorkPanelPopupDialog) ShadowDialog.getLatestDialog()).binding.deleteView);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message));
        store.confirmDeleteRequest(detail);
        waitFor(detail::isFinishing, 5000);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        shadowOf(works).receiveResult(opened[0].intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        TestUi.pause(600);
        assertEquals(java.util.Collections.singletonList(own.get(1)), new MyWorkContent(works).uris(1, 2));
        assertEquals(20, (int) new MyWorkContent(works).types().get(2));
    }

    @Test
    public void aGifPickedThroughTheTitleBarOpensInTheDetailPage() throws Exception {
        MyWorkActivity works = myWorks(1, 1);
        click(works.getBinding$app_commMrktArmeabi_v7aWithadRelease().titleBar.rightView);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(works).getNextStartedActivityForResult();
        assertEquals(pick.intent, shadowOf(works).getNextStartedActivity());
        shadowOf(works).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(others.get(0)));
        Intent[] detail = new Intent[1];
        waitFor(() -> (detail[0] = shadowOf(works).getNextStartedActivity()) != null, 5000);
        assertEquals(WorkDetailActivity.class.getName(), detail[0].getComponent().getClassName());
        assertEquals(others.get(0), detail[0].getParcelableExtra("pick_file", PickFile.class).uri);
    }

    /** How many items the media library holds, all or those whose name is like the given pattern. */
    private int count(String name) {
        try (android.database.Cursor rows = RuntimeEnvironment.getApplication().getContentResolver()
                .query(android.provider.MediaStore.Files.getContentUri("external"), null,
                        name == null ? null : "_display_name LIKE ?", name == null ? null : new String[]{name}, null)) {
            return rows.getCount();
        }
    }

    /** The home screen's entry and the grid it opens, with that many GIFs of the user's and of others. */
    private MyWorkActivity myWorks(int ownCount, int otherCount) throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        for (int i = ownCount - 1; i >= 0; i--) {
            File gif = TestMedia.gif(new File(storage, "Pictures/GIF巧手/own" + i + ".gif"), 2, 8, 6);
            own.add(store.add(gif, "image/gif", 2000 - i));
        }
        for (int i = otherCount - 1; i >= 0; i--) {
            File gif = TestMedia.gif(new File(storage, "DCIM/other" + i + ".gif"), 2, 8, 6);
            others.add(store.add(gif, "image/gif", 1000 - i));
        }
        java.util.Collections.reverse(own);
        java.util.Collections.reverse(others);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.idle();
        click(home.getFeaturesBinding().ivVip);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MyWorkActivity.class.getName(), next.getComponent().getClassName());
        MyWorkActivity works = start(next);
        RecyclerView list = works.findViewById(R.id.recyclerView_51f);
        // Loaded: the tips rows (12, 22) have given way to the GIFs.
        waitFor(() -> list.getAdapter() != null && new MyWorkContent(works).types().contains(23)
                && !new MyWorkContent(works).types().contains(12) && !new MyWorkContent(works).types().contains(22), 10000);
        return works;
    }

    /** The grid's rows as its adapter holds them. */
    private static final class MyWorkContent {
        private final List<?> items;

        MyWorkContent(MyWorkActivity works) {
            items = ((com.synonex.videoinspector.work.WorkContentListAdapter) ((RecyclerView) works.findViewById(R.id.recyclerView_51f)).getAdapter()).items;
        }

        List<Integer> types() {
            List<Integer> types = new ArrayList<>();
            for (Object item : items) {
                types.add(((WorkFileInfo) item).type);
            }
            return types;
        }

        List<Uri> uris(int from, int to) {
            List<Uri> uris = new ArrayList<>();
            for (Object item : items.subList(from, to)) {
                uris.add(((WorkFileInfo) item).uri);
            }
            return uris;
        }
    }

    /**
     * What the GIF view tells its page once it has stopped on a device, where its surface is valid
     * (Robolectric's surfaces have no native side, so the view keeps it to itself).
     */
    private static void stopped(com.synonex.videoinspector.gif.GifPhotoView view) throws Exception {
        java.lang.reflect.Field listener = com.synonex.videoinspector.gif.GifPhotoView.class.getDeclaredField("playEventListener");
        listener.setAccessible(true);
        ((app.artwork.BooleanCallback) listener.get(view)).onBooleanChanged(false);
    }

    /** A finger's tap on the view (down, then up 50 ms later, at its centre). */
    private static void tap(View view) throws Exception {
        Thread.sleep(410);
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestUi.idle();
    }
}
