/*
 * Declares the view for a paged material list: along with PageListView paging, it displays
 * ListItem materials and turns a loading state on or off.
 */
package app.index.material

import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialDownloadBean
import app.http.state.ListItem
import app.mvp.paging.PageListView
import java.util.ArrayList

/**
 * desc : 资料列表 Contract
 */
class MaterialListContract{
    interface MaterialListView : PageListView<IndexMaterialDownloadBean> {
        fun showMaterials(materials: ArrayList<ListItem>);

        fun showLoading(isShow : Boolean)
    }
}
