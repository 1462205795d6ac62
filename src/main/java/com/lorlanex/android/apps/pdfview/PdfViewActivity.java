/*
 * Shows a local PDF with the pdfviewer library and remembers the last page read for each file
 * name: onCreate reads the launch extras, restores the saved page from PreferenceStore and loads
 * the file starting on that page, onPageChanged keeps page current, and onDestroy writes it back.
 * Taps on the left or right part of the screen turn pages, and a tap in the middle toggles the
 * title bar, which hides itself a second after opening unless it is fixed. The static helpers
 * build share intents for a PDF path aimed at two named activities, falling back to a plain file
 * Uri when the content Uri route throws.
 */
package com.lorlanex.android.apps.pdfview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.AppBaseActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.ui.resource.article.entity.ShareModel;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.shockwave.pdfium.PdfDocument;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.analytics.PreferenceStore;
import app.article.share.ShareHelper;
import app.html.util.ToastUtil;
import app.http.state.ShareChannel;
import app.push.Logger;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own page-change, load-complete and page-error listener for PDFView; tap handling
 * lives in the separate tapListener field.
 */
public class PdfViewActivity extends AppBaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener{

    private static final String EXTRA_FILE_PATH = "extra_file_path";
    private static final String EXTRA_FILE_NAME = "extra_file_name";
    private static final String EXTRA_CAN_SHARE = "extra_can_share";

    private static final String EXTRA_GOODS_ID = "extra_goods_id"; //记录商品id
    private static final String EXTRA_PRODUCT_ID = "extra_product_id"; //记录产品id
    private static final String SHARE_MODEL = "share_model";
    private static final String TITLEBAR_FIXED = "titlebar_fixed";

    public PDFView pdfView;
    public TitleBar titleBar;

    public String filePath;
    public String fileName;
    /**
     * Zero-based page index as PDFView reports it; seeded from the store before loading and saved
     * again in onDestroy.
     */
    public int page;
    public boolean canShare;

    public int productId;  //产品的id
    public int goodsId; //商品的id
    public ShareHelper shareDialog;
    public ShareModel shareModel;
    /**
     * When true, the title bar is never hidden: neither by the delayed hide in onCreate nor by
     * scheduleTitleBarVisibility.
     */
    public boolean titleBarFixed;
    /**
     * 启动PDF阅读界面
     */
    public static void startPdfView(Context context, String filePath, String fileName, boolean canShare, ShareModel shareModel, boolean titleBarFixed) {
        // No id extras are put here, so onCreate reads productId and goodsId as their default 0.
        Intent intent = new Intent(context, PdfViewActivity.class);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_FILE_NAME, fileName);
        intent.putExtra(EXTRA_CAN_SHARE, canShare);
        intent.putExtra(SHARE_MODEL, shareModel);
        intent.putExtra(TITLEBAR_FIXED, titleBarFixed);
        context.startActivity(intent);
    }

    /**
     * 启动PDF阅读界面
     */
    public static void startPdfViewWithIds(Context context, String filePath, String fileName, boolean canShare, ShareModel shareModel,
                                           int productId, int goodsId, boolean titleBarFixed) {
        Intent intent = new Intent(context, PdfViewActivity.class);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_FILE_NAME, fileName);
        intent.putExtra(EXTRA_CAN_SHARE, canShare);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        intent.putExtra(SHARE_MODEL, shareModel);
        intent.putExtra(TITLEBAR_FIXED, titleBarFixed);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        // Without a notch, content is laid out under a transparent status bar; setStatusBarColor
        // needs Lollipop or later. With a notch, the flags are cleared and the bar is painted
        // black, from Marshmallow on.
        if (!DisplayUtils.hasNotch(this)) {
            //非刘海屏的设置
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = getWindow().getDecorView();
                int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                // 设置状态栏为透明
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else {
            // 刘海屏适配
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(0);
                getWindow().setStatusBarColor(Color.BLACK);
            }
        }
        titleBar = findViewById(R.id.title_bar);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        pdfView.setOnFingerZoomListener(new PDFView.OnFingerZoomListener() {
            @Override
            public void onFingerZoom(boolean zoom) {

            }
        });

        // An empty path skips loading and only shows a toast, but the rest of the setup still
        // runs.
        String filePath = getIntent().getStringExtra(EXTRA_FILE_PATH);
        fileName = getIntent().getStringExtra(EXTRA_FILE_NAME);
        canShare = getIntent().getBooleanExtra(EXTRA_CAN_SHARE, false);
        titleBarFixed = getIntent().getBooleanExtra(TITLEBAR_FIXED, false);
        shareModel = getIntent().getParcelableExtra(SHARE_MODEL);
        if (!canShare){
            titleBar.setRightVisibility(View.GONE);
        }
        // Must be read before loadPdf, because the load uses page as its default page.
        page = PreferenceStore.INSTANCE.getPdfNumber(this, fileName);
        titleBar.setTitle(fileName);
        if (!TextUtils.isEmpty(filePath)) {
            loadPdf(filePath);
        } else {
            ToastUtil.showMessageDefault(getApplicationContext(), "pdf文件路径异常！");
        }
        // The click handler is attached even when canShare is false; in that case the right button
        // is only hidden.
        setupShareButton(filePath);
        if (!titleBarFixed) {
            // Uses INVISIBLE, so the bar keeps its space until a later scheduleTitleBarVisibility
            // call sets it VISIBLE or GONE.
            titleBar.postDelayed(() -> titleBar.setVisibility(View.INVISIBLE), 1000);
        }
        // Both ids fall back to 0 when the activity is started through startPdfView.
        productId = getIntent().getIntExtra(EXTRA_PRODUCT_ID, 0);
        goodsId = getIntent().getIntExtra(EXTRA_GOODS_ID, 0);
    }

    private void loadPdf(String filePath) {
        File pdfFile = new File(filePath);
        // A missing file leaves the view unloaded, so no page callbacks fire and page stays at the
        // restored value.
        if (!pdfFile.exists()) {
            ToastUtil.showMessageDefault(getApplicationContext(), "pdf文件不存在，读取失败！");
            return;
        }
        // Vertical scrolling with page snapping and no spacing, pages fitted on both axes; load
        // callbacks come back to this activity.
        pdfView.fromFile(pdfFile)
                .defaultPage(page)
                .onPageChange(this)
                .enableAnnotationRendering(false)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(0)
                .onPageError(this)
                .pageFitPolicy(FitPolicy.BOTH)
                .pageSnap(true)
                .swipeHorizontal(false)
                .onTap(tapListener).load();

    }

    // 点击左侧或右侧区域翻页，点击中间区域切换标题栏显示
    public OnTapListener tapListener = new OnTapListener() {
        @Override
        public boolean onTap(MotionEvent e) {
            // Only ACTION_DOWN is acted on; any other action falls through to return false.
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                int width = DisplayUtils.getScreenWidth(getApplicationContext());
                // The screen splits into thirds using integer division; with width 1080, x at most
                // 540 - 180 = 360 goes back a page and x at least 720 goes forward, and anything
                // in between toggles the bar.
                if (e.getRawX() <= width / 2 - width / 6 ) {
                    pdfView.jumpTo(pdfView.getCurrentPage() - 1, true);
                    if (titleBar.getVisibility() == View.VISIBLE){
                        scheduleTitleBarVisibility(false);
                    }
                } else if (e.getRawX() >= width / 2 + width / 6  ){
                    pdfView.jumpTo(pdfView.getCurrentPage() + 1, true);
                    if (titleBar.getVisibility() == View.VISIBLE){
                        scheduleTitleBarVisibility(false);
                    }
                } else {
                    if (titleBar.getVisibility() == View.VISIBLE){
                        scheduleTitleBarVisibility(false);
                        // Every branch returns false to the library, whether or not the tap was
                        // handled here.
                        return false;
                    }
                    scheduleTitleBarVisibility(true);
                }
            }
            return false;
        }
    };


    private void setupShareButton(String filePath) {
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener(){
            @Override
            public void onClick3(View view, TitleBar titleBar) {
                // Created on the first click and reused after that.
                if (shareDialog == null) {
                    shareDialog = new ShareHelper(PdfViewActivity.this);
                }
                shareDialog.showShareMenu(shareModel, pdfView, "资料详情页", new ShareHelper.ShareListener() {
                    @Override
                    public void onMediaShared(SHARE_MEDIA media) {

                    }

                    @Override
                    public void onChannelSelected(ShareChannel shareChannel) {

                    }
                });
            }
        });
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //存储获取的int
        PreferenceStore.INSTANCE.setPdfNumber(this, fileName, page);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Only stores the index; saving happens once, in onDestroy.
        this.page = page;
    }

    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        List<PdfDocument.Bookmark> tableOfContents = pdfView.getTableOfContents();

        printBookmarks(tableOfContents, "-");

    }

    /**
     * Walks the bookmark tree depth first, adding one dash to sep for each level it descends.
     */
    public void printBookmarks(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            if (b.hasChildren()) {
                printBookmarks(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // Called for each page that fails to render, so several bad pages show several toasts.
        ToastUtil.showMessageDefault(getApplicationContext(), "pdf文件解析失败！");
    }


    private void scheduleTitleBarVisibility(boolean visibility) {
        // Each call posts its own runnable with a 500 ms delay; these run in posting order, so
        // after rapid taps the last one decides the final state.
        titleBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 是否显示: 首先根据点击屏幕 是否显示title bar; 再根据 是否始终显示 判断最后是否显示title bar
                final boolean show = (visibility || titleBarFixed);
                // Hidden means GONE here, unlike the INVISIBLE used in onCreate.
                titleBar.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }, 500);
    }

    public static Intent createChooserIntent(Context context, String path, boolean isHighVersion) {
        // This intent serves only the package query; each matched target gets a fresh one below.
        Intent shareIntent = createShareIntent(context, path, isHighVersion);
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(shareIntent,0);
        List<Intent> targetedIntents = new ArrayList<Intent>();
        for(ResolveInfo info:resInfo){
            String packageName = info.activityInfo.packageName.toLowerCase();
            String className = info.activityInfo.name;
            // Keeps only activities whose package name contains "tencent" and whose class matches
            // one of the two names listed.
            if (packageName.contains("tencent")
                    && ("com.tencent.mm.ui.tools.ShareImgUI".equals(className) //微信
                    ||  "com.tencent.mobileqq.activity.JumpActivity".equals(className))//QQ
                   ) {
                Intent intent =createShareIntent(context, path, isHighVersion);
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                targetedIntents.add(intent);
            }
        }
        // The first match becomes the chooser's main intent and the rest are extra choices. With
        // no match, remove(0) throws IndexOutOfBoundsException, which shareFileSafely catches as a
        // generic Exception.
        Intent chooser = Intent.createChooser(targetedIntents.remove(0), "分享文件至");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedIntents.toArray(new Parcelable[]{}));
        return chooser;
    }

    public static void shareFileSafely(Context context, String path) {
        try {
            // The content Uri route is chosen from API 24 on.
            Intent shareIntent = createChooserIntent(context, path, Build.VERSION.SDK_INT >= 24);
            context.startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            // No activity to handle it: shows the exception text and does not fall back.
            ToastUtil.showMessageDefault(context.getApplicationContext(), e.toString());
        } catch (Exception e) {
            Logger.error(context, e);
            // Any other failure, such as no match or a FileProvider error, is logged and retried
            // through the file Uri path in shareFile.
            shareFile(context, path);
        }
    }

    public static Intent createShareIntent(Context context, String path, boolean isHighVersion) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (isHighVersion) {
            // The path is Uri-decoded before the File is built, and the authority is the package
            // name plus ".provider"; getUriForFile throws if the file is not covered by that
            // provider's configured paths.
            Uri pdfUri = FileProvider.getUriForFile(context.getApplicationContext(), context.getApplicationContext().getPackageName() + ".provider", new File(Uri.decode(path)));
            intent.setDataAndType(pdfUri, "application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, pdfUri);
            // Grants the receiving app read access to the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            File file = new File(path);
            Uri uri = Uri.fromFile(file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setDataAndType(uri, "application/pdf");
        }
        return intent;
    }


    public static void shareFile(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showMessageDefault(context.getApplicationContext(), "文件路径异常！");
            return;
        }

        File file = new File(path);
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                // From API 24 on, handing a file Uri to another app makes StrictMode throw; this
                // hidden method is reached by reflection to turn that check off, and if the call
                // fails it is only logged and sharing goes ahead anyway.
                Method m = StrictMode.class.getDeclaredMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                Logger.error((Object) "file provider error", e);
            }
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        Uri uri = Uri.fromFile(file);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setDataAndType(uri, "application/pdf");
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(share,0);
        List<Intent> targetedIntents = new ArrayList<Intent>();
        for(ResolveInfo info:resInfo){
            String packageName = info.activityInfo.packageName.toLowerCase();
            String className = info.activityInfo.name;
            if (packageName.contains("tencent")
                    && ("com.tencent.mm.ui.tools.ShareImgUI".equals(className)
                    ||  "com.tencent.mobileqq.activity.JumpActivity".equals(className))) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setDataAndType(uri, "application/pdf");
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                targetedIntents.add(intent);
            }
        }
        // Unlike createChooserIntent, an empty match list is checked here and answered with a
        // toast instead of an exception.
        if (targetedIntents.size() > 0) {
            Intent chooser = Intent.createChooser(targetedIntents.remove(0), "分享文件至");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedIntents.toArray(new Parcelable[]{}));
            context.startActivity(chooser);
        }else
        {
            ToastUtil.showMessageDefault(context.getApplicationContext(), "目前尚未安装QQ与微信，暂不支持其他应用分享！");
        }
    }
}
