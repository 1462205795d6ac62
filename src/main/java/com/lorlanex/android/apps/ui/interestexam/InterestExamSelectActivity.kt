/*
 * Lets the user choose interest categories from a two-column grid and saves the choice to local
 * preferences, then, for users with a passport, to the presenter. onCreate binds the views,
 * attaches the presenter and asks it for categories. The presenter answers through showCategories
 * or showCategoryError. submit stores the choice and posts a change event when it differs from
 * what was stored before. It then either waits for the presenter's showSaveSuccess or
 * showSaveError callback, or finishes at once. fromStart decides whether the title-bar buttons act
 * and whether finishing opens HomeActivity or returns RESULT_OK.
 */
package com.lorlanex.android.apps.ui.interestexam

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.lorlanex.android.apps.MyApp
import com.lorlanex.android.apps.R
import com.lorlanex.android.apps.ui.home.HomeActivity
import com.lorlanex.android.apps.ui.home.widget.GridItemDecoration
import com.lorlanex.android.apps.ui.interestexam.entity.IntentCategory
import com.lorlanex.android.apps.ui.interestexam.entity.InterestCategory
import com.lorlanex.android.platform.BaseActivity
import com.lorlanex.android.platform.utils.DisplayUtils

import app.event.bus.EventMessage
import app.event.bus.UiEvent
import app.ui.binding.SelectExamActivityBinding
import app.interest.category.mvp.InterestCategoryContract
import app.interest.category.mvp.InterestCategoryAdapter
import app.interest.category.mvp.InterestCategoryPresenter
import app.interest.category.item.InterestCategoryItem
import app.analytics.EventTracker
import app.analytics.IntentCategoryUtils
import app.analytics.PreferenceStore
import app.analytics.UserInfoHelper
import app.http.state.ListItem
import app.html.util.LoadingDialogs
import app.html.util.ToastUtil
import app.main.android.platform.adapter.CommonAdapter
import app.push.Logger
import com.google.gson.Gson

class InterestExamSelectActivity : BaseActivity(), InterestCategoryContract.InterestCategoryView {
    /**
     * Read once from the launch intent in onCreate and defaults to false when the extra is absent.
     */
    private var fromStart = false

    lateinit var binding: SelectExamActivityBinding

    lateinit var presenter: InterestCategoryContract.InterestCategoryPresenterContract

    lateinit var adapter: InterestCategoryAdapter<ListItem>

    /**
     * Categories that were stored before this screen opened, read in showCategories; submit
     * compares against them to detect a change.
     */
    private var selectedCategories: Set<IntentCategory>? = null

    /**
     * The full list the presenter delivered; null until showCategories receives a non-empty list.
     */
    var categories: List<InterestCategory>? = null

    /**
     * Remembered from the last submit so that showSaveSuccess can decide whether to show its
     * toast.
     */
    var saving: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromStart = intent.getBooleanExtra(EXTRA_FROM_START, false)
        binding = SelectExamActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingView = binding.statusView
        // Tapping the status view (shown on load error) retries the load; presenter is assigned
        // below, but the listener only runs after onCreate returns.
        binding.statusView.setOnClickListener {
            binding.statusView.showLoading()
            presenter.loadCategories()
        }

        presenter = InterestCategoryPresenter()
        presenter.onAttach(this)

        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.addItemDecoration(
            GridItemDecoration(
                this, 2, DisplayUtils.dip2px(this, 12f),
                DisplayUtils.dip2px(this, 20f)
            )
        )
        adapter = InterestCategoryAdapter(this)
        binding.recyclerView.adapter = adapter

        // Submits only the items checked in the adapter; with none checked it shows a prompt
        // instead.
        binding.textFinish.setOnClickListener {
            val selectedItems: List<InterestCategory> = adapter.getSelectItems()
            if (selectedItems.isNotEmpty()) {
                submit(selectedItems, true)
            } else {
                ToastUtil.showPlainMessage(this, "请选择你感兴趣的职业方向")
            }
        }

        // Without fromStart the right title button is disabled and blank; with it, both title
        // buttons submit every loaded category, or go straight home when nothing has loaded yet.
        if (!fromStart) {
            binding.titleBar.setRightButtonEnable(false)
            binding.titleBar.setRightText("")
        } else {
            val drawableRight = R.mipmap.account_ic_arrow_right
            binding.titleBar.rigTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRight, 0)
            binding.titleBar.rigTextView.compoundDrawablePadding = DisplayUtils.dip2px(this, 2f)
            binding.titleBar.setOnRightClickListener { view, titleBar ->
                if (categories.isNullOrEmpty()) {
                    HomeActivity.start(this)
                    finish()
                } else {
                    submit(checkNotNull(categories), true)
                }
            }
            binding.titleBar.setOnLeftClickListener { view, titleBar ->
                if (categories.isNullOrEmpty()) {
                    HomeActivity.start(this)
                    finish()
                } else {
                    submit(checkNotNull(categories), true)
                }
            }
        }

        // Keeps the finish button's selected look in step with whether any item is checked.
        adapter.setOnItemClickListener(object : CommonAdapter.OnItemClickListener<InterestCategory> {
            override fun onItemClick(item: InterestCategory?) {
                binding.textFinish.isSelected = !adapter.getSelectItems().isEmpty()
            }
        })

        binding.statusView.showLoading()
        presenter.loadCategories()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    /**
     * Every call in this class passes true for saving, which is also stored as the user's
     * confirmed flag.
     */
    private fun submit(selectedItems: List<InterestCategory>, saving: Boolean) {
        this.saving = saving
        // LinkedHashSet keeps the order of selectedItems, so the JSON comparison below is
        // order-sensitive.
        LinkedHashSet<IntentCategory>().run {
            selectedItems.forEach { category ->
                this.add(
                    IntentCategory(category.id, category.name).also { intentCategory ->
                        intentCategory.alias = category.alias
                    })
            }
            PreferenceStore.setUserHasConfirmedIntent(this@InterestExamSelectActivity, saving)
            // The set must be stored before IntentCategoryUtils.getCategoryNames runs below,
            // because that call is given only the context.
            PreferenceStore.setIntentCategories(this@InterestExamSelectActivity, this)
            val gson = Gson()
            // When showCategories never ran, selectedCategories is null and Gson yields "null", so
            // any submitted set counts as a change and the event is posted.
            val oldCategoriesJson = gson.toJson(selectedCategories)
            val newCategoriesJson = gson.toJson(this)
            if (oldCategoriesJson != newCategoriesJson) {
                de.greenrobot.event.EventBus.getDefault().post(EventMessage(UiEvent.ON_CHANGE_SECOND_CATEGORY_ID))
            }
            if (UserInfoHelper.hasPassport()) {
                // 保存考试方向之后再上报注册信息
                val registrationInfo = MyApp.registration
                registrationInfo?.attrs?.channel = IntentCategoryUtils.getCategoryNames(
                    this@InterestExamSelectActivity
                )
                Logger.info(
                    "login",
                    "InterestExamSelectActivity onRegisterNewUser: " + MyApp
                        .registration?.attrs?.url + " /" + " " + MyApp
                        .registration?.attrs?.channel
                )
                EventTracker.trackUserRegistration(this@InterestExamSelectActivity, MyApp.registration)
                // The result arrives later through showSaveSuccess or showSaveError.
                presenter.saveCategories(this@InterestExamSelectActivity)
            } else {
                showSaveSuccess()
                finish()
            }
        }
    }

    override fun showCategories(list: List<InterestCategory>?) {
        // A null or empty list shows the empty state and leaves categories unchanged.
        if (list.isNullOrEmpty()) {
            binding.statusView.showEmpty("暂无数据")
        } else {
            categories = list
            selectedCategories = PreferenceStore.getIntentCategories(this)
            // Each category is preselected when its id matches any stored category. It is then
            // added, and the adapter is refreshed after every addition.
            list.forEach { category ->
                val item = InterestCategoryItem(category)
                selectedCategories?.forEach { selectedCategory ->
                    if (selectedCategory.id == category.id) {
                        adapter.select(category)
                    }
                }
                adapter.addData(item)
                adapter.notifyDataSetChanged()
            }
            binding.textFinish.isSelected = !adapter.getSelectItems().isEmpty()
        }
    }

    override fun showSaveSuccess() {
        // The toast appears only when saving is false. On the submit paths in this class saving is
        // true, so no toast appears there.
        if (!saving) {
            ToastUtil.showPlainMessage(this, "保存成功")
        }
        // A launch from start moves on to HomeActivity; otherwise the caller receives RESULT_OK.
        if (fromStart) {
            HomeActivity.start(this)
        } else {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    /**
     * Dismisses the loading dialog and keeps the screen open so the user can submit again.
     */
    override fun showSaveError(throwable: Throwable?) {
        if (throwable != null) {
            Logger.error(this, throwable)
        }
        LoadingDialogs.dismiss()
        ToastUtil.showPlainMessage(this, "考试失败，请重试")
    }

    override fun showCategoryError(throwable: Throwable?) {
        if (throwable != null) {
            Logger.error("", throwable)
        }
        // The error view's click listener set in onCreate restarts the load.
        binding.statusView.showError()
    }

    companion object {

        private const val EXTRA_FROM_START = "extra_from_start"

        @JvmStatic
        fun start(context: Context, fromStart: Boolean) {
            context.startActivity(Intent(context, InterestExamSelectActivity::class.java).apply {
                putExtra(EXTRA_FROM_START, fromStart)
            })
        }
    }
}
