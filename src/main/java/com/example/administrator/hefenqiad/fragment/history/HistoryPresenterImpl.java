/*
 * Turns each loadData call into one model request and maps its outcome onto the view. Success
 * passes the raw JSON to showData and then calls showError(1), while error or cancel calls
 * showError(0); onFinished does nothing. The fragment relies on showError following each outcome
 * to stop its spinner.
 */
package com.example.administrator.hefenqiad.fragment.history;

import org.xutils.common.Callback;

public class HistoryPresenterImpl implements HistoryContract.HistoryPresenter{

    private HistoryContract.HistoryView view;
    private HistoryContract.HistoryModel model;

    public HistoryPresenterImpl(HistoryContract.HistoryView view){
        this.view = view;
        this.model = new HistoryModelImpl();
    }

    @Override
    public void loadData(int employeeId, int page) {
        view.showLoading();
        model.requestHistory(employeeId, page, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.showData(result);
                view.showError(1);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                view.showError(0);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                view.showError(0);
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
