package com.synonex.videoinspector;

import static com.synonex.videoinspector.TestUi.click;
import static com.synonex.videoinspector.TestUi.start;
import static com.synonex.videoinspector.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Environment;
import android.provider.Settings;

import com.synonex.videoinspector.artwork.ArtworkActivity;
import com.synonex.videoinspector.databinding.RangePickLayoutBinding;
import com.synonex.videoinspector.photopick.ui.VideoTrim2GifActivity;
import com.synonex.videoinspector.video.VideoRangePickActivity;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.artwork.ArtworkState;
import app.prefs.AppSettings;
import frames.FrameInfo;

/**
 * Video to GIF, as a user goes: the trim page, the range page that extracts the frames, the GIF
 * editor. The video is one the test makes: a real MP4 for the trim page's player, and the same
 * frames for the range page's decoder through Robolectric's extractor and codec shadows. What the
 * device's GPU does there (show each decoded image on the page's SurfaceTexture and read it back)
 * the three shadows below stand in for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = {VideoToGifTest.Decoder.class, VideoToGifTest.Texture.class, VideoToGifTest.Gpu.class})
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
    }


    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVideoReachesTheEditorWithTheFramesOfThePickedRange() throws Exception {
        Uri video = video();
        // As the intent receiver and the home camera path hand a video on.
        VideoTrim2GifActivity trim = start(new Intent(app, VideoTrim2GifActivity.class).putExtra("video_uri", video));
        waitFor(() -> trim.getVideoDuration$app_commMrktArmeabi_v7aWithadRelease() == 3000, 10000);
        click(trim.getBinding$app_commMrktArmeabi_v7aWithadRelease().nextButton);
        Intent toRange = shadowOf(trim).getNextStartedActivity();
        assertEquals(video, toRange.getParcelableExtra("selected_uri", Uri.class));

        VideoRangePickActivity range = start(toRange);
        RangePickLayoutBinding picker = range.getBinding$app_commMrktArmeabi_v7aWithadRelease().rangePickLayout.getBinding$app_commMrktArmeabi_v7aWithadRelease();
        waitFor(() -> picker.previewSeekBar.getMax() == FRAMES - 1, 10000);
        // The range's start one frame on, its end two back.
        click(picker.sizeText);
        click(picker.startText);
        click(picker.startText);
        click(range.getBinding$app_commMrktArmeabi_v7aWithadRelease().yyTextView);
        Intent[] toEditor = new Intent[1];
        waitFor(() -> (toEditor[0] = shadowOf(range).getNextStartedActivity()) != null, 10000);
        assertEquals(ArtworkActivity.class.getName(), toEditor[0].getComponent().getClassName());

        start(toEditor[0]);
        waitFor(() -> !ArtworkState.frameList.isEmpty(), 10000);
        List<Integer> frames = new ArrayList<>();
        for (Object frame : ArtworkState.frameList) {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(((FrameInfo) frame).file);
            frames.add(Math.round((image.getRGB(image.getWidth() / 2, image.getHeight() / 2) >> 16 & 0xFF) / 8f));
        }
        List<Integer> expected = new ArrayList<>();
        for (int i = 1; i <= FRAMES - 3; i++) {
            expected.add(i);
        }
        assertEquals(expected, frames);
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
        // The decoder hands each sample on as its image.
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(SAMPLE, SAMPLE, (in, out) -> out.put(in)));
        return store.add(mp4, "video/mp4", 5000);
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
