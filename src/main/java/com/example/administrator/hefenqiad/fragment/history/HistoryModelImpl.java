/*
 * Sends one history page request as an xUtils POST to the findHistoryCode.do path under
 * ServerConfig.BASE_URL, with employeeId and page as parameters. It passes each of the four
 * callback events straight to the caller's callback.
 */
package com.example.administrator.hefenqiad.fragment.history;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import com.example.administrator.hefenqiad.base.ServerConfig;

public class HistoryModelImpl implements HistoryContract.HistoryModel{
    @Override
    public void requestHistory(int employeeId, int page, final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(ServerConfig.BASE_URL + "salesmanApp/findHistoryCode.do");
        // Both values go as request parameters. page counts from 1, as the fragment sends it.
        params.addParameter("employeeId",employeeId);
        params.addParameter("page",page);

        // The inner callback only forwards: results, errors, cancellation and finish reach the
        // given callback with the same arguments.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onError(ex,isOnCallback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                callback.onCancelled(cex);
            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }
}
