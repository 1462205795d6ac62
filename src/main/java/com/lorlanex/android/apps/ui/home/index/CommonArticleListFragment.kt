/*
 * Base fragment for article lists, which subclasses specialise by supplying a view binding and an
 * adapter. onCreateView builds the binding first. initViews then finds the list in it, installs a
 * vertical LinearLayoutManager, the adapter and the spacing, and routes refresh and load-more
 * gestures to refresh and loadMore. Those two hooks do nothing unless a subclass overrides them.
 */
package com.lorlanex.android.apps.ui.home.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.lorlanex.android.apps.R
import com.lorlanex.android.platform.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import app.ui.common.BaseRecyclerAdapter

/**
 * 咨询列表
 *
 * @param T 子类对应的列表适配器类型
 * @param VB 子类对应的 ViewBinding 类型
 */
abstract class CommonArticleListFragment<T : BaseRecyclerAdapter<*>, VB : ViewBinding> :
        BaseFragment() {

    /**
     * Set in onCreateView. Reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: VB
    private var recyclerView: RecyclerView? = null
    private var adapter: T? = null

    val binding: VB
        get() = _binding

    fun getAdapter() = adapter
    fun getRecyclerView() = recyclerView

    fun setAdapter(adapter: T?) {
        this.adapter = adapter
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before initViews runs, because initViews looks up its views
        // through binding.
        _binding = createBinding(inflater, container)
        initViews()
        return _binding.root
    }

    /**
     * 创建视图绑定，各个子类对应的即可
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * 创建列表的适配器
     */
    abstract fun createAdapter(): T

    private fun initViews() {
        // The layout needs a view with id recycler_view. If it is missing, recyclerView stays
        // null, the apply block is skipped and adapter stays null.
        recyclerView = binding.root.findViewById(R.id.recycler_view)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@CommonArticleListFragment.context)
            // The qualifiers are required because inside apply, plain adapter and setAdapter
            // resolve to the RecyclerView's own members. This line stores the new adapter on the
            // fragment, and the next line hands it to the list.
            this@CommonArticleListFragment.adapter = createAdapter()
            setAdapter(this@CommonArticleListFragment.adapter)
            addItemDecoration(ItemSpacing())
        }
        // The refresh layout is optional. Without a smart_refresh_layout view, the list still
        // shows but no refresh or load-more callbacks fire.
        val smartRefreshLayout = binding.root.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        smartRefreshLayout?.apply {
            setOnRefreshListener { refresh() }
            setOnLoadMoreListener { loadMore() }
        }
    }

    open fun onRetry() {}

    open fun refresh() {}

    open fun loadMore() {}
}
