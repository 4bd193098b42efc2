/*
 * Loads the stored user's appeal progress and shows it as a step list, the appeal remark, any
 * attached images and, on rejection, the reason plus a re-appeal button. initData looks up the
 * user, sends request 771 through the presenter, and sets up an empty three-column image grid.
 * onResponse then builds the step list from the returned status and appends the image paths to the
 * grid's list. The re-appeal button opens EditAppealActivity and closes this screen.
 */
package com.solvero.luoyang.live.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPActivity;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.base.db.UserInfoBean;
import com.solvero.luoyang.live.adapter.AppealProcessAdapter;
import com.solvero.luoyang.live.adapter.ReportImagesAdapter;
import com.solvero.luoyang.live.bean.AppealProcessBean;
import com.solvero.luoyang.live.model.AppealProcessModel;
import com.solvero.luoyang.local_utils.StatusBarManager;

import java.util.ArrayList;
import java.util.List;

public class AppealProcessActivity extends MVPActivity<NetPresenter, AppealProcessModel> {
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.image_rv)
    RecyclerView image_rv;
    @BindView(R.id.process_rv)
    RecyclerView process_rv;
    @BindView(R.id.appeal_mark)
    TextView appeal_mark;
    @BindView(R.id.reject_reason)
    TextView reject_reason;
    @BindView(R.id.surplus_appeal_time_tv)
    TextView surplus_appeal_time_tv;
    @BindView(R.id.again_appeal_tv)
    TextView again_appeal_tv;

    /**
     * Feeds the image grid; onResponse appends to this same list and hands it to the adapter
     * again.
     */
    private ReportImagesAdapter imagePathsAdapter;
    private List<String> images;
    private AppealProcessAdapter adapter;
    private UserInfoBean userInfoBean;
    /**
     * Step titles for the process list, rebuilt from scratch on each successful 771 response.
     */
    private List<String> processInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal_process;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected AppealProcessModel initModel() {
        return new AppealProcessModel();
    }

    @Override
    protected void initView() {
        StatusBarManager.setPaddingSmart(this, rootView);
        titleTv.setText("申诉进度");

    }

    @Override
    protected void initData() {
        super.initData();
        userInfoBean = UserDBManager.getInstance(this).getUser();
        // With no stored user no request is sent, so the screen keeps its layout defaults and an
        // empty grid.
        if (userInfoBean!=null){
            // request the appeal progress of the current user
            mPresenter.getData(771,String.valueOf(userInfoBean.getUserId()));
        }

        // Lays the attached images out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        image_rv.setLayoutManager(layoutManager);
        imagePathsAdapter = new ReportImagesAdapter(this);
        image_rv.setAdapter(imagePathsAdapter);
        images = new ArrayList<>();
        imagePathsAdapter.setNewData(images);
    }

    @OnClick({R.id.appeal_process_as,R.id.again_appeal_tv})
    public void getOnclick(View view){
        switch (view.getId()){
            case R.id.appeal_process_as:
                finish();
                break;
            // Re-appeal opens the edit screen and finishes this one, so pressing back from the
            // edit screen does not return here.
            case R.id.again_appeal_tv:
                Intent intent = new Intent();
                intent.setClass(this,EditAppealActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onResponse(int requestCode, Object[] results) {
        switch (requestCode){
            case 771:
                // results[0] is cast without a type check, so the 771 request must deliver an
                // AppealProcessBean or null as its first result.
                AppealProcessBean bean = (AppealProcessBean) results[0];
                // Only a bean with code 200 updates the views; any other code leaves them
                // unchanged and shows no message.
                if (bean!=null&&bean.getCode()==200){
                    appeal_mark.setText(bean.getData().getMark());
                    processInfo = new ArrayList<>();
                    // Status -1 gives three steps that end in the rejection label and reveals the
                    // reason and the re-appeal button. Status 0 gives only the first two steps.
                    // Any other value gives three steps that end in a different third label.
                    if (bean.getData().getStatus()==-1){
                        processInfo.add("提交申诉资料");
                        processInfo.add("申诉审核");
                        processInfo.add("申诉拒绝");
                        reject_reason.setVisibility(View.VISIBLE);
                        reject_reason.setText(String.valueOf(bean.getData().getRejectCause()));
                        again_appeal_tv.setVisibility(View.VISIBLE);
                    }else if (bean.getData().getStatus()==0){
                        processInfo.add("提交申诉资料");
                        processInfo.add("申诉审核");
                    }else {
                        processInfo.add("提交申诉资料");
                        processInfo.add("申诉审核");
                        processInfo.add("申诉成功");
                    }
                    // A new adapter and layout manager are attached on every response, replacing
                    // the previous step list instead of updating it.
                    adapter = new AppealProcessAdapter(this,processInfo);
                    process_rv.setLayoutManager(new LinearLayoutManager(this));
                    process_rv.setAdapter(adapter);
                    if (!TextUtils.isEmpty(bean.getData().getImage())){
                        // Each comma-separated path becomes one grid item; for example
                        // "a.jpg,b.jpg" adds two items. Text made only of commas, such as ",",
                        // splits to an empty array because trailing empty parts are dropped, so
                        // the raw text is added as a single item.
                        String []path =  bean.getData().getImage().split(",");
                        if (path.length>0){
                            for (int i=0;i<path.length;i++){
                                // Paths are appended rather than replacing the list, so a second
                                // 771 response adds its images after the first set.
                                images.add(path[i]);
                            }
                        }else {
                            images.add(bean.getData().getImage());
                        }
                        imagePathsAdapter.setNewData(images);
                    }

                }
                break;
        }
    }

    @Override
    public void onError(String message) {
        // A failure only shows a toast; the progress views keep whatever they last displayed.
        showLongToast(message);
    }
}
