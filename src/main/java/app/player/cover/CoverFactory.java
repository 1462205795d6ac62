/*
 * Builds ReceiverGroup layers around a LayerData that the caller passes in, registering each cover
 * under a string key. The light layer has only the loading and network covers. The full layer adds
 * the controller, completion and gesture covers, and because those covers share one LayerData,
 * they can exchange flags through it.
 */
package app.player.cover;

import android.content.Context;

import app.player.receiver.ReceiverGroup;
import app.player.receiver.LayerData;

public class CoverFactory {

    public static CoverFactory instance;

    /**
     * Creates the instance on the first call, checking again inside the class lock before
     * constructing it.
     */
    public static CoverFactory getInstance() {
        if (instance == null) {
            synchronized (CoverFactory.class) {
                if (instance == null) {
                    instance = new CoverFactory();
                }
            }
        }

        return instance;
    }

    /**
     * 创建一个轻量级的 layer
     */
    public ReceiverGroup createLightLayer(Context context, LayerData layerData) {
        ReceiverGroup layer = new ReceiverGroup(layerData);
        layer.addCover("loading_cover", new VideoLoadingCover(context));
        layer.addCover("net_state_change_cover", new VideoNetworkCover(context));
        return layer;
    }

    /**
     * 创建一个完整的 layer
     */
    public ReceiverGroup createFullLayer(Context context, LayerData layerData) {
        // Covers are added in this order. controller_cover is the key that GestureCover sends its
        // seek previews to.
        ReceiverGroup layer = new ReceiverGroup(layerData);
        layer.addCover("loading_cover", new VideoLoadingCover(context));
        layer.addCover("controller_cover", new VideoControllerCover(context));
        layer.addCover("net_state_change_cover", new VideoNetworkCover(context));
        layer.addCover("complete_cover", new CompleteCover(context));
        layer.addCover("gesture_cover", new GestureCover(context));
        return layer;
    }

}
