/*
 * Lets the user replace the avatar. The right-hand icon opens a full-screen popup offering take
 * photo, choose from album and cancel. Both picks go through a TakePhoto instance that crops to a
 * square the size of the shorter screen side, with compression capped at 500*1024 bytes. On
 * success the compressed file is uploaded as request 262. A 200 reply stores the returned URL in
 * the local user record, shows it, and sends request 263 to save it to the profile. A 200 reply to
 * 263 posts the "headimg" event that MyInfoActivity handles. Permission checks that TakePhoto
 * defers are resumed in onRequestPermissionsResult.
 */
package com.solvero.luoyang.my.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPActivity;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.base.db.UserInfoBean;
import com.solvero.luoyang.local_utils.SysUtils;
import com.solvero.luoyang.my.bean.ReviseBean;
import com.solvero.luoyang.my.bean.UploadBean;
import com.solvero.luoyang.my.model.MySetHeadImgModel;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class MySetHeadImgActivity extends MVPActivity<NetPresenter, MySetHeadImgModel> implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.iv_right)
    ImageView mRightIv;
    @BindView(R.id.head_iv)
    ImageView mHeadIv;
    /**
     * Kept so onPause and onBackPressed can dismiss it; showSetHeadPop replaces it with a new
     * window on every call.
     */
    private PopupWindow setHeadPop;
    /**
     * File URI for the crop output, set in initData from a fixed name under the app root
     * directory.
     */
    private Uri uri;
    private CropOptions cropOptions;
    private TakePhoto takePhoto;
    /**
     * Stored by invoke when a permission check returns WAIT, then handed back in
     * onRequestPermissionsResult so the pending pick can go on.
     */
    private InvokeParam invokeParam;
    /**
     * Stays 0 unless initData finds a stored user.
     */
    private long userId;
    private UserInfoBean userInfoBean;
    private static final String TAG = "MySetHeadImgActivity";
    @OnClick({R.id.back_iv, R.id.iv_right,})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.iv_right:
                showSetHeadPop();
                break;

        }
    }

    /**
     * Builds a new full-screen, non-focusable popup on each call; mRightIv is passed to
     * mLayoutInScreen for placement.
     */
    private void showSetHeadPop() {
        View pop_view = getLayoutInflater().inflate(R.layout.pop_set_head, null);
        setHeadPop = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);

        mLayoutInScreen(setHeadPop, mRightIv);
        View shoot_tv = pop_view.findViewById(R.id.shoot_picture);
        View albums_tv = pop_view.findViewById(R.id.pop_from_albums);
        View cancel_tv = pop_view.findViewById(R.id.pop_cancel_btn);
        // Choosing a source does not dismiss the popup itself; onPause dismisses it when the
        // camera or gallery screen takes over.
        shoot_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromShootSetHead();
            }
        });
        albums_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromAlbumsSetHead();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setHeadPop.dismiss();
            }
        });
    }

    private void fromShootSetHead() {
        // Relies on takePhoto, created in onCreate through getTakePhoto, and on uri and
        // cropOptions, set in initData.
        takePhoto.onPickFromCaptureWithCrop(uri, cropOptions);

    }

    private void fromAlbumsSetHead() {
        takePhoto.onPickFromGalleryWithCrop(uri, cropOptions);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MySetHeadImgModel initModel() {
        return new MySetHeadImgModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set_head_img;
    }

    @Override
    protected void initView() {
        setStatusBarImg();

    }

    @Override
    protected void initData() {
        super.initData();
        // userInfoBean stays null if no user is stored; the upload replies then skip saving and
        // posting.
        userInfoBean = UserDBManager.getInstance(this).getUser();
        if (userInfoBean != null) {
            userId = userInfoBean.getUserId();
            Glide.with(this).load(userInfoBean.getPhotoUrl()).apply(new RequestOptions().error(R.drawable.ic_headimg)).into(mHeadIv);
        }
        // Every pick targets this same file path.
        File file=new File(SysUtils.getAppRootDir(this),"deyihead.jpg");
        uri = Uri.fromFile(file);
        // Example: a 1080 x 1920 screen gives size 1080, so crops come out 1080 x 1080.
        int size = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        cropOptions = new CropOptions.Builder().setOutputX(size).setOutputY(size).setWithOwnCrop(true).create();
    }


    @Override
    public void onError(String msg) {

    }

    @Override
    public void onResponse(int type, Object[] results) {
        switch (type) {
            // image upload finished
            case 262:
                // results[0] is the parsed upload reply; a null reply ends handling without any
                // message.
                UploadBean bean = (UploadBean) results[0];
                if (bean == null) {
                    return;
                }
                // The local record and the image view are updated before the profile request is
                // sent, so the new avatar shows even if request 263 later fails.
                if (bean.getCode() == 200) {
                    if (userInfoBean != null) {
                        String headUrl = bean.getData();
                        userInfoBean.setPhotoUrl(headUrl);
                        UserDBManager.getInstance(this).updatePhoto(userInfoBean, userId);
                        Glide.with(this).asBitmap().load(headUrl).into(mHeadIv);
                        // Chains the second request with the new URL and the id read in initData;
                        // userId is autoboxed to the Long that MySetHeadImgModel casts to.
                        mPresenter.getData(263, headUrl, userId);
                    }

                } else {
                    showShortToast(bean.getMsg());
                }
                break;
            // photo url saved to the profile
            case 263:
                ReviseBean reviseBean = (ReviseBean) results[0];
                // A 200 reply posts the event only when a local user exists; any other code shows
                // the server's message instead.
                if (reviseBean.getCode() == 200) {
                    if (userInfoBean != null) {
                        // MyInfoActivity's upData matches this exact string and reloads the avatar
                        // from the database, which case 262 has already updated.
                        EventBus.getDefault().post("headimg");
                        showShortToast(reviseBean.getMsg());
                    }
                } else {
                    showShortToast(reviseBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Converts the system result into TakePhoto's permission type and lets PermissionManager
        // resume or drop the call stored in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the popup when another screen, such as the camera or gallery, comes to the front.
        if (setHeadPop!=null&&setHeadPop.isShowing()){
            setHeadPop.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup and finishes the screen only when no popup is showing.
        if (setHeadPop!=null&&setHeadPop.isShowing()){
            setHeadPop.dismiss();
        }else {
            super.onBackPressed();
        }
    }

    //拍照
    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto(){
        // Created once, through TakePhotoInvocationHandler with this activity as the listener, so
        // its calls go through invoke below for a permission check.
        if (takePhoto==null){
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // Compression is enabled again on every call, with a maximum size of 500*1024 = 512000
        // bytes.
        CompressConfig config=new CompressConfig.Builder().setMaxSize(500*1024).create();
        takePhoto.onEnableCompress(config,true);
        return takePhoto;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // TakePhoto gets onCreate before the base class setup runs, so it exists and has restored
        // any saved state by the time initData and the picks use it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the result lets TakePhoto finish the capture or crop and then call
        // takeSuccess, takeCancel or takeFail.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's pending state so that a pick in progress survives the activity being
        // recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void takeSuccess(TResult result) {
        TImage tImage = result.getImage();
        // The compressed file, not the raw capture, is what gets uploaded.
        File file = new File(tImage.getCompressPath());
        uploadHeadImg(file);
    }

    private void uploadHeadImg(File file) {
        // Sends request 262; its reply arrives in onResponse.
        mPresenter.getData(262, file);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed by the TakePhoto method being called.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result keeps the call, for handlePermissionsResult to complete in
        // onRequestPermissionsResult.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
