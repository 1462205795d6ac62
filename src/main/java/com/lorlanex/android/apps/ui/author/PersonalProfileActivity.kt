/*
 * Lets the user edit their profile intro, capped at 40 characters, and submit it through
 * UserInfoUpdatePresenter. onCreate builds the view and attaches the presenter. It then installs a
 * watcher that trims overlong text and updates a count label, and finally fills the field with
 * UserInfoHelper.getIntro(). Tapping submit sends the field's text to updateIntro. The presenter
 * answers through onUpdateSuccess, which copies the text into the cached UserOtherInfoStore entry
 * and closes the screen, or through showError, which shows the message in a toast.
 */
package com.lorlanex.android.apps.ui.author

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import com.AppBaseActivity
import com.lorlanex.android.apps.ui.author.model.UserOtherInfoStore
import app.html.util.ToastUtil
import app.analytics.UserInfoHelper
import app.ui.binding.PersonalProfileBinding
import user.profile.presenter.UserInfoUpdateContract
import user.profile.presenter.UserInfoUpdatePresenter

class PersonalProfileActivity : AppBaseActivity(), UserInfoUpdateContract.UserInfoUpdateView {

    private lateinit var binding: PersonalProfileBinding

    private var presenter: UserInfoUpdatePresenter<UserInfoUpdateContract.UserInfoUpdateView>? = null

    override fun showError(e: Throwable) {
        ToastUtil.showError(this, e.message)
    }

    override fun onUpdateSuccess() {
        // If no cached info exists, the store stays null. Otherwise its intro is set to the text
        // just saved.
        UserOtherInfoStore.userOtherInfo = UserOtherInfoStore.userOtherInfo?.apply {
            intro = binding.profileContent.text.toString()
        }

        ToastUtil.showSuccess(this, "保存成功")
        finish();
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, PersonalProfileActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PersonalProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.profileContent.requestFocus()
        initPresenter()
        binding.profileContent.addTextChangedListener(object : TextWatcher {
            // State shared by the three callbacks: the text seen before each change, and whether
            // the last check found it within 40 characters.
            private val maxLength = 40
            private var previousText: CharSequence? = null
            private var withinLimit = true
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                previousText = s
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // withinLimit is cleared in afterTextChanged before the trim. The delete and
                // setText there notify this watcher again, so they reach this branch, show the
                // limit toast and move the cursor to the end.
                if (!withinLimit) {
                    ToastUtil.showPlainMessage(this@PersonalProfileActivity, "字数不能超过${maxLength}", 0)
                    binding.profileContent.text!!.apply {
                        Selection.setSelection(this, this.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Example: with 43 characters, characters 40 to 42 are deleted and the trimmed
                // text is set back on the field.
                if (previousText!!.length > maxLength) {
                    withinLimit = false
                    s.delete(maxLength, previousText!!.length)
                    binding.profileContent.setText(s)
                } else {
                    withinLimit = true
                }
                // The counter label shows the length over the limit, for example 12/40.
                val textLength = binding.profileContent.text.length
                binding.tvContentHint.text = textLength.toString() + "/" + maxLength
                binding.tvContentHint.text = "${s.length}/$maxLength"
            }
        })

        binding.tvSubmit.setOnClickListener {
            presenter?.updateIntro(binding.profileContent.text.toString())
        }
        // The field is filled only after the watcher is attached, so the watcher also sets the
        // counter for the stored intro.
        binding.profileContent.text = Editable.Factory.getInstance().newEditable(UserInfoHelper.getIntro())
        binding.profileContent.setSelection(UserInfoHelper.getIntro().length)
    }

    private fun initPresenter() {
        presenter = UserInfoUpdatePresenter<UserInfoUpdateContract.UserInfoUpdateView>().apply {
            onAttach(this@PersonalProfileActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached after the activity's own teardown, so no presenter callbacks reach this view
        // afterwards.
        presenter?.onDetach()
    }
}
