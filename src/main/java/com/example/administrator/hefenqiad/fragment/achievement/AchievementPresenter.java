/*
 * Turns one fetch into calls on the view. showLoading comes before the request. Success then
 * delivers the data and a status of 1, while an error or a cancel delivers a status of 0.
 */
package com.example.administrator.hefenqiad.fragment.achievement;

import org.xutils.common.Callback;

public class AchievementPresenter implements AchievementContract.Presenter {

    private AchievementContract.Model model;
    private AchievementContract.View view;

    public AchievementPresenter(AchievementContract.View view) {
        this.view = view;
        this.model = new AchievementModel();
    }

    @Override
    public void loadAchievements(String startDate, String endDate, int id) {
        view.showLoading();
        model.fetchAchievements(startDate, endDate, id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The data arrives before onLoadComplete(1), so the figures are filled while the
                // dialog still shows. onFinished adds nothing.
                view.onDataLoaded(result);
                view.onLoadComplete(1);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                view.onLoadComplete(0);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                view.onLoadComplete(0);
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
