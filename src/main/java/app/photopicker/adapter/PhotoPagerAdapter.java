/*
 * Serves full-screen photo pages to a ViewPager, one inflated view per photo, loaded through Glide
 * from a web URL or a local file path. Each page shows a spinner until Glide reports that the load
 * finished or failed. Tapping the image calls onBackPressed on the hosting Activity, unless it is
 * already finishing. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds
 * every page.
 */
package app.photopicker.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.photopicker.entity.Photo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览分页适配器
 */
public class PhotoPagerAdapter extends PagerAdapter {
    public List<Photo> photos = new ArrayList<>();
    public RequestManager glide;

    public PhotoPagerAdapter(RequestManager glide, List<Photo> photos) {
        // Keeps the caller's list itself, so changes to it appear after notifyDataSetChanged.
        this.photos = photos;
        this.glide = glide;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page object is its own view, so removal just detaches the view that instantiateItem
        // returned.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Context context = container.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.__picker_picker_item_pager,
                container, false);
        ImageView imageView = view.findViewById(R.id.iv_pager);

        final ProgressBar progressBar = view.findViewById(R.id.progress_view);
        progressBar.setVisibility(View.VISIBLE);

        String path = photos.get(position).getPath();
        Uri uri;
        if (path.startsWith("http") || path.startsWith("https")) {
            uri = Uri.parse(path);
        }else {
            uri = Uri.fromFile(new File(path));
        }

        glide.load(uri)
                .thumbnail(0.1f)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide go on to show the error drawable; this
                        // listener only hides the spinner.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide put the image into the view as usual.
                        return false;
                    }
                })
                .dontAnimate()
                .dontTransform()
                .override(800, 800)
                .placeholder(R.mipmap.__picker_ic_photo_black_48dp)
                .error(R.mipmap.__picker_ic_broken_image_black_48dp)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only an Activity context can be sent back; for any other context, the tap just
                // reports the click to analytics.
                if (context instanceof Activity){
                    Activity activity = (Activity) context;
                    if (!activity.isFinishing()) {
                        activity.onBackPressed();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // ViewPager expects instantiateItem to add the view itself, and the returned view is the
        // key that isViewFromObject matches.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE. It tells ViewPager that every page is gone after a
        // data change, so all pages are destroyed and recreated.
        return -2;
    }

}
