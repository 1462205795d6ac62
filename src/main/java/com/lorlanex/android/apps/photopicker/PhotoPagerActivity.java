/*
 * Full-screen photo pager screen that hosts the ImagePagerFragment declared in its layout and
 * reads the shared PhotoPagerBuilder and SelectionManager singletons. It registers itself as the
 * selection listener so the done button shows the selected count, and removes itself in onDestroy.
 * The done button appears only when the builder's showBar flag is false. It finishes with the
 * selection marked not canceled. Back and the left button mark the selection canceled.
 */
package com.lorlanex.android.apps.photopicker;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.photopicker.entity.Photo;
import com.lorlanex.android.apps.photopicker.fragment.ImagePagerFragment;
import com.lorlanex.android.platform.widgets.TitleBar;

import app.photopicker.PhotoPagerBuilder;
import app.photopicker.selection.SelectionManager;

import java.util.List;

public class PhotoPagerActivity extends AppCompatActivity implements SelectionManager.SelectionListener {
    public TitleBar titleBar;
    public ImagePagerFragment pagerFragment;
    public PhotoPagerBuilder photoConfig;
    public SelectionManager selectionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__picker_activity_photo_pager);
        titleBar = findViewById(R.id.titlebar);
        // The title extra is optional; without it the title bar keeps its layout title.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            titleBar.setTitle(title);
        }
        initFragment();
        this.photoConfig = PhotoPagerBuilder.getInstance();
        this.selectionManager = SelectionManager.getInstance();
        this.selectionManager.setSelectionListener(this);
        initTitleBar();
    }

    private void initFragment() {
        if (this.pagerFragment == null) {
            // The fragment is only looked up from the layout, never created here.
            this.pagerFragment = (ImagePagerFragment) getSupportFragmentManager().findFragmentById(R.id.photoPagerFragment);
        }
    }

    private void initTitleBar() {
        // When showBar is true the right button is hidden and gets no click handler.
        if (photoConfig.isShowBar()) {
            titleBar.setRightVisibility(View.GONE);
        } else {
            titleBar.setRightVisibility(View.VISIBLE);
            updateRightText();
            titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
                @Override
                public void onClick3(View v, TitleBar tb) {
                    List<Photo> selected = SelectionManager.getInstance().getSelectedPhotos();
                    // At least one photo must be selected before the screen finishes; otherwise a
                    // short toast is shown and the screen stays open.
                    if (selected != null && selected.size() > 0) {
                        SelectionManager.getInstance().setCanceled(false);
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(tb.getContext(), "还没有选择图片", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
        titleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onClick2(View v, TitleBar tb) {
                onBackPressed();
            }
        });
        titleBar.setLeftVisibility(View.VISIBLE);
    }

    private void updateRightText() {
        // A max of 1 or less shows a fixed label; otherwise the resource is filled with selected
        // count and max, for example 2 and 9.
        if (photoConfig.getMaxCount() <= 1) {
            titleBar.setRightText("完成");
        } else {
            titleBar.setRightText(getString(R.string.picker_done_with_count,
                    selectionManager.getSelectedPhotos().size(), photoConfig.getMaxCount()));
        }
    }

    @Override
    public void onSelectionChanged(int count) {
        // No update is needed for a max of 1 or less, because that label has no count.
        if (photoConfig.getMaxCount() > 1) {
            titleBar.setRightText(getString(R.string.picker_done_with_count, count, photoConfig.getMaxCount()));
        }
    }

    /**
     * The page number is shown as passed in, so whether it counts from 0 or 1 is up to the caller;
     * page 3 of 7 photos gives "3 / 7".
     */
    public void updateLeftText(int page) {
        int count = photoConfig.getPhotos().size();
        titleBar.setLeftText(page + " / " + count);
    }

    @Override
    protected void onDestroy() {
        if (selectionManager != null) {
            // Clears the singleton's reference to this activity so it does not outlive the screen.
            selectionManager.setSelectionListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK, so callers tell cancel from done by the SelectionManager
        // canceled flag, not the result code.
        SelectionManager.getInstance().setCanceled(true);
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}
