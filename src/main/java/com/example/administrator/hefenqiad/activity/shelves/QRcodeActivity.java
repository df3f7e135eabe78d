/*
 * Shows a product's name, image and price from the launching intent's extras. It also turns the
 * mQrCodeRl panel into a bitmap through the view drawing cache. The save button writes that bitmap
 * as a JPEG under the SD path's QrCodeImage directory, and the title bar's share action passes it
 * to the Umeng share panel. Two further helpers write bitmaps as JPEGs under the HeFenQiAd
 * directory on external storage. saveBitmapToFile returns the path or null. saveImageToGallery
 * also inserts the image into the media store and asks for a media scan.
 */
package com.example.administrator.hefenqiad.activity.shelves;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.administrator.hefenqiad.R;
import com.example.administrator.hefenqiad.base.BaseActivity;
import com.example.administrator.hefenqiad.util.Logger;
import com.example.administrator.hefenqiad.util.StorageUtils;
import com.example.administrator.hefenqiad.widget.TitleBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class QRcodeActivity extends BaseActivity {

    //log
    private String mTag = "TAG  QRCodeActivity";
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.qrCode_name)
    TextView mQrCodeName;
    @Bind(R.id.qrCode_image)
    ImageView mQrCodeImage;
    @Bind(R.id.rl)
    RelativeLayout mRl;
    @Bind(R.id.qrCode_price)
    TextView mQrCodePrice;
    @Bind(R.id.qrCode_bt)
    Button mQrCodeBt;
    @Bind(R.id.qrCode_rl)
    RelativeLayout mQrCodeRl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the bound views, so binding must come first.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleBar.setTitle("二维码");
        mTitleBar.setTitleColor(Color.WHITE);
        // The share icon runs shareQrCode after a toast, using the same panel the save button
        // captures.
        mTitleBar.addAction(new TitleBar.RightButtonAction(R.mipmap.shape) {
            @Override
            public void performAction(View v) {
                ToastUtils.showLongToast(QRcodeActivity.this, "分享二维码");
                shareQrCode();

            }
        });
        // Absent extras come back as null and are concatenated as the text "null"; the catch only
        // turns an exception from these calls into a toast.
        try {
            Intent intent = getIntent();
            mQrCodeName.setText("商品名称 ：" + intent.getStringExtra("ProductName"));
            // The placeholder shows while loading and the error image replaces it if the load
            // fails.
            Glide.with(this).load(intent.getStringExtra("ProductImage")).placeholder(R.mipmap.rectangle).error(R.mipmap.imageerror)
                    .into(mQrCodeImage);
            mQrCodePrice.setText("商品价格 ：" + intent.getStringExtra("ProductPrice"));
        } catch (Exception e) {
            ToastUtils.showLongToast(QRcodeActivity.this, "二维码信息异常,请退出建码重试");
        }

        // Captures only the mQrCodeRl panel, not the whole screen.
        mQrCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 截取mQrCodeRl并保存到本地
                printScreen(mQrCodeRl);

            }
        });

    }

    /**
     * @param view
     *         把传递进来的view绘制到本地
     */
    public void printScreen(View view) {
        // An empty result makes the method toast and write nothing.
        String sdPath = StorageUtils.getSdPath();
        if (sdPath.equals("")) {
            ToastUtils.showLongToast(QRcodeActivity.this, "SD卡未找到");
        } else {
            String imageName = "";
            String savePath = sdPath + "/QrCodeImage";
            // Enabling and building the cache lets getDrawingCache return the rendered panel; a
            // null result is handled before writing.
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            // 获取绘图缓存中的Bitmap
            Bitmap bitmap = view.getDrawingCache();
            /*
             * 图像本地保存
			 */
            File file = new File(savePath);
            // File.delete removes only an empty directory, so earlier images survive; mkdirs then
            // recreates it if it was removed.
            if (file.exists()) {
                //如果文件存在就删除
                file.delete();
                file.mkdirs();
            } else {
                file.mkdirs();// 目录不存在的情况下，创建目录。
            }
            // 用时间生成文件名
            imageName = savePath + "/" + new Date().getTime() + ".jpg";
            File f = new File(imageName);
            // A failed createNewFile is only logged; the FileOutputStream below creates the file
            // if it is still absent.
            if (!f.exists()) {
                try {
                    f.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // With no cached bitmap nothing is written and no toast appears.
            if (null != bitmap) {
                try {
                    FileOutputStream out = new FileOutputStream(f);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    // The toast shows only after the stream has closed without an exception.
                    Toast.makeText(QRcodeActivity.this, "二维码已保存至/sdcard/HeFenQiAd/QrCodeImage下", Toast.LENGTH_LONG)
                            .show();

                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures reach only the log under mTag; the user gets no message.
                    Logger.logInfo(mTag, "printScreen catch " + e.toString());
                }
            }
        }
    }

    /**
     * @param fileName
     *         The file name
     * @param bitmap
     *         bitmap
     * @return String
     * 保存Bitmap至指定文件返回文件路径名称
     */
    public String saveBitmapToFile(String fileName, Bitmap bitmap) {
        // Holds the returned path, or null once any step throws.
        String path;
        //-图片名称为空，则以当前系统时间命名
        if (TextUtils.isEmpty(fileName)) {
            // A null or empty name becomes the millisecond time, for example a name of 42 gives
            // ".../HeFenQiAd/42.jpg".
            fileName = System.currentTimeMillis() + "";
        }
        //SD卡目录
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/HeFenQiAd";
        try {
            File file = new File(sdPath);
            // Same delete and recreate as printScreen, here on the HeFenQiAd directory itself.
            if (file.exists()) {
                file.delete();
                file.mkdirs();
            } else {
                file.mkdirs();//不存在创建目录
            }

            // For fileName "abc" the path is sdPath + "/abc.jpg".
            path = sdPath + "/" + fileName + ".jpg";
            File mFile = new File(path);

            if (!mFile.exists()) {
                mFile.createNewFile();//创建新文件
            }
            FileOutputStream out = new FileOutputStream(mFile);
            if (null != out) {
                // Written at quality 90, below the 100 that printScreen and saveImageToGallery
                // use.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            path = null;
        }
        return path;
    }

    /**
     * 保存图片到本地，然后发送广播通知更新数据库
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "HeFenQiAd");
        // mkdir creates only the last level, so it relies on the external storage root existing.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file name is reused below as the media store title.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // Copies the saved file into the media store. A failed write above has already
            // returned, so only the saved file gets here.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            // A failed media-store insert is only logged; the scan broadcast after this block is
            // still sent for the written file.
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * 分享二维码
     */
    public void shareQrCode() {
        //获取需要分享的view
        mQrCodeRl.setDrawingCacheEnabled(true);
        // Rebuilds the cache so the shared bitmap reflects the panel as it is now drawn.
        mQrCodeRl.buildDrawingCache();
        Bitmap drawingCache = mQrCodeRl.getDrawingCache();

        // The panel offers these five platforms in this order.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,SHARE_MEDIA.SMS};
        UMImage image = new UMImage(this, drawingCache);//bitmap文件
        // The thumbnail is taken from the error image resource, not from the captured panel.
        UMImage thumb = new UMImage(this, R.mipmap.imageerror);
        image.setThumb(thumb);

        // open shows the share panel with the title, text and image attached.
        new ShareAction(QRcodeActivity.this).setDisplayList(displaylist)
            .withTitle("和分期")
            .withText("和分期商品二维码，扫码即可下单")
            .withMedia(image)
            .open();

    }
}
