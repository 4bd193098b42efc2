/*
 * Shows a blurred cover, the anchor's avatar and name, a follow toggle, and a two-column grid of
 * other live rooms that can be opened. initView reads the group, anchor and cover extras and sends
 * requests 768, 790 (only when a user is stored) and 793. initData builds the list adapter and
 * starts a pull refresh that requests 793 again. onResponse dispatches on the request code. The
 * follow button's label text doubles as the follow state and chooses between requests 791 and 792.
 */
package com.solvero.luoyang.live.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPActivity;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.base.db.UserInfoBean;
import com.solvero.luoyang.live.adapter.LiveItemAdapter;
import com.solvero.luoyang.live.bean.AnchorInfoBean;
import com.solvero.luoyang.live.bean.CloseLiveBean;
import com.solvero.luoyang.live.bean.IsAttentionAnchorBean;
import com.solvero.luoyang.live.bean.LiveListBean;
import com.solvero.luoyang.live.common.utils.TCUtils;
import com.solvero.luoyang.live.model.AudienceEndModel;
import com.solvero.luoyang.local_utils.AppUtils;
import com.solvero.luoyang.local_utils.DialogUtil;
import com.solvero.luoyang.local_utils.SpaceItemDecoration;
import com.solvero.luoyang.local_utils.StatusBarManager;
import com.solvero.luoyang.local_utils.SysUtils;
import com.solvero.luoyang.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AudienceEndActivity extends MVPActivity<NetPresenter, AudienceEndModel> {
    @BindView(R.id.live_bg)
    ImageView live_bg;
    @BindView(R.id.recommend_rv)
    RecyclerView recommend_rv;
    @BindView(R.id.end_close)
    ImageView end_close;
    @BindView(R.id.circle_iv)
    CircleImageView circle_iv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.end_follow)
    TextView end_follow;
    @BindView(R.id.fans_srl)
    SmartRefreshLayout fans_srl;

    /**
     * These start as empty strings, but getStringExtra returns null for a missing extra, so they
     * can be null after initView.
     */
    private String mGroupId = "";
    private String anchorId = "";
    private String mCoverUrl = "";
    private String myId = "";
    private LiveItemAdapter adapter;
    /**
     * Empty-state view for the recommendation grid, inflated once and reused for every empty or
     * failed load.
     */
    private View inflate;
    private UserInfoBean userInfoBean;
    /**
     * Most recent loading dialog; each follow tap replaces it with a new one.
     */
    private Dialog dialog;
    private AnchorInfoBean anchorInfoBean;
    private IsAttentionAnchorBean isAttentionAnchorBean;

    @Override
    protected int getLayoutId() {
        StatusBarManager.setStatusBarDarkTheme(this, false);
        // An ARGB colour with zero alpha makes the status bar fully transparent.
        StatusBarManager.setStatusBarColor(this, Color.parseColor("#00000000"));
        return R.layout.activity_live_end;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected AudienceEndModel initModel() {
        return new AudienceEndModel();
    }

    @Override
    protected void initView() {
        // Inflated with no parent so it can later be handed to the adapter as its empty view.
        inflate = LayoutInflater.from(this).inflate(R.layout.empty_live, null);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recommend_rv.setLayoutManager(layoutManager);
        // Puts 12 dp of spacing between recommended items, converted to pixels for the screen
        // density.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(SysUtils.dp2px(this, 12));
        recommend_rv.addItemDecoration(itemDecoration);
        userInfoBean = UserDBManager.getInstance(this).getUser();
        if (getIntent()!=null){
            mGroupId = getIntent().getStringExtra("GroupId");
            anchorId = getIntent().getStringExtra("anchorId");
            mCoverUrl = getIntent().getStringExtra("CoverUrl");
            // The anchor info request uses anchorId straight from the extras, even when it is
            // null.
            mPresenter.getData(768,anchorId);
        }
        // Follow status needs both ids. Without a stored user no 790 is sent, the button keeps its
        // layout text, and myId stays empty for any later follow tap.
        if (userInfoBean!=null){
            myId = String.valueOf(userInfoBean.getUserId());
            mPresenter.getData(790,myId,anchorId);
        }
        // The recommended list is also requested by the auto-refresh in initData, so 793 can be
        // answered twice at startup.
        mPresenter.getData(793,"");
        //模糊背景
        TCUtils.blurBgPic(this, live_bg, mCoverUrl, R.drawable.life_top_icon);
        //显示直播推荐列表
        fans_srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads only the recommended list; anchor info and follow status
                // are not fetched again.
                mPresenter.getData(793,"");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // onResponse and onError use the adapter without a null check, so it must exist before any
        // response arrives.
        adapter = new LiveItemAdapter(this);
        recommend_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here adapter is the callback parameter, which hides the field; its data is the
                // list set by the last 793 response.
                List<LiveListBean.DataBean.ListBean> listBeans =
                        adapter.getData();
                //进入直播间
                AppUtils.intoLiveRoom(AudienceEndActivity.this,listBeans.get(position).getPullRtmpUrl(),
                        String.valueOf(listBeans.get(position).getAnchorCode()),
                        listBeans.get(position).getUserName(),
                        String.valueOf(listBeans.get(position).getPhotoUrl()),
                        String.valueOf(listBeans.get(position).getLikeNum()),
                        String.valueOf(listBeans.get(position).getWatchNum()),
                        listBeans.get(position).getLiveRecordId(),
                        listBeans.get(position).getLiveCover(),
                        listBeans.get(position).getStartTime(),
                        listBeans.get(position).getUserName());
                // This screen finishes after opening the room, so going back from the room does
                // not return here.
                finish();
            }
        });
        // autoRefresh shows the refresh header and fires the listener registered on fans_srl,
        // which requests 793.
        fans_srl.autoRefresh();
    }

    @OnClick({R.id.end_close,R.id.end_follow})
    public void getOnclick(View view){

        switch (view.getId()){
            case R.id.end_close:
                finish();
                break;
            case R.id.end_follow:
                // A new loading dialog is created on each tap. The 791 and 792 responses, or an
                // error, dismiss it.
                dialog = DialogUtil.createLoadingDialog(this, "加载中...");
                // The button's current text is the follow state: the follow label sends 791, and
                // any other text sends 792.
                if ("+关注".equals(end_follow.getText().toString())){
                    mPresenter.getData(791,myId,anchorId,mGroupId);
                }else {
                    mPresenter.getData(792,myId,anchorId,mGroupId);
                }
                break;
        }
    }

    @Override
    public void onResponse(int requestCode, Object[] results) {
        // finishRefresh runs for every request code, not only 793, so the first reply of any kind
        // ends the refresh animation.
        fans_srl.finishRefresh();
        switch (requestCode){
            case 768: // anchor info
                // Each case casts results[0] to its own bean type, so a reply of another type
                // would throw ClassCastException.
                anchorInfoBean = (AnchorInfoBean) results[0];
                if (anchorInfoBean!=null&&anchorInfoBean.getCode()==200&&anchorInfoBean.getData()!=null){
                    // The avatar also goes into live_bg, the view that holds the blurred cover.
                    // Both loads fall back to the same drawable on error.
                    Glide.with(this).load(anchorInfoBean.getData().getAvatar()).
                            apply(new RequestOptions().error(R.drawable.life_top_icon)).into(live_bg);
                    Glide.with(this).load(anchorInfoBean.getData().getAvatar()).
                            apply(new RequestOptions().error(R.drawable.life_top_icon)).into(circle_iv);
                    // A null or empty nickname falls back to a fixed display name, because
                    // TextUtils.isEmpty treats null as empty.
                    name.setText(TextUtils.isEmpty(anchorInfoBean.getData().getNickName())?"城市之窗":anchorInfoBean.getData().getNickName());
                }
                break;
            case 790: // follow status
                isAttentionAnchorBean = (IsAttentionAnchorBean) results[0];
                if (isAttentionAnchorBean!=null&&isAttentionAnchorBean.getCode()==200&&isAttentionAnchorBean.getData()!=null){
                    // Status 0 shows the follow label and any other value shows the unfollow
                    // label. A failed or empty reply also shows the follow label.
                    if (isAttentionAnchorBean.getData().getAttentionStatus()==0){
                        end_follow.setText("+关注");
                    }else {
                        end_follow.setText("取消关注");
                    }
                }else {
                    end_follow.setText("+关注");
                }
                break;
            case 791: // follow
                // The dialog is dismissed before the result is checked, so a non-200 reply still
                // closes it and leaves the label unchanged.
                if (dialog!=null){
                    dialog.dismiss();
                }
                CloseLiveBean attentionBean = (CloseLiveBean) results[0];
                if (attentionBean!=null&&attentionBean.getCode()==200){
                    end_follow.setText("取消关注");
                }
                break;
            case 792: // unfollow
                if (dialog!=null){
                    dialog.dismiss();
                }
                CloseLiveBean closeLiveBean = (CloseLiveBean) results[0];
                if (closeLiveBean!=null&&closeLiveBean.getCode()==200){
                    end_follow.setText("+关注");
                }
                break;
            case 793: // recommended live list
                LiveListBean bean = (LiveListBean) results[0];
                if (bean!=null&&bean.getCode()==200){
                    // A non-empty list replaces the grid data. An empty list or a non-200 code
                    // clears the grid and shows the empty view.
                    if (bean.getData().getList().size()>0){
                        adapter.setNewData(bean.getData().getList());
                    }else {
                        adapter.setNewData(null);
                        adapter.setEmptyView(inflate);
                    }
                }else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(inflate);
                }
                break;
        }
    }

    @Override
    public void onError(String message) {
        // This runs for a failure on any request, so a failed follow or anchor-info call also
        // empties the recommendation grid.
        fans_srl.finishRefresh();
        if (dialog!=null){
            dialog.dismiss();
        }
        adapter.setNewData(null);
        adapter.setEmptyView(inflate);
    }
}
