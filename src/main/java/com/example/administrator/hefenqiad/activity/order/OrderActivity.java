/*
 * Lists the orders for the employee id stored under "id" in preferences, or 1 when none is stored,
 * a page at a time, with pull-to-refresh and load-more on scroll. initView sets up the list and
 * starts loading page 1. The presenter answers through onDataLoaded and then onRequestFinished.
 * onDataLoaded appends each page's rows to orders, and either builds a new adapter for a first
 * page or notifies the existing one for a later page. The scroll listener asks for currentPage + 1
 * when the last row is visible, using currentPage and totalPages from the latest response and a
 * two-second gate.
 */
package com.example.administrator.hefenqiad.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.example.administrator.hefenqiad.R;
import com.example.administrator.hefenqiad.base.BaseActivity;
import com.example.administrator.hefenqiad.entity.OrderEntity;
import com.example.administrator.hefenqiad.util.DialogUtil;
import com.example.administrator.hefenqiad.util.DividerItemDecoration;
import com.example.administrator.hefenqiad.util.Logger;
import com.example.administrator.hefenqiad.util.ResultChecker;
import com.example.administrator.hefenqiad.util.SpUtil;
import com.example.administrator.hefenqiad.widget.TitleBar;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;

public class OrderActivity extends BaseActivity implements OrderContract.OrderView {

    /**
     * These three fields are filled by ButterKnife.bind in onCreate and set back to null by
     * ButterKnife.unbind in onDestroy.
     */
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.order_rl)
    RecyclerView mOrderRl;
    @Bind(R.id.order_sw)
    SwipeRefreshLayout mOrderSw;
    /**
     * Null until the first successful page arrives and again after onDestroy. The scroll-state
     * handler checks it before use.
     */
    private CommonAdapter<OrderEntity.DataBean.RowsBean> adapter;

    /**
     * Created in initView with this activity as its view, so every answer comes back through the
     * OrderView methods below.
     */
    private OrderPresenterImpl presenter;

    /**
     * This is refreshed from layoutManager.findLastVisibleItemPosition() on every onScrolled call and read only when the
     * scroll state changes.
     */
    private int lastVisiblePosition;

    private String tag = "TAG OrderActivity";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView writes to the bound views at once, so binding has to happen first.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleBar.setTitle("我的单量");
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setTitleSize(16);
        presenter = new OrderPresenterImpl(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置动画
        mOrderRl.setItemAnimator(new DefaultItemAnimator());
        //设置线
        mOrderRl.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        //设置布局管理器
        mOrderRl.setLayoutManager(layoutManager);

        // Refresh starts again from page 1 in a new list, which a freshly built adapter binds in
        // onDataLoaded. Until then the shown adapter keeps the old list untouched.
        mOrderSw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                orders = new ArrayList<>();
                // Passing page 1 makes onDataLoaded treat the answer as a first page and build a
                // fresh adapter over the new list.
                presenter.loadOrders(SpUtil.getIdInt(OrderActivity.this, "id", 1), 1);//1 代表的第一个刷新 currentPage
            }
        });
        // The posted runnable runs once the view is attached, so the spinner can show. The
        // explicit load is needed because setRefreshing(true) does not call onRefresh.
        mOrderSw.post(new Runnable() {
            @Override
            public void run() {
                // orders has to be a list before onDataLoaded calls addAll on it.
                orders = new ArrayList<>();
                mOrderSw.setRefreshing(true);
                presenter.loadOrders(SpUtil.getIdInt(OrderActivity.this, "id", 1), 1);//初始化  第一个刷新是1
            }
        });
        mOrderRl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The scroll state changes several times per gesture, so at the final item at most
                // one check runs every 2 seconds. Changes higher up take no time slot, and before
                // a first page has come there is no adapter and no end.
                if (adapter != null && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    Logger.logInfo(tag, "addOnScrollListener  :A :" + lastVisiblePosition + "  B :" + adapter.getItemCount());
                    if (isRequestAllowed()) {
                        // Both values come from the last response. getTotal() is compared here as a
                        // page count.
                        if (currentPage < totalPages) {
                            mOrderSw.setRefreshing(true);
                            // Worked example: the last response gave page 2 and total 5. Since 2 <
                            // 5, page 3 is requested. When a response reports page 5 of 5, the
                            // next check at the end of the list shows the toast instead.
                            presenter.loadOrders(SpUtil.getIdInt(OrderActivity.this, "id", 1), currentPage + 1);
                        } else {
                            ToastUtils.showLongToast(OrderActivity.this,"没有更多数据了...");
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logger.logInfo(tag, "onScrolled--" + layoutManager.findLastVisibleItemPosition() + "--" + adapter.getItemCount());
                // This value is read by onScrollStateChanged above. It is position-based, so the
                // last row of a list with 10 rows gives 9, and 9 + 1 matches the count.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

    }
    /**
     * Both are overwritten by every accepted response and are 0 before the first one, so an early
     * end-of-list check would give 0 < 0 and show the toast.
     */
    private int currentPage;
    private int totalPages;

    @Override
    public void showLoading() {
    }

    @Override
    public void onRequestFinished(int result) {
        // The spinner stops on success and on failure, because the presenter calls this method in
        // both cases.
        mOrderSw.setRefreshing(false);
        // 1 is the presenter's success code. Any other value shows the error toast and closes a
        // progress dialog if one is open.
        if (result != 1) {
            Toast.makeText(this, "连接服务器异常", Toast.LENGTH_SHORT).show();
            DialogUtil.dismissProgressDialog();
        }
    }

    /**
     * Rows build up here across pages. It is replaced by an empty list before each page-1 request,
     * and addAll is called on it for every accepted response.
     */
    private ArrayList<OrderEntity.DataBean.RowsBean> orders;

    @Override
    public void onDataLoaded(String result) {
        Logger.logInfo(tag, "result :" + result);
        // If the check fails, page state, list and adapter all stay as they were.
        if (ResultChecker.checkJsonResult(result, this)){//检查返回的数据是否有异常
            OrderEntity entity = new Gson().fromJson(result, OrderEntity.class);
            // The page number is taken from the server's reply, not from the page that was asked
            // for.
            currentPage = entity.getData().getPage();
            totalPages = entity.getData().getTotal();
            orders.addAll(entity.getData().getRows());
            // A first page, the first load's or a refresh's new list, gets a new adapter. A later
            // page keeps the existing adapter and notifyDataSetChanged() is called on it.
            if (adapter != null && currentPage != 1) {
                Logger.logInfo(tag, "-------------------------else");
                adapter.notifyDataSetChanged();
            } else {
                Logger.logInfo(tag, "-------------------------if");

                // Each first page gets a new anonymous adapter over the current orders list, which
                // replaces the one shown before.
                adapter = new CommonAdapter<OrderEntity.DataBean.RowsBean>(this, R.layout.myorder_item, orders) {
                    @Override
                    protected void convert(ViewHolder holder, final OrderEntity.DataBean.RowsBean bean, int position) {
                        holder.setText(R.id.orderid, "订单编号:" + bean.getApporderId());
                        holder.setText(R.id.order_shoppingid, "商品:" + bean.getProductName());
                        holder.setText(R.id.order_shoppingmoney, "价格:" + bean.getProductPrice());
                        holder.setText(R.id.order_onemoney, "首付:" + bean.getFirstPayMoney());
                        holder.setText(R.id.order_fenqimonth, "分期月数:" + bean.getRateMonth());
                        // Concatenating the status with "" lets the lookup compare strings. For
                        // example, 3 becomes "3" and maps to 还款完成.
                        String statusText = getOrderStatusText(""+bean.getOrderStatus());
                        holder.setText(R.id.order_state, "状态:" + statusText);
                        holder.setText(R.id.order_monthmoney, "月供:" + bean.getMonthPayMoney());
//                        待还款的单, 以及还款完成的单, 都要把下面这个date 在界面 显示出来
//                        这个字段的名字是payMoneyDate
                        if (bean.getPayMoneyDate() != null && (statusText.equals("待还款") || statusText.equals("还款完成"))){
                            // The payout time is shown only for the two repayment statuses, and
                            // only when a date is present.
                            holder.setText(R.id.order_fangkuantimes, "放款时间:" + bean.getPayMoneyDate());
                        } else {
                            // Setting an empty text clears whatever a recycled holder showed for
                            // an earlier row.
                            holder.setText(R.id.order_fangkuantimes, "");
                        }

                        // The click starts BillActivity for this row's order id, passed as the
                        // extra "appOrderInfo".
                        holder.setOnClickListener(R.id.clickshowbill, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(OrderActivity.this, BillActivity.class);
                                i.putExtra("appOrderInfo", bean.getApporderId());
                                startActivity(i);
                            }
                        });
                    }

                    @Override
                    public int getItemViewType(int position) {
                        return super.getItemViewType(position);
                    }

                };
                // The wrapper, not the adapter, goes on the RecyclerView, so the activity_null
                // layout appears when orders is empty. adapter.getItemCount() still counts only
                // real rows.
                EmptyWrapper wrapper = new EmptyWrapper(adapter);
                wrapper.setEmptyView(R.layout.activity_null);
                mOrderRl.setAdapter(wrapper);
            }
        }

    }


    private long lastClickTime = 0;

    /**
     * Returns true at most once per two seconds, and records the time only when it allows a
     * request. Example: with lastClickTime at 0 the first call passes; a call 1500 ms later is
     * refused; a call 2500 ms after the first passes again.
     */
    public boolean isRequestAllowed() {
        boolean flag = false;
        long currentTime = System.currentTimeMillis();
        // The interval is in milliseconds, so 2 * 1000 means two seconds.
        if (currentTime - lastClickTime > 2 * 1000) {
            lastClickTime = currentTime;
            flag = true;
        }
        return flag;
    }

    /**
     * 转换详情订单的状态值
     */
    private String getOrderStatusText(String orderStatus) {
        // Codes not listed here give an empty string. The row then shows the bare status label and
        // no payout time.
        String result = "";
        if (orderStatus.equals("-1")) {
            result = "资料填写中";
        } else if (orderStatus.equals("-2")) {
            result = "待初审";
        } else if (orderStatus.equals("-3")) {
            result = "待电核";
        } else if (orderStatus.equals("-4")) {
            result = "待提货(审核通过)";
        } else if (orderStatus.equals("-5")) {
            result = "待打款";
        } else if (orderStatus.equals("1")) {
            result = "待还款";
        } else if (orderStatus.equals("2")) {
            result = "拒单";
        } else if (orderStatus.equals("3")) {
            result = "还款完成";
        } else if (orderStatus.equals("100")) {
            result = "取消";
        }
        return result;
    }
    @Override
    protected void onDestroy() {
        // The adapter is dropped here as well, so later code that checks it for null treats the
        // screen as having no list.
        super.onDestroy();
        ButterKnife.unbind(this);
        if (adapter != null) {
            adapter = null;
        }
    }


}
