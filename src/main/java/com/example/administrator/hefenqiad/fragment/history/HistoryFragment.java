/*
 * Shows an employee's history codes as a paged list that loads its first page by itself and asks
 * for the next page when the user scrolls to the end. onCreateView binds the views, sets up the
 * status bar and list, and posts the first page-1 load. onViewCreated creates the presenter that
 * this posted load and the listeners call when they fire later. Each response reaches showData,
 * which appends its rows to historyRows and builds or notifies the adapter, and then showError
 * stops the spinner. page and totalPage from the last response decide whether reaching the end
 * requests another page.
 */
package com.example.administrator.hefenqiad.fragment.history;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.example.administrator.hefenqiad.R;
import com.example.administrator.hefenqiad.util.DividerItemDecoration;
import com.example.administrator.hefenqiad.util.Logger;
import com.example.administrator.hefenqiad.util.SpUtil;
import com.example.administrator.hefenqiad.util.ResultChecker;
import com.example.administrator.hefenqiad.activity.message.messageActivity;
import com.example.administrator.hefenqiad.activity.shelves.ShelvesQrCodeActivity;
import com.example.administrator.hefenqiad.entity.HistoryEntity;
import com.example.administrator.hefenqiad.widget.TitleBar;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;

/**
 * 历史码
 */
public class HistoryFragment extends Fragment implements HistoryContract.HistoryView{

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.history_rl)
    RecyclerView mHistoryRl;
    @Bind(R.id.history_Sw)
    SwipeRefreshLayout mHistorySw;

    private final String tag = "TAG HistoryFragment";
    /**
     * Becomes true on KitKat and later once the window is set to draw under the status bar;
     * initView passes it to the title bar, so it must be decided before initView runs.
     */
    private boolean immersive = false;
    /**
     * Set in onViewCreated, after initView has installed the listeners and the posted runnable
     * that call it.
     */
    private HistoryPresenterImpl presenter;
    /**
     * Rows of every page loaded since the last page-1 request. Each page-1 request replaces the
     * list rather than clearing it, and the adapter built for that first page holds this same
     * list.
     */
    private ArrayList<HistoryEntity.DataBean.RowsBean> historyRows;
    /**
     * Null until the first accepted response. The RecyclerView holds an EmptyWrapper around this
     * adapter, not the adapter itself.
     */
    private CommonAdapter adapter;
    /**
     * Position of the last visible row, updated on every scroll and read at the next scroll-state
     * change to detect the end of the list.
     */
    private int lastVisiblePosition;
    private int pageIndex = 1;
    /**
     * Time in milliseconds of the last next-page attempt that isRequestAllowed let through; the
     * starting 0 lets the first attempt pass.
     */
    private long lastRequestTime = 0;
    /**
     * Page number and data.total from the latest parsed response. The scroll check treats total as
     * the last page number, and both stay 0 until a response arrives.
     */
    private int page,totalPage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // Binding must come before initView, which uses mTitleBar, mHistoryRl and mHistorySw.
        ButterKnife.bind(this, view);

        /**
         * 沉浸式状态栏
         */
        if (isKitKatOrLater() && !isLollipopOrLater()){
            immersive = true;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if(isLollipopOrLater()) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the status bar while
            // insets stay fixed. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor
            // to take effect.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            immersive = true;
        }

        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new HistoryPresenterImpl(this);
    }

    /**
     * 初始化view
     */
    private void initView() {
        // The title bar's immersive mode follows the flag chosen in onCreateView.
        mTitleBar.setImmersive(immersive);
        mTitleBar.setTitle("历史码");
        mTitleBar.setTitleSize(16f);
        mTitleBar.setTitleColor(Color.WHITE);

        // The right-hand button opens the message screen.
        mTitleBar.addAction(new TitleBar.RightButtonAction(R.mipmap.rectang) {
            @Override
            public void performAction(View v) {
                startActivity(new Intent(getActivity(),messageActivity.class));
            }
        });

        // Final so the scroll listener below can ask it for the last visible position.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mHistoryRl.setItemAnimator(new DefaultItemAnimator());
        mHistoryRl.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mHistoryRl.setLayoutManager(layoutManager);

        mHistorySw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 with a new row list. The shown adapter keeps
                // the old one untouched until the first page builds a new adapter.
                historyRows = new ArrayList<>();
                presenter.loadData(SpUtil.getIdInt(getActivity(), "id", 1),1);
            }
        });

        // Posted so the first load runs on a later turn of the main loop, after onViewCreated has
        // created the presenter. Like onRefresh it starts a new row list, and it shows the spinner
        // itself, which showError later stops.
        mHistorySw.post(new Runnable() {
            @Override
            public void run() {
                historyRows = new ArrayList<>();
                mHistorySw.setRefreshing(true);
                presenter.loadData(SpUtil.getIdInt(getActivity(),"id",1),1);
            }
        });

        mHistoryRl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The end is tested first, so only a state change at the final item takes the
                // 2-second window; a drag that starts higher up leaves it to the stop at the end.
                // Until a first page has come there is no adapter and no end.
                if (adapter != null && lastVisiblePosition + 1 == adapter.getItemCount() && isRequestAllowed()){
                    // page below totalPage means more pages exist. For example, page 2 of 3
                    // requests page 3, while page 3 of 3 only shows the no-more-data toast.
                    if (page < totalPage){
                        mHistorySw.setRefreshing(true);
                        presenter.loadData(SpUtil.getIdInt(getActivity(),"id",1),page + 1);
                    }else {
                        ToastUtils.showLongToast(getActivity(),"没有更多数据了...");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Logger.logInfo(tag, "onScrolled--" + layoutManager.findLastVisibleItemPosition() + "--" + adapter.getItemCount());
                // Stored on every scroll for the next state change to compare with the item count.
                // For example, with 20 items a last visible position of 19 counts as the end.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * onCreateView uses this with isLollipopOrLater to choose the status bar setup.
     */
    public static boolean isKitKatOrLater(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isLollipopOrLater(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which showData and showError check before
        // touching views.
        ButterKnife.unbind(this);
    }

    @Override
    public void showData(String data) {
        Logger.logInfo(tag,"loadData  :" + data);
        // After onDestroyView the views are unbound, so an answer that comes later is dropped.
        if (mHistoryRl != null && ResultChecker.checkJsonResult(data,getActivity())){
            // Parsing runs only after ResultChecker accepts the JSON. The getData() calls below
            // require the response to carry a data object.
            HistoryEntity historyEntity = new Gson().fromJson(data,HistoryEntity.class);
            page = historyEntity.getData().getPage();
            totalPage = historyEntity.getData().getTotal();

            // Appends to the list the current adapter already holds, so for later pages the notify
            // below is enough to show the new rows.
            historyRows.addAll(historyEntity.getData().getRows());

            // A new adapter and wrapper are built on the first response and on each first page,
            // which starts the new list of a refresh. Later pages only notify, so the list keeps
            // its scroll position.
            if (adapter == null || page == 1){
                    Logger.logInfo(tag,"-------------------------if");
                    adapter = new CommonAdapter<HistoryEntity.DataBean.RowsBean>(getActivity(),R.layout.history_item,historyRows) {
                        @Override
                        protected void convert(ViewHolder holder, final HistoryEntity.DataBean.RowsBean item, int position) {
                            holder.setText(R.id.history_productName,item.getProductName());
                            holder.setText(R.id.history_productPrice,item.getProductPrice());
                            holder.setText(R.id.history_orgName,item.getOrgName());
                            holder.setText(R.id.history_createDate,"创建时间 : " + item.getCreateDate());
                            // A reused row gets its own state text: state "1" or the layout's empty one.
                            if (item.getState() != null && item.getState().equals("1")){
                                holder.setText(R.id.history_state,"状态: 已上架");
                            } else {
                                holder.setText(R.id.history_state,"");
                            }

                            //根据类型，展示不同的样式
                            switch (item.getProductTypeId()) {
                                // A null getProductTypeId throws NullPointerException at this
                                // String switch. Unlisted types set no styling here. CASH_LOAN and
                                // CASH_LOAN_OPERATOR use the same resources, and ZERO_PURCHASE
                                // shares HOME_ELECTRONICS's, the look the layout starts with.
                                case "CASH_LOAN":
                                    holder.setBackgroundRes(R.id.history_tv_top,R.drawable.history_item_shape_02);
                                    holder.setBackgroundRes(R.id.history_lines_one,R.color.history_02);
                                    holder.setBackgroundRes(R.id.history_lines_two,R.color.history_02);
                                    holder.setBackgroundRes(R.id.history_lines_three,R.color.history_02);
                                    holder.setBackgroundRes(R.id.history_lines_four,R.color.history_02);
                                    holder.setBackgroundRes(R.id.history_iv_one,R.mipmap.moneyd_p);
                                    holder.setBackgroundRes(R.id.history_iv_two,R.mipmap.thestore_p);
                                    holder.setBackgroundRes(R.id.history_iv_three,R.mipmap.money_p);
                                    break;
                                case "DRIVERS_LICENSE":
                                    holder.setBackgroundRes(R.id.history_tv_top,R.drawable.history_item_shape_04);
                                    holder.setBackgroundRes(R.id.history_lines_one,R.color.history_04);
                                    holder.setBackgroundRes(R.id.history_lines_two,R.color.history_04);
                                    holder.setBackgroundRes(R.id.history_lines_three,R.color.history_04);
                                    holder.setBackgroundRes(R.id.history_lines_four,R.color.history_04);
                                    holder.setBackgroundRes(R.id.history_iv_one,R.mipmap.school_y_g);
                                    holder.setBackgroundRes(R.id.history_iv_two,R.mipmap.thestore_y_g);
                                    holder.setBackgroundRes(R.id.history_iv_three,R.mipmap.money_y_g);
                                    break;
                                case "3C":
                                    holder.setBackgroundRes(R.id.history_tv_top,R.drawable.history_item_shape_01);
                                    holder.setBackgroundRes(R.id.history_lines_one,R.color.history_01);
                                    holder.setBackgroundRes(R.id.history_lines_two,R.color.history_01);
                                    holder.setBackgroundRes(R.id.history_lines_three,R.color.history_01);
                                    holder.setBackgroundRes(R.id.history_lines_four,R.color.history_01);
                                    holder.setBackgroundRes(R.id.history_iv_one,R.mipmap.three_c_y);
                                    holder.setBackgroundRes(R.id.history_iv_two,R.mipmap.thestore_y);
                                    holder.setBackgroundRes(R.id.history_iv_three,R.mipmap.money_y);
                                    break;
                                case "CASH_LOAN_OPERATOR":
                                    holder.setBackgroundRes(R.id.history_tv_top,R.drawable.history_item_shape_02);
                                    holder.setBackgroundRes(R.id.history_lines_one,R.color.history_02);
                                    holder.setBackgroundRes(R.id.history_lines_two,R.color.history_02);
                                    holder.setBackgroundRes(R.id.history_lines_three,R.color.history_02);
                                    holder.setBackgroundRes(R.id.history_lines_four,R.color.history_02);
                                    holder.setBackgroundRes(R.id.history_iv_one,R.mipmap.moneyd_p);
                                    holder.setBackgroundRes(R.id.history_iv_two,R.mipmap.thestore_p);
                                    holder.setBackgroundRes(R.id.history_iv_three,R.mipmap.money_p);
                                    break;
                                case "ZERO_PURCHASE":
                                case "HOME_ELECTRONICS":
                                    holder.setBackgroundRes(R.id.history_tv_top,R.drawable.history_item_shape_03);
                                    holder.setBackgroundRes(R.id.history_lines_one,R.color.history_03);
                                    holder.setBackgroundRes(R.id.history_lines_two,R.color.history_03);
                                    holder.setBackgroundRes(R.id.history_lines_three,R.color.history_03);
                                    holder.setBackgroundRes(R.id.history_lines_four,R.color.history_03);
                                    holder.setBackgroundRes(R.id.history_iv_one,R.mipmap.appliance_b);
                                    holder.setBackgroundRes(R.id.history_iv_two,R.mipmap.thestore_b);
                                    holder.setBackgroundRes(R.id.history_iv_three,R.mipmap.money_b);
                                    break;
                                case "RENT_OF_HOUSE":
                                    holder.setBackgroundRes(R.id.history_tv_top,R.drawable.history_item_shape_05);
                                    holder.setBackgroundRes(R.id.history_lines_one,R.color.history_05);
                                    holder.setBackgroundRes(R.id.history_lines_two,R.color.history_05);
                                    holder.setBackgroundRes(R.id.history_lines_three,R.color.history_05);
                                    holder.setBackgroundRes(R.id.history_lines_four,R.color.history_05);
                                    holder.setBackgroundRes(R.id.history_iv_one,R.mipmap.home_g);
                                    holder.setBackgroundRes(R.id.history_iv_two,R.mipmap.thestore_g);
                                    holder.setBackgroundRes(R.id.history_iv_three,R.mipmap.money_g);
                                    break;
                            }

                            // The listener captures this bind's item, so a reused row opens the
                            // product it now shows. The QR code screen receives that product id
                            // under "productId".
                            holder.setOnClickListener(R.id.history_ll, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), ShelvesQrCodeActivity.class);
                                    intent.putExtra("productId", item.getProductId());//产品id
                                    startActivity(intent);
                                }
                            });
                        }

                        @Override
                        public int getItemViewType(int viewType) {
                            return super.getItemViewType(viewType);
                        }
                    };
                    // The wrapper shows the activity_null layout while historyRows is empty, for
                    // example when the first page comes back with no rows.
                    EmptyWrapper wrapper = new EmptyWrapper<>(adapter);
                    wrapper.setEmptyView(R.layout.activity_null);
                    mHistoryRl.setAdapter(wrapper);
            }else {
                Logger.logInfo(tag,"-------------------------else");
                // The new rows are already in the adapter's list, so a full notify redraws them.
                adapter.notifyDataSetChanged();
            }
        }


    }

    @Override
    public void showError(int type) {
        // Called after every success (type 1) and on error or cancel (type 0), so this is where
        // the spinner stops. Only types other than 1 show the toast. Nothing is left to stop once
        // onDestroyView has unbound the views.
        if (mHistorySw == null) {
            return;
        }
        mHistorySw.setRefreshing(false);
        if (type != 1){
            Toast.makeText(getActivity(), "连接服务器异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Lets at most one call through per 2000 ms and records its time, so each true result starts a
     * new window. For example, true at t=5000 gives false up to t=7000 and true again from t=7001.
     */
    public boolean isRequestAllowed(){
        boolean isAllowed = false;

        if (System.currentTimeMillis() - lastRequestTime > 2000){
            lastRequestTime = System.currentTimeMillis();
            isAllowed = true;
        }

        return isAllowed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Clearing adapter matters only for this fragment object. A recreated view still builds a
        // new adapter, because its first load is page 1.
        if (adapter != null){
            adapter = null;
        }
    }
}
