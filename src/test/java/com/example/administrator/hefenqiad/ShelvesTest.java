/*
 * Exercises the screen that shelves a product and the QR code screen it leads to, under
 * Robolectric, with AppHarness.startBackend called before each test. openProduct starts
 * ShelvesQrCodeActivity with a productId extra and waits until the product name is filled in,
 * which the tests treat as the product reply having arrived. Expected names, prices and stores are
 * those of products 5001 and 5004 in BackendData's seed data.
 */
package com.example.administrator.hefenqiad;

import static com.example.administrator.hefenqiad.AppHarness.latestToast;
import static com.example.administrator.hefenqiad.AppHarness.rightButton;
import static com.example.administrator.hefenqiad.AppHarness.text;
import static com.example.administrator.hefenqiad.AppHarness.waitForStarted;
import static com.example.administrator.hefenqiad.AppHarness.waitForToast;
import static com.example.administrator.hefenqiad.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.example.administrator.hefenqiad.activity.shelves.QRcodeActivity;
import com.example.administrator.hefenqiad.activity.shelves.ShelvesQrCodeActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShelvesTest {
    @Before
    public void setUp() {
        AppHarness.startBackend();
    }

    private ShelvesQrCodeActivity openProduct(String productId) throws Exception {
        Intent intent = new Intent().putExtra("productId", productId);
        ShelvesQrCodeActivity activity = Robolectric.buildActivity(ShelvesQrCodeActivity.class, intent).setup().get();
        // Waiting for a non-empty name keeps the tests from reading the other fields before they
        // are set.
        waitUntil(() -> !text(activity, R.id.generate_ProductName).isEmpty());
        return activity;
    }

    @Test
    public void shelvesTheProductAndOpensItsQrCode() throws Exception {
        ShelvesQrCodeActivity activity = openProduct("5004");
        // 5004 is seeded with type CASH_LOAN_OPERATOR and orgId 101, which findProductById turns
        // into 运营商现金贷 and 城东店.
        assertEquals("运营商现金贷", text(activity, R.id.generate_Commodity));
        assertEquals("移动合约现金贷 3000元", text(activity, R.id.generate_ProductName));
        assertEquals("3000.00", text(activity, R.id.generate_ProductPrice));
        assertEquals("城东店", text(activity, R.id.generate_Store));
        ImageView code = (ImageView) activity.findViewById(R.id.generate_imageQrCode);
        // The image counts as loaded once its drawable is a TransitionDrawable; the shelve click
        // comes only after that.
        waitUntil(() -> code.getDrawable() instanceof TransitionDrawable);

        activity.findViewById(R.id.ShelvesQrCode).performClick();

        // The QR screen must receive the name, the price and an image address ending in
        // qrcode/5004.png, the qrcodeImg path that findProductById returns.
        Intent qrCode = waitForStarted(activity);
        assertEquals(QRcodeActivity.class.getName(), qrCode.getComponent().getClassName());
        assertEquals("移动合约现金贷 3000元", qrCode.getStringExtra("ProductName"));
        assertEquals("3000.00", qrCode.getStringExtra("ProductPrice"));
        assertTrue(qrCode.getStringExtra("ProductImage").endsWith("/qrcode/5004.png"));
    }

    @Test
    public void aProductThatDidNotLoadIsShelvedWithoutItsCodeScreen() throws Exception {
        Intent intent = new Intent().putExtra("productId", "5004");
        ShelvesQrCodeActivity activity;
        // The backend is down only while the activity is created, so the product load fails with
        // the connection error toast. The finally block restarts it even if that wait fails, so
        // later tests still have a backend.
        AppHarness.stopBackend();
        try {
            activity = Robolectric.buildActivity(ShelvesQrCodeActivity.class, intent).setup().get();
            waitForToast("连接服务器异常");
        } finally {
            AppHarness.restartBackend();
        }
        // Clears the error toast so that the null check below sees only toasts from the shelve
        // click.
        ShadowToast.reset();
        activity.findViewById(R.id.ShelvesQrCode).performClick();
        // The latest dialog is taken as the shelve request's loading dialog; once it hides, the
        // request is treated as finished.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        // With no product loaded, the click must end silently, with no toast and no QR code
        // screen.
        assertNull(latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theEditButtonClosesWithResult1001() throws Exception {
        ShelvesQrCodeActivity activity = openProduct("5001");
        // The edit button is found by its 编辑 text in the window's view tree.
        AppHarness.withText(activity.getWindow().getDecorView(), "编辑").performClick();
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void qrCodeScreenSavesTheCodeAndOpensTheSharePanel() {
        // Marks external storage as mounted so the save button has a place to write; the saved
        // file is then looked for under the external storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent().putExtra("ProductName", "iPhone 15 128G").putExtra("ProductPrice", "5999.00")
                .putExtra("ProductImage", "http://localhost:" + System.getProperty("backend.port") + "/qrcode/5001.png");
        QRcodeActivity activity = Robolectric.buildActivity(QRcodeActivity.class, intent).setup().get();
        assertEquals("商品名称 ：iPhone 15 128G", text(activity, R.id.qrCode_name));
        assertEquals("商品价格 ：5999.00", text(activity, R.id.qrCode_price));

        activity.findViewById(R.id.qrCode_bt).performClick();
        // Exactly one non-empty .jpg must appear in HeFenQiAd/QrCodeImage, so any file left there
        // earlier would break the count.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "HeFenQiAd/QrCodeImage").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        assertEquals("二维码已保存至/sdcard/HeFenQiAd/QrCodeImage下", latestToast());

        // The share panel opens from the title bar's right button and must list five targets, with
        // 微信 first.
        rightButton(activity.findViewById(R.id.title_bar)).performClick();
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(panel.isShowing());
        assertEquals(5, panel.getListView().getCount());
        assertEquals("微信", panel.getListView().getItemAtPosition(0).toString());
    }
}
