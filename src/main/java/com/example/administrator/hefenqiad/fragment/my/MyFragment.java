/*
 * Builds a fragment screen: it inflates fragment_my, binds its views, makes the host activity's
 * status bar translucent or transparent depending on the Android version, sets up the title bar,
 * and routes taps on four rows to other activities or a toast. Views are bound in onCreateView
 * before listeners are attached and released in onDestroyView, so the bound fields are usable only
 * between those two calls.
 */
package com.example.administrator.hefenqiad.fragment.my;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.example.administrator.hefenqiad.R;
import com.example.administrator.hefenqiad.activity.message.messageActivity;
import com.example.administrator.hefenqiad.activity.order.OrderActivity;
import com.example.administrator.hefenqiad.activity.personalcenter.PersonalCenterActivity;
import com.example.administrator.hefenqiad.activity.setting.SettingActivity;
import com.example.administrator.hefenqiad.widget.TitleBar;

public class MyFragment extends Fragment implements View.OnClickListener {
    private final String logTag = "TAG MyFragment";

    @Bind(R.id.Personal_centerBut)
    RelativeLayout mPersonalCenterBut;
    @Bind(R.id.clear_shuancun)
    RelativeLayout mClearShuancun;
    @Bind(R.id.myOrderBut)
    RelativeLayout mMyOrderBut;
    @Bind(R.id.wo_setting)
    RelativeLayout mWoSetting;
    @Bind(R.id.my_image)
    ImageView mMyImage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        // 重要，Fragment的标题栏也需要设置
        boolean immersive = false;
        // Only API 19 and 20 get the translucent status flag. API 21 and up take the next branch,
        // and below 19 nothing changes and immersive stays false. These flags go on the activity
        // window, so they outlast this fragment.
        if (isKitKat() && !isLollipop()) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            immersive = true;
        } else if (isLollipop()) {
            // android 5.0以上需要透明状态栏
            Window window = getActivity().getWindow();
            // The translucent flags are cleared so the transparent status bar color set below
            // takes effect, while the layout flags let content extend under the status bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            immersive = true;
        }
        TitleBar titleBar = view.findViewById(R.id.title_bar);
        // Tells the title bar whether the window now draws under the status bar.
        titleBar.setImmersive(immersive);
        titleBar.setTitle("我的");
        titleBar.setTitleSize(16);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.addAction(new TitleBar.RightButtonAction(R.mipmap.rectang) {
            @Override
            public void performAction(View v) {
                startActivity(new Intent(getActivity(),messageActivity.class));
            }
        });
        bindClickListeners();
        return view;
    }

    /**
     * Must run after ButterKnife.bind, since the fields are null until then. mMyImage gets no
     * listener.
     */
    private void bindClickListeners() {
        mPersonalCenterBut.setOnClickListener(this);
        mClearShuancun.setOnClickListener(this);
        mMyOrderBut.setOnClickListener(this);
        mWoSetting.setOnClickListener(this);
    }

    /**
     * True on API 19 and every later version, so it is also true on Lollipop; it is paired with
     * isLollipop to pick out API 19 and 20 alone.
     */
    public static boolean isKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.Personal_centerBut: // 个人中心
                startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
                break;
            case R.id.clear_shuancun: // 清除缓存
                ToastUtils.showLongToast(getActivity(), "清除缓存");
                break;
            case R.id.myOrderBut:  // 我的订单
                startActivity(new Intent(getActivity(), OrderActivity.class));
                break;
            case R.id.wo_setting: //设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            default:
                break;
        }
    }

}
