/*
 * Shows a generic empty-state screen whose image, message and toolbar title come from Intent
 * extras. startEmpty packs the three values under fixed string keys, and initData reads them back
 * under the same keys once the views are bound. The back button only finishes the screen.
 */
package com.solvero.luoyang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvero.luoyang.local_utils.StatusBarManager;
import com.solvero.luoyang.local_utils.bzz.Utils;

/**
 * 功能：空状态
 */
public class EmptyViewActivity extends AppCompatActivity {
	@BindView(R.id.empty_back_btn)
	ImageView        mEmptyBackBtn;
	@BindView(R.id.empty_img)
	ImageView        mEmptyImg;
	@BindView(R.id.empty_msg)
	TextView         mEmptyMsg;
	@BindView(R.id.empty_title)
	TextView         mEmptyTitle;
	@BindView(R.id.empty_toolbar)
	Toolbar          emptyToolbar;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_empty_view);
		// Binding must follow setContentView and come before the status bar calls, since
		// setPaddingSmart uses emptyToolbar, which stays null until bound.
		ButterKnife.bind(this);
		StatusBarManager.setTranslucentStatus(this);
		StatusBarManager.setStatusBarDarkTheme(this,true);
		StatusBarManager.setPaddingSmart(this,emptyToolbar);
		initData();
	}

	public void initData() {
		Intent   intent    = getIntent();
		// When the caller sent no emptyImg extra, the id read here is 0.
		int      emptyImg  = intent.getIntExtra("emptyImg", 0);
		String   emptyMsg  = intent.getStringExtra("emptyMsg");
		String   emtToTitle= intent.getStringExtra("toolBarTitle");
		// Title and message replace the layout's own text only when non-empty, so a null or ""
		// extra keeps the text from the layout.
		if (!TextUtils.isEmpty(emtToTitle)){
			mEmptyTitle.setText(emtToTitle);
		}
		if (!TextUtils.isEmpty(emptyMsg)){
			mEmptyMsg.setText(emptyMsg);
		}
		Utils.displayImage(this, emptyImg, mEmptyImg);
		mEmptyBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}



	/**
	 * The extra keys here must match the ones initData reads.
	 */
	public static void startEmpty(Context context, int emptyImg, String emptyMsg,String toolBarTitle){
		Intent intent = new Intent(context,EmptyViewActivity.class);
		intent.putExtra("emptyImg",emptyImg);
		intent.putExtra("emptyMsg",emptyMsg);
		intent.putExtra("toolBarTitle",toolBarTitle);
		context.startActivity(intent);
	}
}
