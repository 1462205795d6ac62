/*
 * Binds one home-index row that holds a horizontal channel list above a horizontal label list, and
 * publishes the chosen pair through mMaterialClassisy. onBindViewHolder either refreshes the
 * current adapters or builds new ones from the item's lists, and those same list objects are kept
 * in classifyModel. Taps on either list go to the shared itemClickListener, which finds the row
 * through its view tag, flips isSelect across the list, publishes the choice and has the adapter
 * rebind every row, so styles follow isSelect. Choosing a channel publishes it with a null label,
 * and choosing a label publishes it with the channel held in selectedChannel.
 */
package app.empty.state

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.edu.core.base.adapter.BaseViewHolder
import com.google.gson.GsonBuilder
import app.data.ObservableData
import app.ui.binding.ItemIndexMaterialFirstClassifyBinding
import app.ui.binding.ItemIndexMaterialSecondClassifyBinding
import app.ui.binding.MaterialClassifyItemBinding
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.api.response.IndexMaterialClassifyRes
import com.lorlanex.android.apps.api.response.IndexMaterialLabelRes
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialClassifyModel
import com.lorlanex.android.canvasbg.widget.CanvasTextView
import com.lorlanex.android.platform.utils.DisplayUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class MaterialClassifyViewHolder(
    val binding: MaterialClassifyItemBinding,
    val mMaterialClassisy: ObservableData<Pair<IndexMaterialClassifyRes.Channel?, IndexMaterialLabelRes.Label?>>
) : BaseViewHolder<IndexMaterialClassifyModel>(binding.root) {

    /**
     * Every channel row and every label row shares this listener. The tag set in each row's bind
     * decides which list is updated, and any other tag only reaches the tracking call.
     */
    val itemClickListener = object : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            when (val tag = v?.tag) {
                is IndexMaterialClassifyRes.Channel -> {
                    // Channels equal to the tag become selected and all others unselected. The
                    // styling here touches only the clicked view, and the notifyDataSetChanged
                    // below restyles every row from isSelect.
                    classifyModel?.classifyList?.forEach {
                        if (it == tag) {
                            it.isSelect = true
                            selectChannel(tag)
                            if (v is TextView) {
                                applyTextStyle(v, true)
                            }
                        } else {
                            it.isSelect = false
                            if (v is TextView) {
                                applyTextStyle(v, false)
                            }
                        }
                    }
                    channelAdapter?.notifyDataSetChanged()
                }
                is IndexMaterialLabelRes.Label -> {
                    // Same pass over the labels. selectLabel keeps selectedChannel, so picking a
                    // label after channel A publishes (A, label).
                    classifyModel?.labelList?.forEach {
                        if (it == tag) {
                            it.isSelect = true
                            selectLabel(tag)
                            if (v is CanvasTextView) {
                                applyCanvasStyle(v, true)
                            }
                        } else {
                            it.isSelect = false
                            if (v is CanvasTextView) {
                                applyCanvasStyle(v, false)
                            }
                        }
                    }
                    labelAdapter?.notifyDataSetChanged()
                }
            }
            // Reports the click to Sensors Data analytics after either branch, including taps
            // whose tag matches neither type.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

    }
    private var channelAdapter: ChannelAdapter? = null
    private var labelAdapter: LabelAdapter? = null

    /**
     * Holds the list objects last handed to the adapters, so the isSelect changes made by clicks
     * land on the objects the adapters draw. It stays null until the first bindClassifyList or
     * bindLabelList call.
     */
    private var classifyModel: IndexMaterialClassifyModel? = null

    /**
     * Set by selectChannel, and also by ChannelViewHolder.bind when a bound channel already has
     * isSelect, so a channel preselected in the data is known before any tap.
     */
    private var selectedChannel: IndexMaterialClassifyRes.Channel? = null
    private var selectedLabel: IndexMaterialLabelRes.Label? = null

    /**
     * Layout managers and decorations are set once here because each addItemDecoration call adds
     * another decoration, which would stack offsets if it ran on every bind.
     */
    init {
        binding.firstClassifyList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.labelList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.firstClassifyList.addItemDecoration(FirstClassifySpacingDecoration())
        binding.labelList.addItemDecoration(LabelSpacingDecoration())
    }

    fun selectChannel(channel: IndexMaterialClassifyRes.Channel?) {
        selectedChannel = channel
        // Sending null as the label clears any earlier label choice for observers.
        mMaterialClassisy.setValue(Pair(channel, null))
    }

    fun selectLabel(label: IndexMaterialLabelRes.Label?) {
        mMaterialClassisy.setValue(Pair(selectedChannel, label))
    }

    override fun onBindViewHolder(context: Context?, item: IndexMaterialClassifyModel?, position: Int) {
        super.onBindViewHolder(context, item, position)
        // On the first bind classifyModel is null, so the let yields null, the test is not true
        // and both lists get fresh adapters. When the JSON is equal, the adapter keeps its old
        // list objects and the incoming ones are not used.
        val gson = GsonBuilder().serializeNulls().create()
        // Adapters are only rebuilt when the serialized lists differ from the shown ones
        if (classifyModel?.let {
                gson.toJson(item?.classifyList) == gson.toJson(channelAdapter?.channels)
            } == true) {
            binding.firstClassifyList.adapter?.notifyDataSetChanged()
        } else {
            bindClassifyList(item?.classifyList)
        }

        if (classifyModel?.let {
                gson.toJson(item?.labelList) == gson.toJson(labelAdapter?.labels)
            } == true) {
            binding.labelList.adapter?.notifyDataSetChanged()
        } else {
            bindLabelList(item?.labelList)
        }
    }

    /**
     * Creates classifyModel on first use and gives the adapter the same list reference it stores.
     * A null list yields an adapter with no rows.
     */
    fun bindClassifyList(classifyList: List<IndexMaterialClassifyRes.Channel>?) {
        if (classifyModel == null) {
            classifyModel = IndexMaterialClassifyModel()
        }
        classifyModel?.classifyList = classifyList
        channelAdapter = ChannelAdapter(classifyList)
        binding.firstClassifyList.adapter = channelAdapter
    }

    /**
     * Same as bindClassifyList, for the label list.
     */
    fun bindLabelList(labelList: List<IndexMaterialLabelRes.Label>?) {
        if (classifyModel == null) {
            classifyModel = IndexMaterialClassifyModel()
        }
        classifyModel?.labelList = labelList
        labelAdapter = LabelAdapter(labelList)
        binding.labelList.adapter = labelAdapter
    }

    /**
     * Selected labels get a light fill and a 0.5dp stroke in the theme color. Unselected ones drop
     * the stroke by setting its width to 0. invalidate() runs after the setters so the new fill and
     * stroke are drawn.
     */
    private fun applyCanvasStyle(view: CanvasTextView, selected: Boolean) {
        if (selected) {
            view
                .setContentColor(Color.parseColor("#F5F8FF"))
                .setStrokeWidth(DisplayUtils.dip2px(0.5f))
                .setEdgeColor(view.context.resources.getColor(R.color.theme_app_primary_color))
                .invalidate()
            view.setTextColor(view.context.resources.getColor(R.color.theme_app_primary_color))
        } else {
            view
                .setContentColor(Color.parseColor("#F6F6F6"))
                .setStrokeWidth(0)
                .invalidate()
            view.setTextColor(Color.parseColor("#888888"))
        }
    }

    /**
     * Channels change only their text color: the theme color when selected, gray otherwise.
     */
    private fun applyTextStyle(view: TextView, selected: Boolean) {
        if (selected) {
            view.setTextColor(view.context.resources.getColor(R.color.theme_app_primary_color))
        } else {
            view.setTextColor(Color.parseColor("#555555"))
        }
    }

    /**
     * channels is the list object also held in classifyModel.classifyList, which the click handler
     * changes before calling notifyDataSetChanged.
     */
    inner class ChannelAdapter(var channels: List<IndexMaterialClassifyRes.Channel>?) : RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder>() {
        inner class ChannelViewHolder(val binding: ItemIndexMaterialFirstClassifyBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(channel: IndexMaterialClassifyRes.Channel?) {
                binding.name.text = channel?.name
                // The tag carries the channel to itemClickListener, which uses its type to choose
                // the channel branch.
                binding.name.tag = channel
                binding.name.setOnClickListener(itemClickListener)
                // A selected channel met while binding becomes selectedChannel without publishing
                // anything.
                if (channel?.isSelect == true) {
                    selectedChannel = channel
                }
                applyTextStyle(binding.name, channel?.isSelect ?: false)
            }
        }
        override fun getItemCount(): Int {
            // A null list shows no rows, so the get below is only reached with a non-null list.
            return channels?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
            val itemBinding = ItemIndexMaterialFirstClassifyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
            return ChannelViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
            holder.bind(channels?.get(position))
        }

    }

    /**
     * labels is the list also held in classifyModel.labelList, and every bind restyles each row
     * from its isSelect through applyCanvasStyle.
     */
    inner class LabelAdapter(var labels: List<IndexMaterialLabelRes.Label>?) : RecyclerView.Adapter<LabelAdapter.LabelViewHolder>() {

        inner class LabelViewHolder(val binding: ItemIndexMaterialSecondClassifyBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(label: IndexMaterialLabelRes.Label?) {
                binding.name.text = label?.name
                // Tagging the view with the label sends taps to the label branch of
                // itemClickListener.
                binding.name.tag = label
                binding.name.setOnClickListener(itemClickListener)
                applyCanvasStyle(binding.name, label?.isSelect ?: false)
            }
        }

        override fun getItemCount(): Int {
            return labels?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
            val itemBinding = ItemIndexMaterialSecondClassifyBinding.inflate(
                LayoutInflater.from(parent.context),parent, false)
            return LabelViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
            holder.bind(labels?.get(position))
        }
    }
}
