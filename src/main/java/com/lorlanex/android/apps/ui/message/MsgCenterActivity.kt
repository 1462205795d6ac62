package com.lorlanex.android.apps.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.message.model.UnreadCountManager
import app.msg.presenter.ReadContract
import app.msg.presenter.ReadPresenterImpl
import app.ui.binding.ActivityMsgCenterBinding
import com.AppBaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.api.response.SearchAllUnreadResponse
import com.lorlanex.android.apps.ui.message.widget.MsgTabView

/**
 * 消息中心: a tab each for the interactive messages and the followed authors' new content, each
 * tab with its unread count; 全部已读 marks every message read.
 */
class MsgCenterActivity : AppBaseActivity(), ReadContract.ReadView {

    private lateinit var binding: ActivityMsgCenterBinding
    private val readPresenter = ReadPresenterImpl<ReadContract.ReadView>()
    private val fragments = listOf<BaseMsgFragment>(InteractiveMsgFragment.newInstance(), SelvoDorFragment.newInstance())

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MsgCenterActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMsgCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvToolbarTitle.setText(R.string.msg_center_title)
        binding.ivTitleBarBack.setOnClickListener { finish() }
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.customView = tabView(position, UnreadCountManager.unreadLiveData.value)
        }.attach()
        readPresenter.onAttach(this)
        binding.tvAllRead.setOnClickListener { readPresenter.markAllRead() }
        UnreadCountManager.unreadLiveData.observe(this, object : Observer<SearchAllUnreadResponse.Data?> {
            override fun onChanged(data: SearchAllUnreadResponse.Data?) {
                for (i in fragments.indices) {
                    val tab = binding.tabLayout.getTabAt(i) ?: continue
                    // A tab keeps its old custom view when given a new one, so it lets go of it first.
                    tab.customView = null
                    tab.customView = tabView(i, data)
                }
            }
        })
        loadUnreadCount()
    }

    private fun tabView(position: Int, data: SearchAllUnreadResponse.Data?): MsgTabView {
        val count = if (position == 0) data?.useractionCount else data?.focusCount
        return MsgTabView.Builder(this)
            .setText(resources.getStringArray(R.array.msg_center_tabs)[position])
            .setBadgeCount(count?.toLong())
            .build()
    }

    fun loadUnreadCount() {
        UnreadCountManager.loadUnreadCount()
    }

    override fun onMarkAllReadSuccess() {
        UnreadCountManager.clearAll()
        // The rows come again from the server, now shown read.
        fragments.filter { it.isAdded }.forEach { it.refreshData() }
    }

    override fun onMarkAllReadFailure(e: Throwable?) {
    }

    override fun onMarkSingleReadSuccess(msgId: Long, type: Int, position: Int) {
    }

    override fun onMarkSingleReadFailure(e: Throwable?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        readPresenter.onDetach()
    }
}
