/*
 * Lets the signed-in user pick a new avatar, either one of twelve bundled images in a four-column
 * grid or a photo from the camera or album. A grid pick becomes a remote URL built from its index
 * in submitHeader. A photo is cropped by the system crop activity to 600×600 into tempFile,
 * uploaded, and the returned URL is used instead. Both paths end in updateFace, which sends the
 * URL to the account API, stores it on the UserSession user, posts account_change_header_success
 * and returns RESULT_OK. selectedIndex and tempFile carry state between the click, activity-result
 * and network callbacks.
 */
package com.lorlanex.android.account.ui.changehead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.ChooseUserHeaderBean;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.response.UploadImageRes;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.platform.AppBasePermissionActivity;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.TitleBar;

import app.account.api.ApiClient;
import account.UserSession;
import app.common.AppMessage;
import app.analytics2.SensorsTracker;
import app.account.error.ApiException;
import app.http.state.DialogButton;
import app.html.util.BitmapCompressor;
import app.html.util.LoadingDialogs;
import app.html.util.ToastUtil;
import lib.core.app.platform.util.device.AspectHelper;
import app.core.common.platform.util.permission.PermissionCallback;
import app.ui.common.ArticleListAdapter;
import app.ui.common.SelectDialog;
import app.push.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 描述：选择头像 && 拍照
 */
public class ChooseUserHeaderActivity extends AppBasePermissionActivity implements
        View.OnClickListener {
    /**
     * Request codes for the album pick, the crop after a camera photo and the crop after an album
     * pick; both crop codes are handled the same way in onActivityResult.
     */
    public static final int REQUEST_ALBUM = 18;
    public static final int REQUEST_CAMERA = 19;
    public static final int REQUEST_CROP = 20;
    /**
     * Number of bundled avatars; the URL mapping in submitHeader covers indices 0 to 11.
     */
    public static final int DEFAULT_HEADER_COUNT = 12;
    private TitleBar titleBar;
    private CircleImageView userImage;
    private RecyclerView recyclerView;
    private View submitView, cameraView;
    /**
     * Grid position of the chosen bundled avatar, or -1 while none has been tapped.
     */
    private int selectedIndex = -1;
    private List<ChooseUserHeaderBean> headerList = new ArrayList<>();
    private HeaderAdapter headerAdapter;
    /**
     * Crop output file, set before the crop is launched and read when its result arrives.
     */
    private File tempFile;
    private SelectDialog actionSheet;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChooseUserHeaderActivity.class);
        // Started for result with request code 2; the caller gets RESULT_OK only after updateFace
        // succeeds.
        activity.startActivityForResult(intent, 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_choose_user_header);
        // Views and the adapter must exist before populateLocalHeaders hands the list to
        // headerAdapter.
        initViews();
        populateLocalHeaders();
    }

    /**
     * 更新用户头像(本地加载)
     */
    private void populateLocalHeaders() {
        for (int i = 0; i < DEFAULT_HEADER_COUNT; i++) {
            ChooseUserHeaderBean headerBean = new ChooseUserHeaderBean();
            // Each entry holds a mipmap resource name, the prefix string plus the index (index 3
            // gives prefix + "3"); getHeaderResId resolves it at bind time.
            headerBean.headerUrl = getResources().getString(R.string.prefix_of_local_user_header_png_string) + i;
            headerList.add(headerBean);
        }
        headerAdapter.setData(headerList);
        headerAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        userImage = (CircleImageView) findViewById(R.id.choose_user_img);
        recyclerView = (RecyclerView) findViewById(R.id.choose_header_list_recycle_view);
        submitView = findViewById(R.id.choose_header_sure_submit_view);
        cameraView = findViewById(R.id.iv_take_camera);
        submitView.setOnClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(this));
        headerAdapter = new HeaderAdapter(this);
        recyclerView.setAdapter(headerAdapter);
        //加载用户头像
        loadUserImage(UserSession.getInstance().getUser().getFace());
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action sheet is built on the first tap and reused on later taps.
                if (actionSheet == null) {
                    actionSheet = new SelectDialog(ChooseUserHeaderActivity.this);
                    DialogButton button1 = new DialogButton("拍照");
                    DialogButton button2 = new DialogButton("从相册上传");
                    ArrayList<DialogButton> buttons = new ArrayList<>();
                    buttons.add(button1);
                    buttons.add(button2);
                    actionSheet.setData(buttons);
                    actionSheet.setListener(new SelectDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(DialogButton button, int pos) {
                            // Position 0 is the camera button, added first; any other position
                            // opens the album.
                            if (pos == 0) {
                                //拍照
                                requestPickPermissions();
                            } else {
                                //相册
                                jumpToSysAlbum();
                            }
                        }
                    });
                }
                actionSheet.showAtBottomFullWidth();
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.choose_header_sure_submit_view) {
            // 保存用户头像
            SensorsTracker.trackEvent(getApplicationContext(), "My_UserInfo_PersonalPhoto_clickConfirm");
            submitHeader();
        }
    }

    private void submitHeader() {
        String userHeaderFormat = getString(R.string.prefix_of_net_user_header_url_string);
        // With no grid pick, an existing http face counts as already set and the screen closes
        // without setting a result; otherwise the user is told to choose one.
        if (selectedIndex == -1) {
            // 已有网络头像时直接关闭
            String face = UserSession.getInstance().getUser().getFace();
            if (!TextUtils.isEmpty(face) && face.startsWith("http")) {
                finish();
                return;
            }
            ToastUtil.showMessageDefault(getApplicationContext(), "请选择一个用户头像");
            return;
        }
        String url;
        // Indices 0–5 map to two-digit names 01–06 (index 2 → prefix + "03.png"). Indices 6–11 map
        // to 11–16 (index 6 → 6 + 5 = 11 → prefix + "11.png").
        if (selectedIndex + 1 < 7) {
            url = userHeaderFormat + "0" + (selectedIndex + 1) + ".png";
        } else {
            url = userHeaderFormat + (selectedIndex + 5) + ".png";
        }
        updateFace(url, false);
    }

    public class HeaderAdapter extends ArticleListAdapter<ChooseUserHeaderBean> {

        public HeaderAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int resId = R.layout.account_item_chooose_header_list;
            return new HeaderViewHolder(createItemView(parent, resId));
        }

        public void selectItem(int position) {
            // Leaves exactly one bean selected when position is in range; a position outside the
            // list clears every selection.
            for (int i = 0; i < mDatas.size(); i++) {
                ChooseUserHeaderBean bean = mDatas.get(i);
                if (i != position) {
                    bean.isSelected = false;
                } else {
                    bean.isSelected = true;
                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final HeaderViewHolder holder1 = (HeaderViewHolder) holder;
            final ChooseUserHeaderBean bean = mDatas.get(position);
            // Selection state is set on every bind because view holders are recycled between
            // positions.
            if (bean.isSelected) {
                holder1.headerImage.setSelected(true);
            } else {
                holder1.headerImage.setSelected(false);
            }

            holder1.headerImage.setImageResource(getHeaderResId(bean.headerUrl));
            holder1.headerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; notifyDataSetChanged rebinds every
                    // item so the previous highlight is cleared.
                    selectItem(position);
                    selectedIndex = position;
                    userImage.setImageResource(getHeaderResId(bean.headerUrl));
                    headerAdapter.notifyDataSetChanged();
                }
            });
        }

        private View createItemView(ViewGroup parent, int resId) {
            return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {

            private ImageView headerImage;

            public HeaderViewHolder(View itemView) {
                super(itemView);
                headerImage = (ImageView) itemView.findViewById(R.id.item_header_image);
            }
        }
    }

    public int getHeaderResId(String name) {
        Context ctx = getBaseContext();
        // Looks the name up as a mipmap in this package; getIdentifier returns 0 when no such
        // resource exists.
        int resId = getResources().getIdentifier(name, "mipmap", ctx.getPackageName());
        return resId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and tempFile keeps its previous value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ALBUM:
                    if (data != null && data.getData() != null) {
                        // The album image is cropped into a new temp file under the upload
                        // directory, and the crop comes back with REQUEST_CROP.
                        tempFile = new File(getServicePhone(), BitmapCompressor.createTempName());
                        startCrop(this, data.getData(), Uri.fromFile(tempFile), REQUEST_CROP, true, 600, 600);
                    }
                    break;
                // Code 1 takes the photo path from getCameraRequest(); a null request ends
                // handling.
                case 1:
                    // 拍照返回
                    if (getCameraRequest() == null) {
                        return;
                    }
                    String cameraPhotoPath = getCameraRequest().getPath();
                    if (!TextUtils.isEmpty(cameraPhotoPath)) {
                        Uri cameraPhotoUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            cameraPhotoUri =
                                    FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(cameraPhotoPath));
                        } else {
                            cameraPhotoUri = Uri.fromFile(new File(cameraPhotoPath));
                        }
                        tempFile = new File(getServicePhone(), BitmapCompressor.createTempName());
                        // The crop target is created up front; if creation throws, the trace is
                        // printed and the crop is launched anyway.
                        if (!tempFile.exists()) {
                            try {
                                tempFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        startCrop(this, cameraPhotoUri, Uri.fromFile(tempFile), REQUEST_CAMERA, true, 600, 600);
                    }
                    break;
                case REQUEST_CAMERA:
                case REQUEST_CROP:
                    // Both crop results upload whatever tempFile points to; when tempFile is null
                    // nothing is uploaded.
                    if (tempFile != null && tempFile.getAbsolutePath() != null) {
                        uploadImage(tempFile.getAbsolutePath());
                    }
                    break;
            }
        }
    }

    /**
     * 裁剪图片
     */
    public void startCrop(Activity activity, Uri data, Uri uri, int requestCode, boolean isCrop,
                          int outputX, int outputY) {
        try {
            // Implicit crop intent; with isCrop false no EXTRA_OUTPUT is set, so the crop app
            // decides where the output goes.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(data, "image/*");
            if (isCrop) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
            intent.putExtra("crop", "true");
            // Devices flagged by AspectHelper.isSpecialDevice() get the 9998:9999 aspect pair
            // instead of 1:1.
            if (AspectHelper.isSpecialDevice()) {
                intent.putExtra("aspectX", 9998);
                intent.putExtra("aspectY", 9999);
            } else {
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
            }
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
            // Grants the crop app read access to the source URI, which FileProvider content URIs
            // need.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(this, "jumpToSysCropPhoto error", e);
        }
    }

    /**
     * 更新头像
     */
    private void updateFace(final String face, final boolean isUploadImage) {
        //调用修改用户信息接口
        ApiClient.getInstance().getAccountApi()
                .unbindMobile(UserSession.getInstance().getUser().getId(),
                        UserSession.getInstance().getUser().getPassport(),
                        face)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // The later subscribeOn(mainThread) makes this doOnSubscribe action run on the
                    // main thread, so the dialog is shown there. The first subscribeOn(io) still
                    // decides where the request runs.
                    @Override
                    public void call() {
                        LoadingDialogs.show(ChooseUserHeaderActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged and the dialog dismissed; the user sees no
                        // message.
                        Logger.e(this, e);
                        LoadingDialogs.dismiss();
                    }

                    @Override
                    public void onNext(UserResponseRes response) {
                        LoadingDialogs.dismiss();
                        // A null response only dismisses the dialog. On success the session user
                        // gets the new face before the event is posted, so listeners read the
                        // updated value.
                        if (response != null) {
                            if (response.isSuccessful()) {
                                User user = UserSession.getInstance().getUser();
                                user.setFace(face);
                                UserSession.getInstance().updateUser(getApplicationContext(), user);
                                ToastUtil.showMessageDefault(getApplicationContext(), "用户信息修改成功");
                                EventBus.getDefault().post(AppMessage.create("account_change_header_success", null));
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                // A rejected update shows rMsg with rCode appended and keeps the
                                // screen open for another try.
                                ToastUtil.showMessageDefault(getApplicationContext(), response.rMsg + "（错误代码：" + response.rCode + "）");
                            }
                        }
                    }
                });
    }

    /**
     * 拍照
     */
    private void requestPickPermissions() {
        PermissionCallback.Listener callback = new PermissionCallback.Listener() {
            @Override
            public void onGranted() {
                // The camera is launched only from the granted callback.
                launchCamera();
            }

            @Override
            public boolean onDenied(Boolean isAllNeverAsk) {
                return false;
            }
        };
        requestPermission(callback);
    }

    /**
     * 启动相册
     */
    private void jumpToSysAlbum() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_ALBUM);
        } catch (Exception e) {
            Logger.e(this, "jumpToSysAlbum error", e);
            e.printStackTrace();
        }
    }


    private String getServicePhone() {
        File file = null;
        // API 29 and above use the public "upload" directory; older versions use an "upload"
        // folder in the external cache. mkdir creates only that last level.
        if (Build.VERSION.SDK_INT >= 29) {
            file = Environment.getExternalStoragePublicDirectory("upload");
        } else {
            file = new File(getExternalCacheDir(), "upload");
        }
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    /**
     * 上传图片
     */
    private void uploadImage(String path) {
        uploadImageAndGetUrl(path, this.getApplicationContext())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // Same scheduling as in updateFace: the upload runs on io and this dialog is
                    // shown on the main thread.
                    @Override
                    public void call() {
                        LoadingDialogs.show(ChooseUserHeaderActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialogs.dismiss();
                        // Upload failures end here with one generic message, including the
                        // ApiException built in uploadImageAndGetUrl.
                        ToastUtil.showMessageDefault(getApplicationContext(), "图片上传失败");
                    }

                    @Override
                    public void onNext(String url) {
                        // The dialog is not dismissed here; the flow continues into updateFace,
                        // whose subscriber dismisses it.
                        updateFace(url, true);
                    }
                });
    }

    private void loadUserImage(String face) {
        // Shows the current face with the default avatar as placeholder; dontAnimate turns off
        // Glide's transition.
        Glide.with(this)
                .load(face)
                .apply(RequestOptions.placeholderOf(R.mipmap.default_ic_avatar_big)
                        .dontAnimate())
                .into(userImage);
    }


    public Observable<String> uploadImageAndGetUrl(String path, final Context context) {
        return ApiClient.getInstance().getAccountApi()
                .uploadAvatar(UserSession.getInstance().getUser().getPassport(), path)
                .flatMap(new Func1<UploadImageRes, Observable<String>>() {
                    @Override
                    public Observable<String> call(UploadImageRes uploadImageRes) {
                        // Success needs a successful response carrying at least one image URL, and
                        // the first URL is emitted. Anything else becomes an ApiException with the
                        // response message.
                        if (uploadImageRes.isSuccessful() && uploadImageRes.getData() != null
                                && uploadImageRes.getData().getImageUrls() != null && uploadImageRes.getData().getImageUrls().size() > 0) {
                            return Observable.just(uploadImageRes.getData().getImageUrls().get(0));
                        }
                        return Observable.error(new ApiException(uploadImageRes.getMessage()));
                    }
                });
    }

    /**
     * Adds 4 dp left and right and 6 dp top and bottom to every item, so neighbouring items sit 8
     * dp apart across and 12 dp apart down.
     */
    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int horizontalSpacing;
        private int verticalSpacing;

        public SpacingItemDecoration(Context context) {
            horizontalSpacing = DisplayUtils.dip2px(context, 4);
            verticalSpacing = DisplayUtils.dip2px(context, 6);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
        }
    }
}
