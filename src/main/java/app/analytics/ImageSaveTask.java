/*
 * Downloads an image through Glide and writes it as a JPEG into a directory, reporting to an
 * optional SaveCallback. save() builds an RxJava 1 Observable whose body blocks on the Glide load
 * on an io thread, names the file after the current time in milliseconds and emits the saved path;
 * onStart, onSuccess and onError all arrive on the main thread.
 */
package app.analytics;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import app.html.util.BitmapCompressor;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ImageSaveTask {
    public String imageUrl;
    public String saveDir;
    public SaveCallback callback;
    public Context context;

    public ImageSaveTask(String imageUrl, String saveDir, SaveCallback callback, Context context) {
        this.imageUrl = imageUrl;
        this.saveDir = saveDir;
        this.callback = callback;
        this.context = context;
    }

    public void save() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // Blocks until decoding ends; Integer.MIN_VALUE for both sizes is Glide's
                    // original-size value, so the image is not scaled to fit a view.
                    Bitmap bitmap = com.bumptech.glide.Glide.with(context)
                            .asBitmap()
                            .load(imageUrl)
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();

                    String fileSaveName = saveDir
                            + File.separator
                            + System.currentTimeMillis()
                            + ".jpg";
                    // Any failure in loading, creating the directory or compressing reaches
                    // onError through the catch below.
                    new File(saveDir).mkdirs();
                    BitmapCompressor.saveToFile(bitmap, fileSaveName, Bitmap.CompressFormat.JPEG);
                    subscriber.onNext(fileSaveName);
                    subscriber.onCompleted();
                } catch (Exception ex) {
                    subscriber.onError(ex);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // With two subscribeOn calls, the one nearer the source puts the body on io,
                    // while the one below this action makes subscription, and so onStart, happen
                    // on the main thread.
                    @Override
                    public void call() {
                        if (callback != null) callback.onStart();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        if (callback != null) callback.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) callback.onError(throwable);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    public interface SaveCallback {
        void onStart();
        void onSuccess(String saveUrl);
        void onError(Throwable th);
    }
}
