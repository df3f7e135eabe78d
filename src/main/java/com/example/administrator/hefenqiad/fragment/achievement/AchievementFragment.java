/*
 * Lets the user pick a start and an end date, then requests the staff figures and fills eight text
 * views with them. Either a confirmed date pick or a pull-to-refresh leads to requestData. That
 * method validates the two date labels, builds a new AchievementPresenter and passes it the label
 * texts and a stored id. The presenter then calls showLoading, onDataLoaded and onLoadComplete
 * back on this fragment. startTime and endTime are shared by the pickers and the validity check.
 * ButterKnife binding in onCreateView must come before any view field is used, and onDestroyView
 * clears those fields.
 */
package com.example.administrator.hefenqiad.fragment.achievement;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.bean.DateType;
import com.codbking.widget.OnChangeLisener;
import com.codbking.widget.OnSureLisener;
import com.example.administrator.hefenqiad.R;
import com.example.administrator.hefenqiad.util.DialogUtil;
import com.example.administrator.hefenqiad.util.SpUtil;
import com.example.administrator.hefenqiad.util.ResultChecker;
import com.example.administrator.hefenqiad.activity.message.messageActivity;
import com.example.administrator.hefenqiad.entity.AchievementEntity;
import com.example.administrator.hefenqiad.widget.TitleBar;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the staff achievement figures for a chosen date range. This fragment is the View side of
 * the contract, and each request builds its own presenter.
 */
public class AchievementFragment extends Fragment implements View.OnClickListener, AchievementContract.View {
    private final String tag = "TAG AchievementFragment";

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;   //标题栏
    @Bind(R.id.generate_timer_timer_01)
    TextView mGenerateTimerTimer01;
    @Bind(R.id.generate_timer_timer_02)
    TextView mGenerateTimerTimer02;
    @Bind(R.id.generate_tv_11)
    TextView mGenerateTv11;
    @Bind(R.id.generate_tv_12)
    TextView mGenerateTv12;
    @Bind(R.id.generate_tv_13)
    TextView mGenerateTv13;
    @Bind(R.id.generate_tv_14)
    TextView mGenerateTv14;
    @Bind(R.id.generate_tv_15)
    TextView mGenerateTv15;
    @Bind(R.id.generate_tv_16)
    TextView mGenerateTv16;
    @Bind(R.id.generate_tv_17)
    TextView mGenerateTv17;
    @Bind(R.id.generate_tv_18)
    TextView mGenerateTv18;
    @Bind(R.id.generate_sw)
    SwipeRefreshLayout mGenerateSw;

    private AchievementPresenter presenter;


    /**
     * Instants of the picked start and end in milliseconds. 0 means not yet picked, and a
     * confirmed pick only triggers a request once both are nonzero.
     */
    private long startTime = 0;
    private long endTime = 0;

    public AchievementFragment(){
        super();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_achievement, container, false);
        ButterKnife.bind(this, view);

        boolean isImmersive = false;

        // Below KitKat nothing changes. Lollipop and later get a transparent status bar that the
        // app draws behind. KitKat alone gets a translucent status bar. isImmersive ends up true
        // for KitKat and every later version.
        if (!isKitKat() || isLollipop()) {
            if (isLollipop()) {
                isImmersive = true;
                Window window = getActivity().getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        } else {
            isImmersive = true;

            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Tells the title bar whether the window now draws under the status bar.
        if (isImmersive) {
            mTitleBar.setImmersive(true);
        } else {
            mTitleBar.setImmersive(false);
        }
        mTitleBar.setTitle("业绩");
        mTitleBar.setTitleSize(16);
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.addAction(new TitleBar.RightButtonAction(R.mipmap.rectang) {
            @Override
            public void performAction(View v) {
                startActivity(new Intent(getActivity(),messageActivity.class));

            }
        });

        mGenerateTimerTimer01.setOnClickListener(this);
        mGenerateTimerTimer02.setOnClickListener(this);
        // A swipe goes straight to requestData. If validation fails there, the spinner is stopped
        // at once. Otherwise onLoadComplete stops it when the request ends.
        mGenerateSw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public static boolean isKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /*   判断是否运行在Android5.0及以上的设备上   */
    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    public void showLoading() {
        // While the swipe spinner is already showing, no progress dialog is opened as well.
        // onLoadComplete clears both either way.
        if (!mGenerateSw.isRefreshing()) {
            DialogUtil.showProgressDialog(getActivity(), "业绩信息获取中,请稍后...");
        }
    }

    @Override
    public void onLoadComplete(int result) {
        // This runs for success and failure alike, so both the spinner and the dialog are always
        // cleared. Only a result of 1 counts as success. Once onDestroyView has unbound the views,
        // a late answer has nothing left to clear.
        if (mGenerateSw == null) {
            return;
        }
        mGenerateSw.setRefreshing(false);
        if (result == 1) {
            DialogUtil.dismissProgressDialog();
        } else {
            Toast.makeText(getActivity(), "连接服务器异常", Toast.LENGTH_SHORT).show();
            DialogUtil.dismissProgressDialog();
        }
    }

    @Override
    public void onDataLoaded(String result) {
        // The JSON is parsed only after ResultChecker accepts it. Otherwise the previous figures
        // stay on screen. After onDestroyView the views are unbound and the answer is dropped.
        if (mGenerateSw != null && ResultChecker.checkJsonResult(result, getActivity())) {
            AchievementEntity achievementbean = new Gson().fromJson(result, AchievementEntity.class);
            // Each getter of getData() goes straight into setText. The three rates get a percent
            // sign appended, so a rate of 85 shows as 85%.
            mGenerateTv11.setText(achievementbean.getData().getTotalCnt());
            mGenerateTv12.setText(achievementbean.getData().getPassCnt());
            mGenerateTv13.setText(achievementbean.getData().getOverdueCnt());
            mGenerateTv14.setText(achievementbean.getData().getDbCnt());
            mGenerateTv15.setText(achievementbean.getData().getRefuseCnt());
            mGenerateTv16.setText(achievementbean.getData().getPassRate()+"%");
            mGenerateTv17.setText(achievementbean.getData().getCommonPassRate()+"%");
            mGenerateTv18.setText(achievementbean.getData().getOverdueRate()+"%");

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Picker type 1 means start date and 0 means end date. onSure checks the same two numbers.
        switch (v.getId()) {
            case R.id.generate_timer_timer_01:   //开始时间
                showDatePicker(1);
                break;
            case R.id.generate_timer_timer_02:   //结束时间
                showDatePicker(0);
                break;
            default:
                break;
        }
    }

    /**
     * type chooses which label and which of startTime and endTime a confirmed pick writes. Any
     * other value writes neither, but it can still trigger a request. The change listener is
     * empty, so only confirmation has any effect.
     */
    public void showDatePicker(final int type) {
        DatePickDialog dialogAll = new DatePickDialog(getActivity());
        dialogAll.setYearLimt(5);
        dialogAll.setTitle("选择时间");
        dialogAll.setType(DateType.TYPE_YMD);
        dialogAll.setMessageFormat("yyyy-MM-dd HH:mm");
        dialogAll.setOnChangeLisener(new OnChangeLisener() {
            @Override
            public void onChanged(Date date) {

            }
        });

        dialogAll.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The label keeps only year, month and day. startTime and endTime keep the full
                // millisecond value the dialog returned, and isInputValid compares those full
                // values.
                long longtime = date.getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = formatter.format(new Date(longtime));
                if (type == 1) {
                    startTime = longtime;
                    mGenerateTimerTimer01.setText(dateString);
                } else if (type == 0) {
                    endTime = longtime;
                    mGenerateTimerTimer02.setText(dateString);
                }
                // A request starts automatically only after both dates have been picked at least
                // once. From then on every confirmed pick sends a new request.
                if (startTime != 0 && endTime != 0) {
                    requestData();
                }
            }
        });
        dialogAll.show();
    }

    public void requestData() {
        if (isInputValid()) {  //判断时间是否都选中
            // A fresh presenter is built for each request. The server receives the label texts,
            // not startTime and endTime. The id is read through SpUtil under the key "id", with 0
            // passed as the fallback.
            presenter = new AchievementPresenter(this);   //在此创建Presenter
            presenter.loadAchievements(mGenerateTimerTimer01.getText().toString(), mGenerateTimerTimer02.getText().toString(), SpUtil.getIdInt(getActivity(), "id", 0));
        } else {//如果输入不合法,就停止SwipeRefreshLayout的刷新
            mGenerateSw.setRefreshing(false);
        }
    }

    /**
     * Returns true only when both labels are non-empty and startTime is not greater than endTime.
     * It shows one toast for the first problem found. For example, startTime 5000 with endTime
     * 3000 fails with the third toast, while equal values pass.
     */
    public boolean isInputValid() {

        boolean flag = false;

        if (mGenerateTimerTimer01.getText().toString().equals("")) {
            ToastUtils.showLongToast(getActivity(), "起始时间不能为空");
        } else if (mGenerateTimerTimer02.getText().toString().equals("")) {
            ToastUtils.showLongToast(getActivity(), "结束时间不能为空");
        } else if (startTime > endTime) {
            ToastUtils.showLongToast(getActivity(), "起始时间不能大于结束时间");
        } else {
            flag = true;
        }

        return flag;
    }
}
