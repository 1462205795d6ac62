/*
 * Zips recent log files, the app database and a list of video log paths, then uploads the zip with
 * the user's feedback message. launchAuthPage chains ZipLogsOnSubscribe, which emits the zip's
 * path, into FeedbackRequestFunc, which sends the feedback and emits the server's boolean reply.
 * subscribeWithLoading runs that chain with the presenter's compositeSubscription and view. The
 * view's loading state ends on success, and the view gets an error otherwise.
 */
package app.feedback

import android.content.Context
import account.UserSession
import app.analytics.StoragePaths
import app.zip.ZipUtils
import app.mvp.paging.RxSubscribeHelper.subscribeWithLoading
import app.login.contract.LoginContract
import app.mvp.paging.BasePresenter
import app.fileio.ZipFileWriter
import app.logfiles.LogFiles
import app.push.Logger
import java.io.File
import java.io.IOException
import java.util.Calendar
import rx.Observable
import rx.Subscriber
import rx.functions.Func1

class FeedbackLogPresenter<V : LoginContract.LoginView> : BasePresenter<V>(),
    LoginContract.LoginPresenter<V> {
    override fun launchAuthPage(
        context: Context,
        message: String,
        level: Int,
        bugType: Int
    ) {
        // The zip step runs first and its path feeds the upload; the two lambdas dismiss loading
        // when the server took the feedback and pass a refusal or any error to showError.
        subscribeWithLoading(
            Observable.create<String>(ZipLogsOnSubscribe(context))
                .flatMap(FeedbackRequestFunc(message, bugType)), compositeSubscription,
            mvpView, { if (it) mvpView.dismissLoading() else mvpView.showError(IOException("feedback refused")) },
            { mvpView.showError(it) })
    }

    /**
     * Emits one zip path and then completes, or calls onError if any step throws. A null list from
     * LogFiles.getFileList makes the !! throw, so it also ends in onError.
     */
    class ZipLogsOnSubscribe(private val context: Context) :
        Observable.OnSubscribe<String> {
        override fun call(subscriber: Subscriber<in String>) {
            // The isXlog flag selects both the log directory here and the day-file naming used
            // below, so the two always match one logging mode.
            val logDir = if (Logger.isXlog()) {
                StoragePaths.getXlogDir(context) //  获取xlog存储路径
            } else {
                StoragePaths.getLogDir(context) //  获取log4j日志存储路径
            }
            val logsZIPPath =
                logDir + File.separator + "logs.zip" // 将日志文件打包，并放到当前目录
            try {
                val liveFiles = LogFiles.getFileList("architecture")
                val calendar = Calendar.getInstance()
                // The day files, the database, the live files and the video list fill the array
                // from index 0 up. Every slot from the final fileIndex onward stays null when the
                // array is zipped.
                val files = arrayOfNulls<File>(
                    liveFiles!!.size + 7
                )
                var fileIndex = 0
                // For i = 0, 1 and 2, the calendar first moves back i days so that day's file can
                // be named, and the later add of i moves it forward again. For example, i = 2
                // names the file from two days ago and then returns to today, so the three names
                // cover today and the two days before.
                for (i in 0..2) {
                    calendar.add(Calendar.DAY_OF_MONTH, 0 - i)
                    val logDate = calendar.time
                    val logFileName =
                        if (Logger.isXlog()) Logger.getLogFileName("architecture", logDate) else Logger.getLogFileName(
                            logDate
                        )
                    // Each day file is added by name alone, whether or not it exists on disk.
                    files[fileIndex++] = File(logDir + File.separator + logFileName)
                    calendar.add(Calendar.DAY_OF_MONTH, i)
                }

                val dbFile =
                    context.getDatabasePath("mydatabase.db")
                val dbFilePath = dbFile.path
                val dbSourceFile = File(dbFilePath)
                // The database file is added only when it exists, so fileIndex may end up one
                // lower.
                if (dbSourceFile.exists()) {
                    files[fileIndex++] = dbSourceFile
                }
                for (file in liveFiles) {
                    files[fileIndex++] = File(file)
                }

                val videoLogPath = StoragePaths.getVideoDir(context)
                val videoLogDir = File(videoLogPath)
                if (videoLogDir.exists()) {
                    val videoLogs: Array<File?>? = videoLogDir.listFiles() //  视频日志
                    if (videoLogs != null && videoLogs.size != 0) {
                        // The video logs themselves are not zipped. Instead, their absolute paths
                        // are written one by one into a text file in the cache directory, and that
                        // text file goes into the zip.
                        val videoFileList = File(context.cacheDir, "videoFileList.txt")
                        // The old list is deleted and recreated so that only this run's paths are
                        // appended to it.
                        if (videoFileList.exists()) {
                            videoFileList.delete()
                        }
                        videoFileList.createNewFile()
                        for (videoDownloadFile in videoLogs) {
                            ZipFileWriter.append(videoFileList, videoDownloadFile!!.absolutePath, true)
                        }
                        files[fileIndex++] = videoFileList
                    }
                }
                // The zip is written as logs.zip inside the log directory, and its path is the
                // single value passed on to the upload step.
                ZipUtils.zipFiles(files, File(logsZIPPath))
                subscriber.onNext(logsZIPPath)
                subscriber.onCompleted()
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }
    }

    /**
     * On subscription, calls sendFeedback synchronously with the zip path and the current user's
     * nick name and id, always using FeedbackLevel.FEEDBACK. It emits the returned boolean, and
     * any exception arrives as onError.
     */
    class FeedbackRequestFunc(private val message: String, private val bugType: Int) :
        Func1<String, Observable<out Boolean>> {

        override fun call(filePath: String): Observable<out Boolean> {
            return Observable.create<Boolean> { it ->
                try {
                    it.onNext(
                        FeedbackController.getInstance().sendFeedback(
                            message,
                            filePath,
                            UserSession.getInstance().user.nickName,
                            UserSession.getInstance().user.id,
                            FeedbackLevel.FEEDBACK,
                            bugType
                        )
                    )
                    it.onCompleted()
                } catch (e: java.lang.Exception) {
                    it.onError(e)
                }
            }
        }

    }
}
