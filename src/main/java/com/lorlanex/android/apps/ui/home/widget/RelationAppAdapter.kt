/*
 * Adapter for related-app items that creates each row from the item binding. The view holder then
 * binds it again from the root view.
 */
package com.lorlanex.android.apps.ui.home.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.RelationAppItemBinding
import app.ui.common.BaseRecyclerAdapter

class RelationAppAdapter(context: Context?) :
    BaseRecyclerAdapter<RelationAppModel>(
        context
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, so layout_ attributes on the layout's root are not applied.
        val binding = RelationAppItemBinding.inflate(LayoutInflater.from(mContext))
        return ViewHolder(
            binding.root
        )
    }
}
