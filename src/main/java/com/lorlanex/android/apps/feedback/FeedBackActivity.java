/*
 * Collects user feedback on one screen: a radio group sets the feedback type, a text watcher caps
 * the content at 200 characters, and a photo grid holds up to five pictures. On send, onClick
 * checks the network, type, content and contact, then submitWithPhotos either goes straight to
 * submitFeedback or first uploads the photos through an Rx chain. submitFeedback builds one string
 * joined with "<br>" and hands it to the presenter. The presenter reports back through
 * dismissLoading on success or showError on failure. onDestroy cancels any pending upload before
 * detaching the presenter, so an upload that finishes late cannot submit from a destroyed screen.
 */
package com.lorlanex.android.apps.feedback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.velrono.data.models.FeedbackTypeItem;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.AppBasePermissionActivity;

import app.analytics.ChannelHelper;
import app.analytics.AppInfo;
import app.analytics.DialogUtils;
import app.analytics.StoragePaths;
import account.UserSession;
import app.dns.OkHttpHelper;
import app.feedback.FeedbackController;
import app.feedback.FeedbackLevel;
import app.feedback.FeedbackLogPresenter;
import app.fileio.ZipFileWriter;
import app.html.util.ExecutorFactory;
import app.html.util.LoadingDialogs;
import app.html.util.SignUtils;
import app.html.util.ToastUtil;
import app.http.exception.ErrorReporter;
import app.image.ImageLoader;
import app.push.Logger;
import app.logfiles.LogFiles;
import app.login.contract.LoginContract;
import app.html.util.NetworkUtils;
import app.ui.binding.FeedbackBinding;
import app.upload.ImageUploader;
import app.zip.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 用户反馈Activity
 */
public class FeedBackActivity extends AppBasePermissionActivity implements View.OnClickListener ,LoginContract.LoginView{

    FeedbackBinding binding;
    private EditText contentEdit;
    private EditText contactEdit;
    /**
     * Stays null until a radio button is checked, and both refreshSendButton and onClick treat
     * null as "no type chosen".
     */
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private FeedbackTypeItem feedbackType = null;
    /**
     * Read once in onCreate from the "extra_warn_type" extra, which startWithWarn sets and start
     * leaves absent, so it defaults to false.
     */
    private boolean warnType;
    private final int maxContentLength = 200;
    private LoginContract.LoginPresenter<LoginContract.LoginView> presenter;
    /**
     * Kept so onDestroy can cancel a photo upload that is still running.
     */
    private Subscription uploadSubscription;

    /**
     * TypeCode 对应几个特定的code id
     */
    public final static class TypeCode {

        /**
         * Of these codes, the radio group in onCreate uses only typeCode70 and typeCode999.
         */
        public static final int typeCode10 = 10;
        public static final int typeCode20 = 20;
        public static final int typeCode30 = 30;
        public static final int typeCode40 = 40;
        public static final int typeCode50 = 50;
        public static final int typeCode60 = 60;
        public static final int typeCode70 = 70;
        public static final int typeCode80 = 80;
        public static final int typeCode90 = 90;
        public static final int typeCode999 = 999;

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same as start, but adds the boolean that onCreate reads into warnType under the same
     * "extra_warn_type" key.
     */
    public static void startWithWarn(Context context, boolean isWarn) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra("extra_warn_type", isWarn);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        warnType = getIntent().getBooleanExtra("extra_warn_type", false);

        TextView sendBtn = binding.fbSendBtn;
        contentEdit = binding.fbSendContent;
        contactEdit = binding.fbTelephone;
        // Enforces the 200-character cap: afterTextChanged cuts off the excess and clears
        // withinLimit, and onTextChanged then shows a toast and moves the cursor to the end while
        // that flag is false.
        contentEdit.addTextChangedListener(new TextWatcher() {
            private boolean withinLimit = true;
            private CharSequence charNum;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //记下每次输入前的文字。
                charNum = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!withinLimit) {//判断withinLimit状态，来决定是否允许
                    Toast.makeText(FeedBackActivity.this, "字数不能超过200", Toast.LENGTH_SHORT).show();
                    Editable selectText = contentEdit.getText();
                    Selection.setSelection(selectText, selectText.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 超出长度时截掉多余部分
                if (charNum.length() > maxContentLength) {
                    withinLimit = false;
                    s.delete(maxContentLength, charNum.length());
                    // Writing the trimmed text back fires this watcher again, and on that pass the
                    // length is at most 200, so withinLimit goes back to true.
                    contentEdit.setText(s);
                } else {
                    withinLimit = true;
                }
                refreshSendButton();
                int len = contentEdit.getText().length();
                // The counter reads as current length over 200, for example "37/200".
                binding.contentHint.setText(len + "/" + 200);

                binding.contentHint.setText(s.length() + "/" + 200);
            }
        });
        sendBtn.setOnClickListener(this);

        // Each button maps to a category and a code: question gives category 2 and code 70,
        // suggestion gives category 1 and code 70, and any other id gives category 2 and code 999.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.type_question:
                    feedbackType = new FeedbackTypeItem(2, "问题反馈", TypeCode.typeCode70);
                    break;
                case R.id.type_suggest:
                    feedbackType = new FeedbackTypeItem(1, "产品建议", TypeCode.typeCode70);
                    break;
                default:
                    feedbackType = new FeedbackTypeItem(2, "其他", TypeCode.typeCode999);
                    break;
            }
            refreshSendButton();
        });

        // P层初始化
        presenter = new FeedbackLogPresenter<>();
        // The presenter must be attached before any submission, because sendToServer calls it and
        // the result comes back through this activity's LoginView methods.
        presenter.onAttach(this);

        // The server endpoint is the "app.server" system property, or the built-in default, with
        // "feedback.php" appended.
        FeedbackController.getInstance().init("architecture", System.getProperty("app.server", "http://feedback-server.example/") + "feedback.php",
                ChannelHelper.INSTANCE.getChannel(this), "1", AppInfo.versionName(this),
                AppInfo.deviceInfo(this), SignUtils.sign(this), ExecutorFactory.create(),
                OkHttpHelper.getClient());

        binding.gridPhotoView.setMaxPictureCount(5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 交给图片选择控件处理结果
        if (requestCode == 1 && resultCode == RESULT_OK) {
            binding.gridPhotoView.handleCameraResult(requestCode, resultCode, data);
        }
    }

    private void submitWithPhotos() {
        List<String> pickedPhoto = binding.gridPhotoView.getPickedPhoto();
        // With no photos the feedback goes out at once with a null image URL, which submitFeedback
        // leaves out of the text.
        if (pickedPhoto.size() == 0) {
            submitFeedback(feedbackType, (String) null);
        } else {
            uploadPhotosThenSubmit(feedbackType, pickedPhoto);
        }
    }

    /**
     * 刷新 发送按钮状态
     */
    private void refreshSendButton() {
        // The button looks active only when a type is set and the content has at least 6
        // characters. This is just its selected state, because onClick runs its own checks.
        boolean shouldEnable = feedbackType != null && contentEdit.getEditableText().toString().length() > 5;
        binding.fbSendBtn.setSelected(shouldEnable);
    }

    @Override
    public void onDestroy() {
        // P层注销
        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
        }
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // The photo grid keeps its picked photos across recreation by storing them in the same
        // Bundle as the activity state.
        binding.gridPhotoView.restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        binding.gridPhotoView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 验证是否是邮箱
     */
    private boolean isValidEmail(String email) {
        String check = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(email);
        return matcher.matches();
    }

    /**
     * 验证手机号是否正确
     *
     * @param phone ：手机号
     */
    private boolean isValidPhone(String phone) {
        // matches() needs the whole string to be exactly 11 digits, so "12345678901" passes but a
        // number with spaces or a leading "+" fails.
        String check = "\\d{11}";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(phone);
        return matcher.matches();
    }

    /**
     * 打包日志文件
     *
     * @param logPack 日志打包路径名
     */
    private void packLogFiles(String logPack) throws Exception {
        String path;
        if (Logger.isXlogEnabled()) {
            path = StoragePaths.getXlogDir(this);
        } else {
            path = StoragePaths.getLogDir(this);
        }
        List<String> fileList = LogFiles.getFileList("architecture");
        Calendar day = Calendar.getInstance();
        // 3天日志文件以及文件列表中的所有文件
        File[] file = new File[3 + 4 + fileList.size()];
        for (int i = 0; i < 3; i++) {
            // The date steps back by i and then forward by i again, so each pass starts from
            // today. Pass 0 uses today, pass 1 yesterday and pass 2 two days ago.
            day.add(Calendar.DATE, -i);
            File f;
            Date time = day.getTime();
            if (Logger.isXlogEnabled()) {
                f = new File(path + File.separator + Logger.getLogFileName("architecture", time));
            } else {
                f = new File(path + File.separator + Logger.getLogFileName(time));
            }
            file[i] = f;
            day.add(Calendar.DATE, i);
        }

        // 添加数据库文件
        String zaltenexDB = this.getDatabasePath("zaltenex.db").getPath();
        String comQaDB = this.getDatabasePath("com_qa.db").getPath();
        String downloadsDB = this.getDatabasePath("downloads.db").getPath();
        File file2 = new File(zaltenexDB);
        File file3 = new File(comQaDB);
        File file4 = new File(downloadsDB);
        // j counts the slots used so far. Database files that do not exist are skipped without
        // leaving a gap, so later entries shift down.
        int j = 3;
        if (file2.exists()) {
            file[j] = file2;
            j++;
        }
        if (file3.exists()) {
            file[j] = file3;
            j++;
        }
        if (file4.exists()) {
            file[j] = file4;
            j++;
        }

        // 添加文件列表中的文件
        for (int i = 0; i < fileList.size(); i++) {
            file[j] = new File(fileList.get(i));
            j++;
        }

        //把下载的视频信息日志压缩---begin
        String inputFile = StoragePaths.getVideoDir(getApplicationContext());
        File inputPath = new File(inputFile);
        if (inputPath.exists()) {
            File[] inputFiles = inputPath.listFiles();
            if (inputFiles != null && inputFiles.length > 0) {
                // Only the absolute paths of the files in the video directory are archived,
                // appended one per call to a fresh text file in the cache dir. The video files
                // themselves are not added.
                File zipFileList = new File(getCacheDir(), "videoFileList.txt");
                if (zipFileList.exists()) {
                    zipFileList.delete();
                }
                // Deleting and recreating the file means each packing starts with an empty list
                // instead of appending to a previous run.
                zipFileList.createNewFile();
                for (File videoFile : inputFiles) {
                    ZipFileWriter.append(zipFileList, videoFile.getAbsolutePath(), true);
                }

                file[j] = zipFileList;
                j++;
            }
        }
        //把下载的视频信息日志压缩---end

        // 压缩文件
        ZipUtils.zipFiles(file, new File(logPack));
    }

    /**
     * Turns a category into the label placed in the feedback text. Any category other than 1 or 2
     * is labelled as course related.
     */
    private String typeLabel(int type) {
        switch (type) {
            case 1:
                return "产品建议";
            case 2:
                return "程序错误";
            default:
                return "课程相关";
        }
    }

    private void submitFeedback(FeedbackTypeItem feedbackType, String imageUrl) {
        // The message is a single string with "<br>" between its lines: type, content, contact,
        // and then image URLs when any exist.
        String content = "反馈类型: " + typeLabel(feedbackType.category) + "<br>";
        content += "反馈内容: " + contentEdit.getText().toString().trim() + "<br>";
        content += "反馈人联系方式: " + contactEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(imageUrl)) {
            content += "<br>" + "反馈图片: " + imageUrl;
        }
        // Only categories 1, 2 and 3 are sent. Any other category builds the text but sends
        // nothing.
        switch (feedbackType.category) {
            case 1:
                sendToServer(content, 1, feedbackType.code);
                break;
            case 2:
                sendToServer(content, 2, feedbackType.code);
                break;
            case 3:
                sendToServer(content, 3, feedbackType.code);
                break;
        }
    }

    private void sendToServer(String content, int pgmTo, int type) {
        // The category goes in as pgmTo and the type's code as type. The result arrives later
        // through dismissLoading or showError.
        presenter.launchAuthPage(getApplicationContext(), content, pgmTo, type);
    }

    /**
     * The argument is not read. The result depends only on warnType, so a screen opened with
     * startWithWarn(…, true) gives WARN.
     */
    private FeedbackLevel resolveRequestType(int type) {
        // 警告类型返回 WARN
        if (warnType) {
            return FeedbackLevel.WARN;
        } else {
            return FeedbackLevel.FEEDBACK;
        }
    }

    @Override
    public void onClick(View v) {
        // The checks run in order and each failure shows a toast and returns: network, then type,
        // then empty content, then fewer than 5 characters, then the contact.
        switch (v.getId()) {
            /* 发送反馈按钮 */
            case R.id.fb_send_btn: {
                String content = contentEdit.getText().toString().trim();
                String contact = contactEdit.getText().toString().trim();

                if (!NetworkUtils.isNetworkAvailable(this)) {
                    // 网络断开
                    ToastUtil.showToast(this, R.string.network_not_available);
                    return;
                }

                if (feedbackType == null || feedbackType.category == 0) {
                    ToastUtil.showToast(this, R.string.require_feedback_type);
                    return;
                }

                // 没有填写内容
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast(this, R.string.require_feedback_content);
                    return;
                }
                // 内容太短
                if (content.length() < 5) {
                    ToastUtil.showToast(this, R.string.require_feedback_complex_content);
                    return;
                }

                // An empty contact is allowed after confirming. The positive button submits
                // anyway, and the negative one focuses the contact field and opens the keyboard
                // 300 ms later. If the activity is already finishing, no dialog is shown and
                // execution falls through to submitWithPhotos.
                if (TextUtils.isEmpty(contact)) {
                    // 用户忽略输入联系方式
                    if (!isFinishing()) {
                        DialogUtils.showFeedbackEmptyDialog(this, (dialog, which) -> submitWithPhotos(),
                                (dialog, which) -> {
                                    contactEdit.requestFocus();
                                    contactEdit.postDelayed(() -> {
                                        InputMethodManager imm = (InputMethodManager) contactEdit.getContext()
                                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.showSoftInput(contactEdit, 0);
                                    }, 300);
                                });
                        return;
                    }
                } else if (!isValidEmail(contact) && !isValidPhone(contact)) {
                    // 如果联系方式不合法时
                    String formatError = getResources().getString(R.string.feedback_contact_format_error);
                    ToastUtil.showMessageDefault(this, formatError);
                    return;
                }
                submitWithPhotos();
                break;
            }

            default:
                break;
        }
    }

    /**
     * 上传截图后提交
     */
    public void uploadPhotosThenSubmit(FeedbackTypeItem feedbackType, List<String> pickedPhotoPaths) {

        // A photo whose bitmap fails to load is logged and skipped, so fewer images than picked
        // may be uploaded.
        List<Bitmap> bitmaps = new ArrayList<>(pickedPhotoPaths.size());
        for (String photoPath : pickedPhotoPaths) {
            try {
                bitmaps.add(ImageLoader.getInstance().loadBitmap(photoPath));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The upload runs on the IO scheduler under the current user's passport, and its results
        // come back on the main thread, where touching views and submitting is allowed. The
        // loading dialog appears when the subscription starts.
        uploadSubscription = ImageUploader.uploadImages(UserSession.getInstance().getUser().getPassport(), bitmaps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        LoadingDialogs.show(FeedBackActivity.this);
                    }
                })
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this,e);
                        ToastUtil.showMessageDefault(FeedBackActivity.this, "上传图片失败");
                        // On failure nothing is submitted. The loading dialog closes and the user
                        // stays on the screen to retry.
                        LoadingDialogs.dismiss();
                    }

                    @Override
                    public void onNext(List<String> s) {
                        StringBuilder photoUrls = new StringBuilder();
                        // The URLs are joined with commas, the trailing comma is dropped, and the
                        // commas become "<br>": for example ["u1","u2"] gives "u1,u2," then
                        // "u1,u2" then "u1<br>u2".
                        for (String s1 : s) {
                            photoUrls.append(s1).append(",");
                        }
                        if (photoUrls.toString().endsWith(",")) {
                            photoUrls.deleteCharAt(photoUrls.toString().length() - 1);
                        }
                        String at = photoUrls.toString().replace(",", "<br>");
                        submitFeedback(feedbackType, at);
                    }
                });
    }

    /**
     * Serves as the success callback from the presenter: it shows a success toast and closes the
     * screen.
     */
    @Override
    public void dismissLoading() {
        ToastUtil.showSuccess(this, "反馈成功");
        this.finish();
    }

    @Override
    public void showError(@NonNull Throwable throwable) {
        // Logs the failure and reports it wrapped in a "feedback error" exception, then shows a
        // failure toast while leaving the screen open with its input intact.
        Logger.error("", throwable);
        ErrorReporter.report(this.getApplicationContext(), new Exception("feedback error", throwable));
        ToastUtil.showMessageDefault(this, "反馈失败");
    }
}
