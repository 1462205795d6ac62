/*
 * Full-screen pager for viewing, saving and sharing images that arrive as strings in the intent
 * extras, either http URLs or local file paths. onCreate reads the list and a start index, then
 * builds ImagePagerAdapter. The adapter makes a zoomable SubsamplingScaleImageView for each page
 * and fills it through Glide and BitmapTarget, while a label shows the current position as
 * "n/total". The download button passes the current string to ImageSaveTask with saveCallback.
 * Share passes http URLs to ImageSaveTask with shareCallback and decodes local paths directly, and
 * both paths end in ShareHelper. A tap outside the image bounds closes the activity, and the
 * static factories build the intents the viewer expects.
 */
package com.lorlanex.android.apps.util.imageviewer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.AppBaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lorlanex.android.apps.R;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.UMShareAPI;

import app.article.share.ShareHelper;
import app.analytics.ImageSaveTask;
import app.analytics.StoragePaths;
import app.html.util.ToastUtil;
import app.html.util.BitmapCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RouterUri(path = "/imageViewer")
public class ImageViewerActivity extends AppBaseActivity {
    public ViewPager viewPager;

    /**
     * Read once from the "extra_sources" extra in onCreate. It is null when the extra is missing,
     * and the adapter and label then count zero pages.
     */
    public List<String> sources;
    /**
     * Zero-based index of the first page shown, taken from "select_position" and defaulting to 0.
     */
    public int initialPosition = 0;
    /**
     * Created by whichever share path first needs it, then reused.
     */
    public ShareHelper shareHelper;
    /**
     * Used when sharing a remote image. After the save succeeds, the saved file is decoded and
     * handed to the share UI, anchored on the pager.
     */
    public ImageSaveTask.SaveCallback shareCallback = new ImageSaveTask.SaveCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onError(Throwable e) {
            ToastUtil.showError(getApplicationContext(), "分享失败");
        }

        @Override
        public void onSuccess(String path) {
            // 通知图库更新
            Intent scannerIntent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(path);
            Uri contentUri = Uri.fromFile(file);
            scannerIntent.setData(contentUri);
            sendBroadcast(scannerIntent);
            // The bitmap is decoded from the saved file rather than taken from the pager view, so
            // the shared bitmap is what was written to disk.
            Bitmap bitmap = BitmapCompressor.decodeFile(path);
            if (shareHelper == null) {
                shareHelper = new ShareHelper(ImageViewerActivity.this);
            }
            shareHelper.showImageShare(viewPager, bitmap);
        }
    };
    /**
     * Used by the download button; on success it only broadcasts the new file and shows a toast.
     */
    public ImageSaveTask.SaveCallback saveCallback = new ImageSaveTask.SaveCallback() {

        @Override
        public void onStart() {
        }

        @Override
        public void onError(Throwable e) {
            ToastUtil.showError(getApplicationContext(), "保存失败");
        }

        @Override
        public void onSuccess(String path) {
            // 通知图库更新
            Intent scannerIntent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(path);
            Uri contentUri = Uri.fromFile(file);
            scannerIntent.setData(contentUri);
            sendBroadcast(scannerIntent);
            // 提示保存成功
            ToastUtil.showSuccess(getApplicationContext(), "保存成功");
        }
    };

    public interface OnOutsideTapListener {
        void onOutsideTap();
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sources = getIntent().getStringArrayListExtra("extra_sources");
        initialPosition = getIntent().getIntExtra("select_position", 0);

        setContentView(R.layout.activity_image_viewer);
        viewPager = (ViewPager) this.findViewById(R.id.view_pager);
        final TextView indicatorView = (TextView) this.findViewById(R.id.tv_indicator);
        TextView downloadButton = (TextView) this.findViewById(R.id.iv_download);
        // A single entry that does not start with "http" is treated as a local file, so the
        // counter and the download button are hidden. For example, one path "/sdcard/a.jpg" shows
        // neither, while one URL still shows "1/1" and the download button.
        if (sources != null && sources.size() == 1 && !sources.get(0).startsWith("http")) {
            indicatorView.setVisibility(View.GONE);
            downloadButton.setVisibility(View.GONE);
        }

        viewPager.setAdapter(new ImagePagerAdapter(new OnOutsideTapListener() {
            @Override
            public void onOutsideTap() {
                finish();
            }
        }));
        // The page listener is attached only after this call, so it is not told about the starting
        // page.
        viewPager.setCurrentItem(initialPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based page to one-based; page index 2 of a five-item list
                // shows "3/5".
                indicatorView.setText((position + 1) + "/" + (ImageViewerActivity.this.sources != null ? ImageViewerActivity.this.sources.size() : 0));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the label for the starting page, which the page listener above never reports.
        indicatorView.setText((initialPosition + 1) + "/" + (this.sources != null ? this.sources.size() : 0));
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Saves whichever page is showing when the button is clicked, not the initial one.
                saveImage(sources.get(viewPager.getCurrentItem()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                loadImage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the Umeng share SDK, so share flows that return to this
        // activity can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /*
     * 图片分享
     * */
    private void loadImage() {
        // Strings starting with "http" go through ImageSaveTask first; any other string is decoded
        // right away as a local file path.
        String selectImageUrl = sources.get(viewPager.getCurrentItem());
        if(selectImageUrl.startsWith("http")) {
            new ImageSaveTask(selectImageUrl, StoragePaths.getImageDir(this), shareCallback, this).save();
        } else {
            Bitmap bitmap = BitmapCompressor.decodeFile(selectImageUrl);
            if (shareHelper == null) {
                shareHelper = new ShareHelper(ImageViewerActivity.this);
            }
            shareHelper.showImageShare(viewPager, bitmap);
        }
    }

    /*
     * 保存图片
     * @param imageUrl
     * */
    private void saveImage(String imageUrl) {
        new ImageSaveTask(imageUrl, StoragePaths.getImageDir(this), saveCallback, this).save();
    }

    /**
     * Inner class, so both the page count and each page's image come from the activity's current
     * sources list.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        public OnOutsideTapListener listener;

        public ImagePagerAdapter(OnOutsideTapListener listener){
            this.listener = listener;
        }


        @Override public int getCount() {
            return sources == null ? 0 : sources.size();
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override public Object instantiateItem(ViewGroup container, final int position) {
            final SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(container.getContext());
            final GestureDetector detector = new GestureDetector(getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // viewToSourceCoord maps the touch from view pixels to image pixels; a null
                    // result leaves the tap to default handling.
                    PointF sCoord = imageView.viewToSourceCoord(e.getX(), e.getY());
                    if (sCoord == null) {
                        return super.onSingleTapConfirmed(e);
                    } else {
                        int vh = imageView.getSHeight();
                        int vw = imageView.getSWidth();
                        // Outside means beyond the source image's edges. For a 1000x800 image, a
                        // tap that maps to (-20, 300) or (500, 850) closes the viewer, while (500,
                        // 300) does not. The listener check avoids calling a null callback.
                        if ((sCoord.x < 0 || sCoord.y < 0 || sCoord.x > vw || sCoord.y > vh) && listener != null) {
                            listener.onOutsideTap();
                            return true;
                        }
                        return super.onSingleTapConfirmed(e);
                    }
                }
            });
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override public boolean onTouch(View v, MotionEvent event) {
                    // Every touch goes through the detector, and its result decides whether the
                    // event counts as consumed.
                    return detector.onTouchEvent(event);
                }
            });
            // Allows zooming in up to ten times.
            imageView.setMaxScale(10.0f);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            container.addView(imageView, params);

            RequestManager loaderProvider = Glide.with(ImageViewerActivity.this);
            // skipMemoryCacheOf(true) keeps these bitmaps out of Glide's memory cache, so a
            // recreated page is not served from memory.
            loaderProvider.asBitmap().load(sources.get(position))
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .into(new BitmapTarget(imageView));

            return imageView;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the view added in instantiateItem, so it can be cast and removed
            // directly.
            container.removeView((View) object);
        }
    }

    /**
     * Receives the bitmap from Glide and gives it to the page's image view as a bitmap
     * ImageSource.
     */
    public class BitmapTarget extends SimpleTarget<Bitmap> {
        public SubsamplingScaleImageView imageView;

        public BitmapTarget(SubsamplingScaleImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            imageView.setImage(ImageSource.bitmap(resource));
        }
    }

    /**
     * Wraps a single string in a one-element list; no start position is set, so the viewer opens
     * on page 0.
     */
    public static Intent createIntent(Context context, String imageUrl) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        ArrayList<String> sources = new ArrayList<>(1);
        sources.add(imageUrl);
        intent.putStringArrayListExtra("extra_sources", sources);
        return intent;
    }

    public static Intent createIntentForList(Context context, ArrayList<String> sources) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putStringArrayListExtra("extra_sources", sources);
        return intent;
    }

    //按照指定的图片位置打开
    public static Intent createIntentAtPosition(Context context, ArrayList<String> sources,int position) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putStringArrayListExtra("extra_sources", sources);
        intent.putExtra("select_position",position);
        return intent;
    }
}
