/*
 * Fires two requests with the stored user's id as soon as the view is built, then fills itself
 * from whichever reply arrives, in either order. Replies 768 and 771 are told apart only by
 * request code in onResponse; any other code is ignored. Network errors show as a long toast.
 * Tapping the progress row opens AppealProcessActivity without passing any data.
 */
package com.solvero.luoyang.live.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPActivity;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.live.bean.AnchorInfoBean;
import com.solvero.luoyang.live.bean.AppealProcessBean;
import com.solvero.luoyang.live.common.utils.TCUtils;
import com.solvero.luoyang.live.model.AnchorCenterModel;
import com.solvero.luoyang.local_utils.ActivityUtils;

/**
 * 主播中心: the anchor's info (768) and appeal progress (771); the progress row opens its steps.
 */
public class AnchorCenterActivity extends MVPActivity<NetPresenter, AnchorCenterModel> {

    private TextView appealStatusTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_center;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected AnchorCenterModel initModel() {
        return new AnchorCenterModel();
    }

    @Override
    protected void initView() {
        setTitles("主播中心");
        appealStatusTv = findViewById(R.id.appeal_status_tv);
        appealStatusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.jumpToActivity(AnchorCenterActivity.this, AppealProcessActivity.class, null);
            }
        });
        // The numeric id from the local user store is turned into text once and passed to both
        // requests.
        String userId = String.valueOf(UserDBManager.getInstance(this).getUser().getUserId());
        mPresenter.getData(768, userId);
        mPresenter.getData(771, userId);
    }

    @Override
    public void onResponse(int requestCode, Object[] data) {
        if (requestCode == 768) {
            AnchorInfoBean info = (AnchorInfoBean) data[0];
            // Only a 200 reply updates the header; otherwise the views keep their layout defaults.
            if (info.getCode() == 200) {
                TCUtils.showPicWithUrl(this, findViewById(R.id.anchor_head_iv), info.getData().getAvatar(), R.drawable.ic_headimg);
                ((TextView) findViewById(R.id.anchor_name_tv)).setText(info.getData().getNickName());
                ((TextView) findViewById(R.id.anchor_count_tv)).setText("粉丝 " + info.getData().getCount() + "   关注 " + info.getData().getAttentionCount());
            }
        } else if (requestCode == 771) {
            AppealProcessBean appeal = (AppealProcessBean) data[0];
            // A failed reply and a missing data block both read as no appeal, and this check runs
            // first so getStatus is never called on null data.
            if (appeal.getCode() != 200 || appeal.getData() == null) {
                appealStatusTv.setText("申诉进度：暂无申诉");
            } else if (appeal.getData().getStatus() == -1) {
                appealStatusTv.setText("申诉进度：申诉拒绝");
            } else if (appeal.getData().getStatus() == 0) {
                appealStatusTv.setText("申诉进度：申诉审核中");
            } else {
                // Any status other than -1 and 0, for example 1, is shown as success.
                appealStatusTv.setText("申诉进度：申诉成功");
            }
        }
    }

    @Override
    public void onError(String error) {
        showLongToast(error);
    }
}
