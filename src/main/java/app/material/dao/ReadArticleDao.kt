package app.material.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.index.material.entity.ReadArticle

/**
 * Room DAO for the read_article table, which records which articles a user has opened.
 * ReadArticleDaoImpl is its implementation.
 */
@Dao
interface ReadArticleDao {

    @Insert
    fun insertReadArticle(article: ReadArticle)

    /**
     * Rows for this article and user; a non-empty list means the user has read it.
     */
    @Query("select * from read_article where articleId = :articleId and userId = :userId")
    fun isExistArticle(articleId: String, userId: Long): List<ReadArticle>

    /**
     * Deletes rows recorded before [time], by default those older than [KEEP_TIME_MILLIS], and
     * returns how many were deleted.
     */
    @Query("delete from read_article where time < :time")
    fun deleteArticleByTime(time: Long = System.currentTimeMillis() - KEEP_TIME_MILLIS): Int

    companion object {
        /** Read marks are kept for 30 days. */
        const val KEEP_TIME_MILLIS: Long = 30L * 24 * 60 * 60 * 1000
    }
}
