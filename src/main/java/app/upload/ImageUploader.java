/*
 * Packs a passport field and one JPEG part per bitmap into a multipart form, posts it with the
 * shared OkHttp client and reads the reply with Gson into a list of URLs. The public method only
 * wraps the blocking private one, so the request runs when the Observable is subscribed, on
 * whatever scheduler the caller picks.
 */
package app.upload;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.velrono.data.server.response.UploadImageRes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.api2.ApiUrls;
import app.dns.OkHttpHelper;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;

/**
 * Uploads bitmaps as JPEG parts of one multipart POST to api/upload/form/images and emits the
 * image URLs the server returns, in order.
 */
public final class ImageUploader {

    private ImageUploader() {
    }

    /**
     * Emits once and completes on the subscribing thread. A failed status, an HTTP error or any
     * rejected file ends with onError.
     */
    public static Observable<List<String>> uploadImages(final String passport, final List<Bitmap> bitmaps) {
        return Observable.fromCallable(() -> upload(passport, bitmaps));
    }

    private static List<String> upload(String passport, List<Bitmap> bitmaps) throws IOException {
        // An empty list returns at once and sends no request.
        if (bitmaps.isEmpty()) {
            return new ArrayList<>();
        }
        // A null passport is sent as an empty field rather than left out.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("passport", passport == null ? "" : passport);
        for (int i = 0; i < bitmaps.size(); i++) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 90 of 100, and each encoded image is held fully in memory until the request
            // is built.
            bitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The index keeps the parts distinct and in order: file0/image0.jpg, file1/image1.jpg
            // and so on.
            body.addFormDataPart("file" + i, "image" + i + ".jpg",
                    RequestBody.create(MediaType.parse("image/jpeg"), out.toByteArray()));
        }
        Request request = new Request.Builder()
                .url(ApiUrls.apiBaseUrl + "api/upload/form/images")
                .post(body.build())
                .build();
        // The try block closes the response whether the method returns or throws.
        try (Response response = OkHttpHelper.getClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                // For example a 500 reply gives "upload failed: HTTP 500".
                throw new IOException("upload failed: HTTP " + response.code());
            }
            UploadImageRes res = new Gson().fromJson(response.body().string(), UploadImageRes.class);
            if (res == null || !res.isSuccessful() || res.getData() == null) {
                throw new IOException(res == null ? "upload failed" : res.getMessage());
            }
            // Any rejected file fails the whole call, so URLs of accepted files are not returned;
            // two rejections give "2 file(s) rejected".
            if (res.getData().getErrorFiles() != null && !res.getData().getErrorFiles().isEmpty()) {
                throw new IOException("upload failed: " + res.getData().getErrorFiles().size() + " file(s) rejected");
            }
            List<String> urls = res.getData().getImageUrls();
            // Subscribers get an empty list instead of null.
            return urls != null ? urls : new ArrayList<>();
        }
    }
}
