/*
 * Shows the article results for a search keyword as a paged list, using an adapter and presenter
 * that it creates for the base paging fragment. The keyword goes from newInstance into the
 * arguments bundle, then onCreateView copies it into the field that createPresenter hands to the
 * presenter. Every item model and tracking call also reads that field. Each result is wrapped in
 * an item model chosen by article type, and a click opens the detail screen. Empty and loaded
 * results both report a search event when the host is SearchActivity.
 */
package com.lorlanex.android.apps.ui.search;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.apps.common.BasePageDataFragment;
import com.lorlanex.android.apps.ui.home.index.model.ArticleMiddleFullVideoModel;
import com.lorlanex.android.apps.ui.home.index.model.ArticleRightSmallImgModel;
import com.lorlanex.android.apps.ui.home.index.model.BaseArticleModel;
import com.lorlanex.android.apps.ui.home.index.model.EmptyItemModel;
import com.lorlanex.android.apps.ui.resource.article.ArticleDetailActivity;
import com.lorlanex.android.apps.ui.resource.article.entity.ArticleInfo;
import com.lorlanex.android.platform.utils.DisplayUtils;

import app.home.index.adapter.HotNewsAdapter;
import app.index.material.ArticleSearchPresenter;
import app.analytics.EventTracker;
import app.ui.common.BaseRecyclerAdapter;
import app.mvp.paging.PagingPresenter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 搜索资讯
 */
public class SearchArticleFragment extends BasePageDataFragment<ArticleInfo> {
    public HotNewsAdapter adapter;
    public ArticleSearchPresenter presenter;
    public String keyword;
    /**
     * Opens the detail screen for the tapped article, then records the click with the current
     * keyword and the article's id and title.
     */
    public BaseArticleModel.ItemClickListener itemClickListener = new BaseArticleModel.ItemClickListener() {
        @Override
        public void onItemClick(@NotNull BaseArticleModel model) {
            ArticleInfo info = model.getData();
            ArticleDetailActivity.launch(getActivity(), info.getId(), info.getType(), model.getFromPage(), -1L);
            EventTracker.trackSearchResult(getContext(), keyword, info.getType() == 1 ? "" : "", info.getId(), info.getTitle());
        }
    };

    /**
     * The keyword is put in the arguments only when it is non-empty, so a null or empty keyword
     * leaves the fragment without arguments and keyword stays null after onCreateView.
     */
    public static SearchArticleFragment newInstance(String keyword) {
        SearchArticleFragment fragment = new SearchArticleFragment();
        if (!TextUtils.isEmpty(keyword)) {
            Bundle bundle = new Bundle();
            bundle.putString("searchKeyWork", keyword);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void showEmpty() {
        super.showEmpty();


        // Both views are hidden together, and only when both are non-null.
        if (loadingView != null && swipeRefreshLayout != null) {
            swipeRefreshLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        }

        // Replaces whatever the adapter held with a single empty-state row.
        EmptyItemModel model = new EmptyItemModel();
        adapter.clearData();
        adapter.addData(model);
        adapter.notifyDataSetChanged();
        if (getActivity() instanceof SearchActivity) {
            EventTracker.trackSearch(getContext(), keyword, "", true, ((SearchActivity) getActivity()).isSearchSubmitted(), ((SearchActivity) getActivity()).isKeywordChanged());
        }
    }

    /**
     * Appends one model per article without clearing or notifying the adapter, and notifyChanged
     * is not consulted. Type 1 gets the right small-image row; every other type gets the
     * full-width video row.
     */
    @Override
    public void setListData(List<ArticleInfo> datas, boolean notifyChanged) {
        for (ArticleInfo data : datas) {
            BaseArticleModel model;
            if (data.getType() == 1) {
                model = new ArticleRightSmallImgModel(data);
            } else {
                model = new ArticleMiddleFullVideoModel(data);
            }
            model.setSearchKeyWork(keyword);
            model.setFromSearch(true);
            model.setItemClickListener(itemClickListener);
            model.setFromPage("");
            adapter.addData(model);
        }

    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The key must match the one written in newInstance; the keyword is read before the base
        // view is built.
        if (getArguments() != null) {
            keyword = getArguments().getString("searchKeyWork");
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new HotNewsAdapter(getActivity());
        return adapter;
    }

    /**
     * Reads the keyword field as it stands at this moment, so the presenter only gets the search
     * term if onCreateView has already read the arguments.
     */
    @Override
    public PagingPresenter createPresenter() {
        presenter = new ArticleSearchPresenter(getActivity());
        presenter.setKeyword(keyword);
        return presenter;
    }

    @Override
    public void initData() {
        super.initData();
        recyclerView.setNestedScrollingEnabled(true);

        // Gives every item a 16dp top gap, converted to pixels for the current display.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DisplayUtils.dip2px(getContext(), 16.0F);
            }
        });

    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * The presenter must already exist, so call this only after createPresenter. The reload runs
     * only once refreshLayout is set; before that, the new keyword is just stored for the next
     * load.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        presenter.setKeyword(keyword);
        if (refreshLayout != null) {
            refreshData();
        }
    }

    /**
     * Reports whether this page returned any articles, after the base class has shown them.
     */
    @Override
    public void showData(List<ArticleInfo> datas, int start, boolean append) {
        super.showData(datas, start, append);
        if (getActivity() instanceof SearchActivity) {
            EventTracker.trackSearch(getContext(), keyword, "", !datas.isEmpty(), ((SearchActivity) getActivity()).isSearchSubmitted(), ((SearchActivity) getActivity()).isKeywordChanged());
        }
    }

}
