package app.html.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Bitmap helpers: decode, scale, and write bitmaps to files or to the system gallery.
 */
object BitmapCompressor {

    /**
     * Result of an asynchronous save, delivered on the thread that did the save.
     */
    interface Callback {
        fun onSaved(path: String)

        fun onFailed()
    }

    /**
     * Decodes an image file; null when the file is missing or not an image.
     */
    @JvmStatic
    fun decodeFile(path: String?): Bitmap? {
        if (path == null) {
            return null
        }
        return BitmapFactory.decodeFile(path)
    }

    /**
     * A copy of the bitmap at exactly width x height, filtered.
     */
    @JvmStatic
    fun scale(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /**
     * The picture on a card of maxWidth:maxSize proportions (5:4 for a mini-program card), as wide as the picture.
     * A logo is fitted whole and centred, anything else fills the card from the top; the margins show the picture
     * stretched over the whole card when hasBlur, white otherwise.
     */
    @JvmStatic
    fun compress(bitmap: Bitmap, maxWidth: Int, maxSize: Int, hasBlur: Boolean, isLogo: Boolean): Bitmap {
        val width = bitmap.width
        val height = width * maxSize / maxWidth
        val card = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(card)
        if (hasBlur) {
            canvas.drawBitmap(bitmap, null, Rect(0, 0, width, height), null)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        val scale = if (isLogo) minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height) else 1f
        val drawnWidth = (bitmap.width * scale).toInt()
        val drawnHeight = (bitmap.height * scale).toInt()
        val left = (width - drawnWidth) / 2
        val top = if (isLogo) (height - drawnHeight) / 2 else 0
        canvas.drawBitmap(bitmap, null, Rect(left, top, left + drawnWidth, top + drawnHeight), null)
        return card
    }

    /**
     * A file name for a new picture, from the current time, e.g. "IMG_20240101_120000.jpg".
     */
    @JvmStatic
    fun createTempName(): String {
        return "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".jpg"
    }

    /**
     * Writes the bitmap to fileName (quality 100), creating the parent folder. Throws IOException
     * when the file cannot be written.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun saveToFile(bitmap: Bitmap, fileName: String, format: Bitmap.CompressFormat) {
        val file = File(fileName)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { out ->
            if (!bitmap.compress(format, 100, out)) {
                throw IOException("cannot encode bitmap to $fileName")
            }
            out.flush()
        }
    }

    /**
     * Saves the bitmap as a JPEG in the app's cache folder on a background thread, then reports the
     * path or the failure. A null bitmap fails at once. With recycle true the bitmap is recycled
     * after writing, so pass false for a bitmap that is still shown or cached.
     */
    @JvmStatic
    fun saveToFile(context: Context, bitmap: Bitmap?, recycle: Boolean, callback: Callback?) {
        if (bitmap == null) {
            callback?.onFailed()
            return
        }
        Thread {
            try {
                val path = File.createTempFile(createTempName().removeSuffix(".jpg") + "_", ".jpg", context.cacheDir).absolutePath
                saveToFile(bitmap, path, Bitmap.CompressFormat.JPEG)
                if (recycle) {
                    bitmap.recycle()
                }
                callback?.onSaved(path)
            } catch (e: IOException) {
                callback?.onFailed()
            }
        }.start()
    }

    /**
     * Adds the bitmap to the system gallery. False when the bitmap is null or the gallery refused
     * it.
     */
    @JvmStatic
    fun saveToAlbum(context: Context, bitmap: Bitmap?): Boolean {
        if (bitmap == null) {
            return false
        }
        val uri = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, createTempName(), null)
        return uri != null
    }
}
