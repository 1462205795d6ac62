/*
 * Builds rows for the home materials list from three layouts: a material item, a classify bar and
 * an empty placeholder. Each material row gets both constructor callbacks. Every classify row gets
 * the adapter's single channelLiveData, so the adapter and all those rows share one LiveData
 * object. Binding is left entirely to BaseRecyclerAdapter.
 */
package app.home.index.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.empty.state.EmptyStateViewHolder
import app.empty.state.MaterialClassifyViewHolder
import app.empty.state.MaterialViewHolder
import app.http.state.ListItem
import app.platform.databinding.EmptyItemBinding
import app.ui.binding.MaterialClassifyItemBinding
import app.ui.binding.MaterialItemBinding
import app.ui.common.BaseRecyclerAdapter
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.api.response.IndexMaterialClassifyRes
import com.lorlanex.android.apps.api.response.IndexMaterialLabelRes
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialDownloadBean
import androidx.lifecycle.MutableLiveData

class IndexMaterialAdapter(
    val context: Context,
    val mIActionOnClickCallback: (IndexMaterialDownloadBean) -> Unit,
    private val isLoginOnClickCallback: () -> Boolean
) :
    BaseRecyclerAdapter<ListItem?>(context) {
    /**
     * Holds a channel and a label as a pair, and either of them may be null. The same instance
     * goes to every classify holder, so observers of this field receive any value set through
     * those holders.
     */
    val channelLiveData = MutableLiveData<Pair<IndexMaterialClassifyRes.Channel?, IndexMaterialLabelRes.Label?>>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isEmptyView = holder is EmptyStateViewHolder
        // The base adapter does all the binding work for every holder type.
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            R.layout.item_index_material -> {
                val itemMaterial = MaterialItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Both callbacks are passed on exactly as the constructor received them.
                return MaterialViewHolder(
                    itemMaterial,
                    mIActionOnClickCallback,
                    isLoginOnClickCallback
                )
            }

            R.layout.item_index_material_classify -> {
                val classifyBinding = MaterialClassifyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The holder receives the LiveData itself, not a copy of its current value.
                return MaterialClassifyViewHolder(classifyBinding, channelLiveData)
            }

            // The empty layout is the shared platform placeholder from another module's R class.
            com.velrono.data.R.layout.platform_item_empty -> {
                return EmptyStateViewHolder(
                    EmptyItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
            }
            else -> {
                // Any unrecognised view type also gets an empty row instead of throwing, unlike
                // IndexNewsAdapter and QuestionAnswerAdapter.
                return EmptyStateViewHolder(
                    EmptyItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
            }
        }

    }
}
