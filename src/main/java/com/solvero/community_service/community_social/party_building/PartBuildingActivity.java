/*
 * Shows the party-building activity screen: onCreate calls the superclass and then inflates
 * activity_part_building, with no further setup.
 */
package com.solvero.community_service.community_social.party_building;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solvero.community_service.R;

/**
 * 功能：党建活动
 */
public class PartBuildingActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_part_building);
	}
}
