package com.lorlanex.android.wechatsale;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lorlanex.android.apps.R;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.velrono.data.server.wechatsale.entity.WechatSaleBean;

/**
 * The WeChat consultant shown as a dialog (RouteNavigator.openWechatSale / openWechatSaleOfficial): the bean comes as
 * JSON in extra_consult_teacher_json; its QR code, name, WeChat number and description are shown, and the close
 * button finishes the screen.
 */
@RouterUri(path = "/wechatsale")
public class WechatSaleDialogActivity extends AppCompatActivity {
    public WechatSaleBean bean;
    public String belongPage;
    public boolean isOfficialAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wechat_sale_activity_dialog);
        bean = new Gson().fromJson(getIntent().getStringExtra("extra_consult_teacher_json"), WechatSaleBean.class);
        belongPage = getIntent().getStringExtra("extra_belongPage");
        isOfficialAccount = getIntent().getBooleanExtra("extra_isOfficiaAccount", bean.isOfficiaAccount());

        ((TextView) findViewById(R.id.wechat_sale_title)).setText(bean.getTitleOrName());
        ((TextView) findViewById(R.id.wechat_sale_name)).setText(bean.getName());
        TextView number = findViewById(R.id.wechat_sale_number);
        number.setText(bean.getWebchatNo());
        // An official account is found by its name, not by a WeChat number.
        number.setVisibility(isOfficialAccount ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.wechat_sale_desc)).setText(bean.getBindCountDescription());
        Glide.with(this).load(bean.getQrCodeUrl()).into((ImageView) findViewById(R.id.wechat_sale_qrcode));
        findViewById(R.id.wechat_sale_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Whether this consultant is shown after a live lesson was booked (ActivityLifecycleObserver tells the live list
     * when such a dialog closes).
     */
    public boolean isSubscribeSuccess() {
        return bean != null && bean.isFromLiveAppointmentSuccess();
    }
}
