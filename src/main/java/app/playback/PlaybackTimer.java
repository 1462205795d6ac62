/*
 * Accumulates played time and a running position from a video view's current position, seeded from
 * and written back to a PositionRecord. Each update adds the forward distance since
 * keeperStartTime to both totals, then moves that mark to the current position. getDuration and
 * syncRecord both trigger an update. Updates are skipped while no view is set. A separate
 * TickTimer measures elapsed time and is driven by resumeTiming, stopTiming, pauseTiming,
 * releaseVideo and reset.
 */
package app.playback;

import android.util.Log;

import base.IBaseVideoView;

import app.html.util.TickTimer;
import app.push.Logger;

public class PlaybackTimer {
	public static final int STATE_PLAYING = 1;
	public static final int STATE_PAUSED = 2;
	public long keeperStartTime;
	public IBaseVideoView videoView;
	public TickTimer stopwatch;
	public PositionRecord positionRecord;
	public long totalPlayed;
    public long totalPosition;

	public PlaybackTimer(PositionRecord record) {
		positionRecord = record;

		if(null != positionRecord) {
		    keeperStartTime = positionRecord.getStartTime();
    		totalPlayed= 0;
    		totalPosition = positionRecord.getPosition();
		}

		stopwatch = new TickTimer();
	}

	private void updateDuration() {
		accumulateDuration();
	}

	private void accumulateDuration() {
        if (null == videoView) {
        	Logger.debug(this, "the object of mVideoView inTimeKeeper is null!");
            return;
        }

		Log.e("", "updateDurationInner mVideoView.getCurrentPosition() = " +
                videoView.getCurrentPosition() + "  mKeeperStartTime = " + keeperStartTime);
        // With a mark of 10000 and a position of 14500, 4500 is added to both totals. A backward
        // seek gives a negative delta, which is clamped to 0.
        long delta = videoView.getCurrentPosition() - keeperStartTime;
        delta = delta < 0 ? 0 : delta;

        totalPlayed += delta;
        totalPosition += delta;

        long newStart = videoView.getCurrentPosition();
        // A position of 0 keeps the previous mark, so the next delta is measured from that mark.
        if(0 == newStart)
            return;
        keeperStartTime = newStart;
	}

	public void setStartTime(long startTime) {
        // Ignored while no view is set, so reset before setVideoView keeps the old start mark.
        if (null == videoView) {
        	Logger.debug(this, "the object of mVideoView inTimeKeeper is null!");
            return;
        }
		keeperStartTime = startTime;
	}

    /**
     * Subtracts only from totalPlayed; totalPosition is left unchanged.
     */
    public void reduceDuration(long pos) {
		totalPlayed -= pos;
	}

	public PositionRecord syncRecord() {
		if(null == positionRecord) {
			return null;
		}

        updateDuration();

		if (null != videoView) { //获取当前的音频或视频的播放位置
          positionRecord.setStartTime(videoView.getCurrentPosition());
		}
        positionRecord.setPosition(totalPosition);
		return positionRecord;
	}

    public long getDuration() {
    	updateDuration();
    	return totalPlayed;
    }

	public void releaseVideo() {
		stopwatch.stop();

        videoView = null;
    }

    public void resumeTiming() {
    	stopwatch.pause();
    	updateDuration();
    }

    public void reset() {
    	stopwatch.reset();
    	setStartTime(0);
    	totalPlayed = 0;
    	totalPosition = 0;
    }


    public void stopTiming() {
    	stopwatch.start();
    }

    public long getElapsedTime() {
    	return (stopwatch.getElapsed());
    }

    public void pauseTiming() {
    	stopwatch.stop();
    }
    
    public void setRecord(PositionRecord record) {
    	if(null == record) {
    		return;
    	}
    	
    	// Adopts the new record only when none is held or its state differs. A record with the
    	// same state is ignored even if its times differ.
    	if(null == positionRecord || record.getState() != positionRecord.getState()) {
    		positionRecord = record;
    		keeperStartTime = positionRecord.getStartTime();
    		totalPlayed= 0;
    		totalPosition = positionRecord.getPosition();
    	}
    }

    public void setVideoView(IBaseVideoView videoView) {
        this.videoView = videoView;
    }
}
