/*
 * Binds the author block of a question-and-answer detail item from the author of the first answer:
 * avatar, name, intro, VIP badge and a follow button. A full bind hides the avatar, VIP badge,
 * name and follow views when there are no answers; otherwise it wires the avatar to the author's
 * details screen and the follow button to the item's callback, then fills in the author. A
 * "refresh_follow" partial bind only redraws the follow button from the current model. The follow
 * button's look is decided in one method, which also hides the button when the author is the
 * signed-in user.
 */
package app.qa.detail

import android.content.Context
import android.view.View
import android.widget.TextView
import app.analytics.UserInfoHelper
import app.qa.detail.item.AuthorContentItem
import app.ui.binding.AuthorDetailsContentBinding
import app.vip.status.VipStatusHelper
import com.bumptech.glide.Glide
import com.velrono.data.R
import com.lorlanex.android.apps.ui.author.AuthorDetailsActivity
import com.lorlanex.android.apps.ui.author.model.AuthorInfo
import com.lorlanex.android.apps.ui.questionandanswer.model.AnswerInfo
import app.edu.core.base.adapter.BaseViewHolder

open class AuthorHolder(context: Context, itemView: View): BaseViewHolder<AuthorContentItem>(itemView) {

    private val binding = AuthorDetailsContentBinding.bind(itemView).apply {
        mContext = context
    }
    val context: Context = context

    override fun onBindViewHolder(context: Context, model: AuthorContentItem, index: Int) {
        super.onBindViewHolder(context, model, index)
        val info = model.info ?: return
        val answers = info.answers
        if (answers == null || answers.isEmpty()) {
            setAuthorViewsVisibility(View.GONE)
            return
        }
        val answer = answers[0]
        // set click listener
        binding.authorDetailsMiddle.avatar.setOnClickListener(AuthorClickListener(answer, this, context, model))
        // set follow listener
        model.callback?.let {
            binding.authorDetailsMiddle.follow.setOnClickListener(FollowClickListener(it))
        }
        // set author
        answer.author?.let {
            setAuthorViewsVisibility(View.VISIBLE)
            bindAuthor(it)
        }
    }

    private fun setAuthorViewsVisibility(visibility: Int) {
        binding.authorDetailsMiddle.avatar.visibility = visibility
        binding.authorDetailsMiddle.vipStatus.visibility = visibility
        binding.authorDetailsMiddle.authorName.visibility = visibility
        binding.authorDetailsMiddle.follow.visibility = visibility
    }

    override fun onBindViewHolder(context: Context, model: AuthorContentItem, payloads: List<Any>, index: Int) {
        super.onBindViewHolder(context, model, payloads, index)
        // Only the first payload is inspected.
        if (payloads.get(0) == "refresh_follow") {
            val followBtn = binding.authorDetailsMiddle.follow
            // Both values come from the first answer's author; uid falls back to 0 when any link
            // in the chain is null, while eachFollow may stay null and is passed on as is.
            val eachFollow = model.info?.answers?.firstOrNull()?.author?.eachFollow
            val uid = model.info?.answers?.firstOrNull()?.author?.uid ?: 0L
            // The followed state uses the same isCertified rule on eachFollow as bindAuthor, so a
            // full bind and a refresh agree.
            setFollowButtonState(followBtn, uid, VipStatusHelper.isCertified(eachFollow))
        }
    }

    private fun bindAuthor(authorInfo: AuthorInfo) {
        authorInfo.faceUrl?.let {
            // The avatar is requested only when faceUrl is non-null, showing the default avatar
            // while it loads.
            Glide.with(mContext).load(it).placeholder(R.mipmap.default_ic_avatar).into(binding.authorDetailsMiddle.avatar)
        }
        binding.authorDetailsMiddle.authorName.text = authorInfo.nickName
        binding.authorDetailsMiddle.authorDesc.text = authorInfo.intro
        VipStatusHelper.showVipStatus(binding.authorDetailsMiddle.vipStatus, authorInfo.vipStatus)
        val followBtn = binding.authorDetailsMiddle.follow
        setFollowButtonState(followBtn, authorInfo.uid, VipStatusHelper.isCertified(authorInfo.eachFollow))
    }

    private fun setFollowButtonState(followBtn: TextView, uid: Long, isFollowed: Boolean) {
        // This check runs before the followed state, so the signed-in user's own answer never
        // shows a follow button.
        if (UserInfoHelper.getUserId() == uid) {
            followBtn.visibility = View.GONE
            return
        }
        // Each branch sets background, text, colour and leading icon, so a recycled button never
        // keeps part of the other state's look.
        if (isFollowed) {
            followBtn.setBackgroundResource(0)
            followBtn.text = "已关注"
            followBtn.setTextColor(mContext.resources.getColor(com.lorlanex.android.apps.R.color.app_theme_sub_title_color))
            followBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            followBtn.setBackgroundResource(com.lorlanex.android.apps.R.drawable.article_textview_follow)
            followBtn.text = "关注"
            followBtn.setTextColor(mContext.resources.getColor(R.color.app_theme_primary_color))
            followBtn.setCompoundDrawablesWithIntrinsicBounds(com.lorlanex.android.apps.R.mipmap.article_icon_follow, 0, 0, 0)
        }
    }

    /**
     * Only answer and context are read in onClick.
     */
    class AuthorClickListener(private val answer: AnswerInfo, private val authorHolder: AuthorHolder,
                              private val context: Context,
                              private val model: AuthorContentItem): View.OnClickListener {
        override fun onClick(v: View?) {
            AuthorDetailsActivity.start(context, answer.author?.uid ?: 0L)
        }
    }

    /**
     * Forwards follow taps to onPrimaryAction of the item's callback, which is typed as
     * ResourceQuestionHolder.QuestionActionListener.
     */
    class FollowClickListener(private val listener: ResourceQuestionHolder.QuestionActionListener): View.OnClickListener {
        override fun onClick(v: View) {
            listener.onPrimaryAction()
        }
    }

    interface AuthorActionListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

}
