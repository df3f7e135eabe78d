/*
 * Shows a product's details and its QR code image, then lets the user shelve the product and go on
 * to a QR code screen. onCreate binds the views, creates a presenter and asks it to load the
 * product whose id came in the intent. The presenter calls back into showProduct, which parses the
 * JSON into qrCodeEntity and fills the text views and image. Tapping the shelve area asks the
 * presenter to update the state, and onStateUpdated then opens QRcodeActivity from that stored
 * entity. showLoading and onRequestFinished bracket each request with a progress dialog.
 */
package com.example.administrator.hefenqiad.activity.shelves;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.hefenqiad.R;
import com.example.administrator.hefenqiad.base.BaseActivity;
import com.example.administrator.hefenqiad.base.ServerConfig;
import com.example.administrator.hefenqiad.entity.QrCodeEntity;
import com.example.administrator.hefenqiad.util.DialogUtil;
import com.example.administrator.hefenqiad.util.Logger;
import com.example.administrator.hefenqiad.util.ResultChecker;
import com.example.administrator.hefenqiad.widget.TitleBar;
import com.google.gson.Gson;

/**
 * Acts as the view side of the contract; the presenter reaches it only through onStateUpdated,
 * showProduct, showLoading and onRequestFinished.
 */
public class ShelvesQrCodeActivity extends BaseActivity implements View.OnClickListener, ShelvesQrCodeContract.View {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.generate_Commodity)
    TextView mGenerateCommodity;
    @Bind(R.id.generate_ProductName)
    TextView mGenerateProductName;
    @Bind(R.id.generate_ProductPrice)
    TextView mGenerateProductPrice;
    @Bind(R.id.generate_Store)
    TextView mGenerateStore;
    @Bind(R.id.ShelvesQrCode)
    RelativeLayout mShelvesQrCode;
    private ShelvesQrCodePresenter presenter;
    private String tag = "TAG ShelvesQrCodeActivity";
    private String productId;
    /**
     * Set only by a successful showProduct and read by onStateUpdated; it stays null if the
     * product load fails or has not answered yet.
     */
    private QrCodeEntity qrCodeEntity;
    @Bind(R.id.generate_imageQrCode)
    ImageView mGenerateImageQrCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shelvesqrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, which dereferences the bound fields, and before the presenter
        // can call back into them.
        ButterKnife.bind(this);
        presenter = new ShelvesQrCodePresenter(this);
        initViews();
    }

    private void initViews() {
        mTitleBar.setTitle("上架二维码");
        mTitleBar.setTitleColor(Color.WHITE);
        mShelvesQrCode.setOnClickListener(this);
        mTitleBar.setLeftText("编辑");
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets result code 1001 for an activity that started this one for a result, then
                // closes the screen.
                setResult(1001);
                finish();
            }
        });
        // An exception while reading the id or starting the load is caught here and reported with
        // a long toast and a log line, and the activity stays open.
        try {
            productId = getIntent().getStringExtra("productId");
            presenter.loadProduct(productId);
        } catch (Exception e) {
            Toast.makeText(this, "未知异常,请重新建码", Toast.LENGTH_LONG).show();
            Logger.logInfo(tag, "Exception  " + e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ShelvesQrCode:
                try {
                    // A null productId makes equals throw, which the catch below turns into a
                    // toast; an empty id does nothing.
                    if (!productId.equals("")) {
                        // state 1 puts the product on the shelf
                        presenter.updateState(productId, 1);
                    }
                } catch (Exception e) {
                    Toast.makeText(this, "二维码ID异常..", Toast.LENGTH_LONG).show();
                }
        }
    }

    @Override
    public void onStateUpdated(String result) {
        // Reads the first data entry parsed in showProduct. When the product load failed there is
        // nothing to show, so the product is shelved without opening the QR code screen.
        if (ResultChecker.checkJsonResult(result, this) && qrCodeEntity != null) {
            Intent intent = new Intent(this, QRcodeActivity.class);
            intent.putExtra("ProductName", qrCodeEntity.getData().get(0).getProductName());
            intent.putExtra("ProductImage", ServerConfig.BASE_URL + qrCodeEntity.getData().get(0).getQrcodeImg());
            intent.putExtra("ProductPrice", qrCodeEntity.getData().get(0).getProductPrice());
            startActivity(intent);
        }
    }

    @Override
    public void showProduct(String json) {
        // Parses only when ResultChecker accepts the JSON, and keeps the entity so onStateUpdated
        // can reuse the first entry's name, image path and price.
        if (ResultChecker.checkJsonResult(json, this)) {
            Gson gson = new Gson();
            qrCodeEntity = gson.fromJson(json, QrCodeEntity.class);
            mGenerateCommodity.setText(qrCodeEntity.getData().get(0).getProductType());
            mGenerateProductName.setText(qrCodeEntity.getData().get(0).getProductName());
            mGenerateProductPrice.setText(qrCodeEntity.getData().get(0).getProductPrice());
            mGenerateStore.setText(qrCodeEntity.getData().get(0).getOrgName());
            Logger.logInfo(tag, "setQrCode  " + ServerConfig.BASE_URL + qrCodeEntity.getData().get(0).getQrcodeImg());
            // The image URL joins BASE_URL to the entry's QR image path; Glide shows the
            // placeholder while loading and the error image if loading fails.
            Glide.with(ShelvesQrCodeActivity.this).load(ServerConfig.BASE_URL + qrCodeEntity.getData().get(0).getQrcodeImg()).placeholder(R.mipmap.rectangle).error(R.mipmap.imageerror).into(mGenerateImageQrCode);
        }
    }

    @Override
    public void showLoading() {
        DialogUtil.showProgressDialog(this, "二维码正在创建，请稍后...");
    }

    @Override
    public void onRequestFinished(int status) {
        // 1 means the request succeeded
        if (status == 1) {
            // Both branches dismiss the dialog that showLoading opened; only a status other than 1
            // adds the short connection-error toast.
            DialogUtil.dismissProgressDialog();
        } else {
            Toast.makeText(this, "连接服务器异常", Toast.LENGTH_SHORT).show();
            DialogUtil.dismissProgressDialog();
        }
    }
}
