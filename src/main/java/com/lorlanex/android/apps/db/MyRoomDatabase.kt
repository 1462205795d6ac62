/*
 * Declares the Room database holding the ReadArticle and IndexMaterial tables and hands out one
 * shared instance through getDatabase, with DAO accessors that Room generates.
 */
package com.lorlanex.android.apps.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import app.index.material.entity.IndexMaterial
import app.index.material.entity.ReadArticle
import app.material.dao.MaterialDao
import app.material.dao.ReadArticleDao

// 用@Database注解这是一个Room的数据库类，entities参数指定了这个数据库有哪些表，version 参数指定了数据库版本
@Database(entities = [ReadArticle::class,IndexMaterial::class], version = 1, exportSchema = false)
abstract class MyRoomDatabase : RoomDatabase() {
    companion object {
        @Volatile
        private var sDatabase: MyRoomDatabase? = null
        /**
         * Double-checked locking: once the database is built, the unsynchronized read returns it
         * quickly, and the second check inside the lock keeps two threads from each building one.
         */
        fun getDatabase(context: Context) : MyRoomDatabase {
            val instance = sDatabase
            if (instance != null) {
                return instance
            }
            synchronized(this) {
                val existing = sDatabase
                if (existing != null) {
                    return existing
                }
                // Uses the application context so the singleton holds no Activity, and
                // allowMainThreadQueries lets DAO calls run on the UI thread.
                val database = Room.databaseBuilder(context.applicationContext,
                    MyRoomDatabase::class.java, "mydatabase")
                    .allowMainThreadQueries()
                    .build()
                sDatabase = database
                return database
            }
        }
    }
    // 取得该数据库类所有用@Dao注解进行标注的Dao类
    abstract fun getRecordDao(): MaterialDao
    abstract fun getCacheDao(): ReadArticleDao
}
