/*
 * Full-screen dialog that shows an image from a URL and can save that image to the device gallery.
 * showImage stores the URL and loads it into the image view with disk and memory caching. Tapping
 * the image closes the dialog, and tapping the download button starts a SaveImageTask. The task
 * finds the loader's cached file for the stored URL on a background thread and stamps its EXIF
 * date-time with the current time. Back on the main thread, it registers the file with the media
 * scanner and MediaStore and shows a toast with the result. The save reads imageUrl, which only
 * showImage sets.
 */
package app.image.preview;

import android.content.Context;
import android.content.Intent;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zaltenex.edu.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.live.classroom.ImageLoader;
import app.push.Logger;
import app.live.classroom.loader.ImageOptions;
import app.live.common.utils.FileUtils;
import app.ui.common.BaseDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImagePreviewDialog extends BaseDialog {
  public static final String TAG = "PreviewDialog";

  public ImageView imageView;
  public View downloadButton;

  /**
   * Set by showImage and read by SaveImageTask to find the cached file, so a save uses whichever
   * URL was shown last.
   */
  public String imageUrl;

  public ImagePreviewDialog(@NonNull Context context) {
    super(context, R.style.lc_dialog_fullscreen_dim);
    initWindow();
    // The findViewById calls below only work after setContentView has inflated the layout, so they
    // must stay after it.
    setContentView(R.layout.lc_dlg_image_preview);
    imageView = (ImageView) findViewById(R.id.lc_dlg_image_preview_img);
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
    downloadButton = findViewById(R.id.lc_dlg_image_preview_download);
    downloadButton.setClickable(true);
    downloadButton.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        executeSave();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
  }

  private void executeSave() {
    // A new task is built on each click because an AsyncTask instance can run only once.
    // onPreExecute disables the button, so taps during a running save cannot start another one.
    new SaveImageTask().execute();
  }

  public void showImage(String imageUrl, int width, int height) {
    this.imageUrl = imageUrl;
    ImageLoader.LoadOptions options = new ImageLoader.LoadOptions();
    options.placeholder = R.drawable.lc_photo_loading_place_holder;
    options.cacheOnDisk = true;
    options.diskCacheStrategy = ImageOptions.DISK_CACHE_ALL;
    options.memoryCacheStrategy = ImageOptions.MEMORY_CACHE_ALL;
    options.scaleType = ImageLoader.ScaleType.fitCenter;
    options.sizeMultiplier = 0.5f;
    ImageLoader.getInstance().load(getContext(), imageUrl, imageView, options);
  }

  public class SaveImageTask extends AsyncTask<Void, Void, String> {

    /**
     * Runs on the main thread from onPostExecute. The file is announced three ways: scanFile,
     * insertImage (which returns a URL or null) and a scan broadcast. Because saved is set only
     * after the broadcast, a broadcast that throws reports failure even when insertImage returned
     * a URL.
     */
    private void addToGallery(String resultPath) {
      // Errors from insertImage or the broadcast are logged, and the toast reports whether the
      // insert succeeded.
      MediaScannerConnection.scanFile(getContext(), new String[] { resultPath }, null, null);
      boolean saved = false;
      try {
        String insertedUrl = MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
            resultPath, FileUtils.getFileName(resultPath), null);
        // Broadcast resultPath
        getContext().sendBroadcast(
            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(resultPath))));
        saved = insertedUrl != null;
      } catch (Exception e) {
        Log.w(TAG, "insertImage error " + e.getMessage());
      }
      Toast.makeText(getContext(), saved ? "图像已保存到相册" : "图像保存失败", Toast.LENGTH_SHORT).show();
    }

    @Override public String doInBackground(Void... voids) {
      File f = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
      if (!f.exists()) {
        f.mkdirs();
      }
      String cacheResultPath = null;
      // Gets the loader's on-disk copy for imageUrl. If this is null, the path stays null and
      // onPostExecute shows the failure toast.
      File cacheFile = ImageLoader.getInstance().getCacheFile(getContext(), imageUrl, 100, 100);
      if (cacheFile != null) {
        cacheResultPath = cacheFile.getAbsolutePath();
      }
      if (!TextUtils.isEmpty(cacheResultPath)) {
        try {
          // The colon-separated date pattern is the layout EXIF DateTime uses; five past two in
          // the afternoon with nine seconds ends in "14:05:09".
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
          String currentDateandTime = sdf.format(new Date(new Date().getTime()));
          ExifInterface exifInterface = new ExifInterface(cacheResultPath);
          // 修改图片的时间,注意时间格式
          exifInterface.setAttribute(ExifInterface.TAG_DATETIME, currentDateandTime);
          // Rewrites the cached file in place. If this throws IOException, the trace is printed
          // and the path is still returned, so the gallery insert goes ahead with the old
          // metadata.
          exifInterface.saveAttributes();
        } catch (IOException e) {
          e.printStackTrace();
        }
      } else {
        Logger.w(TAG, "can't get cache file from mImageLoader!");
      }
      return cacheResultPath;
    }

    @Override public void onPreExecute() {
      // Runs on the main thread before doInBackground. The dialog cannot be dismissed by cancel
      // while the save runs.
      setCancelable(false);
      downloadButton.setEnabled(false);
    }

    @Override public void onPostExecute(String resultPath) {
      if (!TextUtils.isEmpty(resultPath)) {
        addToGallery(resultPath);
      } else {
        Toast.makeText(getContext(), "图像保存失败", Toast.LENGTH_SHORT).show();
      }
      // Both outcomes restore cancelability and the button, so the user can retry after a failure.
      setCancelable(true);
      downloadButton.setEnabled(true);
    }
  }
}
