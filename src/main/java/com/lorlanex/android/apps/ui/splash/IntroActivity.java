/*
 * Shows a swipeable intro of three full-screen images, and leaves for the next screen when the
 * user taps the last one. onCreate connects a ViewPager to IntroPagerAdapter, which builds one
 * ImageView per page and reports taps through OnPageClickListener. The activity's listener ignores
 * every page except the last. On the last page it reads the saved interest categories and opens
 * HomeActivity if the set has entries, otherwise InterestExamSelectActivity, then finishes itself.
 * A circle indicator follows the pager position, and the experience button is hidden.
 */
package com.lorlanex.android.apps.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.AppBaseActivity;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.ui.home.HomeActivity;
import com.lorlanex.android.apps.ui.interestexam.InterestExamSelectActivity;
import com.lorlanex.android.apps.ui.interestexam.entity.IntentCategory;
import com.lorlanex.android.platform.widgets.viewpager.indicator.CirclePageIndicator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.PreferenceStore;

import java.util.Set;

/**
 * 向导页
 */
public class IntroActivity extends AppBaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Kept so the click callback can compare the tapped position with this adapter's page count.
     */
    public IntroPagerAdapter adapter;
    public Button experienceButton;

    public static void start(Context context) {
        Intent intent = new Intent(context, IntroActivity.class);
        context.startActivity(intent);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar color.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            final Window window = getWindow();
            window.setStatusBarColor(Color.WHITE);
        }
        setContentView(R.layout.act_intro);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        experienceButton = (Button) findViewById(R.id.btn_experience);
        // The listener refers to adapter, which is assigned in this same expression; it is only
        // read on a click, after the assignment has finished.
        pager.setAdapter(adapter = new IntroPagerAdapter(new OnPageClickListener() {
            @Override public void onItemClick(View v, int position) {
                // With three images only position 2 leads on; taps on positions 0 and 1 fall
                // through with no effect.
                if (position == adapter.getCount() - 1) {
                    Set<IntentCategory> categorySet = PreferenceStore.INSTANCE.getIntentCategories(IntroActivity.this);
                    // A null set and an empty set both count as no saved categories, and both send
                    // the user to the selection screen.
                    if (categorySet != null && categorySet.size() > 0) {
                        HomeActivity.start(v.getContext());
                    } else {
                        InterestExamSelectActivity.start(v.getContext(), true);
                    }
                    // Finishing after either start takes the intro off the back stack, so Back
                    // does not return to it.
                    finish();
                }
            }
        }));
        circlePageIndicator.setViewPager(pager);
        circlePageIndicator.setOnPageChangeListener(this);
        // The button is looked up but hidden at once; the user leaves the intro by tapping the
        // last image instead.
        experienceButton.setVisibility(View.GONE);
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override public void onPageSelected(int position) {
    }

    @Override public void onPageScrollStateChanged(int state) {
    }

    public static class IntroPagerAdapter extends PagerAdapter {
        /**
         * Page order and page count both come from this array, so adding a resource adds a page
         * and moves the last page that triggers navigation.
         */
        public static final int[] introImages = {
                R.mipmap.intro_1,
                R.mipmap.intro_2,
                R.mipmap.intro_3
        };

        public OnPageClickListener listener;

        public IntroPagerAdapter(OnPageClickListener listener) {
            this.listener = listener;
        }

        @Override public int getCount() {
            return introImages.length;
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // CENTER draws the image at its own size in the middle of the full-size view, without
            // scaling it.
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(introImages[position]);
            container.addView(imageView, params);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // position is captured for each page, so each view reports the index it was
                    // created for.
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                    // The analytics hook runs after the listener, even when the listener has
                    // already called finish.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return imageView;
        }

        @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnPageClickListener {
        void onItemClick(View v, int position);
    }
}
