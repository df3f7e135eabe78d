/*
 * Splits history loading into roles: the presenter asks the model for one employee's page through
 * an xUtils callback, and the view receives JSON, outcome codes or a loading signal.
 */
package com.example.administrator.hefenqiad.fragment.history;

import org.xutils.common.Callback;

/**
 * 历史记录
 */
public class HistoryContract {

    interface HistoryPresenter{
        void loadData(int employeeId,int page);
    }

    interface HistoryView{
        void showData(String data);
        void showError(int type);
        void showLoading();
    }

    interface HistoryModel{
        void requestHistory(int employeeId, int page, Callback.CommonCallback<String> callback);
    }
}
