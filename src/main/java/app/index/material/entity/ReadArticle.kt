/*
 * A Room row in read_article that records which articleId a userId read and when. An id of 0 lets
 * Room generate the key, and time defaults to the epoch milliseconds at construction.
 */
package app.index.material.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "read_article")
data class ReadArticle(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var articleId: String,
    var userId: Long = 0,
    var time: Long = System.currentTimeMillis()
) {
    override fun toString(): String {
        return "DBReadArticleId(id=$id, articleId=$articleId, userId=$userId, time=$time)"
    }

}
