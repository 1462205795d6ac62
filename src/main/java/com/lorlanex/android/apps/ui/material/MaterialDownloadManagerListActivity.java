/*
 * Hosts a one-page pager whose only page is a MaterialDownloadManageFragment set to download type
 * 1, plus a title-bar edit button that switches that fragment into and out of edit mode. Each
 * action finds the live fragment through the fragment manager, using the tag that ViewPager2's
 * FragmentStateAdapter gives it: "f" followed by the item id, which by default equals the
 * position. A right-button click updates the select-all button, then the delete button, then
 * toggles edit mode. While edit mode is on, swiping and tab clicks are turned off so the page
 * cannot change under it.
 */
package com.lorlanex.android.apps.ui.material;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.AppBaseActivity;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.TitleBar;

import app.ui.binding.DownloadManagerBinding;

import org.jetbrains.annotations.NotNull;

public class MaterialDownloadManagerListActivity extends AppBaseActivity {
    /**
     * Assigned in onCreate, and every other member reads views through it, so none of them may run
     * before onCreate.
     */
    public DownloadManagerBinding binding;
    /**
     * Created in code in onCreate and placed in the title bar's custom slot; its text, color and
     * background follow the fragment's edit mode.
     */
    public TextView editButton;
    public void refreshCurrentFragment() {
        // The lookup returns null until the fragment for the current position exists, for example
        // before the pager's first layout, and then the refresh is skipped.
        MaterialDownloadManageFragment currentFragment = (MaterialDownloadManageFragment) getSupportFragmentManager().findFragmentByTag("f" + binding.viewPager.getCurrentItem());
        if (currentFragment != null) {
            currentFragment.loadData();
        }
    }

    private MaterialDownloadManageFragment getCurrentFragment() {
        MaterialDownloadManageFragment currentFragment = (MaterialDownloadManageFragment) getSupportFragmentManager().findFragmentByTag("f" + binding.viewPager.getCurrentItem());
        return currentFragment;
    }

    private void setupTitleBar() {
        //右上角操作
        binding.titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onClick3(View view, TitleBar normalTitleBar) {
                // These two run before updateEditButtonState flips the mode, so they act while the
                // fragment is still in its previous mode.
                runPrimaryAction(MaterialDownloadManagerListActivity.this);
                runSecondaryAction(MaterialDownloadManagerListActivity.this);
                updateEditButtonState();
            }
        });
    }

    /**
     * The right button shows only when the current fragment has at least one item. INVISIBLE
     * rather than GONE keeps its space in the bar, so the title layout does not shift.
     */
    public void updateRightButtonVisibility() {
        MaterialDownloadManageFragment currentFragment = (MaterialDownloadManageFragment) getSupportFragmentManager().findFragmentByTag("f" + binding.viewPager.getCurrentItem());
        if (currentFragment != null && currentFragment.getItems() != null
                && currentFragment.getItems().size() > 0) {
            binding.titleBar.setRightVisibility(View.VISIBLE);
        } else {
            binding.titleBar.setRightVisibility(View.INVISIBLE);
        }
    }

    /**
     * Supplies exactly one page and ignores the position, so every fragment it creates gets
     * download type 1.
     */
    public class MaterialDownloadPagerAdapter extends FragmentStateAdapter {
        public MaterialDownloadPagerAdapter(@NonNull @NotNull FragmentManager fragmentManager, @NonNull @NotNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @NotNull
        @Override
        public Fragment createFragment(int position) {
            MaterialDownloadManageFragment fragment = new MaterialDownloadManageFragment();
            fragment.setDownloadType(1);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }

    private void setupViewPager() {
        binding.viewPager.setAdapter(new MaterialDownloadPagerAdapter(getSupportFragmentManager(), getLifecycle()));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // Starts with paging on, matching the non-edit look the edit button is given in onCreate.
        setPagingEnabled(true);
    }


    /**
     * Each call flips the fragment's edit mode through toggleEditMode and styles the button from
     * the returned value. In edit mode the button gets white text on the normal button background
     * and paging is locked; otherwise it returns to the theme title color with no background and
     * paging is unlocked. Nothing happens if no fragment exists yet.
     */
    public void updateEditButtonState() {
        MaterialDownloadManageFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            boolean editMode = currentFragment.toggleEditMode();
            if (editMode) {
                // Opaque white in ARGB.
                editButton.setTextColor(0xFFFFFFFF);
                editButton.setText("完成");
                editButton.setBackgroundResource(R.drawable.common_button_bg_normal);
                setPagingEnabled(false);
            } else {
                editButton.setTextColor(getResources().getColor(R.color.app_theme_title_color));
                editButton.setText("编辑");
                // Resource id 0 removes the background.
                editButton.setBackgroundResource(0);
                setPagingEnabled(true);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DownloadManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        editButton = new TextView(this);
        editButton.setTextSize(16);
        editButton.setTextColor(getResources().getColor(R.color.app_theme_title_color));
        editButton.setText("编辑");
        editButton.setBackgroundResource(0);
        editButton.setGravity(Gravity.CENTER);

        // The button is 58 by 26 dp, converted to pixels for this screen's density.
        FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(
                DisplayUtils.dip2px(this, 58), DisplayUtils.dip2px(this, 26));
        binding.titleBar.showCustomView(editButton, btnParams);

        // setupViewPager calls setPagingEnabled, which reads binding.tabLayout, so binding must
        // already be inflated. The pager must also exist before the title-bar click can look up a
        // fragment.
        setupViewPager();
        setupTitleBar();

        Intent intent = getIntent();
        intent.getBooleanExtra(EXTRA_SHOW_DOWNLOADED, false);
    }


    /**
     * These static entry points forward to private instance methods; each one acts on the current
     * fragment and does nothing when there is none.
     */
    public static void runPrimaryAction(MaterialDownloadManagerListActivity activity) {
        activity.dispatchPrimaryAction();
    }
    private void dispatchPrimaryAction() {
        MaterialDownloadManageFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.updateSelectAllButton();
        }
    }
    public static void runSecondaryAction(MaterialDownloadManagerListActivity activity) {
        activity.dispatchSecondaryAction();
    }

    private void dispatchSecondaryAction() {
        MaterialDownloadManageFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.updateDeleteButton();
        }
    }

    /**
     * Key written by startShowingDownloaded and read back in onCreate.
     */
    private static final String EXTRA_SHOW_DOWNLOADED = "extra_show_downloaded";
    public static void start(Context context) {
        Intent intent = new Intent(context, MaterialDownloadManagerListActivity.class);
        context.startActivity(intent);
    }

    public static void startShowingDownloaded(Context context, boolean showDownloaded) {
        Intent intent = new Intent(context, MaterialDownloadManagerListActivity.class);
        intent.putExtra(EXTRA_SHOW_DOWNLOADED, showDownloaded);
        context.startActivity(intent);
    }
    /**
     * Expects the tab layout's first child to be a LinearLayout holding the tab views; the cast
     * throws ClassCastException otherwise. Disabling stops swipes and also makes every tab
     * unclickable.
     */
    private void setPagingEnabled(boolean enabled) {
        binding.viewPager.setUserInputEnabled(enabled);

        LinearLayout tabStrip = (LinearLayout) binding.tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setClickable(enabled);
        }
    }


    public void setRightVisibility(int visibility) {
        binding.titleBar.setRightVisibility(visibility);
    }
}
