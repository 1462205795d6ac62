/*
 * Runs the search screen: a search box, a tag list of past keywords stored in PreferenceStore
 * under one fixed key, and a four-page pager of result fragments. A keyword submitted from the
 * keyboard or picked from a history tag updates the stored history and brings up the tabs. It is
 * then pushed only to the fragment on the current tab. Other tabs catch up when they are selected,
 * and only if their own keyword differs. The activity keeps references to the four fragments,
 * taken either when the adapter creates them or from the fragment manager after a restore, and
 * every keyword push goes through these references.
 */
package com.lorlanex.android.apps.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.AppBaseActivity;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.ui.live.LiveListFragment;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.ui.binding.SearchBinding;
import com.google.android.material.tabs.TabLayoutMediator;
import app.analytics.PreferenceStore;
import app.html.util.ToastUtil;
import app.ui.common.CommonDialog2;
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchActivity extends AppBaseActivity {
    public SearchBinding binding;
    //搜索历史
    public List<String> historyWords = new ArrayList<>(10);
    public SearchArticleFragment articleFragment;
    public SearchQuestionsAndAnswersFragment questionsFragment;
    public SearchMaterialFragment materialFragment;
    public LiveListFragment liveFragment;
    /**
     * The last submitted or tapped keyword. It is null until the first search, and fragments
     * created before then receive null through newInstance.
     */
    public String keyword;
    /**
     * Set to false by a keyboard search and to true by a history-tag tap, while both clear
     * keywordChanged; read through the getters below.
     */
    public boolean searchSubmitted;
    public boolean keywordChanged;

    public boolean isSearchSubmitted() {
        return searchSubmitted;
    }

    public boolean isKeywordChanged() {
        return keywordChanged;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore the fragment manager already holds the pages, and FragmentStateAdapter
        // reuses them without calling createFragment. The references are therefore recovered here;
        // otherwise they would stay null and keyword pushes to those pages would be skipped.
        if (savedInstanceState != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof SearchArticleFragment) {
                    articleFragment = (SearchArticleFragment) f;
                } else if (f instanceof SearchQuestionsAndAnswersFragment) {
                    questionsFragment = (SearchQuestionsAndAnswersFragment) f;
                } else if (f instanceof SearchMaterialFragment) {
                    materialFragment = (SearchMaterialFragment) f;
                } else if (f instanceof LiveListFragment) {
                    liveFragment = (LiveListFragment) f;
                }
            }
        }
        binding = SearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the box has text; emptying the box through
                // btnClearInput hides it again through this watcher.
                binding.btnClearInput.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                // Only the search key is handled here; returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = binding.etSearch.getText().toString().trim();
                    // Input of only spaces trims to empty, so it shows a toast and consumes the
                    // action without searching or storing anything.
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtil.showMessageDefault(tv.getContext(), "搜索关键词不能为空");
                        return true;
                    }
                    refreshHistory();

                    // Reveals the history label, tags and clear button, which were hidden if the
                    // history was empty when the screen opened.
                    showSearchPanels();
                    searchSubmitted = false;
                    keywordChanged = false;
                    searchCurrentTab(keyword);
                    return true;
                }
                return false;
            }
        });
        binding.btnClearInput.setOnClickListener(v -> {
            binding.etSearch.setText(null);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvCancel.setOnClickListener(v -> {
            finish();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.btnClearRecent.setOnClickListener(v -> {
            new CommonDialog2.Builder(v.getContext())
                    .setMessage("确定清空历史搜索")
                    .setLeftButton(R.string.cancel, null)
                    .setRightButton(R.string.ok, (dialog, which) -> {
                        // Confirming hides the history views and deletes the stored list under the
                        // history key.
                        hideSearchPanels();
                        PreferenceStore.INSTANCE.removeKey(this, getHistoryKey());
                    })
                    .show();


            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Saved words are loaded before the adapter is built, so the first layout already shows
        // them.
        historyWords.addAll(PreferenceStore.INSTANCE.getStringList(this, getHistoryKey()));
        binding.flowRecentWord.setAdapter(new TagAdapter<String>(historyWords) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_search_word, null);
                tv.setText(word);
                return tv;
            }

            @Override
            public boolean isEnabled(int position) {
                return true;
            }
        });
        // tagClickListener is a field initializer, so it already exists before onCreate runs and
        // is not null here.
        binding.flowRecentWord.setOnTagClickListener(tagClickListener);
        // An empty history hides the label, the tags and the clear button altogether.
        if (historyWords.isEmpty()) {
            hideSearchPanels();
        } else {
            showSearchPanels();
        }

        setupTabs();
    }

    /**
     * Created when the activity is constructed. A tap puts the word into the box with the cursor
     * at its end, updates the history, marks searchSubmitted true and searches the current tab.
     */
    public TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            //Tag点击
            TagFlowLayout layout = (TagFlowLayout) parent;
            keyword = (String) (layout.getAdapter().getItem(position));
            binding.etSearch.setText(keyword);
            binding.etSearch.setSelection(keyword.length());
            refreshHistory();
            searchSubmitted = true;
            keywordChanged = false;
            searchCurrentTab(keyword);
            return true;
        }
    };

    /**
     * Replaces the list contents with whatever updateHistory returns for the current keyword, then
     * redraws the tags. The keyword must be set first, and both callers set it.
     */
    private void refreshHistory() {
        historyWords.clear();
        historyWords.addAll(PreferenceStore.INSTANCE.updateHistory(this, getHistoryKey(), keyword));
        binding.flowRecentWord.getAdapter().notifyDataChanged();
    }

    private void hideSearchPanels() {
        binding.tvRecentWord.setVisibility(View.GONE);
        binding.flowRecentWord.setVisibility(View.GONE);
        binding.btnClearRecent.setVisibility(View.GONE);
    }

    private void showSearchPanels() {
        binding.tvRecentWord.setVisibility(View.VISIBLE);
        binding.flowRecentWord.setVisibility(View.VISIBLE);
        binding.btnClearRecent.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the history container and shows the tabs and pager; nothing in this class makes the
     * container visible again.
     */
    private void showResultPages() {
        binding.searchKeywordContainer.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);
    }

    private void setupTabs() {
        // The array needs at least four entries, one per page, because the mediator reads
        // titles[position] for positions 0 to 3.
        String[] titles = getResources().getStringArray(R.array.search_tab);
        binding.viewPager.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), getLifecycle()));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The keyword is pushed only when the page's own keyword differs, so unchanged
                // results are not reloaded. For example, after searching on tab 0, selecting tab 2
                // while it still holds an older word calls setKeyword there. A page whose fragment
                // does not exist yet is skipped; it receives the keyword through newInstance when
                // it is created.
                switch (position) {
                    case 0:
                        if (articleFragment != null) {
                            if (!articleFragment.getKeyword().equals(keyword)) {
                                articleFragment.setKeyword(keyword);
                            }
                        }
                        break;
                    case 1:
                        if (questionsFragment != null) {
                            // This page is compared by getSearchKeyword and reloaded through
                            // searchByKeyword rather than setKeyword.
                            if (!questionsFragment.getSearchKeyword().equals(keyword)) {
                                questionsFragment.searchByKeyword(keyword);
                            }
                        }
                        break;
                    case 2:
                        if (materialFragment != null) {
                            if (!materialFragment.getKeyword().equals(keyword)) {
                                materialFragment.setKeyword(keyword);
                            }
                        }
                        break;
                    case 3:
                        if (liveFragment != null) {
                            if (!liveFragment.getKeyword().equals(keyword)) {
                                liveFragment.setKeyword(keyword);
                            }
                        }
                        break;
                }
            }
        });
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(titles[position])).attach();
    }

    /**
     * Only the current page gets the keyword directly; the page callback in setupTabs updates the
     * others when they are selected.
     */
    private void searchCurrentTab(String keyword) {
        showResultPages();
        hideInputMethod();
        switch (binding.viewPager.getCurrentItem()) {
            case 0:
                if (articleFragment != null) {
                    articleFragment.setKeyword(keyword);
                }
                break;
            case 1:
                if (questionsFragment != null) {
                    questionsFragment.searchByKeyword(keyword);
                }
                break;
            case 2:
                if (materialFragment != null) {
                    materialFragment.setKeyword(keyword);
                }
                break;
            case 3:
                if (liveFragment != null) {
                    liveFragment.setKeyword(keyword);
                }
                break;
        }
    }

    /**
     * One fixed key, so every search shares a single history list.
     */
    private String getHistoryKey() {
        return "key_search_words";
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    public class SearchPagerAdapter extends FragmentStateAdapter {
        public SearchPagerAdapter(@NonNull @NotNull FragmentManager fragmentManager, @NonNull @NotNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @NotNull
        @Override
        public Fragment createFragment(int position) {
            // Each created page is stored in its field so later keyword pushes can reach it, and
            // it starts with the keyword as it stands at creation. Positions above 3 do not occur,
            // since getItemCount returns 4.
            switch (position) {
                case 0:
                    articleFragment = SearchArticleFragment.newInstance(keyword);
                    return articleFragment;
                case 1:
                    questionsFragment = SearchQuestionsAndAnswersFragment.newInstance(keyword);
                    return questionsFragment;
                case 2:
                    materialFragment = SearchMaterialFragment.newInstance(keyword);
                    return materialFragment;
                case 3:
                    liveFragment = LiveListFragment.newInstanceWithKeyword(keyword);
                    return liveFragment;
            }
            return null;
        }

        @Override
        public int getItemCount() {
            return 4;
        }
    }
}
