/*
 * Hosts four tab pages in a single container and swaps their fragments when a tab is tapped.
 * onCreate inflates the layout, binds the views, wires the four tab containers to onClick,
 * registers a broadcast receiver and shows tab 1. onClick turns every tab to its inactive look and
 * then calls showTab, which highlights one tab and adds or shows its fragment after queuing hides
 * for the others in one transaction. The four fragment fields are shared by showTab,
 * hideAllFragments and onAttachFragment. The activity finishes on a "finish" broadcast or on a
 * second back press within two seconds.
 */
package com.example.administrator.hefenqiad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.administrator.hefenqiad.fragment.achievement.AchievementFragment;
import com.example.administrator.hefenqiad.fragment.generate.GenerateFragment;
import com.example.administrator.hefenqiad.fragment.history.HistoryFragment;
import com.example.administrator.hefenqiad.fragment.my.MyFragment;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * The bound fields are package-private because MainActivity$$ViewBinder, in the same package,
     * assigns them directly. Making them private would break that binder.
     */
    @Bind(R.id.content)
    FrameLayout mContent;
    @Bind(R.id.rl_tab1)
    RelativeLayout mRlTab1;
    @Bind(R.id.rl_tab2)
    RelativeLayout mRlTab2;
    @Bind(R.id.rl_tab3)
    RelativeLayout mRlTab3;
    @Bind(R.id.rl_tab4)
    RelativeLayout mRlTab4;
    @Bind(R.id.iv_tab1)
    ImageView mIvTab1;
    @Bind(R.id.tv_tab_1)
    TextView mTvTab1;
    @Bind(R.id.iv_tab2)
    ImageView mIvTab2;
    @Bind(R.id.tv_tab_2)
    TextView mTvTab2;
    @Bind(R.id.iv_tab3)
    ImageView mIvTab3;
    @Bind(R.id.tv_tab_3)
    TextView mTvTab3;
    @Bind(R.id.iv_tab4)
    ImageView mIvTab4;
    @Bind(R.id.tv_tab_4)
    TextView mTvTab4;
    @Bind(R.id.ll_main)
    LinearLayout mLlMain;
    private static final String TAG = "TAG MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView, because the binder looks the ids up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        setTabclicks();
        registerFinishReceiver();
        // On a first start no fragment is tagged "TAG1", so GenerateFragment is created. After
        // recreation, the restored fragment is found by its tag and shown, not added a second
        // time.
        showTab(1);
    }

    /**
     * Registered once in onCreate and removed in onDestroy, so each activity instance holds
     * exactly one registration.
     */
    private void registerFinishReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finish");
        registerReceiver(finishReceiver,intentFilter);
    }
    /**
     * Any broadcast with action "finish" closes this activity. The action check repeats what the
     * filter already guarantees.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
           String  action = intent.getAction();
            if ("finish".equals(action)){
               finish();
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate. Without it, the receiver would stay
        // registered after the activity is gone.
        unregisterReceiver(finishReceiver);
    }

    /**
     * Sets every tab's text to gray and its icon to the black variant. onClick runs this before
     * showTab, so only the chosen tab ends up highlighted.
     */
    public void resetTabColors() {
        mTvTab1.setTextColor(getResources().getColor(R.color.gray));
        mTvTab2.setTextColor(getResources().getColor(R.color.gray));
        mTvTab3.setTextColor(getResources().getColor(R.color.gray));
        mTvTab4.setTextColor(getResources().getColor(R.color.gray));

        mIvTab1.setImageResource(R.mipmap.generate_black);
        mIvTab2.setImageResource(R.mipmap.history_black);
        mIvTab3.setImageResource(R.mipmap.achievement_black);
        mIvTab4.setImageResource(R.mipmap.my_black);
    }

    private void setTabclicks() {
        mRlTab1.setOnClickListener(this);
        mRlTab2.setOnClickListener(this);
        mRlTab3.setOnClickListener(this);
        mRlTab4.setOnClickListener(this);

    }

    /**
     * Only the four tab containers use this listener, so one case always matches.
     */
    @Override
    public void onClick(View v) {
        resetTabColors();
        switch (v.getId()) {
            case R.id.rl_tab1:
                showTab(1);
                break;
            case R.id.rl_tab2:
                showTab(2);
                break;
            case R.id.rl_tab3:
                showTab(3);
                break;
            case R.id.rl_tab4:
                showTab(4);
                break;
        }
    }

    /**
     * For example, the first tap on tab 2 finds nothing tagged "TAG2", queues hides for the
     * existing pages and adds a new HistoryFragment under "TAG2". A later tap finds that fragment
     * by its tag and queues a show for it. Values other than 1 to 4 only commit an empty
     * transaction.
     */
    private void showTab(int tab) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        switch (tab) {
            case 1:
                mTvTab1.setTextColor(getResources().getColor(R.color.cblue));
                mIvTab1.setImageResource(R.mipmap.generate);
                // hideAllFragments also queues a hide for this fragment when it already exists.
                // The show queued after it in the same transaction runs later, so this page ends
                // up visible.
                generateFragment = fm.findFragmentByTag("TAG1");
                hideAllFragments(transaction);
                if (generateFragment == null) {
                    generateFragment = new GenerateFragment();
                    transaction.add(R.id.content, generateFragment, "TAG1");
                } else {
                    transaction.show(generateFragment);
                }
                break;
            case 2:
                mTvTab2.setTextColor(getResources().getColor(R.color.cblue));
                mIvTab2.setImageResource(R.mipmap.history);
                historyFragment = fm.findFragmentByTag("TAG2");
                hideAllFragments(transaction);
                if (historyFragment == null) {
                    historyFragment = new HistoryFragment();
                    transaction.add(R.id.content, historyFragment, "TAG2");
                } else {
                    transaction.show(historyFragment);
                }
                break;
            case 3:
                mTvTab3.setTextColor(getResources().getColor(R.color.cblue));
                mIvTab3.setImageResource(R.mipmap.achievement);
                achievementFragment = fm.findFragmentByTag("TAG3");
                hideAllFragments(transaction);
                if (achievementFragment == null) {
                    achievementFragment = new AchievementFragment();
                    transaction.add(R.id.content, achievementFragment, "TAG3");
                } else {
                    transaction.show(achievementFragment);
                }

                break;
            case 4:
                mTvTab4.setTextColor(getResources().getColor(R.color.cblue));
                mIvTab4.setImageResource(R.mipmap.my);
                myFragment = fm.findFragmentByTag("TAG4");
                hideAllFragments(transaction);
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.content, myFragment, "TAG4");
                } else {
                    transaction.show(myFragment);
                }
                break;
        }
        // One commit covers both the hides and the show or add. The commit is not immediate,
        // so the change appears once the transaction runs.
        transaction.commit();
    }

    /**
     * A null field means that page has not been created or attached yet, so there is nothing to
     * hide.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (achievementFragment != null) {
            transaction.hide(achievementFragment);
        }
        if (generateFragment != null) {
            transaction.hide(generateFragment);
        }
        if (historyFragment != null) {
            transaction.hide(historyFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    /**
     * Filled either by showTab when it creates or finds a page, or by onAttachFragment when the
     * system restores one.
     */
    private Fragment achievementFragment;
    private Fragment generateFragment;
    private Fragment historyFragment;
    private Fragment myFragment;

    /**
     * When the activity is recreated, restored fragments attach while these fields are still null,
     * so each one is captured by its type. The null checks keep a field that is already set from
     * being overwritten.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (achievementFragment == null && fragment instanceof AchievementFragment) {
            achievementFragment = fragment;
        } else
            if (generateFragment == null && fragment instanceof GenerateFragment) {
            generateFragment = fragment;
        } else
                if (historyFragment == null && fragment instanceof HistoryFragment) {
            historyFragment = fragment;
        } else if (myFragment == null && fragment instanceof MyFragment) {
            myFragment = fragment;
        }
    }

    /**
     * Time of the last counted back press, in milliseconds. Starting at 0 means the first press
     * always shows the toast.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // For example, a press at 10,000 ms shows the "press again to exit" toast and stores
            // 10,000. A press at 11,500 gives a gap of 1,500, which is not over 2,000, so the
            // activity finishes. A press at 12,500 gives 2,500 instead, so the toast shows again
            // and the stored time resets.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Every back key-down is consumed here, so the default back handling never runs for
            // it. Other keys go to super.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
