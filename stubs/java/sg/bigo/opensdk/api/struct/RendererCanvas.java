// Stand-in for the Bigo open SDK (sg.bigo.opensdk), which no registry serves: a view that video is rendered on,
// ordered by its z order.
package sg.bigo.opensdk.api.struct;

import android.view.View;

public class RendererCanvas implements Comparable<RendererCanvas> {

    public final View view;
    public final int zOrder;

    public RendererCanvas(View view, int zOrder) {
        this.view = view;
        this.zOrder = zOrder;
    }

    @Override
    public int compareTo(RendererCanvas other) {
        return other == null ? 1 : Integer.compare(zOrder, other.zOrder);
    }
}
