/*
 * Shows a paged list of live sessions in one of two modes. With no keyword it is a standalone page
 * with a visible title bar; with a keyword it shows search results, hides the title bar, enables
 * items and sends search analytics. The keyword comes from the argument bundle in onCreateView, is
 * passed to the presenter in createPresenter, and is stamped on every item built in addItems.
 * Pages arrive through setListData and appendData, which wrap each bean in a GoodsLiveItem and
 * give it the click listener and the share controller callback. The earliest live found in the
 * loaded data becomes the highlighted item, and its arrival starts a scroll-driven video
 * auto-player.
 */
package com.lorlanex.android.apps.ui.live;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.common.BasePageDataFragment;
import com.lorlanex.android.apps.common.live.entity.GoodsLiveDetailBean;
import com.lorlanex.android.apps.ui.search.SearchActivity;
import com.lorlanex.android.platform.utils.DisplayUtils;

import app.data.params.SwitchParams;
import app.api.share.LiveShareController;
import app.video.list.ListVideoAutoPlayer;
import live.channel.adapter.LiveChannelAdapter;
import live.channel.model.GoodsLiveItem;
import live.list.presenter.LiveListPresenter;
import app.analytics.EventTracker;
import app.http.state.ListItem;
import app.mvp.paging.PagingPresenter;
import app.ui.common.BaseRecyclerAdapter;
import app.html.util.ScreenAdapter;
import app.event.bus.EventMessage;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LiveListFragment extends BasePageDataFragment<GoodsLiveDetailBean> {
    /**
     * Null or empty means standalone mode. Any other value switches the fragment to search mode
     * and is read by the presenter, the item models and the analytics calls.
     */
    public String keyword;
    public LiveShareController adapterHelper;
    public LiveListPresenter dataLoader;

    /**
     * Created lazily by addItems only when a page contains the highlighted bean. While it stays
     * null, no scroll listener is registered.
     */
    public ListVideoAutoPlayer scrollHelper;
    public LiveChannelAdapter adapter2;
    /**
     * Chosen from the first page for which findEarliestLive returns non-null. The shown code never
     * clears it, so later refreshes keep the same highlight.
     */
    public GoodsLiveDetailBean highlightedBean;

    public static LiveListFragment newInstance() {
        return new LiveListFragment();
    }

    /**
     * Arguments are set only for a non-empty keyword. Without them, onCreateView leaves keyword
     * untouched. The key "searchKeyWork" must match the one read in onCreateView.
     */
    public static LiveListFragment newInstanceWithKeyword(String keyword) {
        LiveListFragment f = new LiveListFragment();
        if (!TextUtils.isEmpty(keyword)) {
            Bundle bundle = new Bundle();
            bundle.putString("searchKeyWork",keyword);
            f.setArguments(bundle);
        }
        return f;
    }

    @Override
    public void onEmptyShown() {
        super.onEmptyShown();
        // Reports the empty result only when the host is SearchActivity. The submitted and
        // keyword-changed flags are read from that host at this moment.
        if (getActivity() instanceof SearchActivity){
            EventTracker.trackSearch(getContext(), keyword, "", true, ((SearchActivity) getActivity()).isSearchSubmitted(), ((SearchActivity) getActivity()).isKeywordChanged());
        }
    }

    @Override
    @Nullable
    public String getPageName() {
        if (getActivity() instanceof SearchActivity) {
            return "";
        }
        return "";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Built before delegating to the base class. addItems calls adapterHelper.getCallback()
        // without a null check, so the helper must exist before any page is delivered.
        adapterHelper = new LiveShareController(getActivity(), subscriptions, recyclerView);
        if (TextUtils.isEmpty(keyword)){
            adapterHelper.setBelongPage("");
        } else {
            adapterHelper.setBelongPage("");
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reread on every view creation. When there are no arguments, keyword keeps whatever
        // setKeyword last stored.
        if (getArguments() != null){
            keyword = getArguments().getString("searchKeyWork");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter2 = new LiveChannelAdapter(getActivity());
        return adapter2;
    }

    @Override
    public PagingPresenter createPresenter() {
        dataLoader = new LiveListPresenter(getActivity());
        dataLoader.setKeyword(keyword);
        return dataLoader;
    }

    @Override
    public void showData(List<GoodsLiveDetailBean> data, int rowCount, boolean append) {
        super.showData(data, rowCount, append);
        if (getActivity() instanceof SearchActivity){
            // Runs after the base class has rendered the page. Whether results were found is
            // derived from data.isEmpty(), so data must not be null here.
            EventTracker.trackSearch(getContext(), keyword, "", !data.isEmpty(), ((SearchActivity) getActivity()).isSearchSubmitted(), ((SearchActivity) getActivity()).isKeywordChanged());
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The status-bar margin and the visible title bar apply only in standalone mode. In search
        // mode the title bar is hidden.
        if (TextUtils.isEmpty(keyword)) {
            ScreenAdapter.addStatusBarMargin(getActivity(), titleBar);
        }

        if (TextUtils.isEmpty(keyword)) {
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setLeftVisibility(View.GONE);
            titleBar.setTitle("");

        } else {
            titleBar.setVisibility(View.GONE);
        }
        // 重载分割线
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                // Adds a 7dp gap below every item, converted to pixels for the current screen
                // density.
                outRect.bottom = DisplayUtils.dip2px(LiveListFragment.this.getContext(), 7);
            }
        });
    }

    @Override
    public void appendData(List<GoodsLiveDetailBean> data, boolean isLastPage) {
        // Every appended page continues numbering from the adapter's current live count.
        addItems(data, true);
    }

    @Override
    public void setListData(List<GoodsLiveDetailBean> data, boolean isFirst) {
        // For the first page isFirst is true, so append is false and positions restart at zero.
        addItems(data, !isFirst);
    }

    /**
     * Turns each bean into a GoodsLiveItem and records its absolute position in positionOfAdapter.
     * For example, with 10 live items already in the adapter, appending a page of 5 numbers the
     * new items 10 to 14. adapter2 must already be created by createAdapter, because addData is
     * called on it unchecked.
     */
    private void addItems(List<GoodsLiveDetailBean> data, boolean append) {
        if (highlightedBean == null) {
            highlightedBean = GoodsLiveItem.findEarliestLive(data);
        }
        // When append is true, numbering continues after the items already shown; otherwise it
        // starts at 0. If adapter2 is still null, numbering also starts at 0.
        int baseIndex = append && adapter2 != null ? adapter2.getLiveCount() : 0;
        GoodsLiveItem model;
        for (int i = 0; i < data.size(); i++) {
            GoodsLiveDetailBean item = data.get(i);
            model = new GoodsLiveItem();
            model.setLiveDetail(item);
            model.setSource(keyword);
            // Items are enabled only in search mode.
            model.setEnabled(!TextUtils.isEmpty(keyword));
            model.setClickListener(itemClickListener);
            model.setListener(adapterHelper.getCallback());
            // Matching is by id against the highlighted bean. Because the null check guards
            // creation, only one auto-player is made and only one scroll listener is added, even
            // if the bean reappears on a later page.
            if (highlightedBean != null && item.id == highlightedBean.id) {
                if (scrollHelper == null) {
                    scrollHelper = new ListVideoAutoPlayer(getActivity());
                    addScrollListener();
                }
            }
            if (model.getLiveDetail() != null) {
                model.getLiveDetail().positionOfAdapter = i + baseIndex;
            }
            adapter2.addData(model);
        }
    }

    /**
     * Forwards both scroll callbacks to scrollHelper. It is called right after scrollHelper is
     * assigned, so the field is non-null when the callbacks fire.
     */
    public void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollHelper.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                scrollHelper.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_live_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * dataLoader must already exist, which means createPresenter has run. The reload is triggered
     * only when refreshLayout exists, that is, once the base layout has been built.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        dataLoader.setKeyword(keyword);
        if (adapterHelper != null){
            adapterHelper.setBelongPage("");
        }
        if (refreshLayout != null){
            refreshData();
        }

    }

    /**
     * Click analytics are sent only in search mode, using the bean's lesson id and title.
     */
    public GoodsLiveItem.LiveDetailClickListener itemClickListener = new GoodsLiveItem.LiveDetailClickListener() {
        @Override
        public void onLiveDetailClick(GoodsLiveDetailBean bean) {
            if (!TextUtils.isEmpty(keyword)){
                EventTracker.trackSearchResult(getContext(), keyword, "", bean.liveLessonId, bean.getTitle());
            }
        }
    };

    public void refreshData2() {
        refreshData();
    }

    public void reloadData() {
        refreshData();
    }

    /**
     * Handles only the two message keys below; any other key is ignored.
     */
    public void onEvent(EventMessage msg) {
        switch (msg.key) {
            case ON_REFRESH_LIVE_SUBSCRIBE_STATE: {
                // Expects an Integer under "liveId", which is unboxed here. Only positive ids are
                // processed.
                int liveId = (Integer) msg.getData("liveId");
                if (liveId > 0) {
                    List<ListItem> items = adapter2.getDatas();
                    for (Object dataItem : items) {
                        if (dataItem instanceof GoodsLiveItem) {
                            GoodsLiveItem liveItem = (GoodsLiveItem) dataItem;
                            // Marks only the first item with a matching id as subscribed. It then
                            // redraws the whole list and stops searching.
                            if (liveItem.getLiveDetail().id == liveId) {
                                liveItem.getLiveDetail().isSubscribe = 1;
                                adapter2.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
                break;
            }
            case ON_SUBSCRIBE_LIVE_SUCCESS_DIALOG_CLOSE: {
                if (adapterHelper != null) {
                    // Closes the share controller's dialog after the subscribe-success dialog
                    // reports that it was closed.
                    adapterHelper.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public void onEventMainThread(@NotNull SwitchParams switchParams) {
        super.onEventMainThread(switchParams);
    }
}
