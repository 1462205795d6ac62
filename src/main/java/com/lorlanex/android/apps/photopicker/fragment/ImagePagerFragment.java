/*
 * Shows a ViewPager over a list of photos, with a check that adds or removes the current photo
 * through SelectionManager. onViewCreated picks the list and start page in a fixed order:
 * PhotoPagerBuilder when hosted by PhotoPagerActivity, otherwise whatever setPhotos stored,
 * otherwise SelectionManager's full list, and finally an empty list. currentItem is the shared
 * cursor: the page listener writes it, and the toggle and updateCheck read it. Each page change
 * also pushes a 1-based page number to whichever of the two host activities is present.
 */
package com.lorlanex.android.apps.photopicker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.photopicker.PhotoPagerActivity;
import com.lorlanex.android.apps.photopicker.PhotoPickerActivity;
import com.lorlanex.android.apps.photopicker.entity.Photo;

import app.photopicker.PhotoPagerBuilder;
import app.photopicker.adapter.PhotoPagerAdapter;
import app.photopicker.selection.SelectionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览: pages through photos full screen. In PhotoPagerActivity the photos and start page come
 * from PhotoPagerBuilder; in PhotoPickerActivity from setPhotos (or else the album on screen).
 * The bottom check ticks the page's photo through SelectionManager; it is hidden for a
 * PhotoPagerBuilder preview with showBar on.
 */
public class ImagePagerFragment extends Fragment {
    /**
     * Length in milliseconds of the fade and shrink in runExitAnimation.
     */
    private static final long EXIT_DURATION = 200;

    /**
     * The same list object is handed to the PhotoPagerAdapter, so any change to it must be
     * followed by an adapter refresh.
     */
    public List<Photo> photos;
    /**
     * Index of the page on screen. It starts from setPhotos or the builder and then follows
     * onPageSelected.
     */
    public int currentItem;
    public ViewPager viewPager;
    public PhotoPagerAdapter pagerAdapter;
    public View bottomNav;
    public View checkView;
    public View selectedView;

    /**
     * Used before the fragment is shown; the list is kept, not copied.
     */
    public void setPhotos(List<Photo> photos, int position) {
        this.photos = photos;
        this.currentItem = position;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.__picker_picker_fragment_image_pager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean showCheck = true;
        PhotoPagerBuilder builder = PhotoPagerBuilder.getInstance();
        // The builder's photos and position take precedence over anything given to setPhotos when
        // the host is PhotoPagerActivity.
        if (getActivity() instanceof PhotoPagerActivity && builder != null) {
            photos = builder.getPhotos();
            currentItem = builder.getPosition();
            showCheck = !builder.isShowBar();
        } else if (photos == null) {
            photos = SelectionManager.getInstance().getAllPhotos();
        }
        // An empty list lets the size checks below and in the listeners run without null checks.
        if (photos == null) {
            photos = new ArrayList<>();
        }
        // Clamps a start index past the end, e.g. 5 photos with position 8 gives 4, and no photos
        // gives 0. Negative values are not clamped here.
        if (currentItem >= photos.size()) {
            currentItem = Math.max(photos.size() - 1, 0);
        }

        viewPager = view.findViewById(R.id.vp_photos);
        bottomNav = view.findViewById(R.id.bottom_nav);
        checkView = view.findViewById(R.id.check_view);
        selectedView = view.findViewById(R.id.v_selected);
        View checkText = view.findViewById(R.id.check_text);
        // One visibility drives the bar and all three tappable parts of the check together.
        int checkVisibility = showCheck ? View.VISIBLE : View.GONE;
        bottomNav.setVisibility(checkVisibility);
        checkView.setVisibility(checkVisibility);
        checkText.setVisibility(checkVisibility);
        selectedView.setVisibility(checkVisibility);

        pagerAdapter = new PhotoPagerAdapter(Glide.with(this), photos);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentItem);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                onPageShown(position);
            }
        });
        View.OnClickListener toggle = v -> {
            // The size guard covers an empty list. The check is redrawn only when toggleSelection
            // returns true.
            if (currentItem < photos.size()
                    && SelectionManager.getInstance().toggleSelection(v.getContext(), photos.get(currentItem))) {
                updateCheck();
            }
        };
        checkView.setOnClickListener(toggle);
        selectedView.setOnClickListener(toggle);
        checkText.setOnClickListener(toggle);
        onPageShown(currentItem);
    }

    /**
     * Updates the check and the host's "page / count" text, counting pages from 1.
     */
    private void onPageShown(int position) {
        updateCheck();
        // With no photos the check is still cleared, but the page text is left alone.
        if (photos.isEmpty()) return;
        if (getActivity() instanceof PhotoPagerActivity) {
            ((PhotoPagerActivity) getActivity()).updateLeftText(position + 1);
        } else if (getActivity() instanceof PhotoPickerActivity) {
            ((PhotoPickerActivity) getActivity()).updateLeftText(position + 1);
        }
    }

    private void updateCheck() {
        // contains relies on Photo.equals, which compares paths, so a photo from a different list
        // with the same path shows as selected.
        boolean selected = currentItem < photos.size()
                && SelectionManager.getInstance().getSelectedPhotos().contains(photos.get(currentItem));
        selectedView.setSelected(selected);
        checkView.setSelected(selected);
    }

    /**
     * Fades the pager out, then runs endAction; without a view endAction runs at once.
     */
    public void runExitAnimation(final Runnable endAction) {
        // Without a view there is nothing to animate, so endAction runs synchronously in the
        // caller's call.
        View view = getView();
        if (view == null) {
            endAction.run();
            return;
        }
        view.animate()
                .alpha(0f)
                .scaleX(0.9f)
                .scaleY(0.9f)
                .setDuration(EXIT_DURATION)
                .withEndAction(endAction)
                .start();
    }
}
