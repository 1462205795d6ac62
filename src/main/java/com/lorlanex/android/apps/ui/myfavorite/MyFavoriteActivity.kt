/*
 * A screen that holds two swipeable favorite lists in a ViewPager2 with linked tabs. onCreate
 * inflates the view binding, then setupTabs installs a FragmentStateAdapter. That adapter creates
 * the article list at position 0 and the question list at position 1. A TabLayoutMediator names
 * each tab from the my_favorite string array.
 */
package com.lorlanex.android.apps.ui.myfavorite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.AppBaseActivity
import com.lorlanex.android.apps.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.ActivityMyFavoriteBinding

class MyFavoriteActivity : AppBaseActivity() {

    lateinit var mBinding: ActivityMyFavoriteBinding

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MyFavoriteActivity::class.java)
            context.startActivity(intent)
        }
    }

    private class MyFavoriteStateAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    FavoriteArticleFragment.newInstance()
                }
                1 -> {
                    FavoriteQuestionAndAnswerFragment.newInstance()
                }
                else -> {
                    // This cannot be reached while getItemCount stays 2. Adding a page needs a new
                    // branch here and a matching count.
                    throw RuntimeException("Unknown position:$position")
                }
            }
        }

        override fun getItemCount() = 2
    }

    class TabLabelBinder(private val labels: Array<String>) : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            // The labels array must hold at least getItemCount entries, or this index throws
            // ArrayIndexOutOfBoundsException.
            tab.setText(labels[position])
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMyFavoriteBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setupTabs()
    }

    private fun setupTabs() {
        val topTabs = resources.getStringArray(R.array.my_favorite)
        // The adapter must be set before attach, because attach rejects a ViewPager2 that has
        // none. Passing the activity's lifecycle ties the pages' fragment state to this screen.
        mBinding.viewPager.adapter = MyFavoriteStateAdapter(supportFragmentManager, lifecycle)
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager,
                TabLabelBinder(topTabs)).attach()
    }
}
