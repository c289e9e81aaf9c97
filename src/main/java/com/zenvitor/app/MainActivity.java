/*
 * Opens the main screen, registers it with GeneralApplication, starts the CSJ SDK through
 * csjAdManagerHolder with the application context, and wires the reward button to
 * manager.showReward.
 */
package com.zenvitor.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import buildConfig.R;

import com.zenvitor.app.adManager.manager;
import com.zenvitor.app.config.csjAdManagerHolder;
import com.zenvitor.app.utils.Constants;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        GeneralApplication.setMainActivity(this);
        csjAdManagerHolder.init(getApplication());

        // Each click looks up the 视频激励 slot again and passes its JSON text. A missing key on the
        // way makes getJSONObject return null, and the next call then throws.
        findViewById(R.id.btn_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // {csj: 广告位ID, rewardName: 奖励名称}
                manager.showReward(Constants.getConfig("广告配置").getJSONObject("广告位")
                        .getJSONObject("视频激励").toJSONString());
            }
        });
    }
}
