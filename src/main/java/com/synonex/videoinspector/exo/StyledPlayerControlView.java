/*
 * Implements a video controller overlay for a media3 Player: a bottom bar with position and
 * duration text and a seek bar, a play guide view, a rotate button and a playback-speed list.
 * onFinishInflate binds the child views, and the nested PlayerListener turns player events, scrubs
 * and clicks into calls to the update methods, which redraw only while the view is visible and
 * attached. A single posted updateProgressAction refreshes the position, and a single posted
 * hideAction animates the bar away after showTimeoutMs. Fullscreen toggles come from a shared
 * FullscreenViewModel, and the state is reported back to it. When playback ends, the item index
 * and position are saved and then reapplied on the next attach.
 */
package com.synonex.videoinspector.exo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.R;
import app.media.Logger;
import com.synonex.videoinspector.ui.player.model.FullscreenViewModel;
import androidx.media3.ui.TimeBar;
import androidx.media3.common.C;
import androidx.media3.common.Player;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.Formatter;
import java.util.Locale;

import y.h;

public class StyledPlayerControlView extends RelativeLayout {
    private static final int MAX_ROTATION = 360;

    /**
     * Shared by the player, the time bar and the rotate and speed buttons, so one registered
     * instance handles every callback; setPlayer moves it from the old player to the new one.
     */
    public final class PlayerListener implements Player.Listener, TimeBar.OnScrubListener, View.OnClickListener {

        // Player.Listener
        @Override
        public void onEvents(Player player, Player.Events events) {
            // Each group of events triggers only the updates it affects. A media item or timeline
            // change clears the cached media id so getMediaId looks it up again. Speed changes
            // reselect the matching row in the speed list.
            if (events.containsAny(Player.EVENT_MEDIA_ITEM_TRANSITION, Player.EVENT_TIMELINE_CHANGED)) {
                mediaId = null;
            }
            if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED)) {
                updatePlayPauseButton();
            }
            if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED, Player.EVENT_IS_PLAYING_CHANGED)) {
                updateProgress();
            }
            if (events.containsAny(Player.EVENT_REPEAT_MODE_CHANGED, Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED, Player.EVENT_POSITION_DISCONTINUITY, Player.EVENT_TIMELINE_CHANGED)) {
                updateTimeBarEnabled();
            }
            if (events.containsAny(Player.EVENT_POSITION_DISCONTINUITY, Player.EVENT_TIMELINE_CHANGED)) {
                updateTimeline();
            }
            if (events.contains(Player.EVENT_PLAYBACK_PARAMETERS_CHANGED)) {
                StyledPlayerControlView.refreshSpeedAdapter(StyledPlayerControlView.this);
            }
        }

        /**
         * Does nothing until a player is set, even for the rotate and speed buttons.
         */
        @Override
        public void onClick(View view) {
            if (player == null) {
                return;
            }
            if (rotateButton == view) {
                hideSpeedControlIfVisible();
                // The angle cycles 360, 270, 180, 90 and back to 360. Subtracting from 90 gives 0,
                // which is replaced, so the value never reaches 0.
                rotationAngle -= 90;
                if (rotationAngle == 0) {
                    rotationAngle = MAX_ROTATION;
                }
                playerView.changeRotation(rotationAngle);
            } else {
                // Opening the list cancels the pending auto-hide so the bar stays up while a speed
                // is chosen; it is closed again by hideSpeedControlIfVisible.
                if (speedButton == view) {
                    removeHideCallbacks();
                    Logger.log(getLogTag(), "click to show speedControll view");
                    speedList.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }

        // TimeBar.OnScrubListener: while the thumb is dragged the position text follows it and
        // the controller stays up; letting go seeks there unless the drag was cancelled.
        @Override
        public void onScrubStart(TimeBar bar, long position) {
            setScrubbing(StyledPlayerControlView.this, true);
            if (positionView != null) {
                positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
            }
            removeHideCallbacks();
        }

        @Override
        public void onScrubMove(TimeBar bar, long position) {
            if (positionView != null) {
                positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
            }
        }

        @Override
        public void onScrubStop(TimeBar bar, long position, boolean canceled) {
            // Clearing the flag lets updateProgress write the position text again; auto-hide
            // restarts whether or not the drag was cancelled.
            setScrubbing(StyledPlayerControlView.this, false);
            if (!canceled && player != null) {
                seekTo(player, position);
            }
            resetHideCallbacks();
        }
    }

    /**
     * updateAll runs before resumePlayerPosition. It calls updatePlayPauseButton, which clears any
     * saved position unless it returns early or finds the player ended again, so a position saved
     * at the end of playback is reapplied only in those cases.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        if (isControllerVisible()) {
            resetHideCallbacks();
        }
        updateAll();
        resumePlayerPosition();
    }

    /**
     * Stops both posted runnables, so neither progress updates nor the hide animation run while
     * detached.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        removeCallbacks(updateProgressAction);
        removeHideCallbacks();
    }

    /**
     * Static helper so the listener can set the flag; it returns the value it was given.
     */
    public static boolean setScrubbing(StyledPlayerControlView view, boolean scrubbing) {
        view.scrubbing = scrubbing;
        return scrubbing;
    }

    public StyledPlayerControlView(Context context) {
        this(context, null);
    }

    public StyledPlayerControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyledPlayerControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the last path segment of the current media item's URI through an ExoPlayer cast.
     */
    private String getMediaId() {
        // The result is cached until the player, its media item or its timeline changes. On
        // failure an empty string is cached so the lookup is not retried until then. While no
        // player is set this returns null.
        if (mediaId != null) {
            return mediaId;
        }
        if (player != null) {
            ExoPlayer exoPlayer = (ExoPlayer)player;
            try {
                mediaId = exoPlayer.getCurrentMediaItem().localConfiguration.uri.getLastPathSegment();
            } catch (Exception exception) {
                Logger.log("PlayerControlView", "getMediaId error " + exception);
                mediaId = "";
            }
        }
        return mediaId;
    }

    /**
     * Delay in milliseconds before hideAction runs. It is set to 3000 in onFinishInflate, and a
     * value of zero or less turns auto-hide off.
     */
    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }

	/**
	 * Visibility of this whole view; every update method checks it before drawing.
	 */
	public boolean isControllerVisible() {
		return getVisibility() == View.VISIBLE;
	}

    /**
     * Shows the whole view without animation and redraws it, because updates were skipped while it
     * was hidden.
     */
    public void showController() {
        if (!isControllerVisible()) {
            Logger.log(getLogTag(), "show directly");
            setVisibility(View.VISIBLE);
			updateAll();
        }
    }

    /**
     * Cancels the pending auto-hide in every case. The bar is only made visible when no show
     * animation is running and not in fullscreen. If a hide animation is running, showBottomBar
     * cancels it and animates back instead of jumping.
     */
    public void showBottomBarImmediately() {
        Logger.log(getLogTag(), "showBottomBarImmediately " + showAnimator + "," + fullscreen);
        removeHideCallbacks();
        if (showAnimator == null || !showAnimator.isRunning()) {
            if (bottomBar != null && fullscreen == false) {
                // not running showAnimator
                if (hideAnimator == null || !hideAnimator.isRunning()) {
                    Logger.log(getLogTag(), "set visible immediately");
                    bottomBar.setVisibility(View.VISIBLE);
                } else {
                    // hide run，cancel and rerun show
                    this.showBottomBar();
                }
            }
        }
    }

    /**
     * Stays hidden in fullscreen or while the player is playing.
     */
    public final void showPlayGuideView() {
        if (playGuideView == null || fullscreen) {
            return;
        }
        // Casts to ExoPlayer and reads the player without a null check, so a player must be set
        // before this is called.
        if (((ExoPlayer) player).isPlaying()) {
            return;
        }
        Logger.log(getLogTag(), "real showPlayGuideView");
        playGuideView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs at most once. The playGuideShown flag it sets also lets updatePlayPauseButton show the
     * guide again later.
     */
    public void ensurePlayGuideShown() {
        if (playGuideShown) {
			return;
		}

        playGuideShown = true;
		showPlayGuideView();
    }

    public void hidePlayGuideView() {
        if (playGuideView != null) {
            playGuideView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when the list was open and is now closed. Click handlers use this so that
     * a tap that closes the list does nothing else.
     */
    public boolean hideSpeedControlIfVisible() {
        if (speedList == null || speedList.getVisibility() != View.VISIBLE) {
            return false;
        }
        speedList.setVisibility(View.GONE);
        return true;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /**
     * Must run before any other method: it creates the listener, formatter, scratch timeline
     * objects, dispatcher and progress runnable that the rest of the class uses.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        resetResumePosition();
		// Default auto-hide delay is 3000 ms, and time bar updates are spaced at least 200 ms
		// apart.
		showTimeoutMs = 3000;
        timeBarMinUpdateIntervalMs = 200;
        playerListener = new PlayerListener();
        window = new Timeline.Period();
        period = new Timeline.Window();
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        controlDispatcher = new DefaultControlDispatcher();
        // Stored once so removeCallbacks can match and drop the same instance before each repost.
        updateProgressAction = this::updateProgress;
        // The layout must contain the bottom bar and the speed list, because both are used below
        // without null checks.
        bottomBar = findViewById(R.id.exo_bottom_bar);
        bottomBar.setOnClickListener((view) -> {
            hideSpeedControlIfVisible();
        });
        playGuideView = findViewById(R.id.exo_play_guide);
        // A tap on the body first closes an open speed list. Otherwise togglePlayback starts
        // playback if it was stopped or paused, and a false result means it was playing, so it is
        // paused and the fullscreen state is reported.
        setOnClickListener(view -> {
            if (hideSpeedControlIfVisible()) {
                Logger.log(getLogTag(), "click to hide speedControll view");
                return;
            }
            if (player == null) {
                return;
            }
            boolean togglePlayback1 = togglePlayback(player);
            if (!togglePlayback1) {
                setPlayWhenReady(player, false);
            }
        });

        durationView = (TextView) findViewById(R.id.exo_duration);
        positionView = (TextView) findViewById(R.id.exo_position);
        speedButton = findViewById(R.id.exo_speed);
        if (speedButton != null) {
            speedButton.setOnClickListener(playerListener);
        }
        timeBar = (TimeBar) findViewById(R.id.exo_progress);
        if (timeBar != null) {
            timeBar.addListener(playerListener);
        }
        rotateButton = (ImageView) findViewById(R.id.exo_rotate);
        if (rotateButton != null) {
            rotateButton.setOnClickListener(playerListener);
        }
        speedList = (RecyclerView) findViewById(R.id.exo_speed_list);
        speedList.setLayoutManager(new LinearLayoutManager(getContext()));
        Resources resources1 = getContext().getResources();
        // The labels and the integer values come from two parallel resource arrays. Each value is
        // a speed times 100, as used by SpeedAdapter.
        speedAdapter = new SpeedAdapter(resources1.getStringArray(R.array.speed_controller_speed_label), resources1.getIntArray(R.array.speed_controller_speed_value));
        speedList.setAdapter(speedAdapter);
        Context context1 = getContext();
        // The view-model hookup needs a ComponentActivity context. Elsewhere viewModel stays null
        // and the fullscreen reports are skipped.
        if (!(context1 instanceof ComponentActivity)) {
            Logger.log(getLogTag(), "not ComponentActivity");
            return;
        }
        ComponentActivity componentActivity = (ComponentActivity) context1;
        viewModel = FullscreenViewModel.Companion.get(componentActivity.getViewModelStore());
        // Each switch event flips fullscreen, but only while attached, with a player set and the
        // player not playing; otherwise the event is ignored.
        viewModel.getSwitchFullscreenEvent().observe(componentActivity, event -> {
            Logger.log(getLogTag(), "onSwitchFullscreenState:" + fullscreen + " isAttached:" + attached);
            if (attached && player != null) {
                if (((ExoPlayer) player).isPlaying()) {
                    return;
                }
                // The new state is published before the views change, so observers see the flipped
                // value at once.
                fullscreen = !fullscreen;
                viewModel.getFullscreenState().setValue(new h(getMediaId(), true, fullscreen));
                if (fullscreen) {
                    playGuideView.setVisibility(View.GONE);
                    removeHideCallbacks();
                    // Runs the hide animation at once instead of waiting for the timeout, and
                    // cancels the pending one first so it cannot fire a second time.
                    hideAction.run();
                    hideSpeedControlIfVisible();
                } else {
                    showPlayGuideView();
                    showBottomBar();
                }
            }
        });
    }

    /**
     * Redraws every part of the controller. It is called when the view is attached or shown, or
     * when the player changes, because updates are skipped while the view is hidden or detached.
     */
    public void updateAll() {
        updatePlayPauseButton();
        updateTimeBarEnabled();
        if (player != null) {
            float speed = player.getPlaybackParameters().speed;
            speedAdapter.selectSpeed(speed);
        }
        updateTimeline();
    }

    /**
     * The seek bar is enabled only when the player reports the command to seek within the current
     * item; with no player it is disabled.
     */
    public final void updateTimeBarEnabled() {
        boolean controllerVisible = isControllerVisible();
        if (!controllerVisible || !attached) {
            return;
        }
        if (timeBar == null) {
            return;
        }
        boolean enabled = false;
        // Casts to ExoPlayer to read the available commands.
        if (player != null && ((ExoPlayer) player).getAvailableCommands().contains(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)) {
            enabled = true;
        }
        timeBar.setEnabled(enabled);
    }

    /**
     * Besides the guide view, this method also sets the resume position: it stores one when
     * playback has ended and clears it in every other case where it draws.
     */
    public final void updatePlayPauseButton() {
        Logger.log(getLogTag(), "updatePlayPauseButton");
        boolean controllerVisible = isControllerVisible();
        if (!controllerVisible || !attached) {
            return;
        }
        // Playing here means playWhenReady is set and the state is neither idle nor ended, so
        // buffering counts as playing even when isPlaying is false.
        boolean playing = false;
        // 4 = ended, 1 = idle
        if (player != null && player.getPlaybackState() != 4 && player.getPlaybackState() != 1 && player.getPlayWhenReady()) {
            playing = true;
        } else {
            playing = false;
        }
        if (playing) {
            Logger.log(getLogTag(), "is playing, hide play guide btn");
            playGuideView.setVisibility(View.GONE);
        } else {
            Logger.log(getLogTag(), "not playing, show play guide btn");
            // Outside fullscreen a paused or stopped player keeps the bar shown. The guide
            // reappears only after ensurePlayGuideShown has run once.
            if (!fullscreen) {
                if (playGuideShown) {
                    playGuideView.setVisibility(View.VISIBLE);
                }
                showBottomBar();
            }
            // Auto-hide is cancelled so the controls stay up while nothing is playing.
            removeHideCallbacks();
            // At the end of playback the fullscreen state is reported and the item index and
            // position are saved for resumePlayerPosition.
            if (player != null && player.getPlaybackState() == 4) {
                Logger.log(getLogTag(), "play end, show fullscreenView");
                notifyFullscreenChanged();
                resumeWindowIndex = player.getCurrentMediaItemIndex();
                // The position is clamped so it is never negative. A non-seekable item stores the
                // library's unset-time value instead.
                resumePositionMs = ((ExoPlayer) player).isCurrentMediaItemSeekable() ? Math.max(0L, player.getCurrentPosition()) : -9223372036854775807L;
                Logger.log(getLogTag(), "updateResumePosition index:" + resumeWindowIndex + " pos:" + resumePositionMs);
                return;
            }
        }
        resetResumePosition();
    }

    /**
     * Positions add currentWindowOffset to the player's content position and content buffered
     * position. The update reposts itself only while the view is visible and attached.
     */
    public final void updateProgress() {
        if (isControllerVisible() && attached) {
            Player currentPlayer = player;
            long position = 0;
            long bufferedPosition = 0;
            if (currentPlayer != null) {
                position = currentWindowOffset + currentPlayer.getContentPosition();
                bufferedPosition = currentWindowOffset + currentPlayer.getContentBufferedPosition();
            }
            // Skipped while scrubbing, so the text keeps following the thumb instead of the
            // playing position.
            if (positionView != null && !scrubbing) {
                positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
            }
            TimeBar currentTimeBar = timeBar;
            if (currentTimeBar != null) {
                timeBar.setPosition(position);
                timeBar.setBufferedPosition(bufferedPosition);
            }
            // Removing first keeps at most one pending update.
            removeCallbacks(updateProgressAction);
            int playbackState;
            if (player == null) {
                playbackState = 1;
            } else {
                playbackState = player.getPlaybackState();
            }
            // While playing, the next update is timed to the next whole second of media time,
            // converted to wall time by the speed. Example: at position 12300 with a preferred
            // delay of 500, min(500, 700) gives 500; at speed 2.0 that is 250 ms, which is inside
            // the [200, 1000] range.
            if (player != null && ((ExoPlayer) player).isPlaying()) {
                Player playingPlayer = player;
                TimeBar bar = timeBar;
                long preferredDelayMs = 1000;
                if (bar != null) {
                    preferredDelayMs = bar.getPreferredUpdateDelay();
                }
                long mediaTimeDelayMs = Math.min(preferredDelayMs, 1000 - position % 1000);
                float speed = playingPlayer.getPlaybackParameters().speed;
                long mediaTimeUpdatePeriodMs = 1000;
                // A speed of zero or less keeps the 1000 ms period, which the clamp then leaves at
                // 1000.
                if (speed > 0) {
                    mediaTimeUpdatePeriodMs = (long) ((float) mediaTimeDelayMs / speed);
                }
                long delayMs = Util.constrainValue(mediaTimeUpdatePeriodMs, timeBarMinUpdateIntervalMs, 1000);
                postDelayed(updateProgressAction, delayMs);
            } else if (playbackState != 4 && playbackState != 1) {
                postDelayed(updateProgressAction, 1000);
            }
        }
    }

    /**
     * Must be called on the main thread, with a player whose application looper is the main
     * looper; the assertions throw otherwise. Setting the same player again does nothing.
     */
    public void setPlayer(@Nullable Player newPlayer) {
        boolean check = true;
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
        if (!(newPlayer == null || newPlayer.getApplicationLooper() == Looper.getMainLooper())) {
            check = false;
        }
        Assertions.checkArgument(check);
        if (player == newPlayer) {
            return;
        }
        if (player != null) {
            player.removeListener(playerListener);
        }
        player = newPlayer;
        // A new player may hold different media, so the cached id is dropped.
        mediaId = null;
        if (newPlayer != null) {
            newPlayer.addListener(playerListener);
        }
        updateAll();
        if (rotateButton != null) {
            playerView.getClass();
            rotateButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The new delay takes effect at once when the controller is visible, because the pending hide
     * is reposted with it.
     */
    public void setShowTimeoutMs(int showTimeoutMs1) {
        showTimeoutMs = showTimeoutMs1;
        if (isControllerVisible()) {
            resetHideCallbacks();
        }
    }

    /**
     * Sets the duration text and the time bar length, then refreshes progress. Does nothing
     * without a player, and an empty timeline gives a duration of 0.
     */
    public final void updateTimeline() {
        long durationUs;
        if (player == null) {
            return;
        }
        // The loop below starts at the current index and stops after it, so the offset is taken
        // before any duration is added and stays 0. The duration is that of the current window
        // alone.
        currentWindowOffset = 0;
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            durationUs = 0;
        } else {
            int currentIndex = player.getCurrentMediaItemIndex();
            int index = currentIndex;
            long windowDurationSum = 0;
            durationUs = windowDurationSum;
            while (index <= currentIndex) {
                if (index == currentIndex) {
                    currentWindowOffset = C.usToMs(windowDurationSum);
                }
                timeline.getWindow(index, period);
                // An unset window duration stops the loop, leaving the sum at 0 in this single
                // pass.
                if (period.durationUs == -9223372036854775807L) {
                    break;
                }
                // Fills the scratch window field for each period of the window; its contents are
                // not read afterwards.
                for (int periodIndex = period.firstPeriodIndex; periodIndex <= period.lastPeriodIndex; periodIndex++) {
                    timeline.getPeriod(periodIndex, window);
                }
                windowDurationSum += period.durationUs;
                index++;
            }
            durationUs = windowDurationSum;
        }
        long durationMs = C.usToMs(durationUs);
        if (durationView != null) {
            durationView.setText(Util.getStringForTime(formatBuilder, formatter, durationMs));
        }
        if (timeBar != null) {
            timeBar.setDuration(durationMs);
        }
        updateProgress();
    }

    /**
     * Starts playback when the player is idle, ended or paused, and returns true. Returns false
     * without acting when it is already playing, and the caller decides what to do then.
     */
    public boolean togglePlayback(Player player) {
        int playbackState = player.getPlaybackState();
        if (playbackState == 1 || playbackState == 4 || !player.getPlayWhenReady()) {
			startPlayback(player);
            return true;
        }
        return false;
    }

    /**
     * Static entry used by the listener. It is skipped without a player.
     */
    public static void refreshSpeedAdapter(StyledPlayerControlView view) {
        Player player = view.player;
        if (player != null) {
            float speed = player.getPlaybackParameters().speed;
            view.speedAdapter.selectSpeed(speed);
        }
    }

    /**
     * Builds the log tag from the media id, which also triggers the cached id lookup. Without a
     * player, string concatenation appends "null".
     */
    public final String getLogTag() {
        return "PlayerControlView" + getMediaId();
    }

    /**
     * A running hide animation blocks rescheduling, so the bar finishes hiding instead of getting
     * a second timer.
     */
    public final void resetHideCallbacks() {
        if (hideAnimator != null && hideAnimator.isRunning()) {
            Logger.log(getLogTag(), "resetHideCallbacks canceled due to hide animation running");
            return;
        }
        removeHideCallbacks();
        // A timeout of zero or less only cancels the pending hide.
        if (showTimeoutMs > 0) {
            Logger.log(getLogTag(), "resetHideCallbacks:" + showTimeoutMs);
            postDelayed(hideAction, showTimeoutMs);
        }
    }

    /**
     * Only removes the posted hideAction; a hide animation that is already running is not stopped.
     */
    public final void removeHideCallbacks() {
        Logger.log(getLogTag(), "removeHideCallbacks");
        removeCallbacks(hideAction);
    }

    /**
     * Does nothing while a show is running. A running hide is cancelled, and the new animation
     * starts from the bar's current alpha and offset, so it reverses smoothly from partway through
     * a hide.
     */
    public final void showBottomBar() {
        View currentView = bottomBar;
        if (currentView == null) {
            return;
        }
        if (showAnimator != null && showAnimator.isRunning()) {
            Logger.log(getLogTag(), "showAnimator isRunning");
            return;
        }
        if (hideAnimator != null && hideAnimator.isRunning()) {
            Logger.log(getLogTag(), "cancel hide animations");
            hideAnimator.cancel();
        }
        removeHideCallbacks();

        // The bar fades to full alpha and slides back to zero offset over 200 ms.
        showAnimator = new AnimatorSet();
        showAnimator.setDuration(200);
        float startTranslationY = currentView.getTranslationY();
        showAnimator.playTogether(ObjectAnimator.ofFloat(currentView, "alpha", new float[]{
            currentView.getAlpha(), 1.0f
        }), ObjectAnimator.ofFloat(currentView, "translationY", new float[]{startTranslationY, 0.0f}));
        // Visibility is set when the animation starts, so a bar left gone by hideAction reappears.
        // The field is cleared at the end, which also runs after a cancel, so a finished or
        // cancelled show no longer blocks later ones.
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                showAnimator = null;
            }

            @Override
            public void onAnimationStart(Animator animator) {
                Logger.log(getLogTag(), "animate to set visible " + startTranslationY);
                currentView.setVisibility(View.VISIBLE);
            }
        });
        showAnimator.setInterpolator(new LinearInterpolator());
        showAnimator.start();
    }

    /**
     * Hands the seek to the control dispatcher instead of calling the player directly.
     */
    public final void seekToWindow(Player player, int windowIndex, long positionMs) {
        ((DefaultControlDispatcher)controlDispatcher).dispatchSeekTo(player, windowIndex, positionMs);
    }

    /**
     * start play video
     */
    public final void startPlayback(Player player) {
        int playbackState = player.getPlaybackState();
        // An idle player is prepared first. An ended one is moved to its current item with the
        // unset-time position, which in media3 means the item's default position, so playback
        // restarts it.
        if (playbackState == 1) {
            ((DefaultControlDispatcher)controlDispatcher).dispatchPrepare(player);
        } else {
            if (playbackState == 4) {
                int windowIndex = player.getCurrentMediaItemIndex();
                seekToWindow(player, windowIndex, -9223372036854775807L);
            }
        }
        ((DefaultControlDispatcher)controlDispatcher).dispatchSetPlayWhenReady(player, true);
        // Reports a state with both flags false after a start.
        if (viewModel != null) {
            viewModel.getFullscreenState().setValue(new h(getMediaId(), false, false));
        }
    }

    /**
     * Progress is redrawn right after the seek so the text and bar show the target without waiting
     * for the next posted update.
     */
    public final void seekTo(Player player, long positionMs) {
        int windowIndex = player.getCurrentMediaItemIndex();
        seekToWindow(player, windowIndex, positionMs);
        updateProgress();
    }

    /**
     * Idle or ended players are left alone. Otherwise playWhenReady is cleared, and the true
     * argument skips the fullscreen-state report.
     */
    public void pausePlayback(Player player) {
        int playbackState = player.getPlaybackState();
        if (playbackState == 1 || playbackState == 4) {
            return;
        }
        setPlayWhenReady(player, true);
    }

    /**
     * Reports the media id with the current fullscreen flag. It is skipped when no view model is
     * bound.
     */
    public final void notifyFullscreenChanged() {
        if (viewModel != null) {
            viewModel.getFullscreenState().setValue(new h(getMediaId(), true, fullscreen));
        }
    }

    /**
     * Always clears playWhenReady whatever the flag is. The flag only controls whether the
     * fullscreen state is reported afterwards: true skips the report.
     */
    public final void setPlayWhenReady(Player player, boolean silent) {
        ((DefaultControlDispatcher) controlDispatcher).dispatchSetPlayWhenReady(player, false);
        if (!silent) {
            notifyFullscreenChanged();
        }
    }

    /**
     * An index of -1 marks that no resume position is saved; the position is set to the library's
     * unset-time value.
     */
    public final void resetResumePosition() {
        resumeWindowIndex = -1;
        resumePositionMs = -9223372036854775807L;
    }

    /**
     * Seeks the player directly to the saved item and position, then always clears the saved
     * values, so a position is used at most once even when no player is set.
     */
    public void resumePlayerPosition() {
        int windowIndex = resumeWindowIndex;
        boolean canResume = true;
        boolean haveResumePosition = windowIndex != -1;
        Logger.log(getLogTag(), "haveResumePosition:" + haveResumePosition + " pos:" + resumePositionMs + " player:" + player);
        if (!haveResumePosition || player == null) {
            canResume = false;
        }
        if (canResume) {
            player.seekTo(resumeWindowIndex, resumePositionMs);
        }
        resetResumePosition();
    }

    /**
     * Keeps the current pitch and changes only the speed. Without a player it does nothing.
     */
    private void setPlaybackSpeed(float speed) {
        if (player != null) {
            DefaultControlDispatcher dispatcher = (DefaultControlDispatcher)controlDispatcher;
            Player currentPlayer = player;
            PlaybackParameters parameters = new PlaybackParameters(speed, currentPlayer.getPlaybackParameters().pitch);
            dispatcher.dispatchSetPlaybackParameters(currentPlayer, parameters);
            int playbackState = player.getPlaybackState();
            boolean shouldStart;
            // Choosing a speed also starts playback when the player is idle, ended or paused; it
            // is left alone when it is already playing.
            if (playbackState != 1 && playbackState != 4) {
                if (player.getPlayWhenReady()) {
                    shouldStart = false;
                } else {
                    shouldStart = true;
                }
            } else {
                shouldStart = true;
            }
            if (shouldStart) {
                startPlayback(player);
            }
        }
    }

    /**
     * Holds the label and checkmark views of one speed row.
     */
    public static class SpeedViewHolder extends RecyclerView.ViewHolder {

        public final View checkmark;
        public final TextView label;

        public SpeedViewHolder(View view) {
            super(view);
            // Below API 26 the row view is made focusable explicitly.
            if (Util.SDK_INT < 26) {
                view.setFocusable(true);
            }
            label = (TextView) view.findViewById(R.id.speed_label);
            checkmark = view.findViewById(R.id.speed_selected);
        }
    }

    /**
     * Lists the speed labels, with a checkmark on selectedIndex. The selection follows the player:
     * a speed change fires the playback-parameters event, which calls selectSpeed.
     */
    public final class SpeedAdapter extends RecyclerView.Adapter {

        public int selectedIndex;
        public final int[] speedValues;
        public final String[] speedLabels;

        /**
         * Labels and values are parallel arrays, and each value is a speed times 100.
         */
        public SpeedAdapter(String[] labels, int[] values) {
            speedLabels = labels;
            speedValues = values;
        }

        // selects the entry whose value (speed * 100) is closest to the given speed
        public void selectSpeed(float speed) {
            // Example: speed 1.25 rounds to 125; with values 50, 100, 125 and 200 the difference
            // at index 2 is 0, so index 2 is selected. On a tie the first entry wins because the
            // test is strict, and an empty array leaves index 0.
            int speedIndex = Math.round(speed * 100f);
            int closestDifference = Integer.MAX_VALUE;
            int closestIndex = 0;
            for (int i = 0; i < speedValues.length; i++) {
                int difference = Math.abs(speedIndex - speedValues[i]);
                if (difference < closestDifference) {
                    closestIndex = i;
                    closestDifference = difference;
                }
            }
            selectedIndex = closestIndex;
            // The whole list is rebound so the old and new checkmarks both update.
            speedAdapter.notifyDataSetChanged();
        }

        /**
         * The row count comes from the labels array, so the binding guards label access but reads
         * values by the same position.
         */
        @Override
        public int getItemCount() {
            return speedLabels.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SpeedViewHolder speedHolder = (SpeedViewHolder) holder;
            String[] labels = speedLabels;
            if (position < labels.length) {
                speedHolder.label.setText(speedLabels[position]);
            }
            speedHolder.checkmark.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
            // The listener captures the bound position. Tapping the selected row only closes the
            // list; another row changes the speed, and the checkmark moves when the player reports
            // the new parameters.
            speedHolder.itemView.setOnClickListener(view -> {
                if (position != selectedIndex) {
                    int value = speedValues[position];
                    float speed = (float)value / 100F;
                    setPlaybackSpeed(speed);
                }
                hideSpeedControlIfVisible();
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater from1 = LayoutInflater.from(getContext());
            return new SpeedViewHolder(from1.inflate(R.layout.exo_speed_item, parent, false));
        }
    }

    // slides the bottom bar down while fading it out, then hides it
    public final Runnable hideAction = new Runnable() {
        // Cancels a running show, then fades the bar out and slides it down by its own height over
        // 250 ms. Because it starts from the current values, it can take over partway through a
        // show.
        @Override
        public void run() {
            View bar = bottomBar;
            if (bar == null) {
                return;
            }
            if (showAnimator != null && showAnimator.isRunning()) {
                Logger.log(getLogTag(), "cancel show animations");
                showAnimator.cancel();
            }
            hideAnimator = new AnimatorSet();
            hideAnimator.setDuration(250);
            // Height is read when the animation starts, so the bar moves fully off its own area
            // whatever its size.
            int height = bar.getHeight();
            hideAnimator.playTogether(ObjectAnimator.ofFloat(bar, "alpha", new float[]{bar.getAlpha(),
                0.0f}), ObjectAnimator.ofFloat(bar, "translationY", new float[]{bar.getTranslationY(), height}));
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                // Android calls onAnimationEnd after a cancel as well, so this flag tells a
                // finished hide from one interrupted by showBottomBar.
                boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animator) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    hideAnimator = null;
                    Logger.log(getLogTag(), "hide animate end isCanceled:" + cancelled);
                    // Only a finished hide sets the bar to GONE; a cancelled one leaves it visible
                    // for the show that interrupted it.
                    if (!cancelled) {
                        bar.setVisibility(View.GONE);
                    }
                }
            });
            hideAnimator.setInterpolator(new LinearInterpolator());
            Logger.log(getLogTag(), "start hide animation:" + height);
            hideAnimator.start();
        }
    };

    public View playGuideView;

    public RecyclerView speedList;

    public FullscreenViewModel viewModel;

    /**
     * Starts at 360 and steps down by 90 per rotate click, staying between 90 and 360.
     */
    public int rotationAngle = MAX_ROTATION;

    /**
     * Null until setPlayer is called. Several methods cast it to ExoPlayer.
     */
    public Player player = null;

    public View bottomBar;

    public SpeedAdapter speedAdapter;

    public ImageView rotateButton;

    /**
     * Scratch Timeline.Period reused by updateTimeline.
     */
    public Timeline.Period window;

    public View speedButton;

    public int timeBarMinUpdateIntervalMs;

    /**
     * Set to -1 when no resume position is saved; it is paired with resumePositionMs.
     */
    public int resumeWindowIndex;

    public Runnable updateProgressAction;

    /**
     * Set and cleared by the window attach callbacks. Updates and fullscreen switches are ignored
     * while it is false.
     */
    public boolean attached;

    public int showTimeoutMs;

    public StyledPlayerView playerView;

    /**
     * Set once by ensurePlayGuideShown. Until then updatePlayPauseButton does not show the guide.
     */
    public boolean playGuideShown;

    /**
     * Milliseconds added to content positions in updateProgress; updateTimeline sets it to 0.
     */
    public long currentWindowOffset;

    public PlayerListener playerListener = null;

    public TimeBar timeBar;

    /**
     * Scratch Timeline.Window reused by updateTimeline.
     */
    public Timeline.Window period;

    /**
     * Flipped only by the view-model switch observer. When true, the bar and the guide stay
     * hidden.
     */
    public boolean fullscreen;

    /**
     * formatBuilder and formatter together turn millisecond values into time text for
     * Util.getStringForTime.
     */
    public StringBuilder formatBuilder;

    public Formatter formatter;

    public long resumePositionMs;

    public AnimatorSet hideAnimator = null;

    public TextView positionView;

    /**
     * True from scrub start to scrub stop. While true, updateProgress leaves the position text
     * alone.
     */
    public boolean scrubbing;

    public ControlDispatcher controlDispatcher;

    public TextView durationView;

    /**
     * Null means the id has not been looked up; an empty string means the lookup failed.
     */
    public String mediaId;

    /**
     * Non-null only while a show animation exists. Together with hideAnimator it decides whether
     * show and hide requests cancel, skip or run.
     */
    public AnimatorSet showAnimator = null;
}
