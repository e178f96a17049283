/*
 * Decodes the video track behind a content Uri into RGBA frames and hands them to a
 * VideoFrameRangePickLayout. extract opens the source and reads its rotation, duration and frame
 * count, sizes the output, then builds a FrameRenderer and a MediaCodec decoder and calls
 * decodeFrames. decodeFrames renders each decoded frame to the renderer's SurfaceTexture and draws
 * it with GL. It then reads the pixels into a buffer taken from the layout's pixel queue and
 * passes the frame on. After the loop it waits for the layout's frame list to fill, sorts it,
 * makes timestamps increasing and saves it. extract sets portrait, width, height and maxFrameCount
 * before decodeFrames reads them, and cancelled can stop the loop between iterations.
 */
package app.frames;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import com.synonex.videoinspector.video.VideoFrameRangePickLayout;

import activityresult.AppContext;
import app.animation.ExtractDoneRunnable;
import app.animation.FrameResultRunnable;
import app.animation.WakeupQueue;
import app.config.ExecutorConfig;
import collections.CollectionUtils;
import app.beltalor.ComparatorFactory;
import app.media.Closeables;
import app.media.Logger;
import app.util2.AppUtils;
import app.util2.ObjectUtil;
import app.util2.ProgressLogger;
import frames.FrameInfo;
import frames.VideoInfo;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public final class FrameExtractor {
    private static final String TAG = "FrameExtractor";

    /**
     * Always the VideoFrameRangePickLayout given to the constructor; every method casts it back to
     * that type to reach the pixel queue, frame list and callbacks.
     */
    public final MaxResolutionProvider resolutionProvider;

    /**
     * Volatile so a cancel written by another thread is seen by the decode loop, which checks it
     * before every iteration; a cancelled run only waits for the queue to go idle and skips the
     * finishing work.
     */
    public volatile boolean cancelled;
    /**
     * Cap on frames read back per run; extract resets it to 1.2 times the estimated frame count,
     * e.g. 301 gives 361.
     */
    public int maxFrameCount;
    /**
     * Set by extract when the rotation metadata is 90 or 270; decodeFrames flips the texture
     * vertically only when this is false.
     */
    public boolean portrait;
    /**
     * Output frame size after the scale-down in extract, laid out tall (longer side as height)
     * when portrait is set.
     */
    public int width, height;

    public FrameExtractor(final VideoFrameRangePickLayout resolutionProvider) {
        this.resolutionProvider = resolutionProvider;
        // Unbounded until extract computes a cap from the video.
        maxFrameCount = Integer.MAX_VALUE;
    }

    /**
     * Polls the layout's pixel queue up to 200 times, 5 ms apart (about one second), until it is
     * closed or holds as many buffers as its capacity, meaning every pooled buffer has come back;
     * a null queue just keeps polling, and running out of rounds returns without error.
     */
    public final void waitForQueueIdle() throws InterruptedException {
        AppUtils.i(TAG, "block extract terminated");
        for (int m = 0; m < 200; ++m) {
            final WakeupQueue frameQueue = ((VideoFrameRangePickLayout) resolutionProvider).getMPixelBufQueue$app_commMrktArmeabi_v7aWithadRelease();
            if (frameQueue != null && (frameQueue.closed || frameQueue.size() == ((VideoFrameRangePickLayout) resolutionProvider).getQueueCapacity$app_commMrktArmeabi_v7aWithadRelease())) {
                AppUtils.i("VideoRangePicker", "queue idle");
                break;
            }
            Thread.sleep(5L);
        }
    }

    /**
     * Feeds samples of the selected track into codec, renders each non-empty output buffer to
     * renderer's surface, draws it and reads it back into a pooled buffer sent to the layout
     * together with id. The loop ends at output end of stream, on cancel, or when the layout's
     * permitted count is reached; then, unless cancelled, it finalizes the layout's frame list.
     */
    public final void decodeFrames(final MediaExtractor extractor, final int trackIndex, final long seekTimeoutMs, final int id, final long interFrameTimestampUs, final MediaCodec codec, final FrameRenderer renderer) throws InterruptedException {
        boolean sawInputEOS;
        boolean sawOutputEOS = sawInputEOS = false;
        // The array is indexed by the index that dequeueInputBuffer returns.
        final ByteBuffer[] inputBuffers = codec.getInputBuffers();
        // 20 ms in microseconds for both dequeue calls, so neither side blocks the loop for long.
        final int TIMEOUT_USEC = 20000;
        final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int inputChunk = 0;
        int frameCounter = 0;
        // Starts at -1 so the first rendered frame gets index 0.
        int curIndex = -1;
        // Synthetic timestamp built from interFrameTimestampUs, not from the decoder's
        // presentation times.
        long currentTime = 0L;
        if (seekTimeoutMs > 0L) {
            // The ms offset is converted to µs and decoding starts at the nearest sync sample;
            // with 0 or less it starts at the beginning of the stream.
            extractor.seekTo(TimeUnit.MILLISECONDS.toMicros(seekTimeoutMs), MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        }
        while (!sawOutputEOS && !cancelled) {
            // Logs about every 20th frame, judged by the index before this iteration's frame, to
            // keep log volume down.
            final boolean doFrequentLog = curIndex % 20 == 0;
            final long start = SystemClock.uptimeMillis();
            if (!sawInputEOS) {
                final int inputBufIndex = codec.dequeueInputBuffer(TIMEOUT_USEC);
                if (inputBufIndex >= 0) {
                    // A negative size means the extractor has no samples left.
                    final int chunkSize = extractor.readSampleData(inputBuffers[inputBufIndex], 0);
                    if (chunkSize < 0) {
                        // An empty buffer carrying the end-of-stream flag lets the decoder drain
                        // its remaining output; no more input is queued after this.
                        codec.queueInputBuffer(inputBufIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        sawInputEOS = true;
                        Logger.logDebug(TAG, "sent input EOS");
                    } else {
                        if (extractor.getSampleTrackIndex() != trackIndex) {
                            Logger.logWarn(TAG, "WEIRD: got sample from track " + extractor.getSampleTrackIndex() + ", expected " + trackIndex);
                        }
                        final long presentationTimeUs = extractor.getSampleTime();
                        codec.queueInputBuffer(inputBufIndex, 0, chunkSize, presentationTimeUs, 0);
                        if (doFrequentLog) {
                            Logger.logDebug(TAG, "submitted frame " + inputChunk + " to dec, size=" + chunkSize + " at " + presentationTimeUs);
                        }
                        ++inputChunk;
                        // Moves to the next sample so the next iteration reads new data.
                        extractor.advance();
                    }
                } else {
                    Logger.logDebug(TAG, "input buffer not available");
                }
            }

            int decoderStatus = codec.dequeueOutputBuffer(info, TIMEOUT_USEC);
            // The negative codes are MediaCodec's info values (-1 try again later, -3 output
            // buffers changed, -2 output format changed); none carries a frame, so the loop just
            // goes round again.
            if (decoderStatus == -1) {
                Logger.logDebug(TAG, "no output from decoder available");
            } else if (decoderStatus == -3) {
                Logger.logDebug(TAG, "decoder output buffers changed");
            } else if (decoderStatus == -2) {
                final MediaFormat newFormat = codec.getOutputFormat();
                Logger.logDebug(TAG, "decoder output format changed:" + newFormat);
            } else if (decoderStatus < 0) {
                Logger.logDebug(TAG, "unexpected index from dequeueOutputBuffer:" + decoderStatus);
            } else {
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    Logger.logDebug(TAG, "output EOS");
                    sawOutputEOS = true;
                }

                // Empty buffers, such as a bare end-of-stream one, are released without rendering
                // and are not counted as frames.
                final boolean doRender = (info.size != 0);
                // Passing true renders the buffer to the decoder's output surface, which is what
                // delivers a new image to the renderer's SurfaceTexture.
                codec.releaseOutputBuffer(decoderStatus, doRender);
                if (doRender) {
                    ++curIndex;
                    if (doFrequentLog) {
                        Logger.logDebug(TAG, "Awaiting decode of frame " + curIndex);
                    }

                    // wait until the decoded frame has reached the SurfaceTexture
                    final ReentrantLock lock = renderer.frameSyncLock;
                    // frameAvailable is read and cleared only under frameSyncLock, so each
                    // rendered buffer is paired with exactly one wait.
                    lock.lock();
                    try {
                        while (!renderer.frameAvailable) {
                            try {
                                // Waits up to 2.5 s; if the flag is still false after one await,
                                // including a spurious wakeup, a RuntimeException ends extraction.
                                renderer.frameSyncCondition.await(2500, TimeUnit.MILLISECONDS);
                                if (!renderer.frameAvailable) {
                                    throw new RuntimeException("Frame wait timed out");
                                }
                            } catch (final InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                        }
                        renderer.frameAvailable = false;
                    } finally {
                        lock.unlock();
                    }
                    if (renderer.textureRender != null) {
                        TextureRender.checkGlError("before updateTexImage");
                    }
                    // Latches the newest image into the external texture; it has to follow the
                    // wait, or the previous image would be drawn and read back.
                    renderer.surfaceTexture.updateTexImage();

                    final boolean flipY = !portrait;
                    final TextureRender textureRender = renderer.textureRender;
                    if (textureRender != null) {
                        final SurfaceTexture surfaceTexture = renderer.surfaceTexture;
                        if (surfaceTexture != null) {
                            TextureRender.checkGlError("onDrawFrame start");
                            final float[] stMatrix = textureRender.stMatrix;
                            surfaceTexture.getTransformMatrix(stMatrix);
                            // The matrix is column-major, so index 5 is the y scale and index 13
                            // the y offset; negating one and replacing the other with 1 minus
                            // itself maps v to 1 - v, e.g. identity (5 = 1, 13 = 0) becomes 5 =
                            // -1, 13 = 1.
                            if (flipY) {
                                stMatrix[5] = -stMatrix[5];
                                stMatrix[13] = 1.0f - stMatrix[13];
                            }
                            // Clearing to green first makes any area the quad leaves uncovered
                            // show up green in the read-back pixels.
                            GLES20.glClearColor(0.0f, 1.0f, 0.0f, 1.0f);
                            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                            GLES20.glUseProgram(textureRender.program);
                            TextureRender.checkGlError("glUseProgram");
                            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureRender.textureId);
                            final FloatBuffer vertices = textureRender.triangleVertices;
                            ((Buffer) vertices).position(0);
                            GLES20.glVertexAttribPointer(textureRender.positionHandle, 3, GLES20.GL_FLOAT, false, textureRender.vertexStride, textureRender.triangleVertices);
                            TextureRender.checkGlError("glVertexAttribPointer maPosition");
                            GLES20.glEnableVertexAttribArray(textureRender.positionHandle);
                            TextureRender.checkGlError("glEnableVertexAttribArray maPositionHandle");
                            ((Buffer) vertices).position(3);
                            GLES20.glVertexAttribPointer(textureRender.textureHandle, 2, GLES20.GL_FLOAT, false, textureRender.vertexStride, textureRender.triangleVertices);
                            TextureRender.checkGlError("glVertexAttribPointer maTextureHandle");
                            GLES20.glEnableVertexAttribArray(textureRender.textureHandle);
                            TextureRender.checkGlError("glEnableVertexAttribArray maTextureHandle");
                            final float[] mvpMatrix = textureRender.mvpMatrix;
                            // Identity model-view-projection, so vertex positions are used as
                            // given and only the texture matrix changes sampling.
                            Matrix.setIdentityM(mvpMatrix, 0);
                            GLES20.glUniformMatrix4fv(textureRender.mvpMatrixHandle, 1, false, mvpMatrix, 0);
                            GLES20.glUniformMatrix4fv(textureRender.stMatrixHandle, 1, false, stMatrix, 0);
                            // Four vertices as a triangle strip form the full quad.
                            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                            TextureRender.checkGlError("glDrawArrays");
                            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
                        }
                    }

                    // Frames past maxFrameCount are still decoded and drawn but no longer read
                    // back or counted.
                    if (frameCounter < maxFrameCount) {
                        // Advanced before use, so frame 0 carries interFrameTimestampUs, e.g.
                        // 33,222 µs, rather than 0.
                        currentTime += interFrameTimestampUs;
                        final VideoFrameRangePickLayout videoRangePicker = (VideoFrameRangePickLayout) resolutionProvider;
                        final WakeupQueue frameQueue = videoRangePicker.getMPixelBufQueue$app_commMrktArmeabi_v7aWithadRelease();
                        // Blocks until a pooled buffer is back in the queue, which limits how many
                        // frames are in flight to the queue's capacity.
                        final PooledBuffer pooled = (PooledBuffer) frameQueue.take();
                        PooledBuffer pooledBuffer = pooled;
                        // Once the layout has terminated, the buffer goes straight back and no
                        // pixels are read, though the frame is still counted below.
                        if (videoRangePicker.getTerminated$app_commMrktArmeabi_v7aWithadRelease()) {
                            frameQueue.offer(pooled);
                            pooledBuffer = null;
                        }
                        if (pooledBuffer != null) {
                            // Reads width × height RGBA bytes from the framebuffer origin, so the
                            // pooled buffer must hold at least width × height × 4 bytes, e.g. 405
                            // × 720 × 4 = 1,166,400.
                            GLES20.glReadPixels(0, 0, renderer.width, renderer.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pooledBuffer.buffer);
                            final float rotation;
                            final boolean flip;
                            // Portrait frames, which skip the y-flip above, are tagged with a 180
                            // degree rotation and a flip for the consumer.
                            if (renderer.portrait) {
                                rotation = 180.0f;
                                flip = true;
                            } else {
                                rotation = 0.0f;
                                flip = false;
                            }
                            final RgbFrame frame = new RgbFrame(pooledBuffer, renderer.width, renderer.height, curIndex, currentTime, rotation, flip);
                            // Time since this loop iteration began, covering input, the decode
                            // wait, drawing and read-back.
                            final long t = SystemClock.uptimeMillis() - start;
                            // With a queue capacity of 1 the frame is handed over on this thread
                            // at once; otherwise it is wrapped in a FrameResultRunnable and passed
                            // to d_2.x.
                            if (videoRangePicker.getQueueCapacity$app_commMrktArmeabi_v7aWithadRelease() == 1) {
                                videoRangePicker.onFrameExtracted$app_commMrktArmeabi_v7aWithadRelease(frame, t, id);
                            } else {
                                com.bumptech.glide.d_2.x(new FrameResultRunnable(videoRangePicker, frame, t, id));
                            }
                        }

                        ++frameCounter;
                        if (doFrequentLog) {
                            final String value = frameCounter + " / Max: " + maxFrameCount;
                            AppUtils.i(TAG, value);
                        }

                        // Stops once the count equals the layout's permitted count, even before
                        // end of stream.
                        if (((VideoFrameRangePickLayout) resolutionProvider).getPermitExtractFrameCount$app_commMrktArmeabi_v7aWithadRelease() == frameCounter) {
                            break;
                        }
                    }
                }
            }
        }

        if (!cancelled) {
            final VideoFrameRangePickLayout videoRangePicker = (VideoFrameRangePickLayout) resolutionProvider;
            AppUtils.i("VideoRangePicker", "extract process done frameCount:" + frameCounter);
            // Polls every 10 ms for up to 6000 rounds (about 60 s) until the frame list size
            // equals frameCounter; a terminated layout ends the method without the steps below,
            // and a timeout goes on with whatever frames are there.
            int loopCount = 1;
            ArrayList frames;
            while (true) {
                frames = videoRangePicker.getFrames$app_commMrktArmeabi_v7aWithadRelease();
                if (loopCount >= 6000) {
                    break;
                }
                if (videoRangePicker.getTerminated$app_commMrktArmeabi_v7aWithadRelease()) {
                    return;
                }
                Thread.sleep(10L);
                if (frameCounter == frames.size()) {
                    break;
                }
                if (loopCount % 80 == 0) {
                    ProgressLogger.log("loopCount:", loopCount, " size:", frames.size(), "VideoRangePicker");
                }
                loopCount++;
            }
            final VideoInfo videoInfo = videoRangePicker.getVideoInfo$app_commMrktArmeabi_v7aWithadRelease();
            if (videoInfo != null) {
                // The stored count is replaced by the number of frames actually counted.
                videoInfo.setFrameCount(frameCounter);
            }
            if (frames.size() > 1) {
                // The list is ordered with ComparatorFactory(11) before timestamps are adjusted,
                // since the adjustment depends on order.
                CollectionUtils.sortWith(frames, new ComparatorFactory(11));
            }
            // make frame timestamps strictly increasing
            int index = 0;
            for (final Object item : frames) {
                final FrameInfo frameInfo = (FrameInfo) item;
                // Each entry is compared with the already adjusted previous one, so ties cascade:
                // 100, 100, 100 µs become 100, 1100, 2100.
                if (index > 0) {
                    final long previousTimestampUs = ((FrameInfo) frames.get(index - 1)).timestampUs;
                    if (previousTimestampUs >= frameInfo.timestampUs) {
                        frameInfo.timestampUs = TimeUnit.MILLISECONDS.toMicros(1L) + previousTimestampUs;
                    }
                }
                index++;
            }
            AppUtils.i("VideoRangePicker", "processed all frames in " + (SystemClock.uptimeMillis() - videoRangePicker.getStartTimeMs$app_commMrktArmeabi_v7aWithadRelease()) + " ms, saved:" + videoRangePicker.getExtractedCount$app_commMrktArmeabi_v7aWithadRelease() + " avg frame time used:" + videoRangePicker.getAvgExtractFrameElapsedTime$app_commMrktArmeabi_v7aWithadRelease());
            // Clears the layout's queue and extractor references and shuts down its executor, then
            // posts the done notification to the layout.
            videoRangePicker.setMPixelBufQueue$app_commMrktArmeabi_v7aWithadRelease(null);
            videoRangePicker.setFrameExtractor$app_commMrktArmeabi_v7aWithadRelease(null);
            videoRangePicker.getExecutor().shutdown();
            videoRangePicker.post(new ExtractDoneRunnable(videoRangePicker, 0));
            // Saving needs a frame folder and video info on the layout, and at least 2 frames both
            // in the stored count and in the list.
            final File persistDir = videoRangePicker.getFrameFolder$app_commMrktArmeabi_v7aWithadRelease();
            if (persistDir == null) {
                return;
            }
            final VideoInfo savedVideoInfo = videoRangePicker.getVideoInfo$app_commMrktArmeabi_v7aWithadRelease();
            if (savedVideoInfo == null) {
                return;
            }
            if (savedVideoInfo.getFrameCount() >= 2 && frames.size() >= 2) {
                AppUtils.saveVideoInfo(persistDir, savedVideoInfo);
                AppUtils.saveFrameList(persistDir, frames);
                return;
            }
            Logger.logInfo("vpersist", "frames too few to persist");
        } else {
            // On cancel, waits for outstanding pooled buffers to come back before returning.
            waitForQueueIdle();
        }
    }

    /**
     * Opens uri read-only, reads track and metadata, sizes the output, builds renderer and decoder
     * and runs decodeFrames; seekTimeoutMs and targetFrameCount pass through as start offset and
     * id. setDynamicContentOverlay decides whether the layout receives the VideoInfo. Recognized
     * failures become ColorChooserDialog, and resources are released on both paths.
     */
    public final void extract(final Uri uri, final long seekTimeoutMs, final boolean setDynamicContentOverlay, final int targetFrameCount) throws IOException, InterruptedException, ColorChooserDialog {
        MediaExtractor extractor = null;
        MediaMetadataRetriever retriever = null;
        MediaCodec decoder = null;
        FrameRenderer renderer = null;
        ParcelFileDescriptor fd = null;
        try {
            extractor = new MediaExtractor();
            // One descriptor from the app context's content resolver serves both the extractor and
            // the metadata retriever.
            fd = AppContext.instance.context.getContentResolver().openFileDescriptor(uri, "r");
            extractor.setDataSource(fd.getFileDescriptor());
            int trackIndex;
            trackIndex = ExecutorConfig.findVideoTrack(extractor);
            // A negative index means no video track, reported as ColorChooserDialog.
            if (trackIndex < 0) {
                throw new ColorChooserDialog("No video track found in " + uri, null);
            } else {
                extractor.selectTrack(trackIndex);
            }

            final MediaFormat mediaFormat = extractor.getTrackFormat(trackIndex);
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(fd.getFileDescriptor());
            final String rotationValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // A non-numeric value makes parseInt throw. A missing value defaults to 0, which is
            // treated as landscape.
            final Integer rotation = rotationValue != null ? Integer.valueOf(Integer.parseInt(rotationValue)) : null;
            int orientation = rotation != null ? rotation : 0;
            AppUtils.i(TAG, "rotation:" + rotation + " orientation:" + orientation);

            long durationMs;
            // Duration from the track format in µs, converted to ms; below 1 ms it falls back to
            // the container duration metadata through c_2.N.
            durationMs = TimeUnit.MICROSECONDS.toMillis(ExecutorConfig.getDurationUs(mediaFormat));
            if (durationMs < 1L) {
                durationMs = com.bumptech.glide.c_2.N(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            }

            AppUtils.i(TAG, "Video duration ms:" + durationMs);

            int frameCount = 0;
            // The frame count metadata key is only read on API 28 and above.
            if (Build.VERSION.SDK_INT >= 28) {
                frameCount = com.bumptech.glide.c_2.M(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT));
            }
            // Estimate: frame rate (30 if absent) times duration in seconds, raised to at least 1
            // s, plus 1; e.g. 30 fps over 10,000 ms gives 301, and 400 ms gives 31.
            if (frameCount <= 0) {
                int fr = ExecutorConfig.getInt(mediaFormat, "frame-rate");
                if (fr <= 0) {
                    fr = 30;
                }
                AppUtils.i(TAG, "Video frame rate:" + fr);
                final float frameCountInSeconds = durationMs / 1000.0f;
                frameCount = (int) (fr * (frameCountInSeconds < 1.0f ? 1.0f : frameCountInSeconds)) + 1;
            }
            AppUtils.i(TAG, "frame count:" + frameCount);

            // The retriever is not needed once metadata has been read.
            retriever.release();

            int origHeight = mediaFormat.getInteger("height");
            int origWidth = mediaFormat.getInteger("width");
            final int resolution = resolutionProvider.getMaxResolution();

            int height, width;
            // Scales only when a side exceeds the limit, setting the longer side to it and keeping
            // the aspect ratio; e.g. 1920 × 1080 with limit 720: r = 0.5625, width 720, height
            // (int)(720 × 0.5625) = 405.
            if (origHeight > resolution || origWidth > resolution) {
                float r = ((float) origHeight) / origWidth;
                if (origHeight > origWidth) {
                    height = resolution;
                    width = (int) (resolution / r);
                } else {
                    width = resolution;
                    height = (int) (resolution * r);
                }
            } else {
                height = origHeight;
                width = origWidth;
            }

            portrait = orientation == 90 || orientation == 270;
            AppUtils.i(TAG, "isPortrait:" + portrait);
            // With 90 or 270 degrees the output is laid out tall, e.g. 720 × 405 becomes 405 wide
            // by 720 high; origWidth and origHeight are swapped only for the log line.
            if (portrait) {
                int mx = width > height ? width : height;
                int mn = width < height ? width : height;
                this.height = mx;
                this.width = mn;
                origHeight = mediaFormat.getInteger("width");
                origWidth = mediaFormat.getInteger("height");
            } else {
                this.height = height;
                this.width = width;
            }
            AppUtils.i(TAG, "origin video size:" + origWidth + "x" + origHeight + " adjusted:" + this.width + "x" + this.height);

            final int formatFrameCount = ExecutorConfig.getInt(mediaFormat, "frame-count");
            // Prefers the format's frame-count key when positive, else the estimate above.
            final VideoInfo videoInfo = new VideoInfo(this.width, this.height, durationMs,
                    formatFrameCount > 0 ? formatFrameCount : frameCount);

            if (setDynamicContentOverlay) {
                ((VideoFrameRangePickLayout) resolutionProvider).onVideoData$app_commMrktArmeabi_v7aWithadRelease(videoInfo);
            }
            AppUtils.i(TAG, "settled frame count:" + frameCount);
            // Allows 20 percent more frames than the video info reports before read-back stops.
            maxFrameCount = (int) (videoInfo.getFrameCount() * 1.2);

            long interFrameTimestampUs;
            // Evenly spaced synthetic timestamps, e.g. 10,000 ms × 1000 / 301 = 33,222 µs; 30,000
            // µs when duration or count is unknown.
            if (durationMs > 0L && videoInfo.getFrameCount() > 0) {
                interFrameTimestampUs = durationMs * 1000 / videoInfo.getFrameCount();
            } else {
                interFrameTimestampUs = 30000L;
            }
            AppUtils.i(TAG, "inter frame tstamp us:" + interFrameTimestampUs);

            // The renderer is sized to the output; its surface becomes the decoder's output target
            // below.
            renderer = new FrameRenderer(this.width, this.height, portrait);

            final String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
            AppUtils.i(TAG, "mime:" + mime);
            try {
                // A missing or empty mime falls back to video/avc; if creation fails for
                // video/dolby-vision an AVC decoder is tried, and any other failure is rethrown.
                decoder = MediaCodec.createDecoderByType(mime != null && !mime.isEmpty() ? mime : "video/avc");
            } catch (final Exception e) {
                if (!ObjectUtil.isEqual(mime, "video/dolby-vision")) {
                    throw e;
                }
                AppUtils.i(TAG, "no dolby vision decoder, fallback to avc");
                decoder = MediaCodec.createDecoderByType("video/avc");
            }
            // Configuring with renderer.surface sends decoded frames to the SurfaceTexture instead
            // of byte buffers; start has to follow configure before decodeFrames dequeues.
            decoder.configure(mediaFormat, renderer.surface, null, 0);
            decoder.start();
            decodeFrames(extractor, trackIndex, seekTimeoutMs, targetFrameCount, interFrameTimestampUs, decoder, renderer);
        } catch (final Throwable t) {
            try {
                // Waits for pooled buffers to return before the error is classified and resources
                // are released.
                waitForQueueIdle();
                final String message = t.getMessage();
                // For messages matching "Failed to ... error", the device's decoder names are
                // listed comma-separated, and substring(2) drops the leading ", "; with no
                // decoders listed it falls through.
                if (message != null && Pattern.compile("Failed to (.+) error").matcher(message).find()) {
                    final StringBuilder decoders = new StringBuilder();
                    final MediaCodecInfo[] codecInfos = new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
                    for (int length = codecInfos.length, i = 0; i < length; ++i) {
                        final MediaCodecInfo mediaCodecInfo = codecInfos[i];
                        if (!mediaCodecInfo.isEncoder()) {
                            decoders.append(", ").append(mediaCodecInfo.getName());
                        }
                    }
                    if (decoders.length() > 0) {
                        throw new ColorChooserDialog("no decoder:" + decoders.substring(2), t);
                    }
                }

                // IllegalArgumentException is wrapped and anything else rethrown, so this block
                // never completes normally and the lines after it run only on success.
                if (t instanceof IllegalArgumentException) {
                    throw new ColorChooserDialog("maybe decoder failed", t);
                }
                throw t;
            } finally {
                AppUtils.i(TAG, "release everything");
                if (renderer != null) {
                    renderer.release();
                }
                if (decoder != null) {
                    // stop sits in a try with finally so release still runs when stop throws.
                    try { decoder.stop(); } finally { decoder.release(); }
                }
                if (extractor != null) {
                    extractor.release();
                }
                if (retriever != null) {
                    retriever.release();
                }
                Closeables.closeQuietly(fd);
            }
        }
        // Success path repeats the cleanup, since the finally above only runs on failure.
        AppUtils.i(TAG, "release everything");
        renderer.release();
        try { decoder.stop(); } finally { decoder.release(); }
        extractor.release();
        retriever.release();
        Closeables.closeQuietly(fd);
    }
}
