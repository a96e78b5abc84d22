package com.obvarix.vehicleauction.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obvarix.vehicleauction.R;

/**
 * 关于我们 (Mine's 关于我们): the about image and text of activity_about_us.
 */
public class AboutUsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
