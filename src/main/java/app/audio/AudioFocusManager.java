/*
 * Requests and releases media audio focus, using the request-object API on SDK 26 and later and
 * the listener-based API below it. The same instance is the focus callback on both paths. It
 * passes only permanent or transient loss to an optional listener; gains and duck losses are
 * ignored. The SDK 26+ request is built once on first use and then reused, so abandonFocus does
 * nothing on those versions until requestFocus has run.
 */
package app.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
	public Context context = null;
	public AudioManager audioManager = null;
	public FocusLossListener focusListener;

	public AudioAttributes audioAttributes;
    public AudioFocusRequest focusRequest;

	public AudioFocusManager(Context context) {
		this.context = context;
		
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

    public void abandonFocus() {
		if (Build.VERSION.SDK_INT >= 26) {
		    // abandonAudioFocusRequest needs the request object that requestFocus built, so before
		    // the first request there is nothing to release.
		    if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            audioManager.abandonAudioFocus(this);
        }
	}
	
    public void requestFocus() {
        if (Build.VERSION.SDK_INT >= 26) {
            // The request is cached so that later abandon calls pass the same object. Attributes
            // set by a caller before the first request are kept; otherwise media usage with music
            // content is used.
            if (focusRequest == null) {
                if (audioAttributes == null) {
                    audioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();
                }

                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(audioAttributes)
                        .setWillPauseWhenDucked(false)
                        .setOnAudioFocusChangeListener(this)
                        .build();
            }

            audioManager.requestAudioFocus(focusRequest);
        } else {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		// AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK is not matched, so ducking never reaches the
		// listener.
		if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
			if (focusListener != null) {
				focusListener.onFocusLost();
			}
		}
	}

	public void setFocusListener(FocusLossListener listener) {
		focusListener = listener;
	}

	public interface FocusLossListener {
	    void onFocusLost();
    }
}
