/*
 * The base MVPActivity drives this screen through its hooks: getLayoutId, initPresenter and
 * initModel supply the layout and collaborators, and initView wires the form. A tap on the login
 * button validates the fields, then passes request code 257 with the phone and hashed password to
 * the presenter; LoginModel, given by initModel, is the model that handles that code. The reply
 * comes back in onResponse or onError, and only a reply with code 200 saves the user and closes
 * the screen.
 */
package com.solvero.luoyang.login;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPActivity;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.base.db.UserDataBean;
import com.solvero.luoyang.base.db.UserInfoBean;
import com.solvero.luoyang.local_utils.ActivityUtils;
import com.solvero.luoyang.local_utils.EditTextUtils;
import com.solvero.luoyang.local_utils.MD5Utils;
import com.solvero.luoyang.local_utils.StatusBarManager;
import com.solvero.luoyang.login.model.LoginModel;
import com.solvero.luoyang.register.RegisterActivity;

import java.util.regex.Pattern;

/**
 * 密码登录: the phone is checked as on the register screen and the password sent as its MD5. The
 * returned user is stored logged in and the screen closes.
 */
public class LoginActivity extends MVPActivity<NetPresenter, LoginModel> implements View.OnClickListener {

    /**
     * Kept as fields because onClick reads both and judPhone refocuses the phone field.
     */
    private EditText phoneEdt;
    private EditText passWordEdt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected LoginModel initModel() {
        return new LoginModel();
    }

    @Override
    protected void initView() {
        StatusBarManager.setPaddingSmart(this, findViewById(R.id.root_view));
        phoneEdt = findViewById(R.id.login_phone_edt);
        passWordEdt = findViewById(R.id.login_pd_edt);
        // The phone field is linked to its delete icon; the password field gets no such button.
        EditTextUtils.clearButtonListener(phoneEdt, findViewById(R.id.phone_delete));
        findViewById(R.id.login_back).setOnClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.to_register).setOnClickListener(this);
        ((CheckBox) findViewById(R.id.login_pd_see)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                passWordEdt.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_back:
                finish();
                break;
            case R.id.to_register:
                ActivityUtils.jumpToActivity(this, RegisterActivity.class, null);
                break;
            case R.id.login_btn:
                closeInputMethod(passWordEdt);
                // Both values are trimmed, so a password typed with surrounding spaces is hashed
                // without them.
                String phone = phoneEdt.getText().toString().trim();
                String password = passWordEdt.getText().toString().trim();
                // The phone is checked first, so an empty password is reported only once the phone
                // passes.
                if (judPhone(phone)) {
                    if (TextUtils.isEmpty(password)) {
                        showLongToast("请输入密码");
                    } else {
                        // Args are phone then hashed password, the order LoginModel reads as
                        // args[0] and args[1].
                        mPresenter.getData(257, phone, MD5Utils.md5(password));
                    }
                }
                break;
        }
    }

    /**
     * Returns true only when every check passes; each failure shows its own toast and returns
     * false.
     */
    private boolean judPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showLongToast("请输入您的手机号");
        } else if (phone.length() != 11) {
            showLongToast("您的手机号位数不正确");
        } else if (!Pattern.matches("(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}", phone)) {
            showLongToast("请输入正确的手机号");
        } else {
            return true;
        }
        // Every failing branch moves focus back to the phone field for correction.
        phoneEdt.requestFocus();
        return false;
    }

    @Override
    public void onResponse(int requestCode, Object[] data) {
        // Assumes data[0] is the UserDataBean reply; 257 is the only request this screen sends.
        UserDataBean bean = (UserDataBean) data[0];
        if (bean.getCode() == 200) {
            // Only id, name, account and photo are copied from the reply into a fresh record
            // before it is saved.
            UserInfoBean user = new UserInfoBean();
            user.setUserId(bean.getData().getUserId());
            user.setUserName(bean.getData().getUserName());
            user.setAccount(bean.getData().getAccount());
            user.setPhotoUrl(bean.getData().getPhotoUrl());
            user.setIslogin("login");
            UserDBManager.getInstance(this).saveUser(user);
            showShortToast("登录成功");
            finish();
        } else {
            // On any other code the server's own message is shown and the screen stays open.
            showLongToast(bean.getMsg());
        }
    }

    @Override
    public void onError(String error) {
        showLongToast(error);
    }
}
