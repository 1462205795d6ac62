/*
 * Maps one material record to a Room table row, with a unique index so any materialId appears in
 * at most one row and a second insert with the same value conflicts. When statData is set, its
 * counts and its statData_id are stored as columns of this same row, while the labels list goes
 * through the type converter. Most constructor fields are nullable with non-null defaults, and the
 * getters below give fallbacks when a null was assigned. syncTime sits outside the constructor, so
 * the generated equals, hashCode and copy ignore it.
 */
package app.index.material.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.material.util.ListConverter

// 定义Room数据库实体类
@Entity(tableName = "index_material", indices = [
    Index(value = ["materialId"], unique = true)
])
/**
 * Registered on the whole entity so Room can turn labels, a list type with no built-in column
 * type, into a stored value and back.
 */
@TypeConverters(ListConverter::class)
data class IndexMaterial(
    /* 自增ID */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") var rowId: Long = 0L,
    /* 素材ID */
    var materialId: Int? = 0,
    /* 用户ID */
    var userId: Long? = 0L,
    /* 分类ID */
    var categoryId: Int? = 0,
    /* 分类名称 */
    var categoryName: String? = "",
    /* 渠道 */
    var channelIds: String? = "",
    /* 内容 */
    var content: String? = "",
    /* 创建时间 */
    var createDate: String? = "",
    /* 文件名称 */
    var fileName: String? = "",
    /* 文件大小 */
    var fileSize: Long? = 0L,
    /* 文件后缀 */
    var fileSuffix: String? = "",
    /* 文件URL */
    var fileUrl: String? = "",
    /* 标签列表 */
    var labels: MutableList<Label>? = ArrayList(),
    /* 上级分类ID */
    var parentCategoryId: Int? = 0,
    /* 发布码 */
    var pubCode: String? = "",
    /* 发布状态 */
    var publishStatus: Int? = 0,
    /* 发布时间 */
    var publishTime: String? = "",
    /* 数值统计 */
    /* 当使用@Embedded注解时，Room 会将 StatData 类的所有字段"平铺"到主表中，而不会为其创建单独的表。 */
    @Embedded
    var statData: StatData? = null,
    /* 标题 */
    var title: String? = "",
    /* 类型 */
    var type: Int? = 0,
    /* 权重*/
    var weight: Int? = 0,
    /* 下载ID */
    var downloadId: Int? = 0
) {
    // 同步数据的时间戳
    var syncTime: Long = 0L

    /* 数据库版本 */
    val version: Long
        get() = 6

    /**
     * Returns an empty string instead of null, so callers can use the URL without a null check.
     */
    val fileUrlOrEmpty: String
        get() = this.fileUrl ?: ""

    /**
     * Same fallback for the file name: a null fileName reads as "".
     */
    val fileNameOrEmpty: String
        get() = this.fileName ?: ""

    /**
     * A null weight reads as 0.
     */
    val weightOrZero: Int
        get() = this.weight ?: 0

    // 定义嵌套的数据类 Label
    @Entity(tableName = "index_material_label")
    data class Label(
        val id: Int?,
        var name: String?,
    )

    // 定义嵌套的数据类 StatData
    @Entity(tableName = "index_material_statdata")
    data class StatData(
        @ColumnInfo(name = "statData_id")
        @PrimaryKey(autoGenerate = true) var idValue: Long = 0L, // statData的ID
        val agreeCount: Int?,
        val collectCount: Int?,
        val commentCount: Int?,
        val downloadCount: Int?,
        val forwardCount: Int?,
        val heatNum: Int?,
        val lookCount: Int?,
        val recommendNum: Int?,
    )

    /**
     * Lists every constructor property, with rowId shown as id; syncTime and version are left out.
     */
    override fun toString(): String {
        return "DBIndexMaterialBean(id=$rowId, materialId=$materialId, userId=$userId, categoryId=$categoryId, categoryName=$categoryName, channelIds=$channelIds, content=$content, createDate=$createDate, fileName=$fileName, fileSize=$fileSize, fileSuffix=$fileSuffix, fileUrl=$fileUrl, labels=$labels, parentCategoryId=$parentCategoryId, pubCode=$pubCode, publishStatus=$publishStatus, publishTime=$publishTime, statData=$statData, title=$title, type=$type, weight=$weight, downloadId=$downloadId)"
    }
}
