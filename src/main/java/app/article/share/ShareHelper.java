/*
 * Shows a bottom share popup for an article or for a bitmap, anchored to a given view.
 * showShareMenu keeps the popup while the same article id is shown and rebuilds it when the id
 * changes. showImageShare always builds a fresh image popup and sets shareModelId to -1, so the
 * next article menu is rebuilt. Chosen channels go to the popup's share methods, article shares
 * are tracked, and results reach an optional ShareListener. A path the popup returns opens the
 * publish-dynamic screen with that photo.
 */
package app.article.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;

import app.analytics.EventTracker;
import app.http.state.ShareChannel;
import app.route.RouteNavigator;

import com.lorlanex.android.apps.ui.resource.article.entity.ShareModel;
import com.lorlanex.android.platform.widgets.SharePopWindowV2;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class ShareHelper {

    public SharePopWindowV2 sharePopup;
    public Activity activity;
    public View anchorView;
    /**
     * Id of the article the current popup was built for. It is set to -1 after an image share,
     * which makes the next showShareMenu build a new popup unless the article id is itself -1.
     */
    public long shareModelId;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean isShowing() {
        return sharePopup != null && sharePopup.isShowing();
    }

    public void showShareMenu(final ShareModel shareModel, View anchor, final String source, final ShareListener listener) {
        // The anchor is stored before the null check, so it is kept even when a null model returns
        // early and nothing is shown.
        anchorView = anchor;
        if (shareModel == null) {
            return;
        }
        // When the popup is reused, its callback still holds the source and listener from the call
        // that built it. Later calls for the same article with a different source or listener do
        // not replace them.
        if (sharePopup == null || shareModelId != shareModel.getId()) {
            sharePopup = new SharePopWindowV2(activity, shareModel.getShareUrlH5()) {
                @Override
                public ArrayList<ShareChannel> buildDefaultShareTypes() {
                    ArrayList<ShareChannel> shareOptions = new ArrayList<>();
                    shareOptions.add(ShareChannel.SHARE_WECHAT);
                    shareOptions.add(ShareChannel.SHARE_WECHAT_FRIEND);
                    shareOptions.add(ShareChannel.SHARE_WXWORK);
                    shareOptions.add(ShareChannel.SHARE_DING_DING);
                    shareOptions.add(ShareChannel.SHARE_COPY_LINK);
                    return shareOptions;
                }
            };
            sharePopup.setCallback(new SharePopWindowV2.ShareCallback() {
                @Override
                public void onShareTypeSelected(ShareChannel shareChannel) {
                    String title = shareModel.getTitle();
                    String sharePoster = "";
                    // The default channel list built above has no save-album entry, so this image
                    // branch runs only if the popup's share types contain it and the popup yields
                    // a bitmap. Otherwise the article's H5 link is shared with its title.
                    if (sharePopup.getShareTypes().contains(ShareChannel.SHARE_SAVE_ALBUM)
                            && sharePopup.obtainShareBitmap() != null) {
                        sharePoster = "";
                        Bitmap shareBitmap = sharePopup.obtainShareBitmap();
                        sharePopup.shareImage(activity, shareBitmap, shareChannel.getShareMedia());
                    } else {
                        sharePoster = "";
                        sharePopup.shareWeChatWebType(activity, shareChannel.getShareMedia(),
                                shareModel.getShareUrlH5(), title);
                    }
                    // Tracking runs after the share call in both branches and always sends an
                    // empty poster value.
                    EventTracker.trackAppShare(activity, source,
                            shareChannel.getShareChannel(), shareModel.getId(), title, sharePoster);
                    if (listener != null) {
                        listener.onChannelSelected(shareChannel);
                    }
                }

                @Override
                public void onMediaResult(@Nullable SHARE_MEDIA media) {
                    if (listener != null) {
                        listener.onMediaShared(media);
                    }
                }

                @Override
                public void onPathResult(String path) {
                    RouteNavigator.openPublishDynamicWithPhoto(activity, path);
                }
            });
        }
        sharePopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // Recorded after showing, so the next call compares the new model's id against this
        // article.
        shareModelId = shareModel.getId();
    }

    public void showImageShare(View anchor, Bitmap bitmap) {
        // -1 marks the popup as not tied to any article, so showShareMenu will not reuse it.
        shareModelId = -1;
        (sharePopup = new SharePopWindowV2(activity) {
            @Override
            public ArrayList<ShareChannel> buildDefaultShareTypes() {
                ArrayList<ShareChannel> shareOptions = new ArrayList<>();
                shareOptions.add(ShareChannel.SHARE_WECHAT);
                shareOptions.add(ShareChannel.SHARE_WECHAT_FRIEND);
                shareOptions.add(ShareChannel.SHARE_WXWORK);
                shareOptions.add(ShareChannel.SHARE_DING_DING);
                shareOptions.add(ShareChannel.SHARE_SAVE_ALBUM);
                return shareOptions;
            }
        }).setShareBitmap(bitmap);
        sharePopup.setCallback(new SharePopWindowV2.ShareCallback() {
            @Override
            public void onShareTypeSelected(ShareChannel shareChannel) {
                sharePopup.shareImage(activity, bitmap, shareChannel.getShareMedia());
            }

            // Media results are not forwarded here because image sharing takes no listener.
            @Override
            public void onMediaResult(@Nullable SHARE_MEDIA media) {

            }

            @Override
            public void onPathResult(String path) {
                RouteNavigator.openPublishDynamicWithPhoto(activity, path);
            }
        });
        sharePopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Does nothing when no popup has been built yet.
     */
    public void dismiss() {
        if (sharePopup != null) {
            sharePopup.dismiss();
        }
    }

    /**
     * Callbacks for article shares: onChannelSelected runs after the share and tracking calls, and
     * onMediaShared gets the media the popup reports, which may be null.
     */
    public interface ShareListener {
        void onMediaShared(SHARE_MEDIA shareMedia);
        void onChannelSelected(ShareChannel shareChannel);

    }
}
