/*
 * Lists downloaded materials for one tab, either all or completed, and supports selecting several
 * items and deleting them. onCreateView builds the views, adapter and presenter and requests
 * materials; the presenter answers through showLoadedMaterials or showError. For the "all" tab, a
 * message posted with a 2-second delay later hands the loaded items back to the presenter. The
 * items list and each bean's isSelected flag are the shared state read by select-all, the delete
 * button label and the selected count. Deletion runs on an IO thread, removing the download,
 * rewriting its database record and deleting its file; the lists are then trimmed on the main
 * thread.
 */
package com.lorlanex.android.apps.ui.material;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.db.MyRoomDatabase;
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialDownloadBean;
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialItemModel;
import com.lorlanex.android.platform.BaseFragment;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.index.material.adapter.IndexMaterialAdapter;
import app.ui.home.index.material.IndexMaterialContract;
import app.ui.home.index.material.IndexMaterialPresenter;
import app.analytics.FileUtils;
import app.ui.common.CommonDialog2;
import app.html.util.LoadingDialogs;
import app.html.util.ToastUtil;
import com.garledor.android.download.DownloadManager;
import app.push.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 资料下载管理
 */

public class MaterialDownloadManageFragment extends BaseFragment implements
        View.OnClickListener, IndexMaterialContract.MaterialView {
    /**
     * 2000 ms wait before onHandlerMessage passes the loaded items to the presenter.
     */
    public static final int DELAY_MILLIS = 2 * 1000;

    /**
     * Tab values used for downloadType. The current value survives recreation through the
     * "save_download_type" state key.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_COMPLETED = 1;

    public IndexMaterialContract.MaterialPresenter presenter;
    public IndexMaterialAdapter adapter;
    /**
     * The backing list handed to the adapter with setData. Selection state lives on each item's
     * bean, not in the adapter.
     */
    public List<IndexMaterialItemModel> items = new ArrayList<>();
    public LoadingDataStatusView loadingView2;
    public RecyclerView recyclerView;
    public View bottomLayout;
    public TextView selectAllButton;
    public TextView deleteButton;
    public DownloadManager loader;
    public MessageHandler handler;
    /**
     * Assigned in onAttach by casting the context, so the host must be a
     * MaterialDownloadManagerListActivity or the cast throws.
     */
    public MaterialDownloadManagerListActivity hostActivity;
    public int downloadType = TYPE_ALL;
    public boolean editMode;

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        hostActivity = (MaterialDownloadManagerListActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.material_fragment_download_layout, null);
        recyclerView = view.findViewById(R.id.material_down_man_frg_recycler_view);
        loadingView2 = view.findViewById(R.id.material_down_man_frg_loading_view);
        bottomLayout = view.findViewById(R.id.material_download_man_bottom_layout);
        selectAllButton = view.findViewById(R.id.btn_option_1);
        deleteButton = view.findViewById(R.id.btn_option_2);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new IndexMaterialAdapter(getActivity(), item -> null,
                () -> true);
        adapter.setItemSelectListener(new IndexMaterialAdapter.MaterialCheckListener() {
            @Override
            public void onSelectionChanged(boolean selected, @Nullable IndexMaterialItemModel itemModel) {
                // Finds the item with the same material id and copies the new selection flag to
                // the first match. It then redraws the list and refreshes the delete button count.
                for (int i=0; i< getItems().size(); i++){
                    if (getItems().get(i).getBean().getMDBIndexMaterialBean().getMaterialId() == itemModel.getBean().getMDBIndexMaterialBean().getMaterialId()){
                        getItems().get(i).getBean().isSelected = selected;
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                updateDeleteButton();
            }
        });
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 20dp of space above every row.
                outRect.top = DisplayUtils.dip2px(getContext(), 20);
            }
        });
        loader = DownloadManager.getInstance(getContext());
        presenter = new IndexMaterialPresenter(getActivity(), loader);
        // The tab is given to the presenter before it is attached. The timeout is scheduled and
        // the load requested only after both steps.
        presenter.onTabSelected(downloadType);
        presenter.onAttach(this);
        bindClickListeners();
        scheduleTimeout();
        loadData();
        return view;
    }

    private void bindClickListeners() {
        selectAllButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_option_1:
                // Acts only in edit mode, and inverts the selection as a whole. For example, with
                // 3 items and 2 selected, not all are selected, so all 3 become selected; pressing
                // again clears all 3. With an empty list the loop does nothing.
                if (editMode){
                    boolean selectAll = isAllSelected(true);
                    for (IndexMaterialItemModel item : items) {
                        item.getBean().isSelected =!selectAll;
                    }
                    updateSelectAllButton();
                    updateDeleteButton();
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_option_2:
                // Deletion happens only when the right button is pressed. The dialog cannot be
                // dismissed by cancelling.
                new CommonDialog2.Builder(getActivity())
                        .setTitle(R.string.tips)
                        .setMessage("")
                        .setLeftButton(R.string.cancel, null)
                        .setRightButton(R.string.ok, new CommonDialog2.DialogButtonListener() {
                            @Override
                            public void onButtonClick(CommonDialog2 dialog, int which) {
                                deleteSelectedItems();
                            }
                        }).setCancelable(false).create().show();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved tab value replaces any value set earlier through setDownloadType.
        if (savedInstanceState != null){
            int downType = savedInstanceState.getInt("save_download_type");
            downloadType = downType;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("save_download_type", downloadType);
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    /**
     * 切换 编辑模式
     */
    public boolean toggleEditMode() {
        // Shows the bottom action bar and the adapter's selection mode together, and returns the
        // new state to the caller.
        editMode = !editMode;
        bottomLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        adapter.setSelectMode(editMode);
        adapter.notifyDataSetChanged();
        return editMode;
    }

    @Override
    public void showDownloads(List<IndexMaterialDownloadBean> items) {

    }

    @Override
    public void showLoadedMaterials(List<IndexMaterialDownloadBean> items) {
        // Appends each loaded bean to the existing items without clearing them first.
        if (items != null && items.size() > 0){
            for (IndexMaterialDownloadBean item : items) {
                IndexMaterialItemModel itemModel = new IndexMaterialItemModel(item);
                this.items.add(itemModel);
            }
            adapter.setData(this.items);
            adapter.notifyDataSetChanged();
        }else {
            // Null or empty results show the empty view. On the "all" tab they also set the host's
            // right control to visibility 4, which is View.INVISIBLE.
            showEmptyView();
            if (hostActivity != null && downloadType == TYPE_ALL) {
                hostActivity.setRightVisibility(4);
            }
        }
    }

    @Override
    public void showError(Throwable e) {
        Logger.error(this, e);
        showEmptyView();
    }

    public void updateSelectAllButton() {
        // 更新选择全部文字
        if (isAllSelected(true)) {
            selectAllButton.setText("");
        } else {
            selectAllButton.setText("");
        }
    }

    public void updateDeleteButton() {
        // 更新可删除的数量
        if (isAllSelected(false)) {
            deleteButton.setEnabled(false);
            deleteButton.setText("");
        } else {
            deleteButton.setEnabled(true);
            // The label is built from the current number of selected items.
            deleteButton.setText("" + countSelected() + ")");
        }
    }

    /**
     * Returns true when every item's flag equals the argument. An empty list returns true for both
     * true and false, so it counts as both all selected and none selected.
     */
    public boolean isAllSelected(boolean selected) {
        for (IndexMaterialItemModel item : items) {
            if (item.getBean().isSelected != selected) {
                return false;
            }
        }
        return true;
    }

    public void loadData() {
        // Hides the loading view before asking the presenter for this tab's materials.
        loadingView2.setVisibility(View.INVISIBLE);
        presenter.loadMaterials(downloadType);
    }

    // 删除选中项
    private void deleteSelectedItems() {
        final Observable.OnSubscribe<List<IndexMaterialItemModel>> onSubscribe =
                new Observable.OnSubscribe<List<IndexMaterialItemModel>>() {
            @Override
            public void call(final Subscriber<? super List<IndexMaterialItemModel>> newSubscriber) {
                // Runs on an IO thread, reading getItems() while the main thread may also use it.
                // A null or empty list emits null followed by completion.
                if (getItems() != null &&getItems().size() > 0) {
                    List<IndexMaterialItemModel> deletes = new ArrayList<>();
                    for (IndexMaterialItemModel item : getItems()) {
                        if (item.getBean().isSelected) {
                            // 移除下载
                            loader.remove((long) item.getBean().getDownloadId());
                            // 移除数据库中下载的内容
                            MyRoomDatabase.Companion.getDatabase(getContext()).getRecordDao().deleteMaterial(item.getBean().getMDBIndexMaterialBean());
                            // The record is deleted and then inserted again with its download id
                            // set to 0, so the material stays in the database without a download
                            // link.
                            item.getBean().getMDBIndexMaterialBean().setDownloadId(0);
                            MyRoomDatabase.Companion.getDatabase(getContext()).getRecordDao().insertMaterial(item.getBean().getMDBIndexMaterialBean());
                            // 删除文件
                            FileUtils.deleteFile(item.getBean().getFilePath());
                            deletes.add(item);
                        }
                    }

                    // Emits the deleted items, or null when none was selected. onNext treats null
                    // as nothing to do.
                    if (deletes.size() > 0) {
                        newSubscriber.onNext(deletes);
                    } else {
                        newSubscriber.onNext(null);
                    }
                    newSubscriber.onCompleted();

                } else {
                    newSubscriber.onNext(null);
                    newSubscriber.onCompleted();
                }
            }
        };

        Subscriber<List<IndexMaterialItemModel>> subscriber =
                new Subscriber<List<IndexMaterialItemModel>>() {
            @Override
            public void onCompleted() {
                LoadingDialogs.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.error(this, throwable);
                LoadingDialogs.dismiss();
            }

            @Override
            public void onNext(List<IndexMaterialItemModel> deleteSmallList) {
                if (deleteSmallList != null && deleteSmallList.size() > 0) {
                    // Removes the deleted items from both the fragment's list and the adapter's
                    // data.
                    items.removeAll(deleteSmallList);
                    adapter.getDatas().removeAll(deleteSmallList);
                    //移除后更新
                    if (adapter.getDatas().size() == 0) {
                        MaterialDownloadManageFragment.this.showEmptyView();
                    }
                    if (hostActivity != null){
                        hostActivity.updateEditButtonState();
                    }
                    ToastUtil.showMessageDefault(getContext(), "");
                }
            }
        };

        // In RxJava 1 the first subscribeOn decides where the OnSubscribe runs, which here is the
        // IO scheduler. The later subscribeOn(mainThread) makes doOnSubscribe, and so the loading
        // dialog, run on the main thread. observeOn sends the results back to the main thread for
        // the UI updates.
        subscriptions.add(Observable.create(onSubscribe)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        LoadingDialogs.show(MaterialDownloadManageFragment.this.getActivity());
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));

    }

    /**
     * Counts beans whose isSelected flag is true. The delete button label uses this count.
     */
    private int countSelected() {
        int count = 0;
        for (IndexMaterialItemModel item : items) {
            if (item.getBean().isSelected) {
                count++;
            }
        }
        return count;
    }

    private void scheduleTimeout() {
        // Only the "all" tab schedules the delayed message. The handler is kept so onDestroy can
        // cancel it.
        if (downloadType == TYPE_ALL) {
            handler = new MessageHandler(this);
            handler.sendMessageDelayed(Message.obtain(), DELAY_MILLIS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending message and callback, so the delayed message is
            // dropped.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void showEmptyView() {
        loadingView2.showEmpty("");
        loadingView2.setVisibility(View.VISIBLE);
    }

    public void onHandlerMessage(MaterialDownloadManageFragment watchRecordFragment, Message msg) {
        // Does nothing until at least one item has loaded. Otherwise it gives the current list to
        // the presenter.
        if (presenter != null && items != null && items.size() > 0) {
            presenter.showMaterialItems(items);
        }
    }

    public List<IndexMaterialItemModel> getItems() {
        return items;
    }

    /**
     * Holds the fragment only through a WeakReference. The queued message therefore does not keep
     * the fragment reachable, and the message is ignored if the fragment has already been
     * collected.
     */
    public static class MessageHandler extends Handler {
        public WeakReference<MaterialDownloadManageFragment> fragmentRef;

        public MessageHandler(MaterialDownloadManageFragment fragment) {
            fragmentRef = new WeakReference<MaterialDownloadManageFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MaterialDownloadManageFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onHandlerMessage(fragment, msg);
            }
        }
    }
}
