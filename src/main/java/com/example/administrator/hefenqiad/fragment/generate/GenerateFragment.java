/*
 * Lets a user pick a store and a commodity type from server lists, enter a product name and price,
 * and submit them to create a product whose id opens a QR-code screen. Row clicks and the button
 * go to the presenter, which runs the request and calls back showStoreData, showCommodityData or
 * showGenerateResult. Those methods fill parallel name/id or name/value arrays and show a pick
 * list whose choice stores an index. The submit reads the chosen id and value through those
 * indices, so a list must be loaded and an item picked before submitting; checkInput checks this
 * through the label text that a pick sets.
 */
package com.example.administrator.hefenqiad.fragment.generate;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.example.administrator.hefenqiad.R;
import com.example.administrator.hefenqiad.util.DialogUtil;
import com.example.administrator.hefenqiad.util.Logger;
import com.example.administrator.hefenqiad.util.SpUtil;
import com.example.administrator.hefenqiad.util.ResultChecker;
import com.example.administrator.hefenqiad.activity.message.messageActivity;
import com.example.administrator.hefenqiad.activity.shelves.ShelvesQrCodeActivity;
import com.example.administrator.hefenqiad.entity.QrCodeEntity;
import com.example.administrator.hefenqiad.entity.StoreEntity;
import com.example.administrator.hefenqiad.widget.TitleBar;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：生成二维码（商品信息录入）
 */
public class GenerateFragment extends Fragment implements View.OnClickListener, GenerateContract.GenerateView {
    private final String TAG           = "TAG GenerateFragment";
    @Bind(R.id.generate_tv_01)
    TextView         mGenerateTv01;
    @Bind(R.id.generate_Commodity)
    TextView         mGenerateCommodity;
    @Bind(R.id.generate_rl_01)
    RelativeLayout   mGenerateRl01;
    @Bind(R.id.generate_tv_02)
    TextView         mGenerateTv02;
    @Bind(R.id.generate_tv_03)
    TextView         mGenerateTv03;
    @Bind(R.id.generate_tv_04)
    TextView         mGenerateTv04;
    @Bind(R.id.generate_Store)
    TextView         mGenerateStore;
    @Bind(R.id.generate_rl_02)
    RelativeLayout   mGenerateRl02;
    @Bind(R.id.GenerateBut)
    Button           mGenerateBut;
    @Bind(R.id.generate_ProductName)
    EditText         mGenerateProductName;
    @Bind(R.id.generate_ProductPrice)
    EditText         mGenerateProductPrice;
    @Bind(R.id.title_bar)
    TitleBar         mTitleBar;


    private JSONArray         mStoreArray;
    /**
     * Parallel to mStoreIds: position i of both comes from the same server entry, and mStoreIndex
     * selects one position in each.
     */
    private String[]          mStoreNames;
    private int[]             mStoreIds;
    private int               mStoreIndex;

    /**
     * Parallel arrays filled by showCommodityData: the name is shown to the user, while the value
     * at the same index is what gets sent as the product type.
     */
    private String[]          mCommodityNames;
    private String[]          mCommodityValues;
    private int               mCommodityIndex;

    private GeneratePresenterImpl mPresenter;

    public GenerateFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_generate, container, false);
        ButterKnife.bind(this, view);

        boolean isImmersive = false;

        // Below KitKat neither branch runs, so isImmersive stays false. KitKat alone only gets a
        // translucent status bar. Lollipop and later clear the translucent flags, lay content out
        // under the status bar and paint that bar transparent.
        if (isKitKatOrLater() && !isLollipopOrLater()) {

            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            isImmersive = true;
        } else if (isLollipopOrLater()) {
            Window window = getActivity().getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);// SDK21

            isImmersive = true;
        }
        // Passes the outcome to the title bar so that it knows whether the content is drawn under
        // the status bar.
        mTitleBar.setImmersive(isImmersive);//android4.4以下沉浸式不可用

        mTitleBar.setTitle("生码");
        mTitleBar.setTitleSize(16);
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.addAction(new TitleBar.RightButtonAction(R.mipmap.rectang) {
            @Override
            public void performAction(View v) {
                startActivity(new Intent(getActivity(), messageActivity.class));
            }
        });

        mGenerateBut.setOnClickListener(this);
        mGenerateRl01.setOnClickListener(this);
        mGenerateRl02.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The null check keeps one presenter per fragment instance, even when the view is rebuilt
        // and this runs again; the presenter exists before any click can reach onClick.
        if (mPresenter == null) {
            mPresenter = new GeneratePresenterImpl(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.generate_rl_01://获取商品信息
                mPresenter.loadCommodityTypes();
                break;
            case R.id.generate_rl_02://获取门店列表
                // Reads the stored employee id, with 0 passed as the fallback, and sends it to the
                // server so the store list matches that employee.
                int employeeId = SpUtil.getIdInt(getActivity(), "id", 0);
                mPresenter.loadStores(employeeId);
                break;

            case R.id.GenerateBut:
                //生成二维码
                if (checkInput()) {
                    mPresenter.generateQrCode(mGenerateProductName.getText().toString(),
                            mGenerateProductPrice.getText().toString(),
                            mCommodityValues[mCommodityIndex],
                            mStoreIds[mStoreIndex]);
                }
                break;
        }

    }

    @Override
    public void showStoreData(String result) {
        Logger.logInfo(TAG, "setStoreData :" + result);
        if (ResultChecker.checkJsonResult(result, getActivity())) {
            try {
                // Expects data to be an array of two-element arrays holding an id and a name. For
                // example, [[12,"A"],[15,"B"]] gives mStoreIds {12,15} and mStoreNames {"A","B"}.
                // Picking "B" sets mStoreIndex to 1, so the submit sends orgId 15. A malformed
                // entry throws JSONException, and no dialog is shown.
                JSONArray jsonArray = new JSONObject(result).getJSONArray("data");
                mStoreNames = new String[jsonArray.length()];
                mStoreIds = new int[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONArray jsonArray1 = new JSONArray(jsonArray.get(i).toString());
                    mStoreIds[i] = jsonArray1.getInt(0);
                    mStoreNames[i] = jsonArray1.getString(1);
                }

                DialogUtil.showListDialog(getActivity(), "门店名称选择", mStoreNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mGenerateStore.setText(mStoreNames[which]);
                        mStoreIndex = which;
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showCommodityData(String result) {
        if (ResultChecker.checkJsonResult(result, getActivity())) {
            Logger.logInfo(TAG, "setCommodityData :" + result);
            // Gson maps each data element to a name/value pair. A missing data list makes datas
            // null, and the loop fails before any dialog is shown.
            StoreEntity entity = new Gson().fromJson(result, StoreEntity.class);
            List<StoreEntity.DataBean> datas = entity.getData();
            mCommodityNames = new String[datas.size()];
            mCommodityValues = new String[datas.size()];
            for (int i = 0; i < datas.size(); i++) {
                mCommodityNames[i] = datas.get(i).getDataName();
                mCommodityValues[i] = datas.get(i).getDataValue();
            }

            DialogUtil.showListDialog(getActivity(), "商品类型选择", mCommodityNames, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mGenerateCommodity.setText(mCommodityNames[which]);
                    mCommodityIndex = which;
                }
            });

        }
    }

    @Override
    public void showGenerateResult(String result) {
        Logger.logInfo(TAG, "setGenerate :" + result);
        if (ResultChecker.checkJsonResult(result, getActivity())) {
            try {
                QrCodeEntity entity = new Gson().fromJson(result, QrCodeEntity.class);
                Intent intent = new Intent(getActivity(), ShelvesQrCodeActivity.class);
                // Only the first element's productId is used, and it is turned into a String by
                // appending it to an empty string. A missing data list or an empty one throws, and
                // the catch below reports that with a toast.
                intent.putExtra("productId", entity.getData().get(0).getProductId() + "");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showLongToast(getActivity(), "商品ID异常");
            }
        }
    }

    @Override
    public void onRequestFinished(int result) {
        // The presenter passes 1 only after the show method has already run, so a pick-list dialog
        // can appear while the progress dialog is still up. Both branches close the progress
        // dialog, but only failure adds the toast.
        if (result == 1) {
            DialogUtil.dismissProgressDialog();
        } else {
            Toast.makeText(getActivity(), "连接服务器异常", Toast.LENGTH_SHORT).show();
            DialogUtil.dismissProgressDialog();
        }
    }

    @Override
    public void showLoading() {
        DialogUtil.showProgressDialog(getActivity(), "数据拉取中，请稍后....");
    }


    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field through the generated binder, so the fragment does not
        // hold views once they are destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1001 produces the toast; any other code is ignored.
        if (resultCode == 1001) {
            Toast.makeText(getActivity(), "onActivityResult", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks the store, then the commodity, then the name, then the price, and stops at the first
     * empty one. It shows that field's hint as the message. For example, with a store picked but
     * no commodity, only the commodity hint appears. It returns true only when all four are
     * non-empty. Whitespace counts as content, because the text is not trimmed.
     */
    public boolean checkInput() {

        boolean isValueRight = false;

        if (mGenerateStore.getText().toString().equals("")) {
            Toast.makeText(getActivity(), mGenerateStore.getHint().toString(), Toast.LENGTH_LONG).show();
        } else if (mGenerateCommodity.getText().toString().equals("")) {
            Toast.makeText(getActivity(), mGenerateCommodity.getHint().toString(), Toast.LENGTH_LONG).show();
        } else if (mGenerateProductName.getText().toString().equals("")) {
            Toast.makeText(getActivity(), mGenerateProductName.getHint().toString(), Toast.LENGTH_LONG).show();
        } else if (mGenerateProductPrice.getText().toString().equals("")) {
            Toast.makeText(getActivity(), mGenerateProductPrice.getHint().toString(), Toast.LENGTH_LONG).show();
        } else {
            isValueRight = true;
        }
        return isValueRight;
    }

}
