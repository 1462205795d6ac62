/*
 * Fragment that lists notices and hides itself when there are none to show. The presenter is
 * passed in through setPresenter before the view is created, attached in onCreateView and detached
 * in onDestroyView. Between those it drives the view through showNotices, showNoticeView and
 * showEmptyView. The latter two show or hide this whole fragment with a transaction rather than
 * swapping inner views.
 */
package com.zaltenex.edu.module.notice.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;

import app.live.base.util.CollectionUtils;
import app.notice.ui.NoticeAdapter;
import app.notice.ui.NoticeContract;
import app.live.notice.NoticeItem;

import java.util.List;

public class NoticeView extends Fragment implements NoticeContract.View2 {
    public static final String TAG = "NoticeView";
    public NoticeContract.Presenter presenter;
    public LinearLayout noDataView;
    public RecyclerView recyclerView;
    public NoticeAdapter adapter;

    @Override
    public void setPresenter(NoticeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showNoticeView() {
        // Only commits when the visibility would change; commitAllowingStateLoss lets the
        // transaction run even after the activity has saved its state instead of throwing.
        if (!isVisible()) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.show(this);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lc_p_fragment_notice, container, false);

        noDataView = (LinearLayout) rootView.findViewById(R.id.lc_p_notice_no_data_view);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.lc_p_notice_recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        adapter = new NoticeAdapter();
        recyclerView.setAdapter(adapter);
        // Attaching last means the presenter's first calls find the list, adapter and empty view
        // already set up; an unset presenter throws NullPointerException here.
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void showEmptyView() {
        if (isVisible()) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.hide(this);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void showNotices(List<NoticeItem> notices) {
        // noDataView is null until onCreateView runs, so notices delivered earlier are dropped. A
        // null or empty list shows the no-data view and hides the list; the adapter still receives
        // the list either way.
        if (null != noDataView) {
            if (!CollectionUtils.isEmpty(notices)) {
                noDataView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter.setData(notices);
        }
    }
}
