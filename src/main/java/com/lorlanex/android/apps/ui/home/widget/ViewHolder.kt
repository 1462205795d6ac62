/*
 * Binds a related-app model to its row, setting the name and icon from whichever fields are
 * non-null.
 */
package com.lorlanex.android.apps.ui.home.widget

import android.content.Context
import android.view.View

import com.lorlanex.android.apps.R

import app.ui.binding.RelationAppItemBinding
import app.edu.core.base.adapter.BaseViewHolder
import com.bumptech.glide.Glide

class ViewHolder(itemView: View) : BaseViewHolder<RelationAppModel>(itemView) {

    var mBinding: RelationAppItemBinding = RelationAppItemBinding.bind(itemView)

    override fun onBindViewHolder(context: Context, model: RelationAppModel, position: Int) {
        super.onBindViewHolder(context, model, position)
        model.apply {

            appName?.let {
                mBinding.appName.text = it
            }

            // iconResourceId starts at 0 rather than null, so this runs unless the field is
            // cleared.
            iconResourceId?.let {
                mBinding.iconLogo.setImageResource(it)
            }

            // When a URL is present, Glide replaces any resource icon set above. It shows the
            // default background while loading and when the load fails.
            iconUrl?.let {
                Glide.with(context)
                    .load(it)
                    .placeholder(R.drawable.default_relation_app_bg)
                    .error(R.drawable.default_relation_app_bg)
                    .into(mBinding.iconLogo)
            }
        }
    }
}
