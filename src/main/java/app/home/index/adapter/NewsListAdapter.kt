package app.home.index.adapter

import android.content.Context

/**
 * 新闻列表适配器
 */
class NewsListAdapter(context: Context) : IndexNewsAdapter(context)
