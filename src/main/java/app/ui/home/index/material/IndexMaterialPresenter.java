/*
 * Loads index material entries for display by joining download records with stored material rows.
 * loadMaterials queries the download manager on the io scheduler and collects the download ids. It
 * fetches matching IndexMaterial rows from the Room database and wraps each row, with the
 * downloader, in an IndexMaterialDownloadBean. The single resulting list, possibly empty, is
 * delivered on the main thread, and each view call is skipped when the presenter is no longer
 * active.
 */
package app.ui.home.index.material;

import android.content.Context;

import com.garledor.android.download.MyDownloadInfo;
import com.lorlanex.android.apps.api.BaseMvpPresenter;
import com.lorlanex.android.apps.db.MyRoomDatabase;
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialDownloadBean;
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialItemModel;

import app.index.material.entity.IndexMaterial;

import com.garledor.android.download.DownloadManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class IndexMaterialPresenter extends BaseMvpPresenter<IndexMaterialContract.MaterialView> implements IndexMaterialContract.MaterialPresenter {

    public Context context;
    public DownloadManager downloader;

    public IndexMaterialPresenter(Context context, DownloadManager downloader) {
        super();
        this.downloader = downloader;
        this.context = context;
    }

    @Override
    public void showMaterialItems(List<IndexMaterialItemModel> items) {

    }

    @Override
    public void loadMaterials(int type) {
        Observable.create(new ObservableOnSubscribe<List<IndexMaterialDownloadBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<IndexMaterialDownloadBean>> emitter) throws Throwable {

                List<MyDownloadInfo> list = null;
                // Type 0 queries with an array of types and type 1 with the single type. Any other
                // value leaves list null and yields an empty result.
                if(type == 0){
                    list = downloader.findDownloadsByTypes(new String[]{"material/index"});
                }else if(type == 1){
                    list = downloader.findDownloadsByType("material/index");
                }
                if(list!=null && list.size() > 0){
                    List<IndexMaterialDownloadBean> newList = new ArrayList<>(list.size());
                    // Only the download ids are passed on. The beans are built from database rows,
                    // so their count and order follow the query result, not the download list.
                    List<Integer> ids = new ArrayList<>();
                    for (MyDownloadInfo info :
                            list) {
                        ids.add(info.id);
                    }
                    MyRoomDatabase db = MyRoomDatabase.Companion.getDatabase(context);
                    List<IndexMaterial> materials = db.getRecordDao().getMaterialsByDownloadIds(ids);
                    // Every path emits exactly one list and then completes. An exception thrown in
                    // this block is routed to onError instead.
                    if(materials != null && materials.size() > 0){
                        for (IndexMaterial material :
                                materials) {
                            newList.add(new IndexMaterialDownloadBean(material,downloader));
                        }
                        emitter.onNext(newList);
                        emitter.onComplete();
                    }else{
                        emitter.onNext(new ArrayList<>());
                        emitter.onComplete();
                    }
                }else{
                    emitter.onNext(new ArrayList<>());
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<IndexMaterialDownloadBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Called at subscription, before the io work starts. The loading view shows only
                // if the view is still attached.
                if(isActive()){
                    getMvpView().showLoadingView();
                }
            }

            @Override
            public void onNext(@NonNull List<IndexMaterialDownloadBean> beans) {
                if(isActive()){
                    getMvpView().showLoadedMaterials(beans);
                }
            }

            // Errors from the download or database lookup arrive here on the main thread.
            @Override
            public void onError(@NonNull Throwable e) {
                if(isActive()){
                    getMvpView().showError(e);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void onTabSelected(int index) {

    }
}
