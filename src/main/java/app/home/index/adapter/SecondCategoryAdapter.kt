/*
 * Shows a row of second-level category names whose text colour marks their state: grey if the item
 * is flagged grey, blue if its id matches the current channel, and dark otherwise. A tap reports
 * the category id as a string to the listener set through setSwitchListener. updateChannels
 * replaces the data without notifying, so callers must refresh the adapter afterwards.
 */
package app.home.index.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SecondCategoryItemBinding
import com.lorlanex.android.apps.api.response.IndexSecondCategoryRes.SecondCategoryBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SecondCategoryAdapter : RecyclerView.Adapter<SecondCategoryAdapter.ChannelViewHolder>() {
	val channels: MutableList<SecondCategoryBean> = ArrayList()
	/**
	 * Compared with each item's id converted to a string, so an id of 12 matches "12".
	 */
	private var currentChannel: String? = null
	private var switchListener: SwitchCategoryListener? = null

	override fun getItemCount(): Int {
		return channels.size
	}

	/**
	 * Every row uses one layout, so the view type is ignored.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, i: Int): ChannelViewHolder {
		val v = SecondCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ChannelViewHolder(v)
	}

	/**
	 * Replaces the contents in place and keeps the same list object.
	 */
	fun updateChannels(channelList: List<SecondCategoryBean>, curChannel: String) {
		currentChannel = curChannel
		channels.clear()
		channels.addAll(channelList)
	}

	override fun onBindViewHolder(holder: ChannelViewHolder, i: Int) {
		holder.bind(channels[i], i)
	}

	fun setSwitchListener(switchSecondCategoryListener: SwitchCategoryListener) {
		switchListener = switchSecondCategoryListener
	}

	/**
	 * Does nothing when there are no items; otherwise it flags item 0 and rebinds only that row.
	 */
	fun setFirstItemGray(gray: Boolean) {
		if (itemCount > 0 && channels != null && channels.size > 0) {
			channels[0].isGray = gray
			notifyItemChanged(0)
		}
	}

	inner class ChannelViewHolder constructor(
		val binding: SecondCategoryItemBinding
	) : RecyclerView.ViewHolder(
		binding.root
	) {
		fun bind(secondCategoryModel: SecondCategoryBean, i: Int) {
			binding.channel.text = secondCategoryModel.name

			// 置灰优先，其次高亮当前选中的分类
			val color: Int = if (secondCategoryModel.isGray) {
				Color.parseColor("#999999")
			} else if ((secondCategoryModel.id.toString()) == currentChannel) {
				Color.parseColor("#2965FC")
			} else {
				Color.parseColor("#111111")
			}

			binding.channel.setTextColor(color)
			binding.channel.setOnClickListener(object : View.OnClickListener {
				@SensorsDataInstrumented
				override fun onClick(v: View) {
					// The listener is read at click time, so one set after binding still receives
					// clicks. Without a listener, the click is only tracked.
					if (switchListener != null) {
						switchListener!!.onCategorySwitched(secondCategoryModel.id.toString())
					}
					// Reports the click to the Sensors analytics SDK whether or not a listener
					// exists.
					SensorsDataAutoTrackHelper.trackViewOnClick(v)
				}
			})
		}
	}
}
