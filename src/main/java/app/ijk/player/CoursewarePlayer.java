/*
 * Adapts an IjkMediaPlayer to the IVideoPlayer interface and adds courseware support. Native
 * callbacks arrive through the listener fields set in the constructor and are passed on to the
 * listeners held by IVideoPlayer, with this object as the source. Two main-looper handlers share
 * the player's lifetime: a buffering timeout that reports an error if playback stalls too long,
 * and a stats log that runs from prepare until reset or release. When the data source path ends in
 * .edu5, the package is parsed and its paragraphs are kept for getWareParas, sorted by timestamp.
 */
package app.ijk.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import base.IVideoPlayer;

import com.yy.yycwpack.IYYCourseware;
import com.yy.yycwpack.WarePara;
import com.yy.yycwpack.WareVideo;
import com.yy.yycwpack.YYCourewareCreator;

import app.push.Logger;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * 课件播放器
 */
public class CoursewarePlayer extends IVideoPlayer {

    /** 附件路径 */
    public String attachPath;

    public static final String TAG = "IJKMediaPlayer";

    /** 播放器SDK */
    public IjkMediaPlayer mediaPlayer;
    /** 课件SDK */
    public final YYCourewareCreator coursewareCreator = new YYCourewareCreator();

    public CoursewarePlayer(Context context) {
        this(context, true);
    }

    /**
     * Field initializers, including the callbacks declared below, run before this body, so none of
     * them is null when registered. enableLog raises the native log level through a static call,
     * so the change is not limited to this instance.
     */
    public CoursewarePlayer(Context context, boolean enableLog) {
        this.mediaPlayer = new IjkMediaPlayer(context);
        if (enableLog) {
            IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG);
        }
        mediaPlayer.setOnPreparedListener(preparedCallback);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeCallback);
        mediaPlayer.setOnCompletionListener(completionCallback);
        mediaPlayer.setOnErrorListener(errorCallback);
        mediaPlayer.setOnInfoListener(infoCallback);
        mediaPlayer.setOnBufferingUpdateListener(bufferingCallback);
        mediaPlayer.setOnSeekCompleteListener(seekCallback);
        mediaPlayer.setOnTimedTextListener(timedTextCallback);
    }

    /**
     * Last buffering percentage seen, -1 until the first update; only the stats log reads it.
     */
    public int bufferPercent = -1;
    public TimeoutHandler timeoutHandler = new TimeoutHandler();
    public StatsHandler statsHandler = new StatsHandler();

    /**
     * Drops the sample aspect ratio values and forwards only width and height.
     */
    public IMediaPlayer.OnVideoSizeChangedListener videoSizeCallback = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
            if (mOnVideoSizeChangedListener != null) {
                mOnVideoSizeChangedListener.onVideoSizeChanged(CoursewarePlayer.this, width, height);
            }
        }
    };
    public IMediaPlayer.OnPreparedListener preparedCallback = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(CoursewarePlayer.this);
            }
        }
    };
    public IMediaPlayer.OnCompletionListener completionCallback = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(CoursewarePlayer.this);
            }
        }
    };
    /**
     * Forwards every info event before acting on it. Rendering start cancels the buffering timeout
     * and fires onFirstPlay. Buffering start restarts the timeout and buffering end cancels it, so
     * the timeout only fires when 90 s pass without a first frame or a buffering end.
     */
    public IMediaPlayer.OnInfoListener infoCallback = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            Logger.info(TAG, "onInfo " + what + ", " + extra);
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(CoursewarePlayer.this, what, extra);
            }
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_UNKNOWN:
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    Logger.info(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                    if (mOnPlayStateChangeListener != null)
                        mOnPlayStateChangeListener.onFirstPlay();

                    timeoutHandler.cancel();
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    Logger.info(TAG, "MEDIA_INFO_BUFFERING_START:");
                    mOnBufferingUpdateListener.onBufferStart();
                    timeoutHandler.start();
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    Logger.info(TAG, "MEDIA_INFO_BUFFERING_END:");
                    mOnBufferingUpdateListener.onBufferEnd();
                    timeoutHandler.cancel();
                    break;
                case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
                    Logger.info(TAG, "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra);
                    break;
                case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                    Logger.info(TAG, "MEDIA_INFO_BAD_INTERLEAVING:");
                    break;
                case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                    Logger.info(TAG, "MEDIA_INFO_NOT_SEEKABLE:");
                    break;
                case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                    Logger.info(TAG, "MEDIA_INFO_METADATA_UPDATE:");
                    break;
                case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                    Logger.info(TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                    break;
                case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                    Logger.info(TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                    Logger.info(TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                    break;
                case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                    Logger.info(TAG, "MEDIA_INFO_AUDIO_RENDERING_START:");
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                    Logger.info(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                    break;
            }

            return true;
        }
    };
    /**
     * Logs and forwards the error, then returns true to report it to the native player as handled.
     */
    public IMediaPlayer.OnErrorListener errorCallback = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            Logger.info(TAG, "onError: " + what + ", " + extra);
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(CoursewarePlayer.this, what, extra);
            }
            return true;
        }
    };
    /**
     * Only logs, and only when the percentage changes, so repeated reports at the same level stay
     * out of the log. The value is not forwarded to any listener.
     */
    public IMediaPlayer.OnBufferingUpdateListener bufferingCallback = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            if (bufferPercent != percent) {
                bufferPercent = percent;
                Logger.info(TAG, "onBufferingUpdate " + percent);
            }
        }
    };
    public IMediaPlayer.OnSeekCompleteListener seekCallback = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            Logger.info(TAG, "onSeekComplete");
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete(CoursewarePlayer.this);
            }
        }
    };
    public IMediaPlayer.OnTimedTextListener timedTextCallback = new IMediaPlayer.OnTimedTextListener() {
        @Override
        public void onTimedText(IMediaPlayer mp, IjkTimedText text) {
            // Only logs the subtitle text; a null text logs as null.
            Logger.info(TAG, "onTimedText " + (text != null ? text.getText() : null));
        }
    };

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    /**
     * Returns 0 once safeRelease has dropped the player.
     */
    @Override
    public long getNetSpeed() {
        if (mediaPlayer != null){
            return mediaPlayer.getTcpSpeed();
        }
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    @Override
    public float getVideoAspectRatio() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void pause() throws IllegalStateException {
        // Does nothing when the player is not playing, so a repeated call fires no second pair of
        // pause events.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (mOnPlayStateChangeListener != null) {
                mOnPlayStateChangeListener.onPauseEvent();
            }
            if (mOnPlayStateChangeListener != null) {
                mOnPlayStateChangeListener.onMediaPause();
            }
        }
    }

    @Override
    public void prepare() throws IOException, IllegalStateException {
        // Like prepareAsync, this returns before the player is ready, and readiness comes through
        // onPrepared. Both timers start here, so a source that renders no frame and ends no
        // buffering within the timeout reports an error.
        mediaPlayer.prepareAsync();
        timeoutHandler.start();
        statsHandler.start();
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        mediaPlayer.prepareAsync();
        timeoutHandler.start();
        statsHandler.start();
    }

    @Override
    public void release() {
        safeRelease();
    }

    @Override
    public void reset() {
        // Returns the native player to idle, so a new data source can be set and prepared. The
        // timeout and the stats log stop until the next prepare.
        mediaPlayer.reset();
        timeoutHandler.cancel();
        statsHandler.cancel();
    }

    @Override
    public void safeRelease() {
        // Resets before releasing the native player and then nulls the field; the null check makes
        // a second call only cancel the timers.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        timeoutHandler.cancel();
        statsHandler.cancel();
    }

    @Override
    public void seekTo(int msec) throws IllegalStateException {
        mediaPlayer.seekTo(msec);
    }

    @Override
    public void setDataSource(String path) throws IOException,
            IllegalArgumentException, IllegalStateException {
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException,
            IllegalArgumentException, IllegalStateException {
        // Any attach path must be set before this call, because parsing reads it here. The native
        // source is set first, then the .edu5 check uses the URI path, and onOpenVideo fires last.
        mediaPlayer.setDataSource(context, uri);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setScreenOnWhilePlaying(true);

        // 解析媒体
        if (uri.getPath() != null && uri.getPath().endsWith(".edu5"))
            parseCourseware(uri.getPath(), attachPath);

        if (mOnPlayStateChangeListener != null)
            mOnPlayStateChangeListener.onOpenVideo();
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        mediaPlayer.setDisplay(sh);
    }

    @Override
    public void setRate(float rate) {
        mediaPlayer.setSpeed(rate);
    }

    @Override
    public void setSurface(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    @Override
    public void start() throws IllegalStateException {
        mediaPlayer.start();
        if (mOnPlayStateChangeListener != null) {
            mOnPlayStateChangeListener.onStartEvent();
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        // Stopping is a full release: the native player is reset, freed and dropped, and both
        // timers are cancelled.
        release();
    }

    /**
     * 附件定位
     *
     * @param attachPath 附件路径
     */
    public void setAttachPath(String attachPath) {
        // Read by setDataSource when it parses a .edu5 package, so it only takes effect for
        // sources set after this call.
        this.attachPath = attachPath;
    }

    /**
     * 获取课件段落，仅当数据源为 .edu5 课件时返回
     *
     * @return 课件段落列表
     */
    public List<WarePara> getWareParas() {
        // Returns null once the player is released, or when its current data source is empty or is
        // not a .edu5 file. Otherwise it returns the list from the last parse, which can itself be
        // null.
        if (mediaPlayer == null) {
            return null;
        }

        String path = mediaPlayer.getDataSource();
        if (TextUtils.isEmpty(path) || !path.endsWith(".edu5")) {
            return null;
        }

        return wareParas;
    }

    /**
     * Paragraphs of the last parsed package in ascending timestamp order, or null if that package
     * had none.
     */
    public List<WarePara> wareParas;

    /**
     * 解析课件
     *
     * @param wareFile       文件路径
     * @param wareAttachPath 附件路径
     */
    private WareVideo parseCourseware(String wareFile, String wareAttachPath) {
        // Cleared first so that a package without paragraphs leaves no list from an earlier
        // source.
        wareParas = null;
        IYYCourseware courseware = coursewareCreator
                .createYYCourware(wareFile);
        Log.w(TAG, "Warning: All media will be treated as enrypted media");
        // Parse course ware header
        int parsePakRet = courseware.parsePak();
        // The return value of parsePak is only logged; the steps below run whatever it returns.
        Log.w(TAG, "Parse course ware package file.header ret ->: " + parsePakRet);
        // Show package info
        Log.w(TAG, "Parse course ware package file. courseid:\t " + courseware.getLessonId());
        Log.w(TAG, "Parse course ware package file. name:\t " + courseware.getName());
        Log.w(TAG, "Parse course ware package file. layout:\t " + courseware.getWareLayout());
        Log.w(TAG, "Parse course ware package file. thumbfile:\t " + courseware.getThumbFile());
        // Build attach
        if (!TextUtils.isEmpty(wareAttachPath)) {
            courseware.buildAllAttach(wareAttachPath);
        }
        // Get video read parameters
        WareVideo wareVideo = courseware.getWareVideo();
        if (wareVideo != null) {
            Log.w(TAG, "Parse course ware package file. video read parameter:\t " + wareVideo.pakfile + " pos:" + wareVideo.pos + " len:" + wareVideo.len);
        }
        // Handle parse course ware paragraphs.
        List<WarePara> wareParas = courseware.getWareParas();
        if (wareParas != null) {

            // Sorts the SDK's list in place by ascending timestamp. Equal timestamps compare as 0,
            // so the stable sort keeps their original relative order.
            Collections.sort(wareParas, new Comparator<WarePara>() {
                @Override
                public int compare(WarePara o1, WarePara o2) {
                    if (o1.ts == o2.ts) return 0;
                    return o1.ts < o2.ts ? -1 : 1;
                }
            });

            this.wareParas = wareParas;

            Log.w(TAG, "Parse course ware package file. paras couont:\t " + wareParas.size());
            for (int i = 0; i < wareParas.size(); i++) {
                Log.w(TAG,
                        "Parse course ware package file. paragraph read parameter:\t "
                                + wareParas.get(i).ts);
                Log.w(TAG,
                        "Parse course ware package file. --------------------->\t "
                                + wareParas.get(i).name);
                Log.w(TAG,
                        "Parse course ware package file. --------------------->\t "
                                + wareParas.get(i).ncontbytes);
                // Decodes only the first ncontbytes bytes of the content, using the platform
                // default charset.
                if (wareParas.get(i).ncontbytes > 0)
                    Log.w(TAG,
                            "Parse course ware package file. -->\t "
                                    + new String(wareParas.get(i).content, 0, wareParas.get(i).ncontbytes));
                Log.w(TAG,
                        "Parse course ware package file. --------------------->\t "
                                + wareParas.get(i).lecpath);
            }
        }
        return wareVideo;
    }

    /**
     * 超时处理
     */
    public class TimeoutHandler extends Handler {
        /**
         * Message code for the timeout. It is also passed to the error listener as the error's
         * what value, with timeoutMs as extra.
         */
        public static final int MSG_TIMEOUT = 8012;
        /**
         * Delay in milliseconds, 90 000 by default; a new value applies from the next start().
         */
        public int timeoutMs = 90 * 1000;

        public TimeoutHandler() {
            // Bound to the main looper, so the timeout and its error callback run on the main
            // thread whatever thread calls start.
            super(Looper.getMainLooper());
        }

        public void cancel() {
            this.removeMessages(MSG_TIMEOUT);
        }

        public void start() {
            // Cancelling first keeps at most one timeout pending, so each start pushes the
            // deadline a full timeoutMs forward.
            this.cancel();
            sendEmptyMessageDelayed(MSG_TIMEOUT, timeoutMs);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Fires once per start, and nothing reschedules it.
            if (msg.what == MSG_TIMEOUT) {
                Logger.warn(TAG, "buffer timeout");
                if (mOnErrorListener != null) {
                    mOnErrorListener.onError(CoursewarePlayer.this, MSG_TIMEOUT, timeoutMs);
                }
            }
        }
    }

    /**
     * 定时器
     */
    public class StatsHandler extends Handler {
        public static final int MSG_STATS = 1246;
        public static final int STATS_INTERVAL_MS = 5 * 1000;

        public StatsHandler() {
            super(Looper.getMainLooper());
        }

        /**
         * Builds one line such as "PSI: pos: 1200ms, buf: 35%, tcp: 4096B/s" from the native
         * position, the last buffering percentage and the TCP speed.
         */
        private void logStats() {
            StringBuilder sb = new StringBuilder();
            sb.append("PSI: ");
            sb.append("pos: ");
            sb.append(mediaPlayer.getCurrentPosition());
            sb.append("ms, ");

            sb.append("buf: ");
            sb.append(bufferPercent);
            sb.append("%, ");

            sb.append("tcp: ");
            sb.append(mediaPlayer.getTcpSpeed());
            sb.append("B/s");

            Logger.info(TAG, sb.toString());
        }

        public void cancel() {
            this.removeMessages(MSG_STATS);
        }

        public void start() {
            this.cancel();
            // Logs right away, then every STATS_INTERVAL_MS. Cancelling first stops a second
            // prepare from running two loops.
            logStats();
            sendEmptyMessageDelayed(MSG_STATS, STATS_INTERVAL_MS);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_STATS) {
                logStats();
                // Each tick schedules the next, so the log repeats every 5 s until cancel removes
                // the pending message.
                sendEmptyMessageDelayed(MSG_STATS, STATS_INTERVAL_MS);
            }
        }
    }
}
