/*
 * A debug screen with three switches that change global settings at runtime: the ImageConfig
 * circular flag, MiniProgramType.type, and whether ApiConfig uses https. Each switch starts from
 * the current global value. Each listener applies its change, shows a toast for the first two
 * switches, and reports the click through SensorsDataAutoTrackHelper. Changing the http switch
 * also resets the AppHolder2 instance.
 */
package com.lorlanex.android.apps.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.AppBaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.binding.DebugActivityBinding;
import app.live.plugin.ImageConfig;
import app.wechat.MiniProgramType;
import app.html.util.ToastUtil;
import app.data.api.ApiConfig;
import app.data.api.AppHolder2;

public class DebugActivity extends AppBaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, DebugActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugActivityBinding binding = DebugActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.liveSwitch.setChecked(ImageConfig.getInstance().getCircular());
        binding.liveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores isChecked and inverts the stored flag instead: true becomes false and
                // false becomes true. The toast names the mode just chosen.
                if(ImageConfig.getInstance().getCircular()){
                    ImageConfig.getInstance().setCircular(false);
                    ToastUtil.showMessageDefault(DebugActivity.this,"已经切换到直播正式版");
                }else{
                    ImageConfig.getInstance().setCircular(true);
                    ToastUtil.showMessageDefault(DebugActivity.this,"已经切换到直播测试版");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // The switch is checked only when the type is 2; any other value shows it unchecked.
        binding.miniprogramSwitch.setChecked(MiniProgramType.type == 2);
        binding.miniprogramSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only type 0 changes to 2. Any other value, including 2, is set to 0, so repeated
                // toggles alternate between 0 and 2.
                if(MiniProgramType.type == 0){
                    MiniProgramType.type = 2;
                    ToastUtil.showMessageDefault(DebugActivity.this,"已经切换小程序体验版");
                }else{
                    MiniProgramType.type = 0;
                    ToastUtil.showMessageDefault(DebugActivity.this,"已经切换小程序正式版");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        // Checked means the base URL does not start with "https", so the switch reads as
        // plain-http mode.
        binding.httpSwitch.setChecked(!ApiConfig.baseUrl.startsWith("https"));
        binding.httpSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike the other two switches, this one uses isChecked directly: checked turns
                // https off.
                ApiConfig.setHttps(!isChecked);
                // Runs after setHttps, so the reset happens once the new scheme is already set.
                AppHolder2.getInstance().reset();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }
}
