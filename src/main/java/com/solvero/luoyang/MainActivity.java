/*
 * Hosts the main screen: a pager of five fragment pages driven by a bottom navigation bar and a
 * floating button. Taps on the bar or the button choose a page index, and the page listener then
 * checks the matching menu item, so bar and pager stay in step. The messaging page, index 2, opens
 * only when AppUtils.checkIsLogin passes; otherwise the login screen starts. At startup a privacy
 * dialog appears until the user has accepted it once.
 */
package com.solvero.luoyang;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvero.luoyang.base.MVPActivity;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.home.HomeFragment;
import com.solvero.luoyang.im.fragment.ImWebViewFragment;
import com.solvero.luoyang.life.LifeFragment;
import com.solvero.luoyang.local_utils.AppUtils;
import com.solvero.luoyang.local_utils.DialogUtil;
import com.solvero.luoyang.local_utils.SpUtil;
import com.solvero.luoyang.local_utils.StatusBarManager;
import com.solvero.luoyang.login.LoginActivity;
import com.solvero.luoyang.my.MyFragment;
import com.solvero.luoyang.view.NoScrollViewPager;
import com.solvero.luoyang.work.WorkFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends MVPActivity<NetPresenter, MainModel> {

    @BindView(R.id.viewPager)
    NoScrollViewPager vp;
    @BindView(R.id.bottomnavigation)
    BottomNavigationView bv;
    @BindView(R.id.fab_im)
    ImageView fab_im;

    private long userId;

    /**
     * Besides naming the layout, makes the status bar translucent with the dark-theme flag off.
     */
    @Override
    protected int getLayoutId() {
        StatusBarManager.setTranslucentStatus(this);
        StatusBarManager.setStatusBarDarkTheme(this, false);
        return R.layout.activity_main;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MainModel initModel() {
        return new MainModel();
    }

    /**
     * Both presenter callbacks are left empty, so this screen ignores any results and errors.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(String error) {

    }

    /**
     * Same gate as the tab_im item: a logged-in user jumps to page 2 with no animation, and anyone
     * else gets LoginActivity while the page stays put.
     */
    @OnClick({R.id.fab_im})
    public void getOnClick(View view) {
        switch (view.getId()) {
            case R.id.fab_im:
                if (AppUtils.checkIsLogin()) {
                    vp.setCurrentItem(2, false);
                } else {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // Passing null removes the tint, so the icons keep their own drawable colours.
        bv.setItemIconTintList(null);
        userId = UserDBManager.getInstance(MainActivity.this).getUser().getUserId();
        bv.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The ids map tab_home to 0, tab_life to 1, tab_im to 2, tab_do to 3 and tab_my to
                // 4, which matches the fragment order in setupViewPager.
                switch (item.getItemId()) {
                    case R.id.tab_home:
                        vp.setCurrentItem(0, false);
                        return true;
                    case R.id.tab_life:
                        vp.setCurrentItem(1, false);
                        return true;
                    case R.id.tab_do:
                        vp.setCurrentItem(3, false);
                        return true;
                    case R.id.tab_im:
                        if (AppUtils.checkIsLogin()){
                            vp.setCurrentItem(2, false);
                        }else {
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        }
                        // Unlike the other items, this case falls through to return false, so the
                        // bar does not select the item itself. After a successful login check,
                        // onPageSelected checks it when the page changes.
                        break;
                    case R.id.tab_my:
                        vp.setCurrentItem(4, false);
                        return true;
                }
                return false;
            }
        });
        setupViewPager(vp);


        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                bv.getMenu().getItem(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The flag defaults to false and is set to true only on acceptance, so the dialog comes
        // back on each launch until the user agrees.
        boolean first_in = (boolean) SpUtil.getParam("first_in", false);

        if (!first_in){
            DialogUtil.showPrivacyAgreementDialog(this, new DialogUtil.SetOnPrivacyAgreementListener() {
                @Override
                public void getPrivacyAgreement(int type) {
                    // Type 0 counts as refusal: the activity finishes and the process exits.
                    if (type == 0){
                        finish();
                        System.exit(0);
                    }else {
                        SpUtil.setParam("first_in", true);
                    }
                }
            });
        }

    }

    /**
     * The order of the fragments added here fixes the page indices 0 to 4 that the bar and button
     * handlers use.
     */
    private void setupViewPager(ViewPager viewPager) {
        //创建适配器
        MyBottomAdapter adapter = new MyBottomAdapter(getSupportFragmentManager());
        //为适配器添加Fragment
        adapter.addFragment(new HomeFragment());
        adapter.addFragment(new LifeFragment());
        adapter.addFragment(new ImWebViewFragment());
        adapter.addFragment(new WorkFragment());
        adapter.addFragment(new MyFragment());
        //为ViewPager设置适配器
        viewPager.setAdapter(adapter);
    }


    /**
     * Positions index directly into the list, so a getItem position past the number of added
     * fragments throws IndexOutOfBoundsException.
     */
    class MyBottomAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();

        //FragmentManager是用来管理Fragment的
        public MyBottomAdapter(FragmentManager fm) {
            super(fm);
        }

        //根据position来获取对应的Fragment对象
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        //返回fragments的数量
        @Override
        public int getCount() {
            return fragments.size();
        }

        //添加数据
        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

    }

}
