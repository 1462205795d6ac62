/* Stand-in for the live classroom SDK's video renderer contract: a view that hands the RTC engine its surface. */
package app.rtc.agora;

import android.view.SurfaceView;

public interface VideoRenderer {

    SurfaceView getSurfaceView();
}
