/*
 * Fills the 我的 tab. initView builds a fixed grid of three tiles whose clicks all pass a login
 * check first, and onResume reloads the stored user from UserDBManager to refresh the name and
 * avatar. The MVP presenter and model are created, but this class sends no request, so onResponse
 * and onError are left empty. Its view fields are filled by MyFragment_ViewBinding.
 */
package com.solvero.luoyang.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPFragment;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.base.db.UserInfoBean;
import com.solvero.luoyang.live.common.utils.TCUtils;
import com.solvero.luoyang.live.ui.activity.LiveActivity;
import com.solvero.luoyang.local_utils.ActivityUtils;
import com.solvero.luoyang.local_utils.AppUtils;
import com.solvero.luoyang.login.LoginActivity;
import com.solvero.luoyang.my.adapter.MyServicesAdapter;
import com.solvero.luoyang.my.bean.MyServicesBean;
import com.solvero.luoyang.my.model.MyModel;
import com.solvero.luoyang.my.ui.MyInfoActivity;
import com.solvero.luoyang.my.ui.SettingActivity;
import com.solvero.luoyang.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的: the logged-in user's name and avatar, and the service rows, which need a login.
 */
public class MyFragment extends MVPFragment<NetPresenter, MyModel> {

    /**
     * Filled by MyFragment_ViewBinding; they are valid only between binding and unbind.
     */
    @BindView(R.id.my_head_iv)
    CircleImageView myHeadIv;
    @BindView(R.id.my_name_tv)
    TextView myNameTv;
    @BindView(R.id.my_services_rv)
    RecyclerView myServicesRv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected void initView() {
        // Four columns, so the three tiles sit on one row with a gap at the end.
        myServicesRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        MyServicesAdapter adapter = new MyServicesAdapter(getContext());
        myServicesRv.setAdapter(adapter);
        final List<MyServicesBean> services = new ArrayList<>();
        // List order fixes the click positions: 0 profile, 1 settings, 2 live; reordering needs
        // the same change in onItemClick.
        services.add(new MyServicesBean(R.drawable.ic_headimg, "我的资料"));
        services.add(new MyServicesBean(R.mipmap.work_plan_icon, "设置"));
        services.add(new MyServicesBean(R.drawable.microphone, "直播"));
        adapter.setNewData(services);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The login check runs before the position check, so a logged-out user reaches
                // LoginActivity from any tile.
                if (!AppUtils.checkIsLogin()) {
                    ActivityUtils.jumpToActivity(getContext(), LoginActivity.class, null);
                } else if (position == 0) {
                    ActivityUtils.jumpToActivity(getContext(), MyInfoActivity.class, null);
                } else if (position == 1) {
                    ActivityUtils.jumpToActivity(getContext(), SettingActivity.class, null);
                } else {
                    ActivityUtils.jumpToActivity(getContext(), LiveActivity.class, null);
                }
            }
        });
    }

    /**
     * Shows the user again on every return, after a login, a logout or a profile change.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The user is read before the login check but used only in the logged-in branch.
        UserInfoBean user = UserDBManager.getInstance(getContext()).getUser();
        if (AppUtils.checkIsLogin()) {
            // A user with no stored name shows the app name instead.
            myNameTv.setText(user.getUserName() == null ? getString(R.string.app_name) : user.getUserName());
            // The default head image is passed along with the photo URL.
            TCUtils.showPicWithUrl(getContext(), myHeadIv, user.getPhotoUrl(), R.drawable.ic_headimg);
        } else {
            // Logged out, both the name and the default avatar are reset, so a previous user's
            // details don't linger after a logout.
            myNameTv.setText("未登录");
            myHeadIv.setImageResource(R.drawable.ic_headimg);
        }
    }

    /**
     * No request is sent from this fragment, so there is nothing to handle.
     */
    @Override
    public void onResponse(int requestCode, Object[] data) {
    }

    @Override
    public void onError(String error) {
    }
}
