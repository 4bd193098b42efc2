/*
 * Builds the room's view entirely from string extras of the launching intent: cover, host photo
 * and name, watch and like text, room name and start time. The close button and the back key both
 * go through onBackPressed, which passes the record id, anchor code and cover on to
 * AudienceEndActivity and finishes this screen. No network request is made, and the response
 * callbacks are empty.
 */
package com.solvero.luoyang.live.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPActivity;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.live.common.utils.TCUtils;
import com.solvero.luoyang.live.model.LivingModel;

/**
 * 观众端直播间: shows the room it is given. Playing the stream at pullRtmpUrl is a device's and a
 * renderer's work: no stream plays here, the room's cover stands in for the picture. Leaving
 * opens the end-of-live screen.
 */
public class LivingActivity extends MVPActivity<NetPresenter, LivingModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_living;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected LivingModel initModel() {
        return new LivingModel();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The cover falls back to life_top_icon when loading fails.
        Glide.with(this).load(intent.getStringExtra("liveCover")).apply(new RequestOptions().error(R.drawable.life_top_icon))
                .into((ImageView) findViewById(R.id.living_cover_iv));
        TCUtils.showPicWithUrl(this, findViewById(R.id.living_head_iv), intent.getStringExtra("photoUrl"), R.drawable.face);
        ((TextView) findViewById(R.id.living_name_tv)).setText(intent.getStringExtra("userName"));
        ((TextView) findViewById(R.id.living_num_tv)).setText(intent.getStringExtra("watchNum") + "观看  " + intent.getStringExtra("likeNum") + "点赞");
        ((TextView) findViewById(R.id.living_title_tv)).setText(intent.getStringExtra("roomName") + "的直播间  " + intent.getStringExtra("startTime"));
        findViewById(R.id.living_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed makes the close button and the back key end the room
                // the same way.
                onBackPressed();
            }
        });
    }

    /**
     * Leaving the room shows its end screen.
     */
    @Override
    public void onBackPressed() {
        Intent end = new Intent(this, AudienceEndActivity.class);
        // The extra names change here: liveRecordId goes out as GroupId, anchorCode as anchorId
        // and liveCover as CoverUrl.
        end.putExtra("GroupId", getIntent().getStringExtra("liveRecordId"));
        end.putExtra("anchorId", getIntent().getStringExtra("anchorCode"));
        end.putExtra("CoverUrl", getIntent().getStringExtra("liveCover"));
        startActivity(end);
        // finish runs after startActivity, so pressing back on the end screen does not return to
        // this room.
        finish();
    }

    @Override
    public void onResponse(int requestCode, Object[] data) {
    }

    @Override
    public void onError(String error) {
    }
}
