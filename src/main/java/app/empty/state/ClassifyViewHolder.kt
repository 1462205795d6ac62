/*
 * Binds a horizontal RecyclerView of channel names through a private inner adapter. The outer bind
 * hands the model's list to that adapter, and a tap on a name rewrites the isSelect flag of every
 * channel before calling the callback.
 */
package app.empty.state

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.edu.core.base.adapter.BaseViewHolder
import app.ui.binding.ItemIndexQuestionAndAnswerClassifyBinding
import app.ui.binding.ItemIndexQuestionAndAnswerItemClassifyBinding
import com.lorlanex.android.apps.api.response.IndexMaterialClassifyRes
import com.lorlanex.android.apps.ui.home.index.model.IndexQuestionAndAnswerClassifyModel

/**
 * Channel row of the question-and-answer list: a horizontal list of channel names. Tapping one
 * marks it selected and hands it to classifyOnClickCallback. The list is rebuilt only while the
 * model's isNeedRender is set, which the bind then clears.
 */
class ClassifyViewHolder(
    val binding: ItemIndexQuestionAndAnswerClassifyBinding,
    val classifyOnClickCallback: (IndexMaterialClassifyRes.Channel?) -> Unit
) : BaseViewHolder<IndexQuestionAndAnswerClassifyModel>(binding.root) {

    /**
     * One adapter per holder, created once and reused across every bind of this row.
     */
    private val channelAdapter = ChannelAdapter()

    init {
        binding.classifyRecycler.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.classifyRecycler.adapter = channelAdapter
    }

    override fun onBindViewHolder(
        context: Context?, model: IndexQuestionAndAnswerClassifyModel, position: Int
    ) {
        super.onBindViewHolder(context, model, position)
        // Compares list references, not contents. A recycled holder bound to another model with
        // isNeedRender false still rebuilds because the list instance differs. Null channels map
        // to Kotlin's shared empty list, so they match an adapter that already holds it.
        if (model.isNeedRender || channelAdapter.channels !== (model.channels ?: emptyList())) {
            channelAdapter.channels = model.channels ?: emptyList()
            channelAdapter.notifyDataSetChanged()
            // Cleared so later binds of the same model and list skip the full redraw.
            model.isNeedRender = false
        }
    }

    private inner class ChannelAdapter : RecyclerView.Adapter<ChannelAdapter.ChannelHolder>() {

        var channels: List<IndexMaterialClassifyRes.Channel> = emptyList()

        inner class ChannelHolder(val itemBinding: ItemIndexQuestionAndAnswerItemClassifyBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelHolder {
            return ChannelHolder(
                ItemIndexQuestionAndAnswerItemClassifyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ChannelHolder, position: Int) {
            val channel = channels[position]
            holder.itemBinding.name.text = channel.name
            holder.itemBinding.name.isSelected = channel.isSelect
            holder.itemBinding.root.setOnClickListener {
                // The adapter holds the model's own list, so these flags change the model too.
                // Tapping the second of three channels leaves false, true, false; the identity
                // check selects only the tapped object.
                channels.forEach { it.isSelect = it === channel }
                // Redraws every row so the previously selected name loses its selected look.
                notifyDataSetChanged()
                // Runs after the flags are updated, so the callback already sees the new
                // selection.
                classifyOnClickCallback(channel)
            }
        }

        override fun getItemCount(): Int = channels.size
    }
}
