/*
 * Shows a paged list of materials for one second-level category, with channel and label filters,
 * and tracks downloads that are running. The category bean comes in through the arguments in
 * onCreate. onCreateView then builds and attaches a presenter and wires the views. The presenter
 * answers through the show and error callbacks, which replace or append adapter data and end the
 * refresh layout's animations. Filter choices reach the fragment through channelLiveData. While
 * any download runs, a handler message repeats every second and saves the adapter's items through
 * the presenter.
 */
package com.lorlanex.android.apps.ui.home.index

import android.graphics.Rect
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.garledor.android.download.MyDownloadInfo
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.api.response.IndexMaterialClassifyRes.Channel
import com.lorlanex.android.apps.api.response.IndexMaterialLabelRes.Label
import com.lorlanex.android.apps.api.response.IndexSecondCategoryRes.SecondCategoryBean
import com.lorlanex.android.apps.ui.base.AppBaseFragment
import com.lorlanex.android.apps.ui.home.index.model.IndexMaterialModel
import com.lorlanex.android.platform.utils.DisplayUtils

import androidx.lifecycle.MutableLiveData

import com.garledor.android.download.DownloadManager
import app.ui.binding.FragmentIndexMaterialBinding
import app.home.index.adapter.IndexMaterialAdapter
import app.home.index.presenter.MaterialContract
import app.home.index.presenter.IndexMaterialPresenter
import app.analytics.UserInfoHelper
import app.analytics.PreferenceStore
import app.analytics.DialogUtils
import app.html.util.ToastUtil
import app.html.util.NetworkUtils
import account.AccountPrefs
import account.OneKeyLoginHelper
import app.route.RouteNavigator
import app.http.state.ListItem

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlin.jvm.JvmStatic

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 展示第二分类的资料列表
 */
class IndexMaterialFragment : AppBaseFragment(), MaterialContract.MaterialView {
    companion object {
        @JvmStatic
        fun newInstance(
            secondCategoryBean: SecondCategoryBean?,
            param2: String
        ): IndexMaterialFragment {
            // Only the bean is stored, under the "bean" key that onCreate reads back; param2 is
            // never stored.
            val fragment = IndexMaterialFragment()
            val args = Bundle()
            args.putParcelable("bean", secondCategoryBean)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 列表适配器
     */
    private lateinit var mAdapter: IndexMaterialAdapter

    /**
     * 数据绑定类
     */
    private lateinit var binding: FragmentIndexMaterialBinding

    /**
     * Built in initPresenter, attached in onCreateView and detached in onDetach.
     */
    private lateinit var presenter: MaterialContract.MaterialPresenter<MaterialContract.MaterialView>

    /**
     * 传递的二级分类数据
     */
    private var category: SecondCategoryBean? = null

    /**
     * 当前选择的频道
     */
    private var channel: Channel? = null

    /**
     * 当前label_id
     */
    private var labelId: Int? = null

    /**
     * 数据模型，暂存当前显示的数据
     */
    private var model = IndexMaterialModel()

    /**
     * 没有默认选择的筛选条件
     */
    private val channelLiveData: MutableLiveData<Pair<Channel?, Label?>> = MutableLiveData()

    /**
     * 校验下载任务是否有任务在执行，全局有任务执行数据get就会返回
     *
     * @return Observable<Boolean>
     */
    private val hasDownloadingTasks: Observable<Boolean>
        get() = Observable.create { subscriber ->
            // 后台是否有任务在执行
            val downloadTasks: List<MyDownloadInfo>? = mDownloadManager.getDownloadingList()
            // 全局有任务执行数据get就会返回
            val isExit = downloadTasks != null && downloadTasks.size > 0
            // Emits exactly one value and completes. The value is true only when the downloading
            // list is non-null and non-empty. Because this is a getter, each read creates a new
            // Observable that checks the list again.
            subscriber.onNext(isExit)
            subscriber.onCompleted()
        }

    /**
     * Assigned in initPresenter, so hasDownloadingTasks and handleFragmentMessage must not run
     * before onCreateView.
     */
    private lateinit var mDownloadManager: DownloadManager

    /**
     * Stays null until the first setLoadingState call, so until then pollDownloadState has no
     * pending message to remove.
     */
    private var handler: AppBaseFragment.FragmentHandler? = null


    private fun initPresenter() {
        mDownloadManager = DownloadManager.getInstance(context?.applicationContext)
        // A missing bean becomes category id -1. The category ids are passed as a lambda, so they
        // are read on each call rather than once here.
        presenter = IndexMaterialPresenter(
            context,
            category?.id ?: -1,
            {
                // 获取当前的科目ID
                if (context != null) {
                    // The context check comes first because requireContext throws when the
                    // fragment is not attached; in that case null is returned.
                    UserInfoHelper.getIntentCategoryIds(requireContext())
                } else {
                    null
                }
            },
            mDownloadManager
        )
    }

    private fun initViews() {
        binding.statusView.apply {
            loadingView = this
            setOnClickListener {
                loadingView?.hideView()
                // Retry depends on the filter. With no channel chosen it does a full refresh;
                // otherwise it reloads the first page of the current channel and label.
                if (channel == null) {
                    presenter.refreshMaterials()
                } else {
                    presenter.loadMaterialPage(channel?.id, labelId, true)
                }
            }
        }
        // Adapter
        mAdapter = IndexMaterialAdapter(
            requireActivity(),
            { item ->
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    // The checks run in order. Without any network a toast is shown. On mobile
                    // data, when the stored preference forbids mobile downloads, the Wi-Fi warning
                    // is shown. Only otherwise does the presenter download the item.
                    ToastUtil.showPlainMessage(context, "当前无网络...")
                } else if (!PreferenceStore.isDownloadUseMobileNetwork(requireActivity())
                    && NetworkUtils.isMobileNetwork(context)
                ) {
                    DialogUtils.showWifiWarning(activity)
                } else {
                    presenter.downloadMaterial(item)
                }
            },
            { checkLoginStatus() }
        )
        // Recycler
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@IndexMaterialFragment.context)
            adapter = this@IndexMaterialFragment.mAdapter
        }
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The cast relies on the adapter set just above being an IndexMaterialAdapter.
                val adapter =
                    parent.adapter as IndexMaterialAdapter
                val position = parent.getChildAdapterPosition(view)
                // View types are compared with a layout id. Example: a material row gets 20dp on
                // top and 16dp on each side. Any other row gets 20dp on top, except position 0,
                // which gets no offset.
                if (adapter.getItemViewType(position) == R.layout.item_index_material) {
                    outRect.top = DisplayUtils.dip2px(context, 20f)
                    outRect.left = DisplayUtils.dip2px(context, 16f)
                    outRect.right = DisplayUtils.dip2px(context, 16f)
                } else {
                    if (position != 0) {
                        outRect.top =
                            DisplayUtils.dip2px(context, 20f)
                    }
                }
            }
        })
        //RefreshLayout
        binding.smartRefreshLayout.apply {
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Pull-to-refresh passes true and load-more passes false, which matches the
                    // refresh flag the show callbacks use to replace or append data.
                    presenter.loadMaterialPage(channel?.id, labelId, true)
                }
            })
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    presenter.loadMaterialPage(channel?.id, labelId, false)
                }
            })
        }

        //过滤项
        binding.indexMaterialClassifyView.mMaterialClassisy = channelLiveData
        // channel
        channelLiveData.observe(viewLifecycleOwner) { selection ->
            channel = selection.first
            // When no label is selected, labelId becomes null, so later refresh and load-more
            // requests drop the label filter.
            labelId = selection.second?.id
            //选择了频道
            if (selection.first != null) {
                //选择了标签
                if (selection.second != null) {
                    // With both a channel and a label selected, only the first page of that
                    // filtered list is requested.
                    presenter.loadMaterialPage(channel?.id, labelId, true)
                } else {
                    //未选择标签
                    (model.indexMaterialClassifyModel?.labelList as? MutableList)?.clear()
                    // A channel without a label clears the cached label list and asks for that
                    // channel's classification. The clear only happens when the list is a
                    // MutableList at runtime.
                    presenter.loadClassifyChannels(channel?.id)
                }
            } else {
                //未选择频道
                presenter.loadClassifyChannels(channel?.id)
            }
        }
    }

    /**
     * The check runs on the IO scheduler and its result arrives on the main thread. When nothing
     * is downloading, pending poll messages are removed, which ends the one-second loop in
     * handleFragmentMessage. Errors are ignored.
     */
    private fun pollDownloadState() {
        hasDownloadingTasks.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Subscriber<Boolean>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {}
                override fun onNext(isExist: Boolean?) {
                    val handler = this@IndexMaterialFragment.handler
                    // A null result counts as "nothing downloading".
                    if (isExist != true && handler != null) {
                        handler.removeMessages(messageWhat)
                    }
                }
            })
    }

    /**
     * 检查登录状态，没有登入则进入登入页面，用于下载的时候校验
     */
    private fun checkLoginStatus(): Boolean {
        // Returns false and opens a login screen when an activity exists and the user has no
        // passport. One-key login is used when AccountPrefs reports the user is not logged in;
        // otherwise phone login opens. Without an activity it returns true.
        if (activity != null && !UserInfoHelper.hasPassport()) {
            //去登入
            if (!AccountPrefs.isLoggedIn(activity)) {
                OneKeyLoginHelper(requireActivity()).startOneKeyLogin()
            } else {
                RouteNavigator.openPhoneLogin(activity)
            }
            return false
        }
        return true
    }


    /**
     * Non-empty refresh data replaces the adapter contents, and a non-empty next page is appended.
     * An empty next page marks no more data. An empty refresh changes nothing and does not finish
     * the refresh animation. In every case the download state is polled afterwards.
     */
    override fun showRecommendList(dataList: List<ListItem>, refresh: Boolean) {
        if (!dataList.isEmpty()) {
            if (refresh) {//刷新
                binding.smartRefreshLayout.finishRefresh()
                mAdapter.setData(dataList)
                mAdapter.notifyDataSetChanged()
            } else {//加载更多
                binding.smartRefreshLayout.finishLoadMore()
                mAdapter.addData(dataList)
                mAdapter.notifyDataSetChanged()
            }
        } else {
            if (!refresh) {//加载更多
                //没有更多了
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }
        pollDownloadState()
    }

    /**
     * Same list handling as showRecommendList, but without polling download state.
     */
    override fun showMoreList(dataList: List<ListItem>, refresh: Boolean) {
        if (!dataList.isEmpty()) {
            if (refresh) {//刷新
                binding.smartRefreshLayout.finishRefresh()
                mAdapter.setData(dataList)
                mAdapter.notifyDataSetChanged()
            } else {//加载更多
                binding.smartRefreshLayout.finishLoadMore()
                mAdapter.addData(dataList)
                mAdapter.notifyDataSetChanged()
            }
        } else {
            if (!refresh) {//加载更多
                //没有更多了
                binding.smartRefreshLayout.setNoMoreData(true)
            }
        }
    }

    override fun showDownloadList(dataList: List<ListItem>) {
        // The list argument is not used; only a redraw of the current adapter data happens.
        mAdapter.notifyDataSetChanged()
    }

    override fun showLabels(list: List<Label>?) {
        binding.indexMaterialClassifyView?.bindLabelList(list)
    }

    override fun showChannels(list: List<Channel>?) {
        binding.indexMaterialClassifyView.bindChannelList(list)
    }

    override fun showDownloadError(t: Throwable) {
        // Ends both refresh and load-more before showing the error on the status view.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        loadingView?.showThrowableError(t)
    }

    override fun showRecentError(t: Throwable) {
        ToastUtil.showPlainMessage(context, "下载失败")
    }

    override fun showLoadError(t: Throwable) {
        ToastUtil.showPlainMessage(activity, "获取数据失败，请重试~")
    }

    override fun showClassifyError(t: Throwable) {
        ToastUtil.showPlainMessage(activity, "获取数据失败，请重试~")
    }

    override fun showMoreError(t: Throwable) {
        ToastUtil.showPlainMessage(activity, "获取数据失败，请重试~")
    }

    override fun setLoadingState(isLoading: Boolean) {
        // isLoading is ignored. Removing the pending message first keeps at most one poll message
        // queued, and sending it at once starts the loop.
        if (handler == null) {
            handler = AppBaseFragment.FragmentHandler(this)
        }
        handler!!.removeMessages(messageWhat)
        handler!!.sendEmptyMessage(messageWhat)
    }

    override fun hideLoadingView() {
        super.hideLoadingView()
        // Also ends the pull-to-refresh animation, which the base class call does not do.
        binding.smartRefreshLayout.finishRefresh()
    }

    /**
     * 1.刷新
     * 2.重置筛选条件
     * 3.重置滑动到初始位置
     * 4.补充刷新列表
     */
    fun resetCategory(isNeedRefresh : Boolean = true) {
        // With isNeedRefresh, the app bar is moved back to offset 0, the list scrolls to the top
        // and only the load-more animation is triggered. The filter reset and reload below always
        // run.
        if (isNeedRefresh) {
            // The cast requires the app bar's parent to be a CoordinatorLayout.
            val behavior = (binding.appbar.layoutParams as CoordinatorLayout.LayoutParams).behavior
            if (behavior is AppBarLayout.Behavior) {
                if (behavior.topAndBottomOffset != 0) {
                    behavior.setTopAndBottomOffset(0)
                }
            }
            val itemCount = binding.recyclerView?.adapter?.itemCount ?: 0
            // scrollToPosition is called only when the adapter has items.
            if (itemCount > 0) {
                binding.recyclerView?.scrollToPosition(0)
            }
            binding.smartRefreshLayout.autoLoadMoreAnimationOnly()
        }
        // Clearing channel also makes a status-view retry use refreshMaterials instead of a
        // filtered page load.
        channel = null
        labelId = null
        presenter.refreshMaterials()

        // The filter view gets empty channel and label lists, so old filter choices are no longer
        // shown after the reset.
        binding.indexMaterialClassifyView?.bindChannelList(ArrayList())
        binding.indexMaterialClassifyView?.bindLabelList(ArrayList())

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "bean" leaves category null, which later becomes presenter id -1.
            category = it.getParcelable("bean")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's own layoutInflater and attaches nothing to container; the framework
        // adds the returned root view.
        binding = FragmentIndexMaterialBinding.inflate(layoutInflater)
        // When the view is created again, the old presenter is detached before a new one replaces
        // it.
        if (::presenter.isInitialized) {
            presenter.onDetach()
        }
        initPresenter()
        binding.smartRefreshLayout.autoLoadMoreAnimationOnly()
        // The presenter is attached and asked to refresh before initViews creates mAdapter and the
        // listeners.
        presenter.onAttach(this)
        presenter.refreshMaterials()
        initViews()
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the onAttach call in onCreateView.
        presenter.onDetach()
    }

    /**
     * The single message code shared by setLoadingState, pollDownloadState and
     * handleFragmentMessage.
     */
    private val messageWhat = 0x01

    override fun handleFragmentMessage(fragment: AppBaseFragment?, msg: Message?) {
        super.handleFragmentMessage(fragment, msg)
        val what = msg?.what
        if (what == messageWhat) {
            // While a download is running, the message posts itself again after 1000 ms. Example:
            // sent at 0 s, repeated at 1 s and at 2 s, then it stops at the first check that finds
            // the list empty.
            val downloadTasks = mDownloadManager.getDownloadingList()
            if (downloadTasks != null && downloadTasks.size > 0) {
                handler!!.sendEmptyMessageDelayed(messageWhat, 1000L)
            }
            // Runs on every poll message, including the last one, which does not reschedule. Null
            // adapter items are dropped and the rest is copied into a new list.
            presenter.saveMaterials(ArrayList(mAdapter.datas.filterNotNull()))
        }
    }
}
