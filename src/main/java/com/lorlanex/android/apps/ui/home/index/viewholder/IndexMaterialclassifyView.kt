/*
 * Shows a horizontal row of channels above a horizontal row of labels and reports what the user
 * picks from them. Each bind call stores its list in a lazily created IndexMaterialClassifyModel
 * and installs a fresh adapter for that row. Item views from both rows share one click listener.
 * It reads the clicked view's tag, flips isSelect across the stored list, restyles the view and
 * asks the adapter to rebind. Picks are published through mMaterialClassisy as a channel–label
 * pair: a channel pick sends a null label, and a label pick sends the last selected channel with
 * it.
 */
package com.lorlanex.android.apps.ui.home.index.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.api.response.IndexMaterialClassifyRes.Channel
import com.lorlanex.android.apps.api.response.IndexMaterialLabelRes.Label
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialClassifyModel
import com.lorlanex.android.canvasbg.widget.CanvasTextView
import com.lorlanex.android.platform.utils.DisplayUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import app.data.ObservableData

import app.ui.binding.ItemIndexMaterialFirstClassifyBinding
import app.ui.binding.ItemIndexMaterialSecondClassifyBinding
import app.ui.binding.MaterialClassifyItemBinding

import kotlin.jvm.JvmOverloads

class IndexMaterialclassifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * While this is null, clicks still update the isSelect flags and styles, but nothing is
     * published.
     */
    var mMaterialClassisy: ObservableData<Pair<Channel?, Label?>>? = null

    private val binding: MaterialClassifyItemBinding

    private var channelAdapter: ChannelAdapter? = null
    private var labelAdapter: LabelAdapter? = null

    /**
     * Set by a channel click, or by ChannelViewHolder.bind when a bound channel already has
     * isSelect true; selectLabel reads it.
     */
    private var selectedChannel: Channel? = null

    /**
     * Whichever bind method runs first creates this, so the two lists can be bound in either
     * order.
     */
    private var model: IndexMaterialClassifyModel? = null

    init {
        // Inflated without a parent, so the root joins this layout only through the addView call
        // at the end of init.
        binding = MaterialClassifyItemBinding.inflate(LayoutInflater.from(context))
        binding.firstClassifyList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.labelList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.firstClassifyList.addItemDecoration(ChannelItemDecoration(context))
        binding.labelList.addItemDecoration(LabelItemDecoration(context))

        addView(binding.root)
    }

    /**
     * Every channel gets 16dp above and 8dp below. The first gets 16dp on the left, and each other
     * item gets 20dp on the left. The last also gets 16dp on the right. Example with 3 channels:
     * position 2 gets left 20dp and right 16dp.
     */
    class ChannelItemDecoration(private val context: Context) : RecyclerView.ItemDecoration(){
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            var itemPosition = parent.getChildAdapterPosition(view)
            // A one-item list has position 0, which takes the first-item branch, so that single
            // item gets no right inset.
            val last = itemPosition == (parent.adapter?.itemCount ?: 0) - 1
            outRect.top = DisplayUtils.dip2px(context, 16F)
            outRect.bottom = DisplayUtils.dip2px(context, 8F)
            if (itemPosition == 0) {
                outRect.left = DisplayUtils.dip2px(context, 16F)
            } else {
                if (last) {
                    outRect.right = DisplayUtils.dip2px(context, 16F)
                }
                outRect.left = DisplayUtils.dip2px(context, 20F)
            }
        }
    }

    /**
     * Follows the same pattern as ChannelItemDecoration, with 8dp above and below and a 12dp gap
     * between labels.
     */
    class LabelItemDecoration(private val context: Context) : RecyclerView.ItemDecoration(){
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            var itemPosition = parent.getChildAdapterPosition(view)
            val last = itemPosition == (parent.adapter?.itemCount ?: 0) - 1
            outRect.top = DisplayUtils.dip2px(context, 8F)
            outRect.bottom = DisplayUtils.dip2px(context, 8F)
            if (itemPosition == 0) {
                outRect.left = DisplayUtils.dip2px(context, 16F)
            } else {
                if (last) {
                    outRect.right = DisplayUtils.dip2px(context, 16F)
                }
                outRect.left = DisplayUtils.dip2px(context, 12F)
            }
        }
    }

    /**
     * The model and a new adapter both receive labelList. The click listener changes isSelect
     * through the model and then has this adapter rebind, which shows those flags.
     */
    fun bindLabelList(labelList: List<Label>?) {
        if (model == null) {
            model = IndexMaterialClassifyModel()
        }
        model?.labelList = labelList
        labelAdapter = LabelAdapter(labelList)
        binding.labelList.adapter = labelAdapter
    }

    /**
     * Calling this again replaces the adapter; only the isSelect flags in the new list set which
     * channel looks selected.
     */
    fun bindChannelList(channelList: List<Channel>?) {
        if (model == null) {
            model = IndexMaterialClassifyModel()
        }
        model?.classifyList = channelList
        channelAdapter = ChannelAdapter(channelList)
        binding.firstClassifyList.adapter = channelAdapter
    }

    /**
     * Publishes a null label, so a label picked earlier drops out of the pair, although its
     * isSelect flag stays as it was.
     */
    fun selectChannel(channel: Channel?) {
        selectedChannel = channel
        mMaterialClassisy?.setValue(Pair(channel, null))
    }

    /**
     * If no channel has been clicked or bound as selected yet, the pair carries a null channel.
     */
    fun selectLabel(label: Label?) {
        mMaterialClassisy?.setValue(Pair(selectedChannel, label))
    }

    /**
     * Selected: white fill with a 0.5dp primary-colour stroke. Unselected: grey fill with no
     * stroke. invalidate() redraws with the new background.
     */
    private fun setLabelStyle(view: CanvasTextView, select: Boolean) {
        if (select) {
            view.setContentColor(Color.parseColor("#FFFFFF"))
                .setStrokeWidth(DisplayUtils.dip2px(0.5F))
                .setEdgeColor(view.context.resources.getColor(R.color.theme_app_primary_color))
                .invalidate()
            view.setTextColor(view.context.resources.getColor(R.color.theme_app_primary_color))
        } else {
            view.setContentColor(Color.parseColor("#F6F6F6"))
                .setStrokeWidth(0)
                .invalidate()
            view.setTextColor(Color.parseColor("#888888"))
        }
    }

    /**
     * Selected channels use the theme primary colour in bold; unselected ones use grey in normal
     * weight.
     */
    private fun setTextStyle(view: TextView, select: Boolean) {
        if (select) {
            view.setTextColor(view.context.resources.getColor(R.color.theme_app_primary_color))
            view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            view.setTextColor(Color.parseColor("#555555"))
            view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    /**
     * The tag set in each holder's bind picks the branch; a view whose tag is neither a Channel
     * nor a Label only reaches the analytics call.
     */
    val mItemClickListener: View.OnClickListener = View.OnClickListener {
        it?.apply {
            var tag = this.tag
            if (tag is Channel) {
                // The clicked view is restyled on every pass of the loop, but notifyDataSetChanged
                // below rebinds every visible item from the flags set here, and that rebind
                // decides the final styles.
                model?.classifyList?.forEach { channel ->
                    if (channel == tag) {
                        channel.isSelect = true
                        selectChannel(tag)
                        if (this is TextView) {
                            setTextStyle(this, true)
                        }
                    } else {
                        channel.isSelect = false
                        if (this is TextView) {
                            setTextStyle(this, false)
                        }
                    }
                }
                // This rebind runs ChannelViewHolder.bind again, which records the selected
                // channel once more in selectedChannel.
                channelAdapter?.notifyDataSetChanged()
            } else if (tag is Label) {
                // Matching uses ==, so each label equal to the tag is marked selected and
                // published.
                model?.labelList?.forEach { label ->
                    if (label == tag) {
                        label.isSelect = true
                        selectLabel(tag)
                        if (this is CanvasTextView) {
                            setLabelStyle(this, true)
                        }
                    } else {
                        label.isSelect = false
                        if (this is CanvasTextView) {
                            setLabelStyle(this, false)
                        }
                    }
                }
                labelAdapter?.notifyDataSetChanged()
            }
        }
        // Sends the click to the Sensors analytics SDK, including clicks on views that had no
        // usable tag.
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    inner class ChannelAdapter(var channels: List<Channel>?) : RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder>() {

        override fun getItemCount(): Int {
            // A null list shows no items, so onBindViewHolder is asked only for positions inside a
            // non-null list.
            return channels?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
            return ChannelViewHolder(ItemIndexMaterialFirstClassifyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
            holder.bind(channels?.get(position))
        }

        inner class ChannelViewHolder(val binding: ItemIndexMaterialFirstClassifyBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(channel: Channel?) {
                binding.name.text = channel?.name
                binding.name.tag = channel
                // The shared listener finds its item through the tag set just above.
                binding.name.setOnClickListener(mItemClickListener)
                // Keep the selected channel so that a later label pick is reported with it
                if (channel?.isSelect == true) {
                    selectedChannel = channel
                }
                // A null channel or a null isSelect is styled as unselected.
                setTextStyle(binding.name, channel?.isSelect?: false)
            }
        }
    }

    inner class LabelAdapter(var labels: List<Label>?) : RecyclerView.Adapter<LabelAdapter.LabelViewHolder>() {

        override fun getItemCount(): Int {
            // Like the channel adapter, a null label list gives an empty row.
            return labels?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
            return LabelViewHolder(ItemIndexMaterialSecondClassifyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
            holder.bind(labels?.get(position))
        }

        inner class LabelViewHolder(val binding: ItemIndexMaterialSecondClassifyBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(label: Label?) {
                binding.name.text = label?.name
                binding.name.tag = label
                binding.name.setOnClickListener(mItemClickListener)
                // A null label or flag gets the grey unselected style; the selected style adds the
                // primary-colour stroke through setLabelStyle.
                setLabelStyle(binding.name, label?.isSelect?: false)
            }
        }
    }
}
