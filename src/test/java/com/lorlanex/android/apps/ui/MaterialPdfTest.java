package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.pdfview.PdfViewActivity;
import com.lorlanex.android.apps.ui.search.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.time.Duration;

import account.UserSession;

@RunWith(RobolectricTestRunner.class)
public class MaterialPdfTest {

    @After
    public void logOut() {
        UserSession.getInstance().getUser().setPassport(null);
    }

    @Test
    public void aSearchedPdfMaterialDownloadsAndOpensInThePdfViewer() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        UserSession.getInstance().getUser().setPassport("demo-token-1001");
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.binding.etSearch.setText("真题");
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search.binding.viewPager.setCurrentItem(2, false); // the 资料 tab
        StubServer.await(() -> Screens.layOut(search.getWindow().getDecorView()) && search.findViewById(R.id.tv_material_title) != null);
        assertEquals("2019-2023一建《建设工程经济》真题合集", ((TextView) search.findViewById(R.id.tv_material_title)).getText().toString());

        TextView action = search.findViewById(R.id.tv_action);
        action.performClick(); // downloads; the list polls the download each second, then offers to open it
        int openColor = ContextCompat.getColor(app, com.velrono.data.R.color.app_theme_primary_color);
        StubServer.await(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return Screens.layOut(search.getWindow().getDecorView()) && action.getCurrentTextColor() == openColor; });
        action.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), started.getComponent().getClassName());
        try (FileInputStream in = new FileInputStream(started.getStringExtra("extra_file_path"))) {
            assertEquals("%PDF", new String(in.readNBytes(4), "US-ASCII"));
        }
        PdfViewActivity pdf = Robolectric.buildActivity(PdfViewActivity.class, started).setup().get();
        // Robolectric's SDK 35 PdfRenderer has no pdfium: there PDFView reports a page error, which the activity toasts.
        TextView toast = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView()
                .findViewById(com.lorlanex.android.platform.R.id.tv_toast_msg);
        assertTrue(pdf.pdfView.getPageCount() > 0 || toast != null && "pdf文件解析失败！".contentEquals(toast.getText()));
    }
}
