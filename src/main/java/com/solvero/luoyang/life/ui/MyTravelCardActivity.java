package com.solvero.luoyang.life.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvero.luoyang.R;

/**
 * 功能：行驶证
 */
public class MyTravelCardActivity extends AppCompatActivity {
	/**
	 * Only shows its title; no data is loaded here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plain_title);
		((TextView) findViewById(R.id.tv_title)).setText("行驶证");
	}
}
