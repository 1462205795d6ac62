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
        imageUrl = getDataBundle().getString("article_image");
        if (!TextUtils.isEmpty(imageUrl)) {
            com.bumptech.glide.Glide.with(context).load(imageUrl).into(binding.image);
        }
        return binding.getRoot();
    }

    @Override
    public void onStateChanged(int i, Bundle bundle) {

    }

    @Override
    public void onEventPlayed(int eventCode, Bundle bundle) {

    }

    @Override
    public void onEventEnded(int eventCode, Bundle bundle) {

    }

}
