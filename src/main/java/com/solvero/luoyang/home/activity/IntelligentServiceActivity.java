/*
 * Shows fixed service groups with fixed common questions; nothing is requested from the network.
 */
package com.solvero.luoyang.home.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvero.luoyang.R;
import com.solvero.luoyang.home.adapter.IntelligentServiceAdapter;

import java.util.Arrays;

/**
 * 智能客服: the service groups; one at a time expands to show the common questions.
 */
public class IntelligentServiceActivity extends AppCompatActivity {

    /**
     * Extends AppCompatActivity directly, so none of MVPActivity's binding, EventBus or presenter
     * setup happens here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_service);
        ((TextView) findViewById(R.id.tv_title)).setText("智能客服");
        RecyclerView serviceRv = findViewById(R.id.service_rv);
        serviceRv.setLayoutManager(new LinearLayoutManager(this));
        IntelligentServiceAdapter adapter = new IntelligentServiceAdapter(this);
        // The first list holds the group names and the second the questions, both fixed in code.
        adapter.setExpandCollapseDataList(Arrays.asList("社保服务", "公积金服务", "户籍办理", "出入境办理"),
                Arrays.asList("办理条件是什么？", "需要准备哪些材料？", "在哪里办理？", "多久可以办好？"));
        serviceRv.setAdapter(adapter);
    }
}
