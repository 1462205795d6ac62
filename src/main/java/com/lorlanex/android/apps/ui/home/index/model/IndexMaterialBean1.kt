/*
 * Holds one material entry's server fields, with labels and stats typed from IndexMaterialListRes,
 * together with mutable local download and selection state.
 */
package com.lorlanex.android.apps.ui.home.index.model

import com.lorlanex.android.apps.api.response.IndexMaterialListRes

/**
 * The val fields are fixed at construction. Only the last five vars can change afterwards, and
 * they start empty: a blank URL, download id 0, not selected, state 0 and no local path.
 */
class IndexMaterialBean1(
    val categoryId: Int,
    val channelIds: String,
    val content: String,
    val createDate: String,
    val fileName: String,
    val fileSize: Int,
    val fileSuffix: String,
    val fileUrl: String,
    val id: Int,
    val labels: List<IndexMaterialListRes.Label>,
    val parentCategoryId: Int,
    val pubCode: String,
    val publishStatus: Int,
    val publishTime: String,
    val statData: IndexMaterialListRes.StatData,
    val title: String,
    val type: Int,
    val weight: Int,
    var downloadUrl: String = "",
    var downloadId : Long = 0L,
    var isSelect : Boolean = false,
    var downloadState : Int = 0,
    var fileLocalPath : String? = null
)
