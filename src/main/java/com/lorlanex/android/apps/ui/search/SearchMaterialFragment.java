/*
 * Shows material results for a search keyword as a paged list of downloadable rows, and keeps
 * their download state current by polling. The keyword reaches the presenter the same way as in
 * the article search: arguments bundle, then onCreateView, then createPresenter. createPresenter
 * also receives the DownloadManager fetched in onCreateView. Download taps from the adapter pass
 * network checks before reaching presenter.startDownload, and a login check is handed to the
 * adapter as a callback. showLoading starts a handler loop that refreshes download state once a
 * second and stops when the manager lists no downloads.
 */
package com.lorlanex.android.apps.ui.search;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garledor.android.download.MyDownloadInfo;
import com.lorlanex.android.apps.common.BasePageDataFragment;
import com.lorlanex.android.apps.ui.base.AppBaseFragment;
import com.lorlanex.android.apps.ui.home.index.model.EmptyItemModel;
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialDownloadBean;
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialItemModel;
import com.lorlanex.android.platform.utils.DisplayUtils;

import app.home.index.adapter.IndexMaterialAdapter;
import app.index.material.IndexMaterialPresenter;
import app.index.material.MaterialDownloadContract;
import app.analytics.EventTracker;
import app.analytics.DialogUtils;
import app.analytics.PreferenceStore;
import app.analytics.UserInfoHelper;
import app.html.util.ToastUtil;
import app.html.util.NetworkUtils;
import app.ui.common.BaseRecyclerAdapter;
import app.mvp.paging.PagingPresenter;
import app.http.state.ListItem;
import app.route.RouteNavigator;
import account.AccountPrefs;
import account.OneKeyLoginHelper;
import com.garledor.android.download.DownloadManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 搜索资料
 */
public class SearchMaterialFragment extends BasePageDataFragment<IndexMaterialDownloadBean> implements MaterialDownloadContract.MaterialDownloadView {
    /**
     * Message code for the download polling loop, shared by showLoading and handleFragmentMessage.
     */
    public static final int MSG_POLL_DOWNLOAD = 1;
    /**
     * 下载管理器
     */
    public DownloadManager downloadManager;
    public IndexMaterialAdapter adapter;
    public AppBaseFragment.FragmentHandler mHandler;
    public IndexMaterialPresenter presenter;
    public String keyword;
    /**
     * Only records the tapped result with the keyword; no navigation happens here.
     */
    public IndexMaterialItemModel.ItemClickListener itemClickListener = new IndexMaterialItemModel.ItemClickListener() {
        @Override
        public void onItemClick(@NotNull IndexMaterialDownloadBean bean) {
            EventTracker.trackSearchResult(getContext(), keyword, "", bean.getB().getMaterialId(), bean.getB().getTitle());
        }
    };

    /**
     * Same rule as the article search: a null or empty keyword sets no arguments and leaves
     * keyword null.
     */
    public static SearchMaterialFragment newInstance(String keyword) {
        SearchMaterialFragment fragment = new SearchMaterialFragment();
        if (!TextUtils.isEmpty(keyword)) {
            Bundle bundle = new Bundle();
            bundle.putString("searchKeyWork", keyword);
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    /**
     * Returns true when there is no activity or the user already has a passport. Otherwise it
     * starts one-key login if AccountPrefs reports no login, or opens phone login if it reports
     * one, and returns false so the caller can stop.
     */
    private Boolean ensureLoggedIn() {
        if (getActivity() != null && !UserInfoHelper.INSTANCE.hasPassport()) {
            if (!AccountPrefs.isLoggedIn(getActivity())) {
                OneKeyLoginHelper loginHelper = new OneKeyLoginHelper(getActivity());
                loginHelper.startOneKeyLogin();
            } else {
                RouteNavigator.openPhoneLogin(getActivity());
            }
            return false;
        }
        return true;
    }


    @Override
    public void showEmpty() {
        super.showEmpty();
        // No views are hidden here; the adapter is simply reset to a single empty-state row.
        EmptyItemModel model = new EmptyItemModel();
        adapter.clearData();
        adapter.addData(model);
        adapter.notifyDataSetChanged();
        if (getActivity() instanceof SearchActivity) {
            EventTracker.trackSearch(getContext(), keyword, "", true, ((SearchActivity) getActivity()).isSearchSubmitted(), ((SearchActivity) getActivity()).isKeywordChanged());
        }
    }


    /**
     * Wraps each bean in a material row tied to the keyword and click listener, then notifies once
     * for the whole batch regardless of notifyChanged.
     */
    @Override
    public void setListData(List<IndexMaterialDownloadBean> datas, boolean notifyChanged) {
        for (IndexMaterialDownloadBean data : datas) {
            IndexMaterialItemModel model= new IndexMaterialItemModel(data);
            model.setSearchKeyWork(keyword);
            model.setFromSearch(true);
            model.setItemClickListener(itemClickListener);
            adapter.addData(model);
        }
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            keyword = getArguments().getString("searchKeyWork");
        }

        // Must run before createPresenter, which passes this manager on; a presenter created
        // earlier would receive null. getActivity() is dereferenced here, so the fragment must be
        // attached.
        downloadManager = DownloadManager.getInstance(getActivity().getApplicationContext());

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The second argument starts downloads; the third lets the adapter check login through
        // ensureLoggedIn.
        adapter = new IndexMaterialAdapter(getActivity(), new Function1<IndexMaterialDownloadBean, Unit>() {
            @Override
            public Unit invoke(IndexMaterialDownloadBean bean) {
                // On mobile data with mobile downloads turned off in PreferenceStore, the Wi-Fi
                // warning dialog shows instead of a download. On Wi-Fi the download starts at
                // once, and with no network only a toast appears.
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    if (PreferenceStore.INSTANCE.isDownloadUseMobileNetwork(getContext()) || !NetworkUtils.isMobileNetwork(getContext())) {
                        presenter.startDownload(bean);
                    } else {
                        DialogUtils.showWifiWarning(getActivity());
                    }
                } else {
                    ToastUtil.showMessageDefault(getContext(), "");

                }
                return null;
            }
        }, () -> ensureLoggedIn()
        );
        return adapter;
    }

    @Override
    public PagingPresenter createPresenter() {
        presenter = new IndexMaterialPresenter(getActivity(), downloadManager);
        presenter.setKeyword(keyword);
        return presenter;
    }

    @Override
    public void initData() {
        super.initData();
        recyclerView.setNestedScrollingEnabled(true);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DisplayUtils.dip2px(getContext(), 16.0F);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return com.lorlanex.android.apps.R.layout.fragment_list_no_empty;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Same preconditions as the article search: the presenter must exist, and the reload waits for
     * refreshLayout.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        presenter.setKeyword(keyword);
        if (refreshLayout != null) {
            refreshData();
        }
    }

    /**
     * Does not call the base implementation and ignores started. It lazily creates the handler and
     * posts an immediate poll, so each call made while a poll is pending adds another message.
     */
    @Override
    public void showLoading(boolean started) {
        if (mHandler == null) {
            mHandler = new AppBaseFragment.FragmentHandler(this);
        }
        mHandler.sendEmptyMessage(MSG_POLL_DOWNLOAD);
    }

    @Override
    public void handleFragmentMessage(@org.jetbrains.annotations.Nullable AppBaseFragment ref, @org.jetbrains.annotations.Nullable Message msg) {
        super.handleFragmentMessage(ref, msg);
        if (msg.what == MSG_POLL_DOWNLOAD) {
            // Passes a new list holding the current rows, so later changes to the adapter's list
            // do not alter the list the presenter walks.
            presenter.refreshDownloadInfo(new ArrayList<>(adapter.getDatas()));
            List<MyDownloadInfo> downloadInfos = downloadManager.getDownloadInfos();
            // keep polling while downloads are still listed
            if (downloadInfos != null && downloadInfos.size() > 0) {
                // Reschedules in 1000 ms. Once the manager returns null or an empty list, no
                // message is posted and polling stops until showLoading runs again.
                mHandler.sendEmptyMessageDelayed(MSG_POLL_DOWNLOAD, 1000L);
            }

        }
    }

    /**
     * The argument is not read; this only redraws the adapter's current rows.
     */
    @Override
    public void showMaterials(@NotNull ArrayList<ListItem> materials) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Reports whether this page returned any materials, once the base class has shown them.
     */
    @Override
    public void showData(List<IndexMaterialDownloadBean> datas, int start, boolean append) {
        super.showData(datas, start, append);
        if (getActivity() instanceof SearchActivity) {
            EventTracker.trackSearch(getContext(), keyword, "", !datas.isEmpty(), ((SearchActivity) getActivity()).isSearchSubmitted(), ((SearchActivity) getActivity()).isKeywordChanged());
        }
    }
}
