/*
 * Binds one material row: the title (with search keywords coloured), the formatted size, the
 * publication code, a type icon, the download state, a selection checkbox and the click handlers.
 * onBindViewHolder reads everything from model.bean and its mDBIndexMaterialBean. It shows either
 * a progress bar or an action button, set up through bindDownloadState, and wires that button to
 * openMaterial or actionCallback. Button clicks do their work only when loginCallback returns
 * true. Callers set isSelectMode and listener before binding, and both the row click and
 * openMaterial report the bean to model.itemClickListener.
 */
package app.empty.state

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.EventTracker
import app.edu.core.base.adapter.BaseViewHolder
import app.html.util.FileSizeUtil
import app.index.material.adapter.IndexMaterialAdapter.MaterialCheckListener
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
    /**
     * Gets checkbox toggles; when it is null, a toggle only changes the checkbox on screen.
     */
    var listener: MaterialCheckListener? = null

    /**
     * Read only during binding, so a change shows after the row is bound again.
     */
    var isSelectMode: Boolean = false

    override fun onBindViewHolder(context: Context?, model: IndexMaterialItemModel, position: Int) {
        super.onBindViewHolder(context, model, position)
        val title = model.bean?.mDBIndexMaterialBean?.title
        // A null or empty title clears the text, so a recycled row does not keep the previous
        // title.
        if (!title.isNullOrEmpty()) {
            //key高亮显示
            if (!model.searchKeyWork.isNullOrEmpty()) {
                // Turns the highlight markers around matched keywords into font tags; the mask
                // keeps only the RGB bits of the theme colour, e.g. 0xFF1E88E5 and 0xFFFFFF gives
                // 0x1E88E5.
                var titleResult = title.replace("<highlight>", "<font color=\"${("").format(0xFFFFFF and ContextCompat.getColor(itemView.context,R.color.theme_app_primary_color))}\">").replace("</highlight>", "</font>")
                binding.titleText.text = Html.fromHtml(titleResult)
            }else{
                binding.titleText.text = title
            }

        } else {
            binding.titleText.text = ""
        }


        // 资料大小
        var fileSize: Long = model.bean?.mDBIndexMaterialBean?.fileSize ?: 0

        val sizeString: String? = FileSizeUtil.formatFileSize(fileSize)?.replace("", "")
        binding.sizeText.text = sizeString

        // 编号
        val pubCode: String? = model.bean?.mDBIndexMaterialBean?.pubCode
        // The code line is shown only for a non-empty pubCode; GONE removes its space otherwise.
        if(!pubCode.isNullOrEmpty()){
            binding.numberText.text = StringBuilder().append("").append(model.bean?.mDBIndexMaterialBean?.pubCode?:0).toString()
            binding.numberText.visibility = View.VISIBLE
        }else{
            binding.numberText.visibility = View.GONE
        }


        // 图片
        val suffix: String? = model.bean?.mDBIndexMaterialBean?.fileSuffix
        if (suffix != null) {
            // Matching is case sensitive, so "JPG" or "PNG" falls to else; every case except
            // lowercase jpg and png, including a null suffix, shows the PDF icon.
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


        // While downloading, the progress views replace the button; INVISIBLE keeps the button's
        // layout space so the row does not shift.
        if (model.bean?.isDownloadRunning() == true) { // 文件正在下载中
            binding.downloadStatusText.visibility = View.VISIBLE
            binding.downloadProgress.visibility = View.VISIBLE
            binding.actionText.visibility = View.INVISIBLE
            val progress: Long = model.bean?.progress ?: 0
            val fileLength: Long = model.bean?.fileLength ?: 0
            // Progress as a rounded percent: 512 of 2048 bytes gives round(25.0) = 25.
            val process: Int = Math.round(progress * 100.0f / fileLength)
            binding.downloadProgress.progress = process
        } else {
            // A finished download gets the open action; any other state gets the download action.
            val hasDownload: Boolean = model.bean?.isDownloadComplete ?: false
            if (hasDownload) {
                bindDownloadState(false)
                binding.actionText.setOnClickListener {
                    // loginCallback runs on each click; when it returns false nothing opens, but
                    // the click is still tracked.
                    if (loginCallback()) {
                        openMaterial(model, context)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it);
                }
            } else {
                bindDownloadState(true)
                binding.actionText.setOnClickListener {
                    if (loginCallback()) {
                        // With a null bean, neither the event nor the callback fires.
                        model.bean?.let { bean ->
                            EventTracker.trackJzjDataAction(
                                itemView.context,
                                bean.mDBIndexMaterialBean?.categoryId?.toString(),
                                bean.mDBIndexMaterialBean?.categoryName,
                                bean.mDBIndexMaterialBean?.materialId?.toString(),
                                bean.mDBIndexMaterialBean?.title,
                                bean.mDBIndexMaterialBean?.fileSuffix,
                                ""
                            )
                            // Starting the download is left to the caller; this row shows progress
                            // only after a later bind finds isDownloadRunning true.
                            actionCallback.invoke(bean)
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it);
                }
            }
        }

        // Runs after the download branch, so in select mode the action button ends GONE whatever
        // that branch set.
        binding.checkBox.visibility = if (isSelectMode) View.VISIBLE else View.GONE
        var isSelected = model.bean?.isSelected ?: false
        if (isSelectMode) {
            binding.actionText.visibility = View.GONE

        }
        // 是否选中了该资料
        if (isSelected) {
            binding.checkBox.isChecked = true
        } else {
            binding.checkBox.isChecked = false
        }
        // Each click sends the negation of the isSelected value read at bind time; the next toggle
        // depends on a rebind with the updated bean.
        binding.checkBox.setOnClickListener {
            // 更新状态
            binding.checkBox.isChecked = !isSelected
            // 通知选中状态变化
            listener?.onSelectionChanged(!isSelected, model)
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

        // A new handler on each bind, so the click reports the model bound now.
        itemView.setOnClickListener(ItemClickHandler(model))
    }

    /**
     * Chooses a viewer by the bean's suffix. Images use the image viewer, with
     * FLAG_ACTIVITY_NEW_TASK so a non-Activity context can start it. Documents go to the PDF
     * viewer with a share model.
     */
    private fun openMaterial(model: IndexMaterialItemModel, context: Context?) {
        when (model.bean?.getFileSuffix()) {
            "JPG", "PNG", "jpg", "png" -> {
                val intent = ImageViewerActivity
                        .createIntent(context, model.bean?.getFileLocalPath())
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // context must be non-null here; the !! throws otherwise.
                context!!.startActivity(intent)
            }
            "PDF", "pdf", "epub" -> {
                // 打开PDF
                val shareModel = ShareModel()
                // A missing materialId gives id 0 and a share link of 0 followed by .html.
                shareModel.id = model.bean?.mDBIndexMaterialBean?.materialId?.toLong() ?: 0.toLong()
                shareModel.title = model.bean?.mDBIndexMaterialBean?.title ?: ""
                val paperId: Int = model.bean?.mDBIndexMaterialBean?.materialId ?: 0
                shareModel.shareUrlH5 = StringBuilder().append("").append(paperId).append(".html").toString()
                PdfViewActivity.startPdfView(
                        context,
                        model.bean?.getFileLocalPath(),
                        model.bean?.mDBIndexMaterialBean?.title,
                        true,
                        shareModel,
                        true)
            }
            else -> {
            }
        }

        // Runs after every branch, including an unmatched suffix where nothing opened.
        model.itemClickListener?.onItemClick(model.bean)
    }

    /**
     * @isDownload true:下载 false:打开
     */
    private fun bindDownloadState(isDownload: Boolean) {
        // Hides the progress views and shows the button; text and content colours swap between
        // white and the theme colour depending on the mode.
        binding.downloadStatusText.visibility = View.GONE
        binding.downloadProgress.visibility = View.INVISIBLE
        binding.actionText.visibility = View.VISIBLE
        binding.actionText.text = if (isDownload) "" else ""
        binding.actionText.setTextColor(ContextCompat.getColor(itemView.context, if (isDownload) R.color.white
        else com.velrono.data.R.color.app_theme_primary_color))
        binding.actionText.setContentColor(ContextCompat.getColor(itemView.context, if (isDownload)
            com.velrono.data.R.color.app_theme_primary_color else R.color.white)).invalidate()
    }

    /**
     * Nothing is released here; each bind replaces all listeners.
     */
    override fun recycle() {

    }

    /**
     * Holds its model, sends the bean to the item listener on click, and records the click for
     * auto-tracking.
     */
    private class ItemClickHandler(private val model: IndexMaterialItemModel) : View.OnClickListener {
        override fun onClick(v: View) {
            model.itemClickListener?.onItemClick(model.bean)
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
