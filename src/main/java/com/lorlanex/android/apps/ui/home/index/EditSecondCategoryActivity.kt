/*
 * Lets the user reorder the saved second-level categories in a three-column grid and pick the
 * current one, and saves any change when the screen is destroyed. onCreate reads the list and
 * current id twice from PreferenceStore, once as a working copy and once as a baseline, then gives
 * the working list to SecondCategoryAdapter. A drag swaps entries in the working list, with
 * position 0 held fixed. Tapping a category records its id and closes the screen. onDestroy
 * compares the working values with the baseline by id and by Gson JSON, and only when they differ
 * does it send the list to the presenter, store both values and post a switch event.
 */
package com.lorlanex.android.apps.ui.home.index

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.api.response.IndexSecondCategoryRes
import com.lorlanex.android.canvasbg.widget.CanvasTextView
import com.lorlanex.android.platform.BaseActivity
import com.lorlanex.android.platform.utils.DisplayUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.data.params.SwitchParams
import app.ui.binding.EditSecondCategoryBinding
import app.home.index.adapter.SecondCategoryAdapter
import app.home.index.adapter.SwitchCategoryListener
import app.home.index.presenter.SecondCategoryUpdateContract
import app.home.index.presenter.SecondCategoryUpdatePresenterImpl
import app.analytics.PreferenceStore
import app.mvp.paging.MvpView
import de.greenrobot.event.EventBus
import java.util.Collections
import kotlin.jvm.JvmStatic

class EditSecondCategoryActivity : BaseActivity() {

    private lateinit var binding: EditSecondCategoryBinding
    private lateinit var presenter: SecondCategoryUpdateContract.SecondCategoryUpdatePresenter<MvpView>
    /**
     * Working copy that drags reorder; the adapter receives it in onCreate.
     */
    private var selectedCategories: MutableList<IndexSecondCategoryRes.SecondCategoryBean>? = null
    /**
     * Baseline that this class never changes, used only for the comparison in onDestroy.
     */
    private var originalCategories: MutableList<IndexSecondCategoryRes.SecondCategoryBean>? = null
    /**
     * Overwritten when a category is tapped; originalId keeps the stored value for comparison.
     */
    private var selectedId: String = ""
    private var originalId: String = ""
    private lateinit var mAdapter: SecondCategoryAdapter

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, EditSecondCategoryActivity::class.java))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditSecondCategoryBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        initPresenter()
        initRecyclerView()

        selectedCategories = PreferenceStore.getSecondCategories(this).toMutableList()
        // toMutableList gives each field its own list, so reordering the working copy leaves the
        // baseline's order intact.
        originalCategories = PreferenceStore.getSecondCategories(this).toMutableList()

        selectedId = PreferenceStore.getCurSecondCategory(this)
        originalId = PreferenceStore.getCurSecondCategory(this)

        // Falls back to the first category's id only with two or more categories; with exactly
        // one, an empty id stays empty. The !! throws if the first id is null.
        if (selectedId.isEmpty() && selectedCategories != null && selectedCategories!!.size > 1) {
            selectedId = selectedCategories!![0]?.id!!.toString()
        }

        selectedCategories?.let {
            mAdapter.updateChannels(it, selectedId)
            mAdapter.setSwitchListener(categoryClickListener)
            mAdapter.notifyDataSetChanged()
        }

    }

    val categoryClickListener: SwitchCategoryListener = object : SwitchCategoryListener {
        override fun onCategorySwitched(id: String) {
            // Not stored here: finish() leads to onDestroy, which saves the id because it now
            // differs from originalId.
            selectedId = id
            finish()
        }
    }

    private fun initPresenter() {
        presenter = SecondCategoryUpdatePresenterImpl()
        presenter.onAttach(this)
    }


    private fun initRecyclerView() {
        binding.recyclerView.setLayoutManager(GridLayoutManager(this, 3))

        mAdapter = SecondCategoryAdapter()

        binding.recyclerView.setAdapter(mAdapter)

        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Worked example: marginWTotal is 2×15.5dp + 2×16dp = 63dp in pixels, and
                // itemWidth is a third of that, 21dp, which is each column's share of the
                // horizontal spacing rather than a view width.
                val marginWTotal: Float =
                    DisplayUtils.dip2px(this@EditSecondCategoryActivity, 15.5f).toFloat() * 2 +
                        DisplayUtils.dip2px(this@EditSecondCategoryActivity, 16f).toFloat() * 2
                val itemWidth = marginWTotal * 1.0f / 3
                val marginW: Int = DisplayUtils.dip2px(this@EditSecondCategoryActivity, 16f)
                outRect.top = DisplayUtils.dip2px(15f)
                // The column comes from the adapter position mod 3. The left column gets 16dp +
                // (21−16)=5dp, the right column the mirror, and the middle 15.5−5=10.5dp per side,
                // so each column uses about 21dp in all.
                if (parent.getChildAdapterPosition(view) % 3 == 0) {
                    outRect.left = marginW
                    outRect.right = (itemWidth - marginW).toInt()
                } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                    outRect.right = marginW
                    outRect.left = (itemWidth - marginW).toInt()
                } else {
                    outRect.left = DisplayUtils.dip2px(this@EditSecondCategoryActivity, 15.5f) - (itemWidth - marginW).toInt()
                    outRect.right = DisplayUtils.dip2px(this@EditSecondCategoryActivity, 15.5f) - (itemWidth - marginW).toInt()
                }
            }
        })

        val swipeHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // The first item cannot be picked up. Others drag in all four directions, and with
                // zero swipe flags onSwiped is never called.
                val dragFlag =
                    if (viewHolder.absoluteAdapterPosition == 0) 0
                    else ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                return makeMovementFlags(dragFlag, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPos = viewHolder.absoluteAdapterPosition
                val toPos = target.absoluteAdapterPosition
                // Also refuses drops onto position 0, so drags cannot move anything into or out of
                // the first slot.
                if (fromPos == 0 || toPos == 0) return false

                // Adjacent swaps shift the run by one: moving from 1 to 3 swaps (1,2) then (2,3),
                // turning [A,B,C,D] into [A,C,D,B]. The else-if is the same as fromPos > toPos,
                // and equal positions swap nothing.
                if (fromPos < toPos) {
                    for (i in fromPos until toPos) {
                        Collections.swap(selectedCategories!!, i, i + 1)
                    }
                } else if (fromPos >= toPos + 1) {
                    for (i in fromPos downTo toPos + 1) {
                        Collections.swap(selectedCategories!!, i, i - 1)
                    }
                }

                // Reported after the list is reordered, with the same from and to positions.
                mAdapter.notifyItemMoved(fromPos, toPos)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
                // Runs when a drag starts: marks the held view selected, sets its label's content
                // color and grays the first item; clearView reverses each step.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    holder?.itemView?.setSelected(true)
                    if (holder is SecondCategoryAdapter.ChannelViewHolder) {
                        holder.itemView
                            .findViewById<CanvasTextView>(R.id.tv_channel)?.let {
                                it.setContentColor(Color.parseColor("#E8E8E8"))
                                    ?.invalidate()
                            }
                    }
                    mAdapter.setFirstItemGray(true)
                }
                super.onSelectedChanged(holder, actionState)
            }

            override fun clearView(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ) {
                super.clearView(recyclerView, viewHolder)
                // On drop, clears the selection and the gray first item set in onSelectedChanged.
                viewHolder.itemView?.setSelected(false)
                if (viewHolder is SecondCategoryAdapter.ChannelViewHolder) {
                    viewHolder.itemView
                        .findViewById<CanvasTextView>(R.id.tv_channel)?.run {
                            setContentColor(Color.parseColor("#F6F6F6"))
                                ?.invalidate()
                        }
                }
                mAdapter.setFirstItemGray(false)
            }
        })
        swipeHelper.attachToRecyclerView(binding.recyclerView)

        // Closing without a tap keeps selectedId, so onDestroy saves only if the order changed.
        binding.closeIcon.setOnClickListener {
            finish()
        }

    }

    override fun onDestroy() {
        // Saves when the current id changed, or when toJson() gives different results for the current
        // and the original list.
        val gson: Gson? = GsonBuilder().serializeNulls().create()
        if ((selectedCategories != null && selectedId != originalId)
            || (selectedCategories != null && gson?.toJson(selectedCategories) != gson?.toJson(
                originalCategories
            ))
        ) {
            // Runs before super.onDestroy and onDetach, while the presenter is still attached.
            presenter.updateSecondCategoryList(selectedCategories as MutableList<IndexSecondCategoryRes.SecondCategoryBean>)
            PreferenceStore.setCurSecondCategory(this, selectedId)
            PreferenceStore.setSecondCategories(this, selectedCategories)
            // Posts a SWITCH_SECONDCATEGORY SwitchParams through EventBus.getDefault() once the new values are
            // stored.
            EventBus.getDefault().post(
                SwitchParams(SwitchParams.SwitchType.SWITCH_SECONDCATEGORY)
            )
        }
        super.onDestroy()
        // Detached last, after any update request above.
        presenter.onDetach()
    }

}
