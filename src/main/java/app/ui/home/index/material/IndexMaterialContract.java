/*
 * Declares the view and presenter sides of the index material screen: the presenter loads material
 * records and hands them to the view as download beans, or reports an error.
 */
package app.ui.home.index.material;

import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialDownloadBean;
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialItemModel;

import app.mvp.paging.MvpPresenter;
import app.mvp.paging.MvpView;

import java.util.List;

public interface IndexMaterialContract {
    public interface MaterialView extends MvpView {
        void showDownloads(List<IndexMaterialDownloadBean> list);
        void showLoadedMaterials(List<IndexMaterialDownloadBean> list);
        void showError(Throwable e);
    }

    /**
     * loadMaterials takes a type selector; the implementation handles 0 and 1.
     */
    public interface MaterialPresenter extends MvpPresenter<MaterialView> {
        void showMaterialItems(List<IndexMaterialItemModel> list);
        void loadMaterials(int type);
        void onTabSelected(int index);
    }
}
