/*
 * Builds the list rows for material items and keeps a shared select mode that every row must
 * reflect. Each new MaterialViewHolder gets the download click callback, the login check and the
 * current mode. On every bind the mode and the selection listener are copied onto the holder
 * again, and only then does the base class bind the item. setSelectMode stores the new mode and
 * clears each item's selected flag; rows already on screen show the change only when they are
 * bound again.
 */
package app.index.material.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialDownloadBean
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialItemModel

import app.empty.state.MaterialViewHolder
import app.ui.binding.MaterialItemBinding
import app.ui.common.BaseRecyclerAdapter

class IndexMaterialAdapter(
    context: Context,
    val mIActionOnClickClickCallback: (IndexMaterialDownloadBean) -> Unit,
    private val isLoginOnClickCallback: () -> Boolean
) : BaseRecyclerAdapter<IndexMaterialItemModel>(context) {

    /**
     * Holds the current mode for all rows; it is pushed to holders at creation and at every bind.
     */
    private var selectMode = false

    var itemSelectListener: MaterialCheckListener? = null


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Set before the base bind so the row's bind code already sees the current mode and
        // listener; holders of another type get neither.
        if (holder is MaterialViewHolder) {
            holder.isSelectMode = selectMode
            holder.listener = itemSelectListener
        }
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = MaterialItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val materialViewHolder = MaterialViewHolder(
            binding,
            mIActionOnClickClickCallback,
            isLoginOnClickCallback
        )
        // A fresh holder takes the mode at creation; onBindViewHolder sets it again on reuse.
        materialViewHolder.isSelectMode = this@IndexMaterialAdapter.selectMode
        return materialViewHolder
    }

    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        // Leaving or entering select mode starts with nothing chosen, whatever was ticked before.
        for (data in mDatas) {
            data.bean.isSelected = false
        }
    }

    interface MaterialCheckListener {
        /**
         * 选中状态改变回调
         *
         * @param selected 当前点击项是否被选中
         * @param model    当前点击项
         */
        fun onSelectionChanged(selected: Boolean, model: IndexMaterialItemModel?)
    }
}
