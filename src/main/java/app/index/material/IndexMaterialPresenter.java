/*
 * Loads pages of downloadable materials from the admin search API, wraps each record with its
 * download state, and starts or refreshes downloads through a shared DownloadManager. getData maps
 * records on an io thread into IndexMaterial objects wrapped in IndexMaterialDownloadBean, then
 * hands the list to the base paging handler on the main thread. startDownload starts a download or
 * reuses an existing one, saves the material with its download id through the DB API, and tells
 * the view whether that worked. refreshDownloadInfo re-reads download info for list items already
 * shown. Every subscription is added to the base class's composite disposable.
 */
package app.index.material;

import android.content.Context;
import android.text.TextUtils;

import com.garledor.android.download.DownloadManager;
import com.garledor.android.download.MyDownloadInfo;
import com.lorlanex.android.apps.api.ApiFactory;
import com.lorlanex.android.apps.api.BaseGetPageDataPresenter;
import com.lorlanex.android.apps.api.response.IndexMaterialListRes;
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialDownloadBean;
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialItemModel;

import account.UserSession;
import app.analytics.StoragePaths;
import app.analytics.UserInfoHelper;
import app.download.state.BaseDownloadItem;
import app.http.state.ListItem;
import app.index.material.entity.IndexMaterial;
import app.mvp.paging.PagingPresenter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class IndexMaterialPresenter<V extends MaterialDownloadContract.MaterialDownloadView>
        extends BaseGetPageDataPresenter<IndexMaterialDownloadBean, V>
        implements PagingPresenter<V> {

    public Context context;
    /**
     * Search keyword, null by default. A new value takes effect only on the next getData call.
     */
    public String keyword = null;
    public DownloadManager downloadManager;

    public IndexMaterialPresenter(Context context, DownloadManager downloadManager) {
        super();
        this.context = context;
        this.downloadManager = downloadManager;
    }

    @Override
    public void getData(boolean isShowLoading, boolean isRefresh) {
        // from and rowsCount come from the base class. With rowsCount 20, from 0 gives page 1,
        // from 20 gives 20/20+1 = 2 and from 45 gives 45/20+1 = 3. Any from below rowsCount gives
        // page 1.
        int pageNo = from >= rowsCount ? from / rowsCount + 1 : 1;
        // Fixed filters sent with every request: publish status 1, material type 3, and the file
        // suffixes jpg, PDF and png.
        List<Integer> publishStatusList = new ArrayList<>();
        publishStatusList.add(1);
        List<Integer> materialTypeList = new ArrayList<>();
        materialTypeList.add(3);
        List<String> fileSuffixList = new ArrayList<>();
        fileSuffixList.add("jpg");
        fileSuffixList.add("PDF");
        fileSuffixList.add("png");
        ApiFactory.getInstance().getAdminApi()
                .searchResource(null,
                        null,
                        null,
                        1,
                        pageNo,
                        rowsCount,
                        publishStatusList,
                        0,
                        materialTypeList,
                        keyword,
                        fileSuffixList)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(materialList -> {
                        // If the data, page or records part is missing, the result is an empty
                        // list rather than an error, so the view still gets a result for the page.
                        if (materialList.getData() != null && materialList.getData().getPageMaterial() != null &&
                                materialList.getData().getPageMaterial().getRecords() != null) {
                            List<IndexMaterialDownloadBean> downloadBeanList = new ArrayList<>();
                            for (IndexMaterialListRes.IndexMaterialBean indexMaterialBean :
                                    materialList.getData().getPageMaterial().getRecords()) {
                                // Null records are skipped, so the output list can be shorter than
                                // the page.
                                if (indexMaterialBean == null) {
                                    continue;
                                }
                                IndexMaterial indexMaterial = new IndexMaterial();
                                // The signed-in user's id is copied onto every material. Any
                                // exception thrown while mapping ends the stream in onError
                                // instead of onNext.
                                indexMaterial.setUserId(Long.valueOf(UserSession.getInstance().getUser().getId()));
                                indexMaterial.setMaterialId(indexMaterialBean.getId());
                                indexMaterial.setCategoryId(indexMaterialBean.getCategoryId());
                                indexMaterial.setChannelIds(indexMaterialBean.getChannelIds());
                                indexMaterial.setContent(indexMaterialBean.getContent());
                                indexMaterial.setCreateDate(indexMaterialBean.getCreateDate());
                                indexMaterial.setFileName(indexMaterialBean.getFileName());
                                indexMaterial.setFileSize(indexMaterialBean.getFileSize());
                                indexMaterial.setFileSuffix(indexMaterialBean.getFileSuffix());
                                indexMaterial.setFileUrl(indexMaterialBean.getFileUrl());
                                List<IndexMaterial.Label> labelList = new ArrayList<>();
                                // Labels are copied as id and name pairs. A null label list leaves
                                // an empty list on the material.
                                for (int i = 0;
                                indexMaterialBean != null && indexMaterialBean.getLabels() != null
                                        && i < indexMaterialBean.getLabels().size();
                                i++) {
                                    labelList.add(new IndexMaterial.Label(indexMaterialBean.getLabels().get(i).getId(), indexMaterialBean.getLabels().get(i).getName()));
                                }

                                indexMaterial.setLabels(labelList);
                                indexMaterial.setParentCategoryId(indexMaterialBean.getParentCategoryId());
                                indexMaterial.setPubCode(indexMaterialBean.getPubCode());
                                indexMaterial.setPublishStatus(indexMaterialBean.getPublishStatus());
                                indexMaterial.setPublishTime(indexMaterialBean.getPublishTime());
                                // Stat data is copied only when present, with 0 passed as its
                                // first constructor value. Otherwise the material's stat data
                                // stays unset.
                                if (indexMaterialBean.getStatData() != null) {
                                    IndexMaterial.StatData statData = new IndexMaterial.StatData(0L
                                            , indexMaterialBean.getStatData().getAgreeCount()
                                            , indexMaterialBean.getStatData().getCollectCount()
                                            , indexMaterialBean.getStatData().getCommentCount()
                                            , indexMaterialBean.getStatData().getDownloadCount()
                                            , indexMaterialBean.getStatData().getForwardCount()
                                            , indexMaterialBean.getStatData().getHeatNum()
                                            , indexMaterialBean.getStatData().getLookCount()
                                            , indexMaterialBean.getStatData().getRecommendNum());
                                    indexMaterial.setStatData(statData);
                                }
                                indexMaterial.setTitle(indexMaterialBean.getTitle());
                                indexMaterial.setType(indexMaterialBean.getType());
                                indexMaterial.setWeight(indexMaterialBean.getWeight());
                                // The bean receives the download manager so it can start its own
                                // download later in startDownload.
                                IndexMaterialDownloadBean myDownloadBean = new IndexMaterialDownloadBean(indexMaterial, downloadManager);
                                // Existing download info is looked up by file URL only for users
                                // with a passport. When found, its id becomes the material's
                                // download id, and the info, possibly null, is set on the bean.
                                if (UserInfoHelper.INSTANCE.hasPassport()) {
                                    MyDownloadInfo myDownloadInfo =
                                            downloadManager.getDownloadInfoByUrl(indexMaterial.getFileUrlOrEmpty());
                                    if (myDownloadInfo != null) {
                                        myDownloadBean.getMDBIndexMaterialBean().setDownloadId(myDownloadInfo.id);
                                    }

                                    myDownloadBean.setDownloadInfo(myDownloadInfo);
                                }

                                downloadBeanList.add(myDownloadBean);
                            }

                            return Observable.just(downloadBeanList);
                        } else {
                            return Observable.just((List<IndexMaterialDownloadBean>) new ArrayList<IndexMaterialDownloadBean>(0));
                        }
                })
                .subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<IndexMaterialDownloadBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the disposable lets the base class dispose it. The loading
                        // view appears only when the caller asks for it and a view is attached.
                        getCompositeDisposable().add(d);
                        if (getMvpView() != null) {
                            if (isShowLoading) getMvpView().showLoadingView();
                        }
                    }

                    @Override
                    public void onNext(@NonNull List<IndexMaterialDownloadBean> result) {
                        // Nothing is delivered once the presenter is inactive. Otherwise the page
                        // goes to the base class's paging handler with the refresh flag.
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            if (result != null) {
                                handleCallBackWithDataList(result, isRefresh);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error is shown with the refresh flag, so the view can tell a failed
                        // refresh from a failed next page.
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            getMvpView().showError(isRefresh, e);
                        }
                        if (getMvpView() != null) {

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    /**
     * Runs on io. A new download starts when none exists for the file URL or its state is 6.
     * Otherwise the existing download id is reused. On a positive id the material is saved to the
     * DB under the current user and the view receives true. A start that returns 0 or less, or a
     * null material, sends false.
     */
    public void startDownload(IndexMaterialDownloadBean downloadBean) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                        boolean success = false;
                        IndexMaterial indexMaterial = downloadBean.getMDBIndexMaterialBean();
                        if (indexMaterial != null) {
                            // Highlight tags are removed before the save, so the stored title has
                            // none of them.
                            stripHighlight(indexMaterial);
                            String fileUrl = indexMaterial.getFileUrlOrEmpty();
                            MyDownloadInfo downloadInfo = downloadManager.getDownloadInfoByUrl(fileUrl);
                            int downloadId = 0;
                            boolean needRefresh = false;
                            // A state-6 download is handled like a missing one, and a new download
                            // starts in the material cache directory.
                            if (downloadInfo == null || BaseDownloadItem.getState(downloadInfo.status, downloadInfo.control) == 6) {
                                String cacheDir = StoragePaths.getMaterialCacheDir(context);
                                Long downloadIds = downloadBean.startDownload(cacheDir);
                                if (downloadIds > 0) {
                                    needRefresh = true;
                                    downloadId = downloadIds.intValue();
                                }
                            } else {
                                // An existing download in any other state is reused. Its id is
                                // saved again and no second download starts.
                                downloadId = downloadInfo.id;
                                needRefresh = true;
                            }
                            if (needRefresh) {
                                indexMaterial.setDownloadId(downloadId);
                                ApiFactory.getInstance().getDBApi().saveIndexMaterial(indexMaterial, UserSession.getInstance().getUser().getId());
                                success = true;
                            } else {
                                success = false;
                            }
                        }
                        emitter.onNext(success);
                        emitter.onComplete();
                    }
                }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(@NonNull Boolean o) {
                        // The view receives the success flag. If the io work throws, the empty
                        // onError means the view receives no call at all.
                        getMvpView().showLoading(o);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Removes opening and closing highlight tags from the title in place. For example,
     * "<highlight>Tax</highlight> guide" becomes "Tax guide". A null material or an empty title is
     * left unchanged.
     */
    private void stripHighlight(IndexMaterial indexMaterial) {
        if (indexMaterial != null && !TextUtils.isEmpty(indexMaterial.getTitle())) {
            indexMaterial.setTitle(indexMaterial.getTitle().replace("<highlight>", ""));
            indexMaterial.setTitle(indexMaterial.getTitle().replace("</highlight>", ""));
        }
    }

    /**
     * On io, re-reads download info by id for each material item whose download id is positive,
     * updating the beans inside the given list, then hands that same list to the view on the main
     * thread. Other item types, null items, items without a bean, and items with an id of 0 or
     * less pass through unchanged.
     */
    public void refreshDownloadInfo(ArrayList<ListItem> dataList) {
        Observable.create(new ObservableOnSubscribe<ArrayList<ListItem>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<ArrayList<ListItem>> emitter) throws Throwable {
                for (int i = 0;dataList != null && i < dataList.size(); i++) {
                    ListItem item = dataList.get(i);
                    if (item != null && item instanceof IndexMaterialItemModel) {
                        if (((IndexMaterialItemModel) item).getBean() != null) {
                            IndexMaterialDownloadBean downloadBean
                                    = ((IndexMaterialItemModel) item).getBean();
                            if (downloadBean.getDownloadId() > 0) {
                                MyDownloadInfo downloadInfo =
                                        downloadManager.getDownloadInfo(downloadBean.getDownloadId());
                                downloadBean.setDownloadInfo(downloadInfo);
                            }
                        }
                    }
                }
                emitter.onNext(dataList);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<ListItem>>() {
                    @Override
                    public void onNext(@NonNull ArrayList<ListItem> listItems) {
                        // The view receives the same list object that was passed in, now holding
                        // the refreshed beans.
                        if (getMvpView() != null) {
                            getMvpView().showMaterials(listItems);
                        }

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
