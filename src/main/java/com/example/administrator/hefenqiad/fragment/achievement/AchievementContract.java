/*
 * Declares the achievement screen's three roles: the presenter asks the model for figures over a
 * date range and id, then reports back to the view.
 */
package com.example.administrator.hefenqiad.fragment.achievement;

import org.xutils.common.Callback;

public class AchievementContract {

    interface View {

        void showLoading();

        void onLoadComplete(int result);

        void onDataLoaded(String result);
    }

    interface Model {

        void fetchAchievements(String startDate, String endDate, int id, Callback.CommonCallback<String> callback);
    }

    interface Presenter {

        void loadAchievements(String startDate, String endDate, int id);

    }
}
