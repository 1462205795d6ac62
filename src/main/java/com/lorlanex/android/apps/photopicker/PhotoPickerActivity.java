/*
 * Photo picking screen: a PhotoPickerFragment fills the grid container, and an ImagePagerFragment
 * can be laid over it in the page container on the back stack. Selection state lives in the
 * SelectionManager singleton. The screen registers as its listener to keep the done label in step
 * with the selected count. Done finishes with the selection marked not canceled, while the left
 * button and back from the grid mark it canceled. onDestroy releases the singleton unless the
 * activity is being recreated.
 */
package com.lorlanex.android.apps.photopicker;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.photopicker.entity.Photo;
import com.lorlanex.android.apps.photopicker.fragment.ImagePagerFragment;
import com.lorlanex.android.apps.photopicker.fragment.PhotoPickerFragment;
import com.lorlanex.android.platform.widgets.TitleBar;

import app.photopicker.PhotoPicker;
import app.photopicker.selection.SelectionManager;
import app.html.util.ToastUtil;

import java.util.List;

public class PhotoPickerActivity extends AppCompatActivity implements SelectionManager.SelectionListener {
    public TitleBar titleBar;
    public PhotoPickerFragment pickerFragment;
    public ImagePagerFragment pagerFragment;
    public int maxCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__picker_activity_photo_picker);

        titleBar = findViewById(R.id.titlebar);
        SelectionManager.getInstance().setSelectionListener(this);
        // The max count is read once at creation and used for every later label update.
        this.maxCount = PhotoPicker.getInstance().getMaxCount();
        initTitleBar();
        initPickerFragment();
    }

    private void initPickerFragment() {
        // Looking the fragment up by tag first means a recreated activity reuses the fragment the
        // FragmentManager restored instead of adding a second one.
        this.pickerFragment = (PhotoPickerFragment) getSupportFragmentManager().findFragmentByTag("tag");
        if (this.pickerFragment == null) {
            this.pickerFragment = new PhotoPickerFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container_grid, pickerFragment, "tag").commit();
            // Runs the commit at once so the fragment is attached before onCreate returns.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    private void initTitleBar() {
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onClick3(View v, TitleBar tb) {
                List<Photo> selected = SelectionManager.getInstance().getSelectedPhotos();
                // Done requires at least one selected photo; with none, a short toast is shown and
                // the screen stays open.
                if (selected != null && selected.size() > 0) {
                    SelectionManager.getInstance().setCanceled(false);
                    finish();
                } else {
                    ToastUtil.showPlainMessage(titleBar.getContext(),"还没有选择图片",Toast.LENGTH_SHORT);

                }
            }
        });
        titleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onClick2(View v, TitleBar tb) {
                SelectionManager.getInstance().setCanceled(true);
                finish();
            }
        });
        // The selected list is dereferenced directly, so SelectionManager must already hold a
        // non-null list when the screen is created.
        updateDoneText(SelectionManager.getInstance().getSelectedPhotos().size());
    }

    @Override
    public void onSelectionChanged(int count) {
        updateDoneText(count);
    }

    /**
     * A max of 1 or less shows a fixed label; otherwise the count and max fill the resource
     * string, for example 4 and 9.
     */
    private void updateDoneText(int count) {
        if (maxCount <= 1) {
            titleBar.setRightText("完成");
        } else {
            titleBar.setRightText(getString(R.string.picker_done_with_count, count, maxCount));
        }
    }

    public void updateLeftText(int page) {
        // The total comes from every photo known to SelectionManager, not only the selected ones.
        int count = SelectionManager.getInstance().getAllPhotos().size();
        titleBar.setLeftText(page + " / " + count);
    }

    /**
     * The pager is added on the back stack so back can pop it. The title bar is made partly
     * transparent and brought in front of it, so it stays visible over the pager.
     */
    public void showPager() {
        if (pagerFragment == null) {
            pagerFragment = new ImagePagerFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container_page, pagerFragment)
                .addToBackStack(null)
                .commit();
        titleBar.setAlpha(0.8f);
        titleBar.bringToFront();
        titleBar.setLeftVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (pagerFragment != null && pagerFragment.isVisible()) {
            // super.onBackPressed() below runs at once, not after the animation, so isAdded()
            // skips the remove when the fragment is already detached by then.
            pagerFragment.runExitAnimation(new Runnable() {
                @Override
                public void run() {
                    if (pagerFragment.isAdded()) {
                        titleBar.setLeftVisibility(View.GONE);
                        getSupportFragmentManager().beginTransaction().remove(pagerFragment).commit();
                    }
                    pagerFragment = null;
                    titleBar.setAlpha(1.0f);
                }
            });
        } else{
            // Back from the grid itself marks the selection canceled before super.onBackPressed()
            // closes the screen.
            if(SelectionManager.getInstance() != null){
                SelectionManager.getInstance().setCanceled(true);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared selection state when this screen is destroyed, but not when a
        // configuration change recreates it.
        if(!isChangingConfigurations() && SelectionManager.getInstance() != null){
            SelectionManager.release();
        }
    }
}
