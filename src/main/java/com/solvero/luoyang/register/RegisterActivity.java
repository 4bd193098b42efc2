/*
 * Runs account registration by phone number. The code button validates the phone and sends request
 * 256; onResponse then shows a success dialog and starts a 60-second countdown on that button, or
 * reports the server's code. The register button checks, in order, the agreement box, a
 * 4-character code, the phone and the password, then sends request 258 with the password's MD5. A
 * 200 reply opens LoginActivity, and other codes go to isVerifyregistercode. The countdown timer
 * is kept in a field so that onDestroy can cancel it.
 */
package com.solvero.luoyang.register;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvero.luoyang.R;
import com.solvero.luoyang.WebViewActivity;
import com.solvero.luoyang.base.BaseApplication;
import com.solvero.luoyang.base.MVPActivity;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDataBean;
import com.solvero.luoyang.local_utils.ActivityUtils;
import com.solvero.luoyang.local_utils.CountDownTimerUtils;
import com.solvero.luoyang.local_utils.DialogUtil;
import com.solvero.luoyang.local_utils.EditTextUtils;
import com.solvero.luoyang.local_utils.MD5Utils;
import com.solvero.luoyang.local_utils.StatusBarManager;
import com.solvero.luoyang.local_utils.ToastUtils;
import com.solvero.luoyang.login.LoginActivity;
import com.solvero.luoyang.login.bean.VerifycodeBean;
import com.solvero.luoyang.register.model.RegisterModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends MVPActivity<NetPresenter, RegisterModel> {
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.login_phone_edt)
    EditText phoneEdt;
    @BindView(R.id.register_code_edt)
    EditText codeEdt;
    @BindView(R.id.phone_delete)
    ImageView phone_delete;
    @BindView(R.id.login_pd_edt)
    EditText passWordEdt;
    @BindView(R.id.verification_code_btn)
    TextView verificationCodeTv;
    @BindView(R.id.login_pd_see)
    CheckBox login_pd_see;
    @BindView(R.id.agree_chk)
    CheckBox agree_chk;
    /**
     * Incremented by isVerifyregistercode for each reply with code 204.
     */
    int errornum = 0;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected RegisterModel initModel() {
        return new RegisterModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }


    @Override
    protected void initView() {
        StatusBarManager.setPaddingSmart(this, rootView);
        EditTextUtils.clearButtonListener(phoneEdt, phone_delete);
    }

    @OnClick({R.id.login_back, R.id.login_btn, R.id.verification_code_btn, R.id.to_login, R.id.privacy_tv, R.id.service_tv})
    public void getOnClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.login_back:
                //返回按钮
                finish();
                break;
            // LoginActivity is started and this screen is finished, so going back does not return
            // here.
            case R.id.to_login:
                //转登录界面
                intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.verification_code_btn:
                //发送验证码
                if (judPhone(phoneEdt)) {
                    String phone = phoneEdt.getText().toString().trim();
                    mPresenter.getData(256, phone, "2");
                }
                break;
            case R.id.login_btn:
                //注册
                closeInputMethod(passWordEdt);

                String inputCode = codeEdt.getText().toString().trim();
                boolean isChecked = agree_chk.isChecked();
                if (isChecked) {
                    if (!TextUtils.isEmpty(inputCode)) {
                        // Only the length is checked, so any four characters, for example "12a4",
                        // go on to the phone check.
                        if (inputCode.length() == 4) {
                            verificationCode = inputCode;
                            if (judPhone(phoneEdt)) {
                                String phone = phoneEdt.getText().toString().trim();
                                String password = passWordEdt.getText().toString().trim();
                                // Both limits apply: 6 to 12 characters here and 8 to 20 letters
                                // and digits in dealPassword, so only 8 to 12 pass. For example,
                                // "abc123" fails dealPassword, the 13-character "abc1234567890"
                                // fails here, and "abc12345" passes.
                                if (!TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 12 && dealPassword(password)) {
                                    // The password is sent as its MD5 hash, while the phone and
                                    // code are sent as trimmed strings.
                                    mPresenter.getData(258, phone, inputCode, MD5Utils.md5(password));
                                } else {
                                    showLongToast("请按提示设置密码");
                                }
                            }
                        } else {
                            showShortToast("请输入正确的验证码");
                        }
                    } else {
                        showShortToast("请输入验证码");
                    }
                } else {
                    showShortToast("请同意服务协议和隐私权政策");
                }
                break;
            case R.id.service_tv:
            case R.id.privacy_tv:
                //隐私权益
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("url", BaseApplication.privacyPolicy);
                intent2.putExtra("title", "隐私权益");
                intent2.putExtra("isSee", false);
                startActivity(intent2);
                break;
            default:
                break;
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        //密码的显示或者是隐藏
        login_pd_see.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 如果选中，显示密码
                if (isChecked) {
                    // HideReturnsTransformationMethod shows the characters as plain text;
                    // switching back to PasswordTransformationMethod masks them again.
                    passWordEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 否则隐藏密码
                    passWordEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

    }

    @Override
    public void onError(String message) {
        ToastUtils.l(this, message);
    }

    /**
     * verificationCode keeps the last 4-character code submitted; laveTime is the countdown length
     * in milliseconds.
     */
    private String verificationCode = "";
    private long laveTime;
    private CountDownTimerUtils mMCountDownTimerUtils;


    @Override
    public void onResponse(int method_id, Object[] t) {

        // Replies are told apart by the id their request was sent with: 256 carries a
        // VerifycodeBean in t[0], and 258 carries a UserDataBean.
        if (method_id == 256) {
            VerifycodeBean verifycodeBean = (VerifycodeBean) t[0];
            if (verifycodeBean != null) {
                if (verifycodeBean.getCode() == 200) {
                    Dialog dialog = DialogUtil.createOnSucceedDialog(this, "验证码已发送");
                    Handler handler = new Handler();
                    // The success dialog is dismissed after 1000 ms by a Handler on the current
                    // thread's looper.
                    handler.postDelayed(() -> dialog.dismiss()
                            , 1000); // 1秒后销毁dialog
                    // 发送成功
                    laveTime = 1000 * 60;
                    mMCountDownTimerUtils = new CountDownTimerUtils(verificationCodeTv, laveTime, 1000);
                    mMCountDownTimerUtils.start();
                } else if (verifycodeBean.getCode() == 202) {
                    showLongToast("发送失败");
                    // 发送失败
                } else if (verifycodeBean.getCode() == 201 || verifycodeBean.getCode() == 205) {
                    // 请求过于频繁
                    showLongToast("获取验证码的频率过高,请稍候重试！");
                } else if (verifycodeBean.getCode() == 301) {
                    // Code 301 opens a dialog naming the trimmed phone, and its yes action opens
                    // LoginActivity without finishing this screen.
                    String phone = phoneEdt.getText().toString().trim();
                    DialogUtil.MessageInfoDialog(RegisterActivity.this, "账号" + phone + "已注册\n请前往登陆",
                            new DialogUtil.setOnYesNoListener() {
                                @Override
                                public void getYesClick() {
                                    //去登录界面
                                    Intent intent = new Intent();
                                    intent.setClass(RegisterActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            }).show();
                }

            } else {
                showLongToast(verifycodeBean.getMsg());
            }
        } else if (method_id == 258) {
            UserDataBean userDataBean = (UserDataBean) t[0];
            // A null UserDataBean produces no message.
            if (userDataBean != null) {
                if (userDataBean.getCode() == 200) {
                    //注册成功
                    showLongToast("注册成功");
                    ActivityUtils.jumpToActivity(RegisterActivity.this, LoginActivity.class, null);
                } else {
                    // Every code other than 200 is passed on, and codes that method does not
                    // handle show nothing.
                    isVerifyregistercode(userDataBean.getCode());
                }
            }
        }

    }

    /**
     * Maps a failed registration reply to a toast: 204 is a wrong code, 201 a wrong phone and 202
     * an expired code, while any other code is silent. The same numbers mean different things in
     * replies to request 256.
     */
    private void isVerifyregistercode(int code) {
        if (code == 204) {
            errornum++;
            showLongToast("验证码错误，请重新输入");
        }
        if (code == 201) {
            showLongToast("手机号错误");
        }
        if (code == 202) {
            showLongToast("验证码过期");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled here so the timer stops ticking onto verificationCodeTv once the screen is
        // gone.
        if (mMCountDownTimerUtils != null) {
            mMCountDownTimerUtils.cancel();
            mMCountDownTimerUtils = null;
        }
    }

    /**
     * 判断手机号合理性 前面是否输入 以及是否符合手机号正则表达式
     */
    private boolean judPhone(EditText editText) {
        // Checks run on the trimmed text in order: empty, then not 11 characters, then the
        // pattern. Each failure shows a toast, moves focus back to the field and returns false.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            showLongToast("请输入您的手机号");
            editText.requestFocus();
            return false;
        }
        if (editText.getText().toString().trim().length() != 11) {
            showLongToast("您的手机号位数不正确");
            editText.requestFocus();
            return false;
        }
        String phone = editText.getText().toString().trim();
        // The first alternative, 1[0-9][0-9], already covers the 15x and 18x forms, so any 11
        // digits starting with 1 match: "13812345678" passes and "23812345678" fails.
        Pattern p = Pattern.compile("(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}");     //正则表达式
        Matcher m = p.matcher(phone);       //正在匹配
        if (!m.matches()) {
            showLongToast("请输入正确的手机号");
            editText.requestFocus();
            return false;
        }
        return true;
    }

    //校验密码须同时包含字母和数字，且为8到20位
    public static boolean dealPassword(String password) {
        // The two lookaheads reject strings made only of digits or only of letters, and
        // [0-9A-Za-z]{8,20} admits only ASCII letters and digits. For example, "12345678" and
        // "abcdefgh" fail, "abc_1234" fails on the underscore, and "abc12345" passes.
        Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$");
        Matcher m = pattern.matcher(password);
        return m.matches();
    }

}
