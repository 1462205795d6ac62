/*
 * Edits either the nickname or the email of the session user, chosen once from the intent extra
 * and held in isNickname for the titles and for submit. submit checks the value and skips
 * unchanged ones locally, then asks the attached UserInfoPresenter to save it; the presenter
 * answers through the View2 callbacks, of which only onUpdateSuccess and onUpdateError do anything
 * here. The presenter is attached at the end of onCreate and detached in onDestroy.
 */
package com.lorlanex.android.account.ui.changenick;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.entity.UserInfoDicListBean;
import com.lorlanex.android.account.entity.UserInfoResBean;
import com.lorlanex.android.account.entity.UserInfoUpdateType;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.platform.BaseActivity;

import account.UserSession;
import app.account.presenter.UserInfoContract;
import app.account.presenter.UserInfoPresenter;
import app.account.viewbinding.ChangeUserNickNameBinding;
import app.html.util.ToastUtil;

/**
 * 修改昵称或邮箱：one text field saved through UserInfoPresenter.updateUserInfo. On success the
 * session user gets the new value and the caller receives RESULT_OK under request code 1 (nickname)
 * or 6 (email), which UserInfoActivity reads back from UserSession.
 */
public class ChangeUserNickNameOrEmailActivity extends BaseActivity implements UserInfoContract.View2 {

    /**
     * Read in onCreate; when the extra is missing the screen opens in nickname mode.
     */
    public static final String EXTRA_IS_NICKNAME = "extra_is_nickname";
    public static final int REQUEST_NICKNAME = 1;
    public static final int REQUEST_EMAIL = 6;

    public ChangeUserNickNameBinding binding;
    public UserInfoPresenter presenter;
    public boolean isNickname = true;

    /**
     * isNickname true edits the nickname, false the email.
     */
    public static void start(Activity activity, boolean isNickname) {
        Intent intent = new Intent(activity, ChangeUserNickNameOrEmailActivity.class);
        intent.putExtra(EXTRA_IS_NICKNAME, isNickname);
        // The request code tells the caller which field came back: true gives 1, false gives 6.
        activity.startActivityForResult(intent, isNickname ? REQUEST_NICKNAME : REQUEST_EMAIL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChangeUserNickNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isNickname = getIntent().getBooleanExtra(EXTRA_IS_NICKNAME, true);

        // The session user is used without a null check, so a signed-in user is a precondition for
        // opening this screen.
        User user = UserSession.getInstance().getUser();
        binding.changeUserNickEditTextLayout.setIsShowVisible(false);
        if (isNickname) {
            binding.titleBar.setTitle("修改昵称");
            binding.tvHint.setText("昵称长度为2-16个字符");
            binding.changeUserNickEditTextLayout.getEditText().setText(user.getNickName());
        } else {
            binding.titleBar.setTitle("修改邮箱");
            binding.tvHint.setText("请输入常用邮箱");
            // Only the email field switches the keyboard to email input; the nickname field keeps
            // the layout's input type.
            binding.changeUserNickEditTextLayout.getEditText()
                    .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            binding.changeUserNickEditTextLayout.getEditText().setText(user.getEmail());
        }

        binding.changeUserNickSureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // Clicks are dispatched after onCreate returns, so presenter is already set when submit
        // runs.
        presenter = new UserInfoPresenter();
        presenter.onAttach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    // Checks the entered text and sends it. An unchanged value just closes the screen.
    private void submit() {
        // Trimmed before every check, so outer spaces are neither counted nor sent; for example "
        // ab " becomes "ab", length 2, which passes.
        String value = binding.changeUserNickEditTextLayout.getEditText().getText().toString().trim();
        User user = UserSession.getInstance().getUser();
        if (isNickname) {
            // Length counts UTF-16 chars: "a" fails, "ab" passes, 17 chars fail, and a character
            // outside the basic plane counts as two.
            if (value.length() < 2 || value.length() > 16) {
                ToastUtil.showError(this, "昵称长度为2-16个字符");
                return;
            }
            // Nothing to save: the screen closes without setResult, so the caller receives
            // RESULT_CANCELED.
            if (value.equals(user.getNickName())) {
                finish();
                return;
            }
        } else {
            // The whole string must match Android's EMAIL_ADDRESS pattern, so an empty field fails
            // here.
            if (!android.util.Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                ToastUtil.showError(this, "请输入正确的邮箱");
                return;
            }
            if (value.equals(user.getEmail())) {
                finish();
                return;
            }
        }
        // The type tells the presenter which field to update and comes back unchanged in
        // onUpdateSuccess.
        presenter.updateUserInfo(user.getId(), user.getPassport(), value,
                isNickname ? UserInfoUpdateType.ON_UPDATE_NICK_NAME : UserInfoUpdateType.ON_UPDATE_EMAIL);
    }

    @Override
    public void onUpdateSuccess(UserResponseRes.UserResponseData data, String value, UserInfoUpdateType type) {
        // The session copy takes the value this screen sent; the returned data is not read.
        User user = UserSession.getInstance().getUser();
        if (type == UserInfoUpdateType.ON_UPDATE_NICK_NAME) {
            user.setNickName(value);
        } else {
            user.setEmail(value);
        }
        UserSession.getInstance().updateUser(this, user);
        ToastUtil.showSuccess(this, "修改成功");
        // RESULT_OK is set only on this path, after the save succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUpdateError(Throwable e) {
        // A null throwable or empty message falls back to the generic text; the screen stays open
        // so the user can try again.
        String message = e != null ? e.getMessage() : null;
        ToastUtil.showError(this, TextUtils.isEmpty(message) ? "修改失败，请稍后再试" : message);
    }

    /**
     * The remaining View2 callbacks are not used by this screen.
     */
    @Override
    public void onDicListLoaded(UserInfoDicListBean data, boolean showLoading) {
    }

    @Override
    public void onUserInfoLoaded(UserInfoResBean data) {
    }

    @Override
    public void onDicListError(Throwable e, boolean showLoading) {
    }

    @Override
    public void onUserInfoError(Throwable e) {
    }
}
