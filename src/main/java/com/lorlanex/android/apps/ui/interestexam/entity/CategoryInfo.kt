package com.lorlanex.android.apps.ui.interestexam.entity

/**
 * 兴趣考后台类目数据模型
 */
data class CategoryInfo(
    var id: Int = 0,   // 兴趣考分类id
    var name: String? = null,  // 兴趣考分类名称
    var alias: String? = null, // 兴趣考分类别名
    var parentId: Int = 0,     // 父ID, 如果没有父级，则为0
    var levelNum: Int = 0,   // 所处层级，从高到低
    var categoryType: String? = null, // 类目类型 subject-学科、education-学历、extra-附加类别
    var authFlag: Int = 0      // 是否需要鉴权，取值：
    // 0: 不需要
    // 1: 需要鉴权，打开界面时优先检测权限：如果有权限，刷新用户标识；如果没权限，不刷新用户标识
    )
