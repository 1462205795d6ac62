/*
 * Reads and sets the music stream volume through AudioManager, shared as a lazily created
 * instance. The maximum is read once at construction and used to clamp requests.
 */
package app.playback;

import android.content.Context;
import android.media.AudioManager;

import app.push.Logger;

public class VolumeManager {
	public static VolumeManager instance;
	public AudioManager audioManager;
	public int maxVolume;

	public VolumeManager(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		this.maxVolume = getMaxVolume();
	}

	public static VolumeManager getInstance(Context context) {
		if (instance == null) {
			// Built from the application context, so the cached instance does not keep an activity
			// reachable.
			instance = new VolumeManager(context.getApplicationContext());
		}
		return instance;
	}

	public int getMaxVolume() {

		return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	public int getCurrentVolume() {

		return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	public void setVolume(int volume) {
		// With a maximum of 15, 20 becomes 15 and -3 becomes 0. setStreamVolume runs only when the
		// value differs from the current level, and flags 0 means no volume UI is shown.
		if (volume > maxVolume) {
    		volume = maxVolume;
    	}
    	if (volume < 0) {
    		volume = 0;
    	}
    	int currentVolume = getCurrentVolume();

    	if (currentVolume != volume) {
    		try {
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
			} catch (Exception e) {
				Logger.error("VolumeManager setVolume error", e.getMessage());
			}

    	}
	}
}
