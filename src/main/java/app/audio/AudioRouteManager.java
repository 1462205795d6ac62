/*
 * Tracks whether playback is paused because of a phone call and tells a RouteListener about call
 * pauses, resumes and headset plug or unplug. Three sources feed it: a call-state listener, a
 * receiver for headset and becoming-noisy broadcasts, and a focus listener. Each source is started
 * by its own register or request method and undone by the matching stop method. Call events pass
 * through pauseIfPlaying and resumeIfPaused, which flip pausedByCall under a lock so that each
 * pause or resume is reported once. Focus loss re-reads the live call state, so losing focus
 * outside a call does not pause.
 */
package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class AudioRouteManager {
    public static final String ALARM_ALERT_ACTION="com.android.alarmclock.ALARM_ALERT";
    public final String logTag = "PhoneListener";
    public AudioManager audioManager = null;
    public Context context;
    public RouteListener listener;
    /**
     * A gain resumes only if a call had paused playback. Either kind of loss checks the current
     * call state, so only a loss during a ringing or active call records a pause. A duck loss is
     * not handled.
     */
    public AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // Resume playback
                AudioRouteManager.this.resume();
                } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    AudioRouteManager.this.syncCallState();
                } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    AudioRouteManager.this.syncCallState();
                }
            }
    };
    public boolean enabled = false;
    public boolean focusRequested = false;
    public boolean listening = false;
    /**
     * Idle clears a call pause, and off-hook or ringing sets one. It receives events only while
     * listenPhoneState has registered it.
     */
    public PhoneStateListener phoneStateListener=new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                resumePlayback(AudioRouteManager.this);
                return;
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_RINGING:
                pausePlayback(AudioRouteManager.this);
                return;
            default:
                return;
            }
        }
    };
    /**
     * Zero-length array used only as the monitor that guards pausedByCall.
     */
    public byte[] lock=new byte[0];
    /**
     * True from a call-caused pause until the next resume, and guarded by lock.
     */
    public boolean pausedByCall=false;
    public BroadcastReceiver headsetReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                // A missing extra reads as 0, so a plug intent without a state is treated as an
                // unplug.
                int state=intent.getIntExtra("state", 0);
                if (state == 0) {
                    AudioRouteManager.handleHeadsetUnplugged(AudioRouteManager.this);
                } else {
                    AudioRouteManager.handleHeadsetPlugged(AudioRouteManager.this, context);
                }
            } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                AudioRouteManager.handleHeadsetUnplugged(AudioRouteManager.this);
            }
        }
    };
    public static void handleHeadsetPlugged(AudioRouteManager manager, Context context) {
        manager.notifyHeadsetPlugged(context);
    }
    public static void handleHeadsetUnplugged(AudioRouteManager manager) {
        manager.notifyHeadsetUnplugged();
    }
    public static void pausePlayback(AudioRouteManager manager) {
        manager.pauseIfPlaying();
    }
    public static void resumePlayback(AudioRouteManager manager) {
        manager.resumeIfPaused();
    }
    public interface RouteListener {
        void onHeadsetUnplugged();
        void onHeadsetPlugged();
        void onResumed();
        void onPaused();
    }
    
    /**
     * Read under the same lock as the pause and resume transitions, so a reader never sees a
     * half-finished change.
     */
    public boolean isPausedByCall() {
       synchronized (lock) {
           return pausedByCall;
       }
    }
    
    public AudioRouteManager(Context context) {
        this.context = context;
        audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
    }
    
    /**
     * Queries the call state at the moment of the call rather than waiting for the listener.
     * Off-hook or ringing pauses. Idle, unknown states or a missing telephony service go to
     * onCallIdle, which does nothing, so this method never resumes.
     */
    public void syncCallState() {
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telManager != null) {
            int state = telManager.getCallState();
            switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                onCallIdle();
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_RINGING:
                pauseIfPlaying();
                break;
            default:
                onCallIdle();
                break;

            }
        } else {
            onCallIdle();
        }
    }
    
    private void onCallIdle() {
    }
    
    public void resume() {
        resumeIfPaused();
    }
    
    public void abandonFocus() {
        if (audioManager == null) {
            audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);                
        }
        if (audioManager == null) {
            return;
        }
        // Only a request made through this object is abandoned.
        if (!focusRequested) {
            return;
        }
        audioManager.abandonAudioFocus(focusChangeListener);
        focusRequested = false;
    }
     public void requestFocus() {
        if (audioManager == null) {
            audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);                
        }
        if (audioManager == null) {
            return;
        }
        audioManager.requestAudioFocus(focusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // Set whatever the request result is, so abandonFocus still releases after a refused
        // request.
        focusRequested = true;
    }
     
     public void stopListeningPhone() {
         TelephonyManager tm= (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
         if (tm != null) {
             // Skips unregistering when listenPhoneState never succeeded.
             if (listening) {
                 tm.listen(phoneStateListener,PhoneStateListener.LISTEN_NONE);
                 listening = false;
             }
         }
     }
     
     public void listenPhoneState() {
         TelephonyManager tm=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
         if (tm != null) {
             // If registration throws, listening stays false, so stopListeningPhone will not try
             // to unregister.
             try {
                 tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                 listening = true;
             } catch (Exception e) {
                 listening = false;
             }
         } 
     }
     
     public void setListener(RouteListener listener) {
         this.listener = listener;
     }
     
     public void unregisterHeadsetReceiver() {
         // unregisterReceiver throws when the receiver is not registered. Here that is caught and
         // only printed, so calling this twice or before registerHeadsetReceiver does not
         // propagate an error.
         try {
             context.unregisterReceiver(headsetReceiver);
         } catch (Exception e) {
             e.printStackTrace();
         }
     }
     
     public void registerHeadsetReceiver() {
         IntentFilter filter=new IntentFilter();
         filter.addAction(Intent.ACTION_HEADSET_PLUG);
         filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
         // The receiver stays registered on this context until unregisterHeadsetReceiver runs.
         context.registerReceiver(headsetReceiver, filter);
     }
     
     private void notifyHeadsetPlugged(Context context) {
         if (listener != null) {
             listener.onHeadsetPlugged();
         }
     }
     
     /**
      * Fetches the AudioManager again if it is missing, and reports false when the service is
      * unavailable.
      */
     private boolean isWiredHeadsetConnected() {
         if (audioManager == null) {
             audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
         }
         if (audioManager == null) {
             return false;
         } else {
             return audioManager.isWiredHeadsetOn();
         }
    }
     
     private void notifyHeadsetUnplugged() {
         if (listener != null) {
             listener.onHeadsetUnplugged(); 
         }
     }
     
     private void notifyResumed() {
         if (listener != null) {
             listener.onResumed(); 
         }
     }
     
     private void notifyPaused() {
         if (listener != null) {
             listener.onPaused(); 
         }
     }
     
     /**
      * The check-and-clear happens under the lock and the callback outside it. Two idle events in
      * a row therefore give one onResumed, and the listener never runs while the lock is held.
      */
     private void resumeIfPaused() {
         synchronized (lock) {
             if(pausedByCall){
                 pausedByCall = false;
             }else{
                 return;
             }
         }
         notifyResumed();
     }
     
     /**
      * Ringing followed by off-hook sets the flag once, so only one onPaused is sent for the whole
      * call.
      */
     private void pauseIfPlaying() {
         synchronized (lock) {
             if (!pausedByCall) {
                 pausedByCall = true;
             } else {
                 return;
             }
         }
         notifyPaused();
     }
 }
