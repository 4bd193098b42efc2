/*
 * The user writes a description and picks up to MAX_IMAGES pictures, which the grid shows through
 * ReportUpLoadImageAdapter with an empty slot for adding more. On submit the description is
 * checked first. The screen then either saves at once with an empty image string, or uploads the
 * files and saves with the joined URLs once the upload reply returns. A successful save opens
 * AppealFinishActivity and closes this screen; a failure shows the server message.
 */
package com.solvero.luoyang.live.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPActivity;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.im.UpLoadFileBean;
import com.solvero.luoyang.live.adapter.ReportUpLoadImageAdapter;
import com.solvero.luoyang.live.bean.EditAppealBean;
import com.solvero.luoyang.live.model.EditAppealModel;
import com.solvero.luoyang.local_utils.ActivityUtils;
import com.solvero.luoyang.local_utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 再次申诉: a description and up to three pictures; the pictures are uploaded (804), the appeal is
 * saved (770) with their addresses, then the closing screen shows.
 */
public class EditAppealActivity extends MVPActivity<NetPresenter, EditAppealModel> {

    private static final int MAX_IMAGES = 3;
    private EditText markEdt;
    private ReportUpLoadImageAdapter adapter;
    /**
     * Local paths of the chosen pictures in display order. The adapter gets a copy with the add
     * slot appended, so photos itself never holds that slot.
     */
    private final List<String> photos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_appeal;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected EditAppealModel initModel() {
        return new EditAppealModel();
    }

    @Override
    protected void initView() {
        setTitles("申诉");
        markEdt = findViewById(R.id.mark_edt);
        RecyclerView imageRv = findViewById(R.id.image_rv);
        // The span count equals MAX_IMAGES, so three pictures, or fewer pictures plus the add
        // slot, fit on one row.
        imageRv.setLayoutManager(new GridLayoutManager(this, MAX_IMAGES));
        adapter = new ReportUpLoadImageAdapter(this);
        imageRv.setAdapter(adapter);
        showPhotos();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if (view.getId() == R.id.item_delect) {
                    // position matches the index in photos because every picture comes before the
                    // add slot, and the slot's delete icon is hidden.
                    photos.remove(position);
                    showPhotos();
                } else if (position == photos.size()) {
                    pickPhotos();
                }
            }
        });
        findViewById(R.id.submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(markEdt.getText().toString().trim())) {
                    showShortToast("请填写申诉说明");
                } else if (photos.isEmpty()) {
                    // With no pictures the upload step is skipped and an empty image string is
                    // saved.
                    save("");
                } else {
                    ArrayList<File> files = new ArrayList<>();
                    for (String path : photos) {
                        files.add(new File(path));
                    }
                    mPresenter.getData(804, files);
                }
            }
        });
    }

    /**
     * The picked photos, then the add-picture slot while there is room.
     */
    private void showPhotos() {
        // Copying means adding the null slot leaves photos unchanged. Example: two photos give
        // three items, the last null; three photos give exactly three items and no slot.
        List<String> items = new ArrayList<>(photos);
        if (photos.size() < MAX_IMAGES) {
            items.add(null);
        }
        adapter.setNewData(items);
    }

    private void pickPhotos() {
        // The picker is limited to the remaining room; for example, with one picture already
        // chosen, 3 minus 1 allows 2 more.
        FunctionConfig config = new FunctionConfig.Builder().setMutiSelectMaxSize(MAX_IMAGES - photos.size()).build();
        GalleryFinal.openGalleryMuti(1025, config, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                for (PhotoInfo photo : resultList) {
                    // Checked for each result so the list never grows past MAX_IMAGES, even if the
                    // picker returns more than asked.
                    if (photos.size() < MAX_IMAGES) {
                        photos.add(photo.getPhotoPath());
                    }
                }
                showPhotos();
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                ToastUtils.l(EditAppealActivity.this, errorMsg);
            }
        });
    }

    private void save(String images) {
        // Sends the user id, the trimmed description and the image string in that order.
        mPresenter.getData(770, String.valueOf(UserDBManager.getInstance(this).getUser().getUserId()),
                markEdt.getText().toString().trim(), images);
    }

    @Override
    public void onResponse(int requestCode, Object[] data) {
        if (requestCode == 804) {
            UpLoadFileBean bean = (UpLoadFileBean) data[0];
            if (bean.getCode() == 200) {
                List<String> urls = new ArrayList<>();
                for (UpLoadFileBean.DataBean file : bean.getData()) {
                    urls.add(file.getUrl());
                }
                // URLs are joined in the order of the upload reply; for example, two files give
                // "a,b".
                save(TextUtils.join(",", urls));
            } else {
                showShortToast(bean.getMsg());
            }
        } else if (requestCode == 770) {
            EditAppealBean bean = (EditAppealBean) data[0];
            if (bean.getCode() == 200) {
                ActivityUtils.jumpToActivity(this, AppealFinishActivity.class, null);
                // finish takes this form off the back stack, so returning from the finish screen
                // does not show it again.
                finish();
            } else {
                showShortToast(bean.getMsg());
            }
        }
    }

    @Override
    public void onError(String error) {
        showLongToast(error);
    }
}
