/*
 * Optimizes queued GIF frames one at a time on the calling thread and passes each one on through
 * deployFrame, under a concurrency cap based on memory. optimizeFrames keeps an ARGB canvas of the
 * composed image. Before each head frame is deployed, the frame after it is compared with that
 * canvas: pixels that already match become 0, and the frame may be cropped to smaller bounds.
 * deployFrame removes the queue head and waits while runningTasks has reached maxConcurrency.
 * execute runs the optimization, then polls until running is cleared or error is set. The volatile
 * error field is read by every loop here and written by GifEncoder.terminate, and any throwable
 * stored in it ends execute.
 */
package gif.encode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;

import app.common.StringFormat;
import app.media.Logger;
import app.util2.AppUtils;
import app.util2.ProgressLogger;
import app.util2.ResultKt;
import tasks.CpuUtil;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;

public final class FrameProcessor {
    /**
     * Supplies the canvas width and height, the timeout and the terminated flag that
     * optimizeFrames reads.
     */
    public final GifEncoder encoder;
    public final OutputStream output;
    public final int frameCount;
    /**
     * Queue of FrameEncoder objects in frame order: index 0 is the head being deployed, index 1 is
     * the frame optimized against the canvas, and deployFrame removes index 0.
     */
    public final ArrayList pendingFrames;
    /**
     * Starts with frameCount null entries, one per frame.
     */
    public final ArrayList frameSlots;
    /**
     * execute keeps polling while this stays true.
     */
    public boolean running;
    /**
     * Stays -1 unless the timeout stops optimization; it then holds the index of the frame the
     * loop stopped at.
     */
    public int lastFrameIndex;
    /**
     * Cap on runningTasks that deployFrame waits on; it is set from memory figures at the first
     * frame and may be raised at later checkpoints.
     */
    public volatile int maxConcurrency;
    /**
     * First failure or CancelException; once it is non-null, optimizeFrames returns, deployFrame
     * stops waiting and execute rethrows it.
     */
    public volatile Throwable error;
    /**
     * Number of frames taken into a slot by deployFrame, which increments it before each hand-off.
     */
    public volatile int runningTasks;
    /**
     * Processor count, used as the upper bound for maxConcurrency.
     */
    public final int concurrencyLimit;
    /**
     * Process-wide copy of the cap that was in force when GifEncoder.markOomConcurrency ran; a
     * positive value lowers the cap chosen at the first frame of later runs.
     */
    public static int oomMaxConcurrency;

    public FrameProcessor(GifEncoder encoder, BufferedOutputStream output, int frameCount) {
        this.encoder = encoder;
        this.output = output;
        this.frameCount = frameCount;
        this.pendingFrames = new ArrayList();
        ArrayList slots = new ArrayList();
        for (int i = 0; i < frameCount; i++) slots.add(null);
        this.frameSlots = slots;
        this.running = true;
        this.lastFrameIndex = -1;
        // Only one task at a time until the first frame's memory estimate replaces this value.
        this.maxConcurrency = 1;
        this.concurrencyLimit = CpuUtil.availableProcessors();
    }

    /**
     * Works through the queue head by head. Each full pass optimizes the following frame against
     * the canvas, retunes the concurrency cap, returns the head's bitmap to the pool and deploys
     * the head. When the optimizing branch is not taken, the loop deploys the head once more and
     * ends.
     */
    public final void optimizeFrames() throws IOException, InterruptedException {
        // Start of the window that timeoutMillis is measured from.
        long  startTime = SystemClock.uptimeMillis();
        // Canvas at full GIF size holding the composed image of the frames drawn so far; a new
        // ARGB bitmap starts with all pixels at 0.
        Bitmap  canvasBitmap = Bitmap.createBitmap(this.encoder.width, this.encoder.height,  Bitmap.Config.ARGB_8888);
        Canvas   canvas = new Canvas(canvasBitmap);
        while (this.pendingFrames.size() > 0) {
            // Checked on every pass, so a terminate call that came before this processor existed
            // still stops the loop here.
            if (this.encoder.terminated) {
                this.error = new CancelException();
            }
            // Any stored error ends optimization at once, and the head frame stays in the queue.
            if (this.error != null) return;
            FrameEncoder   frame = (FrameEncoder) pendingFrames.get(0);
            frame.loadPixels();
            int[]  pixels;
            int  pixelLength;
            int  pixelIndex;
            // The first frame has no earlier canvas to compare with, so every one of its pixels
            // goes into its colour set, and fullRedraw is true exactly when a 0 pixel is present.
            if (frame.isFirstFrame) {
                pixels = frame.getPixels();
                pixelLength = pixels.length;
                pixelIndex = 0;
                while (pixelIndex < pixelLength) {
                    frame.distinctColors.add(pixels[pixelIndex]);
                    pixelIndex = pixelIndex + 1;
                }
                frame.options.fullRedraw = frame.distinctColors.contains(0);
            }
            // True when no timeout is set (zero or negative) or less than timeoutMillis has
            // passed; for a timeout of 5000 with 5200 ms elapsed, 5200 - 5000 is not below 0, so
            // processed is false.
            boolean  processed = encoder.timeoutMillis <= 0 || (SystemClock.uptimeMillis() - startTime) - encoder.timeoutMillis < 0;
            if (processed && com.bumptech.glide.c_2.u(this.pendingFrames) > 0) {
                // Only the frame after the head is changed in this pass; the head is at most drawn
                // onto the canvas.
                FrameEncoder   nextFrame = (FrameEncoder) pendingFrames.get(1);
                nextFrame.loadPixels();
                Bitmap  currentBitmap = frame.currentBitmap;
                // The head's bitmap is required here: it is drawn onto the canvas and measured for
                // the memory estimates below.
                if (currentBitmap == null) {
                    throw new IllegalStateException(
                        StringFormat.wrapInt("frame[", frame.frameIndex, "] no bitmap"));
                }
                int  disposal = frame.options.disposal;
                // In GIF, disposal 2 restores the area to background and disposal 3 restores the
                // previous image, so after such a head the next frame is kept whole rather than
                // diffed.
                boolean  compose = (disposal == 2) || (disposal == 3);
                if (compose) {
                    // For disposal 2 the head's rectangle on the canvas is set to 0, so later
                    // diffs find nothing to match there; for disposal 3 the canvas stays as it was
                    // before the head.
                    if (disposal == 2) {
                        int  blankSize = frame.frameWidth * frame.frameHeight;
                        int[] blankPixels = new int[blankSize];
                        for (int i = 0; i < blankSize; i++) {
                            blankPixels[i] = 0;
                        }
                        canvasBitmap.setPixels(blankPixels, 0, frame.frameWidth, frame.frameLeft, frame.frameTop, frame.frameWidth, frame.frameHeight);
                    }
                    // The next frame is kept whole: all its colours are gathered, and fullRedraw
                    // follows whether 0 is among them.
                    int[]  overlayPixels = nextFrame.getPixels();
                    int  overlayLength = overlayPixels.length;
                    int  overlayIndex = 0;
                    while (overlayIndex < overlayLength) {
                        nextFrame.distinctColors.add(overlayPixels[overlayIndex]);
                        overlayIndex = overlayIndex + 1;
                    }
                    nextFrame.options.fullRedraw = nextFrame.distinctColors.contains(0);
                } else {
                    // The head is drawn over what earlier frames left, with no paint, so its
                    // transparent pixels leave the canvas pixels under them unchanged.
                    canvas.drawBitmap(currentBitmap, frame.frameLeft, frame.frameTop, null);
                    // A next frame that itself uses disposal 2 is kept whole instead of being
                    // diffed.
                    if (nextFrame.options.disposal == 2) {
                        String  bgMessage = StringFormat.wrapInt("next frame[", nextFrame.frameIndex, "] background");
                        app.solbevel.Logger   logger = Logger.INSTANCE;
                        AppUtils.v("GfageCoder", bgMessage);
                        int[]  backgroundPixels = nextFrame.getPixels();
                        int  backgroundLength = backgroundPixels.length;
                        int  backgroundIndex = 0;
                        while (backgroundIndex < backgroundLength) {
                            nextFrame.distinctColors.add(backgroundPixels[backgroundIndex]);
                            backgroundIndex = backgroundIndex + 1;
                        }
                        nextFrame.options.fullRedraw = nextFrame.distinctColors.contains(0);
                    } else {
                        GifEncoder   gifEncoder = nextFrame.frameSource;
                        ColorMatcher   colorComparer = gifEncoder.colorComparer;
                        // Snapshot of the canvas after the head was drawn; it is indexed below as
                        // row times canvas width plus column.
                        int[]   canvasPixels = app.media.Logger.toPixelArray(canvasBitmap);
                        int[]  nextFramePixels = nextFrame.getPixels();
                        HashSet   distinctColors = nextFrame.distinctColors;
                        StringBuilder  sizeBuilder = new StringBuilder("frame[");
                        androidx.media3.common.util.c_2.B(sizeBuilder, nextFrame.frameIndex, "] pixel data size mix:", canvasPixels.length, " frame:");
                        String  sizeMessage = sizeBuilder.append(nextFramePixels.length).toString();
                        app.solbevel.Logger   logger = Logger.INSTANCE;
                        AppUtils.v("GfageCoderpreopt", sizeMessage);
                        // similarPixels counts cleared pixels. matchColor starts at -1 because it
                        // is incremented before each read, so the first read is index 0 of the
                        // next frame's row-major pixels.
                        int  similarPixels = 0;
                        int  matchColor = -1;
                        int  rowIndex = 0;
                        // Clear pixels that already match the composed canvas
                        while (rowIndex < nextFrame.frameHeight) {
                            int  top = rowIndex + nextFrame.frameTop;
                            int  left = nextFrame.frameLeft;
                            int  rowIdx = 0;
                            while (rowIdx < nextFrame.frameWidth) {
                                matchColor += 1;
                                int  pixel = nextFramePixels[matchColor];
                                // Canvas index for column rowIdx of this row, shifted by the
                                // frame's position: with canvas width 100, frameLeft 10, frameTop
                                // 5, row 2 and column 3 this reads index 100 * 7 + 10 + 3 = 713.
                                int  top2 = canvasBitmap.getWidth() * top + left + rowIdx;
                                int  bitmapCanvasColor = canvasPixels[top2];
                                // A pixel is cleared to 0 only when the canvas already holds a
                                // non-zero colour there that colorComparer judges similar; a
                                // canvas 0 never matches, and only unmatched pixels are added to
                                // distinctColors.
                                if (bitmapCanvasColor != 0 && colorComparer.isSimilar(bitmapCanvasColor, pixel)) {
                                    similarPixels = similarPixels + 1;
                                    nextFramePixels[matchColor] = 0;
                                } else {
                                    distinctColors.add(pixel);
                                }
                                rowIdx = rowIdx + 1;
                            }
                            rowIndex = rowIndex + 1;
                        }
                        androidx.media3.common.util.c_2.C("identical pixel count:", similarPixels, "GfageCoderpreopt");
                        // With at least one cleared pixel, the four values from these calls are
                        // used as margins cut from the frame's left, top, right and bottom.
                        if (similarPixels > 0) {
                            int  insetLeft = com.bumptech.glide.d_2.k(nextFrame, nextFramePixels);
                            int  insetTop = com.bumptech.glide.d_2.m(nextFrame, nextFramePixels);
                            int  insetRight = com.bumptech.glide.d_2.l(nextFrame, nextFramePixels, insetLeft);
                            int  insetBottom = com.bumptech.glide.d_2.j(nextFrame, nextFramePixels, insetTop);
                            FrameOptions   options = nextFrame.options;
                            // With no margin to cut, the frame keeps its bounds and is marked
                            // fullRedraw; unless hasPendingBitmap is set, it also gets the cleared
                            // pixels through setPixels.
                            if (insetLeft <= 0 && insetRight <= 0 && insetTop <= 0 && insetBottom <= 0) {
                                options.fullRedraw = true;
                                if (!nextFrame.hasPendingBitmap) {
                                    nextFrame.setPixels(nextFramePixels);
                                }
                            } else {
                                AppUtils.v("GfageCoderpreopt",
                                        StringFormat.builderWithTwoInts("inset left:", insetLeft, " top:", insetTop, " right:").append(insetRight).append(" bottom:")
                                        .append(insetBottom).toString());
                                int  finalLeft = insetLeft;
                                int  finalRight = insetRight;
                                int  finalTop = insetTop;
                                int  finalBottom = insetBottom;
                                // Cropped size: for frameWidth 50, frameHeight 40 and margins left
                                // 4, top 2, right 6, bottom 3, this gives 40 by 35.
                                int  newWidth = nextFrame.frameWidth - finalLeft - finalRight;
                                int  newHeight = nextFrame.frameHeight - finalTop - finalBottom;
                                int  newFrameLeft = nextFrame.frameLeft;
                                int  newFrameTop = nextFrame.frameTop;
                                if (newWidth > 0 && newHeight > 0) {
                                    int[] croppedPixels = new int[newWidth * newHeight];
                                    int  writeIndex = 0;
                                    boolean  hasTransparent = false;
                                    int  cropRow = 0;
                                    // Copies the kept rectangle row by row and notes whether any 0
                                    // pixel survives the crop.
                                    while (cropRow < newHeight) {
                                        // Start of the kept part of source row cropRow + finalTop;
                                        // in the 50-wide example with left 4 and top 2, crop row 0
                                        // starts at 2 * 50 + 4 = 104.
                                        int  sourceRow = (cropRow + finalTop) * nextFrame.frameWidth + finalLeft;
                                        int  cropCol = 0;
                                        while (cropCol < newWidth) {
                                            croppedPixels[writeIndex] = nextFramePixels[cropCol + sourceRow];
                                            if (croppedPixels[writeIndex] == 0 && !hasTransparent) {
                                                hasTransparent = true;
                                            }
                                            writeIndex = writeIndex + 1;
                                            cropCol = cropCol + 1;
                                        }
                                        cropRow = cropRow + 1;
                                    }
                                    int  widthHeightProduct = newWidth * newHeight;
                                    // Checks that the copy filled the whole array of newWidth *
                                    // newHeight entries.
                                    if (writeIndex != widthHeightProduct) {
                                        throw new IllegalStateException(StringFormat.withTwoInts("pre-opt newPixelData size:", widthHeightProduct,
                                                " not fill:", writeIndex));
                                    }
                                    // The margins shift the frame's origin, so the kept pixels
                                    // stay at the same place on the GIF canvas.
                                    nextFrame.frameLeft = newFrameLeft + finalLeft;
                                    nextFrame.frameTop = newFrameTop + finalTop;
                                    nextFrame.frameWidth = newWidth;
                                    nextFrame.frameHeight = newHeight;
                                    // For hasPendingBitmap frames the array is stored directly in
                                    // the field; other frames get it through setPixels.
                                    if (nextFrame.hasPendingBitmap) {
                                        nextFrame.pixels = croppedPixels;
                                    } else {
                                        nextFrame.setPixels(croppedPixels);
                                    }
                                    // This branch only ever sets fullRedraw to true, never to
                                    // false, and does so when a 0 pixel, cleared or original,
                                    // remains inside the crop.
                                    if (hasTransparent) {
                                        AppUtils.v("GfageCoderpreopt", "still has transparent");
                                        options.fullRedraw = true;
                                    }
                                } else {
                                    // The margins leave no positive area, so fullRedraw is set,
                                    // and on the path below the frame becomes a single 0 pixel at
                                    // the top-left corner, which keeps its width and height at
                                    // least 1.
                                    options.fullRedraw = true;
                                    Bitmap  nextBitmap = nextFrame.currentBitmap;
                                    if (nextBitmap == null || options.disposal != 2 || nextBitmap.isRecycled()) {
                                        nextFrame.frameLeft = 0;
                                        nextFrame.frameTop = 0;
                                        nextFrame.frameWidth = 1;
                                        nextFrame.frameHeight = 1;
                                        int[] singlePixel = new int[]{0};
                                        if (nextFrame.hasPendingBitmap) {
                                            nextFrame.pixels = singlePixel;
                                        } else {
                                            nextFrame.setPixels(singlePixel);
                                        }
                                        String  message = "frame dimension invalid after inset";
                                        app.solbevel.Logger   frameProcessorLogger = Logger.INSTANCE;
                                        AppUtils.v("GfageCoderpreopt", message);
                                    } else {
                                        int[]   nextBitmapPixels = app.media.Logger.toPixelArray(nextBitmap);
                                        int  nextInsetLeft = com.bumptech.glide.d_2.k(nextFrame, nextBitmapPixels);
                                        int  nextInsetTop = com.bumptech.glide.d_2.m(nextFrame, nextBitmapPixels);
                                        int  nextInsetRight = com.bumptech.glide.d_2.l(nextFrame, nextBitmapPixels, nextInsetLeft);
                                        int  nextInsetBottom = com.bumptech.glide.d_2.j(nextFrame, nextBitmapPixels, nextInsetTop);
                                        int  nextNewWidth = nextFrame.frameWidth - nextInsetLeft - nextInsetRight;
                                        int  nextNewHeight = nextFrame.frameHeight - nextInsetTop - nextInsetBottom;
                                        StringBuilder  insetBuilder = StringFormat.builderWithTwoInts("inset left:", nextInsetLeft, " top:", nextInsetTop, " right:");
                                        androidx.media3.common.util.c_2.B(insetBuilder, nextInsetRight, " bottom:", nextInsetBottom,
                                                " frame dimension:");
                                        androidx.media3.common.util.c_2.B(insetBuilder, nextFrame.frameWidth, "", nextFrame.frameHeight, " new:");
                                        androidx.media3.common.util.c_2.B(insetBuilder, nextNewWidth, "", nextNewHeight, " gif:");
                                        String  insetDetails = insetBuilder.append(gifEncoder.width).append("").append(gifEncoder.height).toString();
                                        app.solbevel.Logger   insetLogger = Logger.INSTANCE;
                                        AppUtils.v("GfageCoderpreopt", insetDetails);
                                        if (nextNewWidth > 0 && nextNewHeight > 0) {
                                            nextFrame.frameLeft = nextInsetLeft;
                                            nextFrame.frameTop = nextInsetTop;
                                            nextFrame.frameWidth = nextNewWidth;
                                            nextFrame.frameHeight = nextNewHeight;
                                            int  nextBlankSize = nextNewWidth * nextNewHeight;
                                            int[] nextBlankPixels = new int[nextBlankSize];
                                            for (int i = 0; i < nextBlankSize; i++) {
                                                nextBlankPixels[i] = 0;
                                            }
                                            if (nextFrame.hasPendingBitmap) {
                                                nextFrame.pixels = nextBlankPixels;
                                            } else {
                                                nextFrame.setPixels(nextBlankPixels);
                                            }
                                        } else {
                                            nextFrame.frameLeft = 0;
                                            nextFrame.frameTop = 0;
                                            nextFrame.frameWidth = 1;
                                            nextFrame.frameHeight = 1;
                                            int[] singlePixel = new int[]{0};
                                            if (nextFrame.hasPendingBitmap) {
                                                nextFrame.pixels = singlePixel;
                                            } else {
                                                nextFrame.setPixels(singlePixel);
                                            }
                                            String  message = "frame dimension invalid after inset";
                                            app.solbevel.Logger   frameProcessorLogger = Logger.INSTANCE;
                                            AppUtils.v("GfageCoderpreopt", message);
                                        }
                                    }
                                    // The gathered colours came from pixels that have just been
                                    // replaced, so the set is emptied.
                                    distinctColors.clear();
                                }
                            }
                        } else {
                            // No pixel repeats the canvas: the frame is drawn whole, and its
                            // transparent pixels (0) stay transparent, as in the compose cases.
                            nextFrame.options.fullRedraw = distinctColors.contains(0);
                        }
                    }
                }
                // Concurrency tuning: the first frame sets the cap from free memory, and later
                // frames may raise it only while it is below the processor count.
                boolean  isFirstFrame = frame.isFirstFrame;
                if (isFirstFrame) {
                    Runtime  runtime = Runtime.getRuntime();
                    long  maxMemory = runtime.maxMemory();
                    long  totalMemory = runtime.totalMemory();
                    long  freeMemory = runtime.freeMemory();
                    long  usedMemory = totalMemory - freeMemory;
                    // Heap still available: maxMemory minus the part of totalMemory that is in
                    // use.
                    long  availableMemory = maxMemory - usedMemory;
                    long  targetMemory = (long) (maxMemory * 0.65);
                    // The budget is the larger of the free heap and 65% of maxMemory.
                    long  targetMemory2 = Math.max(availableMemory, targetMemory);
                    long  bitmapAllocationBytes = currentBitmap.getAllocationByteCount();
                    // Three bitmap allocations are counted for each concurrent task.
                    long  requiredMemory = bitmapAllocationBytes * 3;
                    String  memoryMessage = "two frames mem used:" + ResultKt.formatSize(2, requiredMemory) + " restMemory:" + ResultKt.formatSize(2, targetMemory2);
                    app.solbevel.Logger   logger = Logger.INSTANCE;
                    AppUtils.v("GfageCoder", memoryMessage);
                    // The integer division happens before the 1.5 factor: a 432,013,312-byte
                    // budget over 24,883,200 bytes (three 1920x1080 ARGB bitmaps) gives 17, times
                    // 1.5 is 25.5, cast to 25.
                    int  availableConcurrency = (int) (targetMemory2 / requiredMemory * 1.5);
                    // Clamped to the processor count but never below 2; on 8 processors the 25
                    // above becomes 8, and with a limit of 1 the result is still 2.
                    int  clampedConcurrency = Math.max(2, Math.min(this.concurrencyLimit, availableConcurrency));
                    this.maxConcurrency = clampedConcurrency;
                    ProgressLogger.log("adjust max concurrency tasks to:", this.maxConcurrency, " ", oomMaxConcurrency, "GfageCoder");
                    // A cap recorded by an earlier out-of-memory mark overrides the estimate when
                    // the estimate is equal or higher: a recorded value below 3 forces 1,
                    // otherwise 80% of it rounded down is used, so a recorded 6 with a current 8
                    // gives min(4, 8) = 4.
                    if (oomMaxConcurrency > 0) {
                        int  currentMax = this.maxConcurrency;
                        int  lastOomMax = oomMaxConcurrency;
                        if (currentMax >= lastOomMax) {
                            this.maxConcurrency = lastOomMax < 3 ? 1 : Math.min((int) (lastOomMax * 0.8), this.maxConcurrency);
                            ProgressLogger.log("last oom max:", oomMaxConcurrency, " adjusted:", this.maxConcurrency, "GfageCoder");
                        }
                    }
                } else if (this.concurrencyLimit > this.maxConcurrency) {
                    int  frameIndex = frame.frameIndex;
                    // Memory is checked again only at frames 20, 90, 160 and 210.
                    if (frameIndex == 20 || frameIndex == 90 || frameIndex == 160 || frameIndex == 210) {
                        Runtime  runtime = Runtime.getRuntime();
                        long  availableMemory = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
                        // Each extra task is estimated at 1.5 bitmap allocations, cast to int
                        // before it is widened to long.
                        long  estimatedMemory = (int) (currentBitmap.getAllocationByteCount() * 1.5);
                        // With 209,715,200 bytes free and an 8,294,400-byte bitmap (12,441,600
                        // with the factor), this gives 16 extra tasks, so a cap of 4 becomes
                        // min(8, 20) = 8 on 8 processors.
                        int   extraTasks = (int) (availableMemory / estimatedMemory);
                        if (extraTasks > 0) {
                            int  increasedConcurrency = this.maxConcurrency + extraTasks;
                            this.maxConcurrency = Math.min(this.concurrencyLimit, increasedConcurrency);
                            String  memoryMessage = StringFormat.withTwoInts("adjust max concurrency tasks to:", this.maxConcurrency, " by append ", extraTasks);
                            app.solbevel.Logger   logger = Logger.INSTANCE;
                            AppUtils.v("GfageCoder", memoryMessage);
                        }
                    }
                }
                // The head's bitmap goes back to the encoder's bitmap pool before the head is
                // deployed, and the frame drops its reference to it.
                Bitmap  recycleBitmap = frame.currentBitmap;
                if (recycleBitmap != null) {
                    BitmapPool   bitmapPool = frame.frameSource.bitmapPool;
                    bitmapPool.put(recycleBitmap);
                    frame.currentBitmap = null;
                }
                deployFrame();
                continue;
            }
            // Reached when the optimizing branch is skipped: the head is cleaned up and deployed,
            // and the loop ends after this single deploy.
            Bitmap  recycleBitmap = frame.currentBitmap;
            if (recycleBitmap != null) {
                BitmapPool   bitmapPool = frame.frameSource.bitmapPool;
                bitmapPool.put(recycleBitmap);
                frame.currentBitmap = null;
            }
            // Only the timeout case records lastFrameIndex; the other exit leaves it at -1.
            if (!processed) {
                this.lastFrameIndex = frame.frameIndex;
                String  terminatedMessage = StringFormat.wrapInt("terminated after ", this.lastFrameIndex, "");
                app.solbevel.Logger   logger = Logger.INSTANCE;
                AppUtils.v("GfageCoder", terminatedMessage);
            }
            deployFrame();
            break;
        }
        app.solbevel.Logger   logger = Logger.INSTANCE;
        AppUtils.v("GfageCoder", "sequential frame optimization task finished");
        // The canvas is detached and its bitmap recycled on this exit from the loop.
        canvas.setBitmap(null);
        canvasBitmap.recycle();
    }

    /**
     * Takes the queue head and hands it off once runningTasks is below maxConcurrency.
     */
    public final void deployFrame() throws InterruptedException {
        // The head leaves the queue before the wait, so an error that ends the wait drops it with
        // no hand-off.
        FrameEncoder   fe = (FrameEncoder) pendingFrames.remove(0);
        int  count = 0;
        // Wait until a running task slot is free
        while (this.runningTasks >= this.maxConcurrency) {
            // An error ends the wait without incrementing runningTasks; the method returns
            // normally, and the next error check in optimizeFrames stops the loop.
            if (this.error != null) {
                String  message = StringFormat.withInt("wait processing interrupted ", count);
                app.solbevel.Logger   logger = Logger.INSTANCE;
                AppUtils.v("GfageCoder", message);
                return;
            } else {
                // Polls in 50 ms steps; with a cap of 3 and 3 running tasks it sleeps until the
                // count falls below 3, and count, the number of steps, is logged once a slot
                // frees.
                Thread.sleep(50);
                count++;
            }
        }
        if (count > 0) {
            String  message = StringFormat.withInt("wait processing done ", count);
            app.solbevel.Logger   logger = Logger.INSTANCE;
            AppUtils.v("GfageCoder", message);
        }
        String  message = StringFormat.withInt("deploy:", fe.frameIndex);
        app.solbevel.Logger   logger = Logger.INSTANCE;
        AppUtils.v("GfageCoder", message);
        // The slot is counted before the hand-off, so the next deployFrame call already sees it
        // taken.
        this.runningTasks = this.runningTasks + 1;
        com.bumptech.glide.d_2.x(new androidx.core.content.res.a_2(27, this, fe));
    }

    /**
     * Starts a hand-off of this processor and context, then optimizes on the calling thread; a
     * throwable from optimizeFrames is stored in error before it propagates. After that it polls
     * every 50 ms and blocks until a stored error is rethrown or running becomes false.
     */
    public final void execute(com.bumptech.glide.c_2 context) {
        try {
            com.bumptech.glide.d_2.x(new androidx.core.content.res.a_2(26, this, context));
            try {
                optimizeFrames();
            } catch (Throwable e) {
                this.error = e;
                throw e;
            }
            while (true) {
                Thread.sleep(50);
                Throwable   exception = this.error;
                if (exception != null) {
                    throw exception;
                }
                if (!this.running) {
                    return;
                }
            }
        } catch (Throwable th) {
            // sneakyThrow always throws, so this throw statement itself is never reached; it only
            // lets the compiler treat the branch as ending, while checked throwables such as
            // CancelException leave undeclared.
            throw sneakyThrow(th);
        }
    }

    /**
     * The index passed is the queue size before the add, so frames are numbered 0, 1, 2 in the
     * order they were added.
     */
    public final void addFrame(final EncodeFrame frame, final FrameOptions options) {
        this.pendingFrames.add(new FrameEncoder(this.encoder, options, frame, this.pendingFrames.size()));
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the unchecked cast succeeds and
        // the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
