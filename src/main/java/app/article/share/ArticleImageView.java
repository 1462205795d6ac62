/*
 * A player cover that shows one still article image: it inflates its layout through a view binding
 * and, once bound, loads the layer's image URL into that binding's image view with Glide.
 */
package app.article.share;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.player.receiver.BaseCover;
import app.ui.binding.ArticleVideoImageCoverBinding;

public class ArticleImageView extends BaseCover {

    public ArticleVideoImageCoverBinding binding;
    public String imageUrl;

    public ArticleImageView(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        binding = ArticleVideoImageCoverBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    /**
     * The view is created before the cover joins its group, so the image url is read from the
     * layer data ("article_image") here.
     */
    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        imageUrl = (String) getLayerData().get("article_image");
        // A null or empty URL skips loading, so the image view stays as inflated.
        if (!TextUtils.isEmpty(imageUrl)) {
            com.bumptech.glide.Glide.with(getContext()).load(imageUrl).into(binding.image);
        }
    }

    /**
     * Info, state and callback events are ignored, because this cover shows only an image and
     * reacts to no player events.
     */
    @Override
    public void onInfoEvent(int i, Bundle bundle) {

    }

    @Override
    public void onStateEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onEventCallback(int eventCode, Bundle bundle) {

    }

}
