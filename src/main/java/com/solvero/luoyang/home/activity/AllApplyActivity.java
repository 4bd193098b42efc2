/*
 * Loads all services for the stored user with request 517 and shows them in two lists. The reply's
 * categories fill the left list, and showCategory rebuilds the right grid as one title row
 * followed by that category's entries; positions in the left list index the same categories list.
 */
package com.solvero.luoyang.home.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPActivity;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.home.HomeModel;
import com.solvero.luoyang.home.adapter.AllApplyLeftAdapter;
import com.solvero.luoyang.home.adapter.AllApplyRightAdapter;
import com.solvero.luoyang.home.bean.AllApplyBean;
import com.solvero.luoyang.home.bean.RightBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部应用: the categories on the left; the tapped one is highlighted and its entries shown on the
 * right under its title.
 */
public class AllApplyActivity extends MVPActivity<NetPresenter, HomeModel> {

    private AllApplyLeftAdapter leftAdapter;
    private AllApplyRightAdapter rightAdapter;
    /**
     * Starts empty and is replaced by the reply's list, which is also handed to the left adapter,
     * so a tapped position indexes the category it shows.
     */
    private List<AllApplyBean.DataBean> categories = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_apply;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }

    @Override
    protected void initView() {
        setTitles("全部应用");
        RecyclerView leftRv = findViewById(R.id.all_left_rv);
        leftRv.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new AllApplyLeftAdapter(this);
        leftRv.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showCategory(position);
            }
        });

        RecyclerView rightRv = findViewById(R.id.all_right_rv);
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        // A title row spans the whole width.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 0 is the title row built in showCategory; entries take one of three
                // columns, so a category with five entries shows a full-width title, then three
                // tiles, then two. rightAdapter is set below before any layout calls this.
                return rightAdapter.getItemViewType(position) == 0 ? manager.getSpanCount() : 1;
            }
        });
        rightRv.setLayoutManager(manager);
        rightAdapter = new AllApplyRightAdapter(this);
        rightRv.setAdapter(rightAdapter);

        // On a fresh install the stored userId is 0, and that is what is sent.
        mPresenter.getData(517, UserDBManager.getInstance(this).getUser().getUserId());
    }

    private void showCategory(int position) {
        leftAdapter.setCheckedPosition(position);
        AllApplyBean.DataBean category = categories.get(position);
        List<RightBean> rows = new ArrayList<>();
        // The title row has no image, and its type 0 is what the span lookup checks.
        rows.add(new RightBean(0, category.getName(), null));
        for (AllApplyBean.DataBean.ListBean entry : category.getList()) {
            rows.add(new RightBean(1, entry.getName(), entry.getImgsrc()));
        }
        rightAdapter.setNewData(rows);
    }

    @Override
    public void onResponse(int requestCode, Object[] data) {
        AllApplyBean bean = (AllApplyBean) data[0];
        // Another code, a non-200 code or an empty list leaves both lists empty; otherwise the
        // first category is selected by default.
        if (requestCode == 517 && bean.getCode() == 200 && !bean.getData().isEmpty()) {
            categories = bean.getData();
            leftAdapter.setNewData(categories);
            showCategory(0);
        }
    }

    @Override
    public void onError(String error) {
        showShortToast(error);
    }
}
