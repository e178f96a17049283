/*
 * Hosts a media3 player's video in a TextureView inside an aspect-ratio frame, with a shutter,
 * buffering indicator, error text and a StyledPlayerControlView taken from an inflated layout.
 * setPlayer detaches the old player's listener and video output, attaches the new ones, and
 * refreshes the overlays. After that, ComponentListener turns player events into calls to the
 * update methods. Rotation comes from the video size, or from PlayerRotation when it holds a value
 * for the player. It is applied as a texture matrix that is recomputed on each layout change.
 * pauseOnInvisible and resumePlayback share resumeOnVisible, so playback resumes only if it was
 * playing when hidden.
 */
package com.synonex.videoinspector.exo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.TrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionArray;
import androidx.media3.ui.AspectRatioFrameLayout;

import app.media.Logger;
import common.app.base.player.PlayerRotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StyledPlayerView extends FrameLayout {
    @Nullable
    public final TextView errorMessageView;
    @Nullable
    public final View bufferingView;
    public final StyledPlayerControlView controller;
    /**
     * One listener object is registered with the player in setPlayer, and with the texture view
     * while a non-zero rotation is applied. Keeping the same instance lets both registrations be
     * removed again.
     */
    public final ComponentListener componentListener;
    @Nullable
    public final View shutterView;
    @Nullable
    public final AspectRatioFrameLayout contentFrame;
    /**
     * Fixed at 2 in the constructor. updateBuffering shows the spinner for any buffering state
     * when this is 2, and only while playWhenReady is true when it is 1.
     */
    public final int showBufferingMode;
    /**
     * Null when the layout has no content frame, otherwise a TextureView built in the constructor.
     * The methods that touch it check its type or nullness first.
     */
    public final View surfaceView;

    /**
     * Cached by getMediaId for log tags. Once it is non-null, including the empty value set on
     * failure, it is never recomputed.
     */
    public String mediaId;
    // Rotation currently applied to the texture view
    public int videoRotation = 0;
    // Whether playback should resume once the view becomes visible again
    public boolean resumeOnVisible;

    @Nullable
    public Player player;

    public StyledPlayerView(Context context) {
        this(context, (AttributeSet)null);
    }

    public StyledPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyledPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.componentListener = new ComponentListener();

        // The layout is inflated with this view as root, so the findViewById lookups below search
        // its children.
        int playerLayoutId = 2131492928;

        LayoutInflater.from(context).inflate(playerLayoutId, this);


        this.contentFrame = (AspectRatioFrameLayout)this.findViewById(2131296517);
        this.shutterView = this.findViewById(2131296524);
        if (this.contentFrame != null) {
            // -1 is MATCH_PARENT for both dimensions, so the texture fills the content frame.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
            this.surfaceView = new TextureView(context);
            this.surfaceView.setLayoutParams(params);
            this.surfaceView.setClickable(false);
            // Index 0 places the texture behind the frame's other children, so those children draw
            // above the video.
            this.contentFrame.addView(this.surfaceView, 0);
        } else {
            this.surfaceView = null;
        }
        this.bufferingView = this.findViewById(2131296515);
        if (this.bufferingView != null) {
            this.bufferingView.setVisibility(GONE);
        }


        this.showBufferingMode = 2;

        this.errorMessageView = this.findViewById(2131296520);
        if (this.errorMessageView != null) {
            this.errorMessageView.setVisibility(GONE);
        }

        controller = findViewById(2131296518);
    }

    public StyledPlayerControlView getController() {
        return controller;
    }

    @Nullable
    public Player getPlayer() {
        return this.player;
    }

    public void setPlayer(@Nullable Player newPlayer) {
        // Both the caller and the new player's application looper must be the main thread, because
        // the listener callbacks update views directly.
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
        Assertions.checkArgument(newPlayer == null || newPlayer.getApplicationLooper() == Looper.getMainLooper());
            // Passing the same player again is a no-op, so the listener is never added twice.
            if (this.player != newPlayer) {
                // The old player releases the texture and stops calling componentListener before
                // the new one is attached, so only the current player drives this view.
                if (this.player != null) {
                    this.player.removeListener(this.componentListener);
                    if (this.surfaceView instanceof TextureView) {
                        this.player.clearVideoTextureView((TextureView)this.surfaceView);
                    } else if (this.surfaceView instanceof SurfaceView) {
                        this.player.clearVideoSurfaceView((SurfaceView)this.surfaceView);
                    }
                }

                this.player = newPlayer;
                if (this.controller != null) {
                    controller.playerView = this;
                    this.controller.setPlayer(newPlayer);
                }

                // The overlays are refreshed even when newPlayer is null. In that case the spinner
                // and error text become GONE and the shutter is left unchanged.
                this.updateBuffering();
                this.updateErrorMessage();
                this.updateShutterView();
                if (this.player != null) {
                    // The cast requires an ExoPlayer. The surface is bound and the aspect ratio
                    // set only if the player allows setting a video surface.
                    if (((ExoPlayer) this.player).getAvailableCommands().contains(Player.COMMAND_SET_VIDEO_SURFACE)) {
                        if (this.surfaceView instanceof TextureView) {
                            this.player.setVideoTextureView((TextureView)this.surfaceView);
                        } else if (this.surfaceView instanceof SurfaceView) {
                            this.player.setVideoSurfaceView((SurfaceView)this.surfaceView);
                        }

                        updateAspectRatio(newPlayer.getVideoSize());
                    }

                    this.player.addListener(this.componentListener);
                    // false means the controller is shown only if it is already pinned or should
                    // stay up indefinitely.
                    this.updateControllerTimeout(false);
                }
            }
        }

    @Override
    public void setVisibility(int visibility) {
        // The texture view mirrors the container's visibility.
        super.setVisibility(visibility);
        if (this.surfaceView != null) {
            this.surfaceView.setVisibility(visibility);
        }
    }

    public final void updateBuffering() {
        if (this.bufferingView != null) {
            // Playback state 2 is Player.STATE_BUFFERING.
            boolean showBufferingSpinner = this.player != null && this.player.getPlaybackState() == 2 && (this.showBufferingMode == 2 || this.showBufferingMode == 1 && this.player.getPlayWhenReady());
            this.bufferingView.setVisibility(showBufferingSpinner ? VISIBLE : GONE);
            if (showBufferingSpinner) {
                if (controller != null) {
                    // The play guide is hidden while buffering, and onRenderedFirstFrame asks the
                    // controller for it again.
                    controller.hidePlayGuideView();
                }
            }
        }
    }

    public final void updateErrorMessage() {
        if (this.errorMessageView != null) {
            PlaybackException error = this.player != null ? this.player.getPlayerError() : null;
            if (error != null) {
                // Any player error is logged, and a fixed message is shown instead of the
                // exception text.
                Logger.error(buildLogTag(), "player error", error);
                this.errorMessageView.setText("无法预览视频");
                this.errorMessageView.setVisibility(VISIBLE);
            } else {
                this.errorMessageView.setVisibility(GONE);
            }
        }
    }

    public final void updateControllerTimeout(boolean shouldShowImmediately) {
        if (this.controller != null) {
            // A controller that is visible with a timeout of zero or less counts as pinned and is
            // shown again.
            boolean isExistingPopupWindowDismissEvent = controller.isControllerVisible() && controller.getShowTimeoutMs() <= 0;
            boolean shouldNeverTimeout = this.shouldShowControllerIndefinitely();
            // Returns without change unless a show is forced, the controller is pinned, or it
            // should never time out. In those cases the timeout is 0 or 3000.
            if (!shouldShowImmediately && !isExistingPopupWindowDismissEvent && !shouldNeverTimeout) {
                return;
            }

            controller.setShowTimeoutMs(shouldNeverTimeout ? 0 : 3000);
            controller.showController();
        }
    }

    /**
     * No player counts as indefinite. With a player, the timeline must be non-empty, and the state
     * must be idle (1) or ended (4), or playWhenReady must be false. An idle player with an empty
     * timeline therefore returns false.
     */
    private boolean shouldShowControllerIndefinitely() {
        if (this.player == null) {
            return true;
        } else {
            int playbackState = this.player.getPlaybackState();
            return !this.player.getCurrentTimeline().isEmpty() && (playbackState == 1 || playbackState == 4 || !this.player.getPlayWhenReady());
        }
    }

    // Shows the shutter unless one of the selected tracks is a video track
    public final void updateShutterView() {
        // Nothing changes when there is no player or no track groups. This method only ever shows
        // the shutter; onRenderedFirstFrame is what hides it.
        if (this.player != null && ((ExoPlayer) this.player).getCurrentTrackGroups().length != 0) {
            TrackSelectionArray trackSelections = ((ExoPlayer) this.player).getCurrentTrackSelections();

            for(int i = 0; i < trackSelections.length; ++i) {
                TrackSelection trackSelection = trackSelections.get(i);
                if (trackSelection != null) {
                    for(int j = 0; j < trackSelection.length(); ++j) {
                        // Track type 2 is C.TRACK_TYPE_VIDEO. Finding one returns early and leaves
                        // the shutter as it is.
                        if (MimeTypes.getTrackType(trackSelection.getFormat(j).sampleMimeType) == 2) {
                            return;
                        }
                    }
                }
            }

            if (this.shutterView != null) {
                this.shutterView.setVisibility(VISIBLE);
            }
        }
    }

    public boolean resumePlayback() {
        // Resumes through the controller only when pauseOnInvisible recorded that the player was
        // playing. The flag is cleared on both paths, so a second call in a row returns false.
        if (resumeOnVisible && controller != null && player != null) {
            Logger.log(buildLogTag(), "resumeIfBeforePlaying");
            resumeOnVisible = false;
            return controller.togglePlayback(player);
        }
        resumeOnVisible = false;
        return false;
    }

    public void pauseOnInvisible() {
        if (controller != null) {
            // The speed control is closed and the bottom bar shown even when there is no player.
            controller.hideSpeedControlIfVisible();
            controller.showBottomBarImmediately();
            if (player != null) {
                Logger.log(buildLogTag(), "pauseAfterInvisible");
                // Captured before pausePlayback runs, so it reflects whether the player was
                // playing at the moment of hiding.
                resumeOnVisible = ((ExoPlayer) player).isPlaying();
                controller.pausePlayback(player);

                return;
            }
        }
        resumeOnVisible = false;
    }

    public final void updateAspectRatio(VideoSize size) {
        int width = size.width;
        int height = size.height;
        int rotation = size.unappliedRotationDegrees;
        // The ratio is width times pixel ratio over height, or 0 when either side is zero. For
        // example, 1920x1080 with pixel ratio 1.0 gives about 1.778.
        float videoAspectRatio = height != 0 && width != 0 ? (float)width * size.pixelWidthHeightRatio / (float)height : 0.0F;
        Logger.log(buildLogTag(), "updateAspectRatio " + width + "x" + height);
        if (this.surfaceView instanceof TextureView) {
            // At 90 or 270 degrees the ratio is inverted, so 1.778 becomes about 0.5625 to match
            // the turned picture.
            if (videoAspectRatio > 0.0F && (rotation == 90 || rotation == 270)) {
                videoAspectRatio = 1 / videoAspectRatio;
                Logger.log(buildLogTag(), "updateAspectRatio 90/270:" + videoAspectRatio);
            }

            // The listener is removed before the field changes, and added again only for a
            // non-zero rotation. This keeps at most one registration, and unrotated video skips
            // recomputing on layout.
            if (this.videoRotation != 0) {
                this.surfaceView.removeOnLayoutChangeListener(this.componentListener);
            }

            this.videoRotation = rotation;
            if (this.videoRotation != 0) {
                this.surfaceView.addOnLayoutChangeListener(this.componentListener);
            }

            // Also runs for rotation 0, which sets the identity matrix and clears any earlier
            // rotation.
            this.applyTextureRotation((TextureView)this.surfaceView, this.videoRotation);
        }

        if (this.contentFrame != null) {
            Logger.log(buildLogTag(), "change contentFrame aspectRatio:" + videoAspectRatio);
            this.contentFrame.setAspectRatio(videoAspectRatio);
        }
    }

    // Rotates the texture around its centre and scales it back to fill the view
    public final void applyTextureRotation(TextureView textureView, int rotation) {
        Matrix transformMatrix = new Matrix();
        float viewWidth = (float)textureView.getWidth();
        float viewHeight = (float)textureView.getHeight();
        // A zero view size, as before the first layout, or a zero rotation leaves the identity
        // matrix. For rotated video the layout listener computes it again once the size is known.
        if (viewWidth != 0.0F && viewHeight != 0.0F && rotation != 0) {
            float pivotX = viewWidth / 2.0F;
            float pivotY = viewHeight / 2.0F;
            transformMatrix.postRotate((float)rotation, pivotX, pivotY);
            Logger.log(buildLogTag(), "apply rotation:" + rotation);
            RectF originalRect = new RectF(0.0F, 0.0F, viewWidth, viewHeight);
            RectF rotatedRect = new RectF();
            // Mapping the view bounds through the rotation gives the rotated box, and scaling by
            // view size over box size fits it back. For example, a 1000x500 view at 90 degrees
            // gives a 500x1000 box, so the scale is 2 by 0.5.
            transformMatrix.mapRect(rotatedRect, originalRect);
            transformMatrix.postScale(viewWidth / rotatedRect.width(), viewHeight / rotatedRect.height(), pivotX, pivotY);
        }

        textureView.setTransform(transformMatrix);
    }

    public void changeRotation(int rotation) {
        // Returns early when there is no player. The new rotation replaces the size's unapplied
        // rotation and is applied to the view, then passed to PlayerRotation.setRotation for this
        // player.
        VideoSize size = player == null ? null : player.getVideoSize();
        if (size == null) {
            Logger.log(buildLogTag(), "changeRotate not videoSize");
            return;
        }
        size = new VideoSize(size.width, size.height, rotation, size.pixelWidthHeightRatio);
        updateAspectRatio(size);
        PlayerRotation.setRotation(player, rotation);
    }

    public final String buildLogTag() {
        // The tag is the fixed prefix followed by whatever getMediaId returns.
        return "PlayerView" + getMediaId();
    }

    private String getMediaId() {

        // A cached value is returned as is. With no player and no cache, null is returned and the
        // lookup is tried again on the next call.
        if (mediaId != null) {
            return mediaId;
        }
        if (player != null) {
            // A failure anywhere along the chain, such as a missing media item or local
            // configuration, is caught and leaves an empty id cached.
            try {
                mediaId = ((ExoPlayer) player).getCurrentMediaItem().localConfiguration.uri.getLastPathSegment();
            } catch (Exception e) {
                Logger.log("PlayerView", "getMediaId error " + e);
                mediaId = "";
            }
        }
        return mediaId;
    }

    /**
     * Receives player events and texture layout changes, and calls back into the outer view's
     * update methods. The looper checks in setPlayer keep these callbacks on the main thread.
     */
    public final class ComponentListener implements Player.Listener, OnLayoutChangeListener {
        /**
         * A reusable holder that timeline.getPeriod fills in. lastPeriodUid keeps the uid of the
         * period that last had track groups.
         */
        public final Timeline.Period period = new Timeline.Period();
        @Nullable
        public Object lastPeriodUid;

        @Override
        public void onVideoSizeChanged(VideoSize size) {
            Logger.log(buildLogTag(), "onVideoSizeChanged " + size.width + "x" + size.height);
            // A value above -1 replaces the reported unapplied rotation. Otherwise the size is
            // used as reported.
            int prefRotation = PlayerRotation.getRotation(player);
            if (prefRotation > -1) {
                size = new VideoSize(size.width, size.height, prefRotation, size.pixelWidthHeightRatio);
                Logger.log("PlayerView", "prefRotation:" + prefRotation);
                updateAspectRatio(size);
            } else {
                updateAspectRatio(size);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            Logger.log(buildLogTag(), "onRenderedFirstFrame");
            if (shutterView != null) {
                // The first frame hides the shutter that updateShutterView may have shown, and
                // asks the controller to show its play guide.
                shutterView.setVisibility(INVISIBLE);
            }
            if (controller != null) {
                controller.ensurePlayGuideShown();
            }
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Recomputed here because applyTextureRotation scales from the view's current width
            // and height.
            applyTextureRotation((TextureView)v, videoRotation);
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Logger.log(buildLogTag(), "onPlaybackStateChanged " + playbackState);
            updateBuffering();
            updateErrorMessage();
            updateControllerTimeout(false);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // The older combined callback also refreshes the spinner and the controller timeout.
            StyledPlayerView.this.updateBuffering();
                StyledPlayerView.this.updateControllerTimeout(false);

        }

        @Override
        public void onTracksChanged(Tracks tracks) {
            Player player = StyledPlayerView.this.player;
            // A null player throws here, so track events are expected only while a player is
            // attached.
            Assertions.checkNotNull(player);
            Timeline timeline = player.getCurrentTimeline();
                // An empty timeline forgets the period, and having tracks remembers the current
                // one. With no tracks, if the remembered period is still in the timeline and maps
                // to the current item, the method returns early without touching the shutter.
                // Otherwise the period is forgotten and the shutter refreshed.
                if (timeline.isEmpty()) {
                    this.lastPeriodUid = null;
                } else if (((ExoPlayer) player).getCurrentTrackGroups().length != 0) {
                    // Passing true asks getPeriod to fill in the period's uid.
                    this.lastPeriodUid = timeline.getPeriod(player.getCurrentPeriodIndex(), this.period, true).uid;
                } else if (this.lastPeriodUid != null) {
                    int lastPeriodIndex = timeline.getIndexOfPeriod(this.lastPeriodUid);
                    if (lastPeriodIndex != -1) {
                        int lastWindowIndex = timeline.getPeriod(lastPeriodIndex, this.period).windowIndex;
                        if (player.getCurrentMediaItemIndex() == lastWindowIndex) {
                            return;
                        }
                    }

                    this.lastPeriodUid = null;
                }

                StyledPlayerView.this.updateShutterView();
        }
    }

    /**
     * A source-retained annotation with no members.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowBuffering {
    }
}
