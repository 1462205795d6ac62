/*
 * Runs a consultation chat panel as a dialog. It shows a message list, a popup for picking a user,
 * and buttons that send gallery images or camera photos, and it resizes itself for portrait or
 * landscape. The constructor sets up the window, then initView inflates the layout, wires the
 * listeners and calls resetView. A presenter attached through setPresenter then drives the panel
 * through the contract callbacks. User actions go either to the presenter (loadHistory,
 * selectUser, endConsultation) or out as EventBus posts. Image results come back through
 * onActivityResult, and the camera branch relies on photoPath being stored earlier by openCamera.
 */
package app.consultation;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaltenex.edu.R;
import com.zaltenex.edu.component.message.widget.MessageListView;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import de.greenrobot.event.EventBus;

import app.edu.base.media.picker.ImagePicker;
import app.live.common.display.Orientation;
import app.live.base.util.CollectionUtils;
import com.lorlanex.android.platform.utils.DisplayUtils;
import app.ui.common.BaseDialog;
import com.live.chat.model.ChatMessage;
import im.user.ChatUser;
import app.push.Logger;
import f.j.c.l.ImageOptions;
import app.edu.live.module.chat.event.SendImageEvent;
import app.chat.userlist.UserListPopup;
import app.edu.live.module.consult.state.ConsultationStatus;
import app.edu.live.module.consult.state.ConsultationUserState;
import app.discuss.flag.EnabledFlag;
import app.chat.event.RoomContentEvent;
import app.viewstate.model.ViewState;
import f.j.c.m.b.LiveRoomClickEvent;
import app.ui.dialog.DialogConfig;
import app.ui.view.EventView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The view side of the consultation contract. Several listeners call presenter without a null
 * check, so setPresenter must run before the user can touch the panel.
 */
public class ConsultationView extends EventView implements Consultation.ConsultationContract {
    public static final String TAG = "ConsultationView";

    /**
     * 以下是聊天界面的属性
     */
    public Activity activity;
    /**
     * Stored as given and also passed to setConfig in the constructor.
     */
    public DialogConfig dialogParams;
    /**
     * Set by setPresenter. The name row, refresh gesture, user picker and endConsultation all call
     * it directly.
     */
    public Consultation.ConsultationPresenter presenter;

    public View rootView;
    public View contentView;// 聊天框的view
    public View dialogView;

    public MessageListView messageList;
    public SwipeRefreshLayout refreshLayout;
    public ImageView closeButton;
    public View nameLayout;
    public TextView consultationNameView;
    public ImageView arrowIcon;
    public View redDot;
    public TextView inputMessageView;
    /**
     * The last user list shown in the popup or fetched in onConsultationLoaded. It is used to turn
     * selectedUserId into selectedUserIndex.
     */
    public List<ChatUser> userList;
    public ImageView logoView;
    public View userListAnchor;
    public UserListPopup userListPopup;
    /**
     * Set by the popup's dismiss listener. A tap on the name row is ignored until 200 ms after
     * this moment.
     */
    public long lastPopupDismissTime;

    /**
     * 选择的 user 在 List 中的 index
     */
    public int selectedUserIndex;
    /**
     * When false, the logo is hidden in initView and is never shown again by onConsultationLoaded.
     */
    public boolean showLogo = false;
    /**
     * Stays null until the ResultListener first fires, so the portrait-only resizing steps do
     * nothing before then.
     */
    public Orientation orientation;
    /**
     * 以下是拍照和相册的属性
     */
    public static final int CAMERA_REQUEST_CODE = 100;
    /**
     * Filled by openCamera through createPhotoUri and handed to the camera as its output target.
     */
    public Uri photoUri;
    /**
     * The absolute path of the pending camera file. handleTakePhoto reads it instead of the result
     * Intent.
     */
    public String photoPath;

    /**
     * Does nothing when the popup was never created or is already closed. A real dismiss runs the
     * popup's dismiss listener, which resets the arrow icon and lastPopupDismissTime.
     */
    private void hideUserList() {
        if (userListPopup != null && userListPopup.isShowing()) {
            userListPopup.dismiss();
        }
    }

    private boolean isUserListShowing() {
        return userListPopup != null && userListPopup.isShowing();
    }

    /**
     * Opens the popup with a fresh list from the presenter, or closes it if it is already open.
     */
    private void toggleUserList() {
        if (isUserListShowing()) {
            hideUserList();
        } else {
            showUserList(presenter.getUserList());
        }
    }

    /**
     * When no file can be created, createPhotoUri returns null and the camera is never launched.
     * The launch goes through the activity, so its result reaches this view only through
     * onActivityResult.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoUri = createPhotoUri(1);
        if (photoUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }


    /**
     * Window settings are applied before initView builds the content. activity and showLogo are
     * assigned before initView because initView and its listeners read both.
     */
    public ConsultationView(Activity activity, DialogConfig dialogParams, boolean showLogo) {
        super(activity);
        // Keeps the soft keyboard from resizing or panning this dialog window.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        initWindow();
        initStyle();
        setOrientationAware();
        setConfig(dialogParams);
        setAnimDuration(500);
        this.dialogParams = dialogParams;
        this.activity = activity;
        this.showLogo = showLogo;
        initView();
    }


    /**
     * Closing the panel in any way also hides the user popup, tells the presenter, and posts a
     * close-button click event. This includes the programmatic calls from close() and
     * endConsultation().
     */
    @Override
    public void dismiss() {
        super.dismiss();
        hideUserList();
        if (presenter != null) {
            presenter.onViewDismissed();
        }
        trackConsultationClick(getContext().getResources().getString(R.string.event_button_close));
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.info(TAG, "onActivityResult " + requestCode + ", " + resultCode);
        // 2334 is the request code passed to ImagePicker.start in the gallery handler. data must
        // be non-null here because the selection is read from its extras. The camera branch does
        // not need data, because the photo was written to the file given as EXTRA_OUTPUT.
        if (requestCode == 2334 && resultCode == Activity.RESULT_OK && data != null) {
            handlePickImage(data);
        }
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            handleTakePhoto(data);
        }
    }

    @Override
    public void setInputMessage(String text) {
        inputMessageView.setText(text);
        // Restores the portrait content height after the input click shrank it to 60dp. For
        // example, with portraitHeight 1000px and a density of 2, 102dp is 204px, so the height
        // becomes 796px.
        if (orientation == Orientation.Portrait) {
            contentView.getLayoutParams().height = ImageOptions.portraitHeight - DisplayUtils.dip2px(activity, 102f);
        }
    }

    @Override
    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Forwards the picker's selected paths and its original-photo flag unchanged in a
     * SendImageEvent tagged with the Consultation view state.
     */
    private void handlePickImage(Intent data) {
        // 图片选取完成返回待选图片
        Logger.info(TAG, "handlePickImage");
        ArrayList<String> images = data.getStringArrayListExtra("SELECTED_PHOTOS");
        boolean isOriginal = data.getBooleanExtra("ORIGIN_PHOTO", false);
        EventBus.getDefault().post(new SendImageEvent(ViewState.Consultation, images, isOriginal));
    }


    private void clearPendingState() {
    }

    /**
     * Used when a permission was denied permanently. "设置" opens the system permission settings and
     * shows a toast if that fails; "否" cancels the settings request. The dialog cannot be
     * cancelled, so the user must pick one of the two.
     */
    private void showPermissionSettingsDialog(List<String> permissions) {
        final List<String> deniedPermissions = Permission.transformText(activity, permissions);
        String message = getContext().getString(R.string.lc_message_permission_always_failed,
                TextUtils.join("\n", deniedPermissions));
        final String settingMessage = getContext().getString(R.string.lc_message_permission_always_failed2,
                TextUtils.join("\n", deniedPermissions));
        final SettingService settingRequest = AndPermission.permissionSetting(activity);
        new CommonDialogView.Builder(new BaseDialog(activity, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_2)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            settingRequest.execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(settingMessage);
                        }
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            settingRequest.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }


    /**
     * A null or empty list closes the popup instead of showing an empty one. The popup and its
     * listeners are created only on the first call and reused after that.
     */
    private void showUserList(List<ChatUser> userList) {
        if (userList == null || userList.size() <= 0) {
            hideUserList();
            return;
        }
        if (userListPopup == null) {
            int popupLayout = R.layout.lc_popup_im_user_list_portrait;
            int contentLayout = R.layout.lc_list_item_im_user;

            userListPopup = new UserListPopup(activity, popupLayout, contentLayout);
            userListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    arrowIcon.setImageResource(R.drawable.lc_tabbar_up_enb_icon);
                    // Records when the popup closed, so that a tap on the name row which itself
                    // closed the popup does not reopen it at once.
                    lastPopupDismissTime = System.currentTimeMillis();
                }
            });
            userListPopup.setOnItemClickListener(new UserListPopup.OnItemClickListener() {
                @Override
                public void onItemClick(ChatUser user, int position) {
                    // The popup is closed before the presenter switches users.
                    hideUserList();
                    presenter.selectUser(user.getUid());
                }
            });
            userListPopup.setItemType(1);
        }

        this.userList = userList;
        // The selected index is set before setUsers, so the highlight matches the list being
        // shown.
        userListPopup.setSelectedPosition(selectedUserIndex);
        userListPopup.setUsers(userList);
        userListPopup.setOutsideTouchable(true);
        userListPopup.show(userListAnchor, 0, 0);

        // The down arrow means the list is open; the dismiss listener sets it back to the up
        // arrow.
        arrowIcon.setImageResource(R.drawable.lc_tabbar_down_enb_icon);
    }

    /**
     * Creates the directory liveclass/cam under the external cache directory and returns null if
     * that fails. Only fileType 1 produces a file, named IMG_ plus a yyyyMMdd_HHmmss timestamp and
     * .jpg; any other type returns null.
     */
    private File createPhotoFile(int fileType) {
        File mediaStorageDir = new File(activity.getExternalCacheDir().getAbsolutePath(), "liveclass/cam");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Logger.error(TAG, "failed to create directory");
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File file = null;
        if (fileType == 1) {
            file = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        }
        return file;
    }

    /**
     * Registers the orientation listener before inflating the layout. The listener null-checks
     * closeButton and rootView, so it is safe if it fires before those views exist.
     */
    public void initView() {
        setListener(new ResultListener() {
            @Override
            public void onResult(EventView view, Orientation orientation) {
                ConsultationView.this.orientation = orientation;
                if (orientation == Orientation.Portrait) {
                    view.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                    // Portrait: full short-side width at portraitHeight, anchored to the bottom
                    // centre. Landscape: a 375dp-wide panel with short-side height, anchored to
                    // the bottom right.
                    view.setSize(ImageOptions.screenShortSide, ImageOptions.portraitHeight);

                    if (closeButton != null) {
                        closeButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    view.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                    view.setSize(DisplayUtils.dip2px(activity, 375f), ImageOptions.screenShortSide);

                    if (closeButton != null) {
                        closeButton.setVisibility(View.GONE);
                    }
                }
                if (rootView != null) {
                    // The cast requires rootView's parent in the layout to be a RelativeLayout.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                    if (orientation == Orientation.Portrait) {
                        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        params.height = ImageOptions.portraitHeight;
                        dialogView.getLayoutParams().height = ImageOptions.portraitHeight;
                        // The content area is always the panel height minus a 102dp strip, in both
                        // portrait and landscape.
                        contentView.getLayoutParams().height = params.height - DisplayUtils.dip2px(activity, 102f);
                    } else {
                        params.width = DisplayUtils.dip2px(activity, 375f);
                        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                        dialogView.getLayoutParams().height = ImageOptions.screenShortSide;
                        contentView.getLayoutParams().height = ImageOptions.screenShortSide - DisplayUtils.dip2px(activity, 102f);
                    }
                    rootView.setLayoutParams(params);
                }
            }
        });
        setContentView(R.layout.lc_p_fragment_consultation);
        rootView = findViewById(R.id.rootView);

        dialogView = findViewById(R.id.dialogView);
        // Taps on the dialog background and on the close icon both post EnabledFlag(false) rather
        // than dismissing the dialog directly.
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EnabledFlag(false));
            }
        });
        contentView = findViewById(R.id.lc_p_consultation_content);
        messageList = (MessageListView) findViewById(R.id.lc_p_consultation_recyclerview);
        messageList.configure(true, true);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.lc_p_consultation_status_swipe);
        // Places the refresh spinner between 50 and 200 px from the top.
        refreshLayout.setProgressViewOffset(true, 50, 200);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh asks the presenter for older history. hideRefreshing stops the
                // spinner.
                presenter.loadHistory();
            }
        });

        closeButton = findViewById(R.id.closeIv);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EnabledFlag(false));
            }
        });

        logoView = (ImageView) findViewById(R.id.lc_p_logo_view);
        if (!showLogo) {
            logoView.setVisibility(View.GONE);
        }

        userListAnchor = findViewById(R.id.lc_p_consultation_user_list_anchor);
        nameLayout = findViewById(R.id.lc_p_consultation_name_layout);
        nameLayout.setClickable(true);
        nameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce: the touch that dismisses the popup can also arrive here as a click. If
                // the popup closed at time t, a tap at t+50 ms is ignored, while a tap at t+300 ms
                // toggles the list.
                if (System.currentTimeMillis() > lastPopupDismissTime + 200) {
                    toggleUserList();
                }
            }
        });
        consultationNameView = findViewById(R.id.lc_p_consultation_consultation_name);
        arrowIcon = findViewById(R.id.lc_p_consultation_arrow);
        redDot = findViewById(R.id.lc_p_consultation_red_dot);
        redDot.setVisibility(View.GONE);

        inputMessageView = (TextView) findViewById(R.id.lc_p_consultation_input_msg);
        inputMessageView.setClickable(true);
        inputMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orientation == Orientation.Portrait) {
                    // In portrait the message area shrinks to 60dp before the input event is
                    // posted. setInputMessage later restores the height.
                    contentView.getLayoutParams().height = DisplayUtils.dip2px(activity, 60f);
                }
                EventBus.getDefault().post(new RoomContentEvent(ViewState.Consultation, inputMessageView.getText().toString()));
            }
        });

        // 相册选图
        findViewById(R.id.lc_p_btn_send_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests storage read permission first. The picker starts only after the
                // permission is granted.
                AndPermission.with(activity)
                        .permission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Logger.info(TAG, "checkPermissions READ_EXTERNAL_STORAGE Granted");
                                // 启动相册
                                ImagePicker.builder()
                                        .setOrientation(Orientation.Portrait)
                                        .setMaxCount(9)
                                        .setMultiMode(true)
                                        .setShowCamera(false)
                                        .setConfirmText("发送")
                                        .start(activity, 2334);

                                trackConsultationClick(getContext().getResources().getString(R.string.event_button_consultation_photo));
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(@NonNull List<String> permissions) {
                                Logger.info(TAG, "checkPermissions READ_EXTERNAL_STORAGE Denied");
                                // A permanent denial leads to the settings dialog. Otherwise a
                                // toast lists the denied permissions, joined with commas.
                                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                    showPermissionSettingsDialog(permissions);
                                } else {
                                    List<String> deniedPermissions = Permission.transformText(getContext(), permissions);
                                    String message = getContext().getString(R.string.lc_message_permission_rationale,
                                            TextUtils.join(",", deniedPermissions));
                                    showToast(message);
                                }
                            }
                        }).start();
            }
        });

        // 相机拍照
        findViewById(R.id.lc_p_btn_send_cam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndPermission.with(activity)
                        .permission(Manifest.permission.CAMERA)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Log.i("laucher", "checkPermissions Granted");
                                // Once camera permission is granted, openCamera creates the target
                                // file and launches the capture.
                                openCamera();

                                trackConsultationClick(getContext().getResources().getString(R.string.event_button_consultation_camera));
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(@NonNull List<String> permissions) {
                                Log.i("laucher", "checkPermissions Denied");
                                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                    showPermissionSettingsDialog(permissions);
                                } else {
                                    List<String> deniedPermissions = Permission.transformText(getContext(), permissions);
                                    String deniedPermission = TextUtils.join(",", deniedPermissions);
                                    String message = getContext().getString(R.string.lc_message_permission_rationale,
                                            deniedPermission);
                                    showToast(message);
                                }
                            }
                        }).start();
            }
        });

        // Input and refresh stay disabled until onConsultationLoaded enables them.
        resetView();
    }

    /**
     * As a side effect, stores photoPath, which handleTakePhoto reads later. On API 24 and above a
     * FileProvider URI is built with the authority package name plus ".edu.provider", which must
     * match a provider declared in the manifest; on older versions a plain file URI is used.
     */
    private Uri createPhotoUri(int fileType) {
        Uri photoUri;
        File photoFile = createPhotoFile(fileType);
        if (photoFile == null) {
            return null;
        }
        photoPath = photoFile.getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String providerName = activity.getPackageName() + ".edu.provider";
            photoUri = FileProvider.getUriForFile(activity.getApplicationContext(), providerName, photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        return photoUri;
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void endConsultation() {
        presenter.endConsultation();
        dismiss();
    }

    @Override
    public void showView() {
        // Lets a back press or an outside tap cancel the dialog.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        show();
    }

    @Override
    public void insertMessage(ChatMessage msg) {
        messageList.insertMessage(msg);
    }

    @Override
    public void setMessages(List<ChatMessage> msgList) {
        // The logo stays only while there are no messages; any non-empty batch hides it.
        if (logoView.getVisibility() == View.VISIBLE && !CollectionUtils.isEmpty(msgList)) {
            logoView.setVisibility(View.GONE);
        }
        messageList.insertMessages(msgList);
    }

    @Override
    public void appendMessage(ChatMessage msg) {
        messageList.addMessage(msg);
    }

    @Override
    public void appendMessages(List<ChatMessage> msgList) {
        if (logoView.getVisibility() == View.VISIBLE && !CollectionUtils.isEmpty(msgList)) {
            logoView.setVisibility(View.GONE);
        }
        messageList.addMessages(msgList);
    }

    @Override
    public void updateMessageStatus(ChatMessage msg, long preSeq, long seq) {
        messageList.updateMessage(msg);
    }


    private void trackConsultationClick(String eventName) {
        // Every click event is tagged with the consultation seat label and the given button name.
        EventBus.getDefault().post(new LiveRoomClickEvent("LiveRoomClick", getContext().getResources().getString(R.string.event_belong_seat_consultation), eventName, null));
    }

    private void handleTakePhoto(Intent data) {
        Logger.info(TAG, "handleTakePhoto " + photoUri);
        // Uses the path saved by openCamera. An empty path posts nothing, and the photo is sent as
        // a one-item list with the original flag set to false.
        if (!TextUtils.isEmpty(photoPath)) {
            List<String> paths = new ArrayList<>();
            paths.add(photoPath);
            EventBus.getDefault().post(new SendImageEvent(ViewState.Consultation, paths, false));
        }
    }

    @Override
    public void updateConsultationState(ConsultationStatus state) {
        // When offline, the arrow is hidden and the name row stops accepting taps. The open popup
        // is also closed if the consultation is offline or unavailable.
        boolean isOnline = state.isOnline();
        if (isOnline) {
            arrowIcon.setVisibility(View.VISIBLE);
        } else {
            arrowIcon.setVisibility(View.GONE);
        }
        nameLayout.setClickable(isOnline);

        if (!state.isAvailable() || !state.isOnline()) {
            hideUserList();
        }
    }

    @Override
    public void updateUserList(ConsultationUserState userState, int seatNo) {
        // The popup is refreshed only while it is showing. A positive seatNo becomes the selected
        // index as given.
        if (isUserListShowing()) {
            if (seatNo > 0) {
                selectedUserIndex = seatNo;
            }
            showUserList(userState.getUsers());
        }

        int dotVisibility = View.GONE;
        // The red dot shows if at least one user has unread messages, and the scan stops at the
        // first match.
        for (ChatUser user : userState.getUsers()) {
            if (user.hasUnread()) {
                dotVisibility = View.VISIBLE;
                break;
            }
        }
        redDot.setVisibility(dotVisibility);
    }

    @Override
    public void resetView() {
        consultationNameView.setText("");
        inputMessageView.setClickable(false);
        refreshLayout.setEnabled(false);
    }

    @Override
    public void onConsultationLoaded(long uid, String consultationName, long selectedUserId, List<ChatMessage> msgList) {
        nameLayout.setVisibility(View.VISIBLE);
        consultationNameView.setText(consultationName);
        inputMessageView.setHint("欢迎咨询...");
        inputMessageView.setClickable(true);
        refreshLayout.setEnabled(true);
        messageList.setMyUid(uid);

        messageList.clear();
        messageList.insertMessages(msgList);
        if (CollectionUtils.isEmpty(msgList)) {
            presenter.loadHistory();
            if (showLogo) {
                logoView.setVisibility(View.VISIBLE);
            }
        } else {
            logoView.setVisibility(View.GONE);
        }
        // An empty cached list is replaced by the presenter's current list before the search.
        if (CollectionUtils.isEmpty(userList)) {
            userList = presenter.getUserList();
        }
        if (!CollectionUtils.isEmpty(userList)) {
            for (int i = 0; i < userList.size(); i++) {
                if (userList.get(i).getUid() == selectedUserId) {
                    selectedUserIndex = i;
                    break;
                }
            }
        }
    }

    @Override
    public void setPresenter(Consultation.ConsultationPresenter presenter) {
        // Links both ways, so the presenter can call back into this view.
        this.presenter = presenter;
        presenter.attachView(this);
    }

    private void showToast(String message) {
        // Every message here is shown as a long toast.
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

}
