package app.empty.state

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.edu.core.base.adapter.BaseViewHolder
import app.redirect.AppRedirector
import app.ui.binding.ItemIndexRecommendBannerBinding
import app.ui.binding.RecommendBannerBinding
import com.bumptech.glide.Glide
import com.lorlanex.android.apps.api.response.BannersRes
import com.lorlanex.android.apps.ui.home.index.model.IndexRecommendBannerModel

/**
 * Banner row of the recommend and question-and-answer lists: one page a banner picture, turning
 * by itself; a tap opens the banner's link through AppRedirector (web links in the browser, app
 * links such as an article or a question on their page). The pages are rebuilt while the model's
 * isNeedRender is set, which the bind then clears, or when the row shows another model.
 */
class RecommendBannerViewHolder(val binding: ItemIndexRecommendBannerBinding) :
    BaseViewHolder<IndexRecommendBannerModel>(binding.root) {

    private val pageAdapter = PageAdapter()

    init {
        binding.bannerView.setAdapter(pageAdapter)
    }

    override fun onBindViewHolder(context: Context?, model: IndexRecommendBannerModel, position: Int) {
        super.onBindViewHolder(context, model, position)
        if (model.isNeedRender || pageAdapter.banners !== model.dataList) {
            pageAdapter.banners = model.dataList ?: emptyList()
            pageAdapter.notifyDataSetChanged()
            model.isNeedRender = false
        }
    }

    private class PageAdapter : RecyclerView.Adapter<PageAdapter.PageHolder>() {

        var banners: List<BannersRes.Data> = emptyList()

        class PageHolder(val pageBinding: RecommendBannerBinding) :
            RecyclerView.ViewHolder(pageBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val pageBinding =
                RecommendBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // ViewPager2 requires its pages to fill it.
            pageBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            pageBinding.image.scaleType = ImageView.ScaleType.CENTER_CROP
            return PageHolder(pageBinding)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val banner = banners[position]
            val image = holder.pageBinding.image
            Glide.with(image.context)
                .load(banner.picUrl)
                .into(image)
            image.contentDescription = banner.title
            image.setOnClickListener {
                AppRedirector.redirect(it.context, banner.linkUrl ?: "")
            }
        }

        override fun getItemCount(): Int = banners.size
    }
}
