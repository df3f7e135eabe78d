/*
 * Shows the billing periods of one order as a list. onCreate binds the views, sets up the
 * RecyclerView, reads the order id from the appOrderInfo extra and calls showLoading, which
 * fetches the bills over HTTP. On success parseBillData turns the JSON into AppBillInfo rows, and
 * an adapter fills one item layout per row. An EmptyWrapper swaps in an empty layout when there
 * are no rows. On error or cancel a toast appears and no adapter is set.
 */
package com.example.administrator.hefenqiad.activity.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.utils.ToastUtils;
import com.example.administrator.hefenqiad.R;
import com.example.administrator.hefenqiad.util.DialogUtil;
import com.example.administrator.hefenqiad.util.DividerItemDecoration;
import com.example.administrator.hefenqiad.util.Logger;
import com.example.administrator.hefenqiad.base.BaseActivity;
import com.example.administrator.hefenqiad.base.ServerConfig;
import com.example.administrator.hefenqiad.entity.AppBillInfo;
import com.example.administrator.hefenqiad.entity.JVJSON;
import com.example.administrator.hefenqiad.widget.TitleBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BillActivity extends BaseActivity {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;  //标题栏
    @Bind(R.id.bill_rl)
    RecyclerView mBillRl; //帐期RecyclerView
    /**
     * Assigned only inside the request's success callback, so it stays null until data arrives.
     */
    private CommonAdapter adapter;
    private String orderInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        // Read before showLoading, because the request sends this value as orderInfoId.
        orderInfo = getIntent().getStringExtra("appOrderInfo");  //获取到参数
        showLoading(); //显示加载
    }

    /**
     * 显示加载对话框并请求账单数据
     */
    private void showLoading() {
        DialogUtil.showProgressDialog(this, "正在获取账单信息，请稍后...");
        final RequestParams params = new RequestParams(ServerConfig.BASE_URL + "app/findBill.do");
        params.addParameter("orderInfoId", orderInfo);
        // A GET request in which the success, error and cancel paths all dismiss the progress
        // dialog shown just above, while onFinished does nothing.
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                final List<AppBillInfo> appBillInfos = parseBillData(result);  //解析帐期数据
                DialogUtil.dismissProgressDialog();
                // Each successful response builds a fresh adapter over the parsed list, replacing
                // any earlier one.
                adapter = new CommonAdapter<AppBillInfo>(BillActivity.this, R.layout.myzhangdan_item, appBillInfos) {
                    @Override
                    protected void convert(ViewHolder helper, AppBillInfo item, int position) {

                        // The parser builds each field with "" + value, so a JSON null arrives as
                        // the text "null". Empty and "null" values are both skipped, except the paid
                        // date: it gets its layout text back, so a reused row shows no other's date.
                        if (!TextUtils.isEmpty(item.getBillId()) && !item.getBillId().equals("null")) {
                            // For example, a bill id of 3 arrives as "3" and shows as 期数:3.
                            helper.setText(R.id.bill_qishu, "期数:" + item.getBillId());
                        }
                        if (!TextUtils.isEmpty(item.getMustPayMoeny()) && !item.getMustPayMoeny().equals("null")) {
                            helper.setText(R.id.bill_huankuanmoney, "应还款金额:" + item.getMustPayMoeny());
                        }
                        if (!TextUtils.isEmpty(item.getMustPayDate()) && !item.getMustPayDate().equals("null")) {
                            helper.setText(R.id.bill_huankuantime, "应还款时间:" + item.getMustPayDate());
                        }
                        if (!TextUtils.isEmpty(item.getOverdueMoney()) && !item.getOverdueMoney().equals("null")) {
                            helper.setText(R.id.bill_yuqinmoney, "逾期金额:" + item.getOverdueMoney());
                        }
                        if (!TextUtils.isEmpty(item.getActualPayDate()) && !item.getActualPayDate().equals("null")) {
                            helper.setText(R.id.bill_shijihuankuantime, "实际还款时间:" + item.getActualPayDate());
                        } else {
                            helper.setText(R.id.bill_shijihuankuantime, "实际还款时间:-");
                        }
                        if (!TextUtils.isEmpty(item.getState()) && !item.getState().equals("null")) {
                            helper.setText(R.id.bill_state, "状态:" + item.getState());
                        }
                    }
                };
                // The wrapper shows activity_null in place of rows when the parsed list is empty,
                // which is also what both fallback branches of parseBillData give.
                EmptyWrapper wrapper = new EmptyWrapper(adapter);
                wrapper.setEmptyView(R.layout.activity_null);
                mBillRl.setAdapter(wrapper);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Error and cancel leave mBillRl with no adapter, so the list area shows neither
                // rows nor the empty layout.
                ToastUtils.showLongToast(BillActivity.this, "连接服务器异常");
                DialogUtil.dismissProgressDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                ToastUtils.showLongToast(BillActivity.this, "连接服务器异常");
                DialogUtil.dismissProgressDialog();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initViews() {
        mTitleBar.setTitle("账单详情");
        //设置标题颜色
        mTitleBar.setTitleColor(Color.WHITE);
        // A vertical linear layout with a divider between rows; the adapter is attached later,
        // once the request succeeds.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBillRl.setItemAnimator(new DefaultItemAnimator());
        mBillRl.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mBillRl.setLayoutManager(manager);
    }

    /**
     * 解析json格式单据数据
     *
     * @param result json格式数据
     * @return 账单列表
     */
    public List<AppBillInfo> parseBillData(String result) {
        List<AppBillInfo> appBillInfos = new ArrayList<AppBillInfo>();
        // The response is read as a JVJSON envelope whose data part, turned back into text, must
        // be a JSON array of arrays.
        JVJSON json = JSON.parseObject(result, JVJSON.class);
        if (!TextUtils.isEmpty(json.getData().toString())) {
            List billInfos = JSONArray.parseArray(json.getData().toString());
            if (billInfos.size() > 0) {
                for (int i = 0; i < billInfos.size(); i++) {
                    // Each bill is a positional array of at least six values, read by index rather
                    // than by key; e.g. [3, 500, 0, d, null, s] gives bill id "3", due amount
                    // "500", overdue "0" and paid date "null".
                    List jsonResult = (List) billInfos.get(i);
                    AppBillInfo item = new AppBillInfo();
                    item.setBillId("" + jsonResult.get(0)); //帐期ID
                    item.setMustPayMoeny("" + jsonResult.get(1)); //应还款金额
                    item.setOverdueMoney("" + jsonResult.get(2)); //逾期金额
                    item.setMustPayDate("" + jsonResult.get(3)); //应还款日期
                    item.setActualPayDate("" + jsonResult.get(4)); //实际还款日期
                    item.setState("" + jsonResult.get(5)); //状态
                    appBillInfos.add(item);
                }
                // Logged only when at least one bill was parsed.
                Logger.logInfo("TAG  getBillData", appBillInfos.toString());
            } else {
                // Both fallback branches return a fresh empty list, the same as the starting one,
                // so callers never get null back from here.
                appBillInfos = new ArrayList<AppBillInfo>();
            }
        } else {
            appBillInfos = new ArrayList<AppBillInfo>();
        }
        return appBillInfos;
    }

}
