package app.selvodor.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lorlanex.android.apps.R
import app.http.state.ListItem
import app.message.model.SystemMsgModel
import app.ui.binding.ItemCommonMsgBinding
import app.ui.common.ArticleListAdapter
import app.vip.status.VipStatusHelper
import app.selvodor.util.SelvoDorHelper
import com.bumptech.glide.Glide
import app.edu.core.base.adapter.BaseViewHolder

class SystemMsgViewHolder : BaseViewHolder<SystemMsgModel> {

    var listener: ArticleListAdapter.ItemClickListener<ListItem>? = null

    val binding: ItemCommonMsgBinding

    constructor(mContext: Context, binding: ItemCommonMsgBinding, listener: ArticleListAdapter.ItemClickListener<ListItem>? = null) : super(binding.getRoot()) {
        this.mContext = mContext
        this.binding = binding
        this.listener = listener
    }

    override fun onBindViewHolder(context: Context?, model: SystemMsgModel?, position: Int) {
        super.onBindViewHolder(context, model, position)
        binding.tvMsgTime.text = "${SelvoDorHelper.formatTime(model?.info?.createDate ?: 0L)}"
        binding.viewRead.visibility = if (model?.info?.status == 1) View.GONE else View.VISIBLE
        itemView.setOnClickListener {
            handleItemClick(model, position)
        }
        binding.tvMsgDesc.visibility = View.GONE
        binding.tvViewDetails.visibility = View.GONE
        when (model?.info?.msgType) {
            1 -> {
                binding.tvMsgTitle.text = model?.info?.pushContentData?.pushMessageTitle
                Glide.with(itemView.context).load(R.mipmap.msg_ic_type_common).into(binding.ivMsgType)
                itemView.setOnClickListener {
                    handleItemClick(model, position)
                    SelvoDorHelper.openDetail(
                        this.mContext,
                        model?.info?.pushContentData?.objType,
                        model?.info?.pushContentData?.objId,
                        -1,
                        -1,
                        ""
                    )
                }
            }
            2 -> {
                Glide.with(itemView.context).load(R.mipmap.msg_ic_type_authentication).into(binding.ivMsgType)
                binding.tvMsgTitle.text =
                    "恭喜！你申请的${VipStatusHelper.getVipTypeName(model?.info?.vauditData?.newVIP) ?: ""}" + ""
                itemView.setOnClickListener {
                    handleItemClick(model, position)
                    SelvoDorHelper.openAuthorDetail(itemView.context, 0)
                }
            }
            3 -> {
                if (model?.info?.articleAuditData != null) {
                    binding.tvViewDetails.visibility = View.VISIBLE
                    if (model.info?.articleAuditData?.status == 1) {
                        Glide.with(itemView.context).load(R.mipmap.msg_ic_type_approved).into(binding.ivMsgType)
                        binding.tvMsgTitle.text = "恭喜你发表的文章通过了审核"
                        binding.tvViewDetails.text = "点击查看详情"
                        binding.tvViewDetails.visibility = View.VISIBLE
                        binding.tvMsgDesc.visibility = View.VISIBLE
                        binding.tvMsgDesc.text = model.info?.articleAuditData?.title ?: ""
                        itemView.setOnClickListener {
                            handleItemClick(model, position)
                            SelvoDorHelper.openDetail(
                                context = mContext,
                                objType = model.info?.articleAuditData?.objType,
                                id = model.info?.articleAuditData?.objId,
                                subType = -1,
                                answerId = -1,
                                fromPage = ""
                            )
                        }
                    } else if (model.info?.articleAuditData?.status == 0) {
                        Glide.with(itemView.context).load(R.mipmap.msg_ic_type_not_approved).into(binding.ivMsgType)
                        binding.tvMsgTitle.text = "很遗憾，你发表的文章未通过审核"
                        binding.tvViewDetails.text = "点击查看不通过原因"
                        binding.tvViewDetails.visibility = View.VISIBLE
                    }
                } }
        }
    }

    private fun handleItemClick(model: SystemMsgModel?, position: Int) {
        binding.viewRead.visibility = View.GONE
        listener?.onItemClick(model, position)
    }
}
