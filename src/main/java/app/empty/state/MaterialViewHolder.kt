package app.empty.state

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.EventTracker
import app.edu.core.base.adapter.BaseViewHolder
import app.html.util.FileSizeUtil
import app.index.material.adapter.MaterialCheckListener
import app.ui.binding.MaterialItemBinding
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.pdfview.PdfViewActivity
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialDownloadBean
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialItemModel
import com.lorlanex.android.apps.ui.resource.article.entity.ShareModel
import com.lorlanex.android.apps.util.imageviewer.ImageViewerActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Holder类，显示资料相关视图
 */
class MaterialViewHolder(private val binding: MaterialItemBinding,
                         val actionCallback: (IndexMaterialDownloadBean) -> Unit,
                         private val loginCallback: () -> Boolean)
    : BaseViewHolder<IndexMaterialItemModel>(binding.root) {
    var listener: MaterialCheckListener? = null

    var isSelectMode: Boolean = false

    override fun onBindViewHolder(context: Context?, model: IndexMaterialItemModel, position: Int) {
        super.onBindViewHolder(context, model, position)
        val title = model.bean?.mdbIndexMaterialBean?.title
        if (!title.isNullOrEmpty()) {
            //key高亮显示
            if (!model.searchKeyWork.isNullOrEmpty()) {
                var titleResult = title.replace("<highlight>", "<font color=\"${("").format(0xFFFFFF and ContextCompat.getColor(itemView.context,R.color.theme_app_primary_color))}\">").replace("</highlight>", "</font>")
                binding.tvMaterialTitle.text = Html.fromHtml(titleResult)
            }else{
                binding.tvMaterialTitle.text = title
            }

        } else {
            binding.tvMaterialTitle.text = ""
        }


        // 资料大小
        var fileSize: Long = model.bean?.mdbIndexMaterialBean?.fileSize ?: 0

        val sizeString: String? = FileSizeUtil.formatFileSize(fileSize)?.replace("", "")
        binding.tvMaterialSize.text = sizeString

        // 编号
        val pubCode: String? = model.bean?.mdbIndexMaterialBean?.pubCode
        if(!pubCode.isNullOrEmpty()){
            binding.tvMaterialNumber.text = StringBuilder().append("").append(model.bean?.mdbIndexMaterialBean?.pubCode?:0).toString()
            binding.tvMaterialNumber.visibility = View.VISIBLE
        }else{
            binding.tvMaterialNumber.visibility = View.GONE
        }


        // 图片
        val suffix: String? = model.bean?.mdbIndexMaterialBean?.fileSuffix
        if (suffix != null) {
            when (suffix) {
                "PDF" , "pdf" ->{
                    binding.typeImage.setImageResource(R.mipmap.ic_pdf);
                }
                "epub" ->{
                    binding.typeImage.setImageResource(R.mipmap.ic_pdf);
                }
                "jpg" ->{
                    binding.typeImage.setImageResource(R.mipmap.ic_file_type_mg);
                }
                "png" ->{
                    binding.typeImage.setImageResource(R.mipmap.ic_file_type_mg);
                }
                else ->{
                    binding.typeImage.setImageResource(R.mipmap.ic_pdf);
                }
            }
        } else {
            binding.typeImage.setImageResource(R.mipmap.ic_pdf);
        }


        if (model.bean?.isDownloadRunning == true) { // 文件正在下载中
            binding.tvDownloadStatus.visibility = View.VISIBLE
            binding.pbDownloadProgress.visibility = View.VISIBLE
            binding.tvAction.visibility = View.INVISIBLE
            val progress: Long = model.bean?.progress ?: 0
            val fileLength: Long = model.bean?.fileLength ?: 0
            val process: Int = Math.round(progress * 100.0f / fileLength)
            binding.pbDownloadProgress.progress = process
        } else {
            val hasDownload: Boolean = model.bean?.isDownloadComplete ?: false
            if (hasDownload) {
                bindDownloadState(false)
                binding.tvAction.setOnClickListener {
                    if (loginCallback()) {
                        openMaterial(model, context)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it);
                }
            } else {
                bindDownloadState(true)
                binding.tvAction.setOnClickListener {
                    if (loginCallback()) {
                        model.bean?.let { bean ->
                            EventTracker.trackJzjDataAction(
                                itemView.context,
                                bean.mdbIndexMaterialBean?.categoryId?.toString(),
                                bean.mdbIndexMaterialBean?.categoryName,
                                bean.mdbIndexMaterialBean?.materialId?.toString(),
                                bean.mdbIndexMaterialBean?.title,
                                bean.mdbIndexMaterialBean?.fileSuffix,
                                ""
                            )
                            actionCallback.invoke(bean)
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it);
                }
            }
        }

        binding.checkbox.visibility = if (isSelectMode) View.VISIBLE else View.GONE
        var isSelected = model.bean?.isSelected ?: false
        if (isSelectMode) {
            binding.tvAction.visibility = View.GONE

        }
        // 是否选中了该资料
        if (isSelected) {
            binding.checkbox.isChecked = true
        } else {
            binding.checkbox.isChecked = false
        }
        binding.checkbox.setOnClickListener {
            // 更新状态
            binding.checkbox.isChecked = !isSelected
            // 通知选中状态变化
            listener?.onSelectionChanged(!isSelected, model)
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

        itemView.setOnClickListener(ItemClickHandler(model))
    }

    private fun openMaterial(model: IndexMaterialItemModel, context: Context?) {
        when (model.bean?.fileSuffix) {
            "JPG", "PNG", "jpg", "png" -> {
                val intent = ImageViewerActivity
                        .newIntent(context, model.bean?.fileLocalPath)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(intent)
            }
            "PDF", "pdf", "epub" -> {
                // 打开PDF
                val shareModel = ShareModel()
                shareModel.id = model.bean?.mdbIndexMaterialBean?.materialId?.toLong() ?: 0.toLong()
                shareModel.title = model.bean?.mdbIndexMaterialBean?.title ?: ""
                val paperId: Int = model.bean?.mdbIndexMaterialBean?.materialId ?: 0
                shareModel.shareUrlH5 = StringBuilder().append("").append(paperId).append(".html").toString()
                PdfViewActivity.startPdfView(
                        context,
                        model.bean?.fileLocalPath,
                        model.bean?.mdbIndexMaterialBean?.title,
                        true,
                        shareModel,
                        true)
            }
            else -> {
            }
        }

        model.itemClickListener?.onItemClick(model.bean)
    }

    /**
     * @isDownload true:下载 false:打开
     */
    private fun bindDownloadState(isDownload: Boolean) {
        binding.tvDownloadStatus.visibility = View.GONE
        binding.pbDownloadProgress.visibility = View.INVISIBLE
        binding.tvAction.visibility = View.VISIBLE
        binding.tvAction.text = if (isDownload) "" else ""
        binding.tvAction.setTextColor(ContextCompat.getColor(itemView.context, if (isDownload) R.color.white
        else com.velrono.data.R.color.app_theme_primary_color))
        binding.tvAction.i(ContextCompat.getColor(itemView.context, if (isDownload)
            com.velrono.data.R.color.app_theme_primary_color else R.color.white)).e()
    }

    override fun recycle() {

    }

    private class ItemClickHandler(private val model: IndexMaterialItemModel) : View.OnClickListener {
        override fun onClick(v: View) {
            model.itemClickListener?.onItemClick(model.bean)
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
