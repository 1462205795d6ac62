package app.html.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import app.route.ServiceLocator;
import app.wechat.MiniProgramType;

/**
 * Shares straight to WeChat through its open SDK, without the share SDK.
 */
public class DirectShareHelper {

    /**
     * WeChat refuses thumbnails over 128 KB.
     */
    private static final int THUMB_MAX_BYTES = 128 * 1024;

    /**
     * Sends a mini-program card of the current mini-program build to a WeChat chat.
     */
    public static void shareMiniProgramDirect(Activity activity, String url, String title, String path,
                                              String username, Bitmap image, boolean longImageLimit) {
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = url;
        program.userName = username;
        program.path = path;
        program.miniprogramType = MiniProgramType.type;
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = title;
        message.description = title;
        Bitmap card = BitmapCompressor.compress(image, 5, 4, longImageLimit, true);
        message.thumbData = encode(compressThumb(card, true), true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        String appId = ServiceLocator.getAppInfoProvider().getAppId();
        WXAPIFactory.createWXAPI(activity, appId).sendReq(req);
    }

    /**
     * The thumbnail halved until it encodes (PNG when its background is transparent, JPEG otherwise) within
     * WeChat's limit; null stays null.
     */
    public static Bitmap compressThumb(Bitmap thumb, boolean isBackgroundTransparent) {
        Bitmap result = thumb;
        while (result != null && encode(result, isBackgroundTransparent).length > THUMB_MAX_BYTES
                && result.getWidth() > 1 && result.getHeight() > 1) {
            result = Bitmap.createScaledBitmap(result, result.getWidth() / 2, result.getHeight() / 2, true);
        }
        return result;
    }

    private static byte[] encode(Bitmap bitmap, boolean png) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
