/*
 * Checks a PDF material from search to deletion: it downloads, opens in the viewer, remembers its
 * page, and is deleted from the downloads list. The test logs in, sets a connected Wi-Fi network,
 * searches, and downloads from the 资料 tab. It opens the file in `PdfViewActivity`, turns a page,
 * and reopens the viewer to confirm it kept the page. It then deletes the item in
 * `MaterialDownloadManagerListActivity`. Every step builds on the file that the previous steps
 * produced, so the order matters.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.pdfview.PdfViewActivity;
import com.lorlanex.android.apps.ui.material.MaterialDownloadManageFragment;
import com.lorlanex.android.apps.ui.material.MaterialDownloadManagerListActivity;
import com.lorlanex.android.apps.ui.search.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import account.UserSession;

@RunWith(AppTestRunner.class)
public class MaterialPdfTest {

    @After
    public void logOut() {
        // Clearing the passport after the test leaves later tests logged out.
        UserSession.getInstance().getUser().setPassport(null);
    }

    @Test
    public void aSearchedPdfMaterialDownloadsOpensInThePdfViewerAndIsDeletedInTheDownloads() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        UserSession.getInstance().getUser().setPassport("demo-token-1001");
        // The app sees a connected Wi-Fi network before the search starts.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.binding.etSearch.setText("真题");
        // Firing the search action on the editor runs the search the same way the keyboard's
        // search key does.
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search.binding.viewPager.setCurrentItem(2, false); // the 资料 tab
        // The material row exists only after the results arrive and the window is laid out, so
        // both are required.
        StubServer.await(() -> Screens.layOut(search.getWindow().getDecorView()) && search.findViewById(R.id.tv_material_title) != null);
        assertEquals("2019-2023一建《建设工程经济》真题合集", ((TextView) search.findViewById(R.id.tv_material_title)).getText().toString());

        TextView action = search.findViewById(R.id.tv_action);
        action.performClick(); // downloads; the list polls the download each second, then offers to open it
        // The action's text turns the theme's primary colour when the download is done and it
        // offers to open the file.
        int openColor = ContextCompat.getColor(app, com.velrono.data.R.color.app_theme_primary_color);
        // Each poll advances the main looper by one second, which lets the list's once-a-second
        // check of the download run.
        StubServer.await(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return Screens.layOut(search.getWindow().getDecorView()) && action.getCurrentTextColor() == openColor; });
        action.performClick();
        // The second click starts the viewer with the file path in `extra_file_path`.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), started.getComponent().getClassName());
        try (FileInputStream in = new FileInputStream(started.getStringExtra("extra_file_path"))) {
            // The first four bytes are the PDF header, so the download saved a real PDF file.
            assertEquals("%PDF", new String(in.readNBytes(4), "US-ASCII"));
        }
        ActivityController<PdfViewActivity> viewer = Robolectric.buildActivity(PdfViewActivity.class, started).setup();
        PDFView pdf = viewer.get().pdfView;
        assertEquals(3, pdf.getPageCount());
        // Right after opening, the viewer shows page number 1 for the first page, which is index
        // 0.
        assertNotNull(Screens.find(pdf, "1", 0)); // the page number the viewer shows

        int x = app.getResources().getDisplayMetrics().widthPixels - 1; // a tap on the right third turns the page
        pdf.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 100, 0));
        // A down and an up 50 ms apart at the same point count as a single tap.
        pdf.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // `getCurrentPage` is zero-based, so 1 here means the second page, which is shown as "2".
        assertEquals(1, pdf.getCurrentPage());
        assertNotNull(Screens.find(pdf, "2", 0));
        assertNull(ShadowToast.getLatestToast()); // PDFView renders each page shown, or the viewer toasts its error

        viewer.pause().stop().destroy(); // remembers the page; the next opening starts there
        PdfViewActivity again = Robolectric.buildActivity(PdfViewActivity.class, started).setup().get();
        // The viewer built again from the same intent opens on index 1, not on the first page.
        assertEquals(1, again.pdfView.getCurrentPage());

        MaterialDownloadManagerListActivity downloads = Robolectric.buildActivity(MaterialDownloadManagerListActivity.class).setup().get();
        // The click goes to the edit button's parent, which is the view that handles it.
        View edit = (View) downloads.editButton.getParent();
        // The list fragment is looked up by the tag `f0`, and the pattern match binds it only when
        // it is a `MaterialDownloadManageFragment`. One child row means the downloaded PDF is the
        // only item.
        StubServer.await(() -> Screens.layOut(downloads.getWindow().getDecorView()) && downloads.getSupportFragmentManager()
                .findFragmentByTag("f0") instanceof MaterialDownloadManageFragment list && list.recyclerView.getChildCount() == 1);
        MaterialDownloadManageFragment list = (MaterialDownloadManageFragment) downloads.getSupportFragmentManager().findFragmentByTag("f0");
        edit.performClick(); // 编辑
        // Entering edit mode adds the row checkboxes, so the layout is run again before one of
        // them is clicked.
        Screens.layOut(downloads.getWindow().getDecorView());
        list.recyclerView.getChildAt(0).findViewById(com.velrono.data.R.id.checkbox).performClick();
        list.deleteButton.performClick();
        // Deleting asks for confirmation, and `tv_right` confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // Deleting removes both the list item and the file on disk.
        StubServer.await(() -> list.adapter.getItemCount() == 0 && !new File(started.getStringExtra("extra_file_path")).exists());
        edit.performClick(); // 编辑 again: nothing is left to delete
        assertFalse(list.deleteButton.isEnabled());
    }
}
