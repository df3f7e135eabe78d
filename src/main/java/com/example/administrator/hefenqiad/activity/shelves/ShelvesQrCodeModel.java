/*
 * Sends the two shelving requests to the server with xUtils and passes each outcome to the
 * caller's callback. Both methods build a POST to a path under ServerConfig.BASE_URL with
 * productId as a parameter, and updateState also sends the numeric state. Each one wraps the
 * caller's callback in one that logs the event with the tag and then forwards it unchanged.
 * Success, error, cancel and finish all reach the presenter.
 */
package com.example.administrator.hefenqiad.activity.shelves;

import com.example.administrator.hefenqiad.base.ServerConfig;
import com.example.administrator.hefenqiad.util.Logger;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShelvesQrCodeModel implements ShelvesQrCodeContract.Model {
    private String tag = "TAG  ShelvesQrCodeModel";

    @Override
    public void updateState(String commodityId, int state, final Callback.CommonCallback<String> callback) {
        // The caller's commodityId is sent under the parameter name productId.
        RequestParams params = new RequestParams(ServerConfig.BASE_URL + "salesmanApp/stateUpdate.do");
        params.addParameter("productId", commodityId);
        params.addParameter("state", state);
        // post returns at once and results arrive later through this wrapper; callback is declared
        // final so the anonymous class can capture it.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.logInfo(tag, "  onSuccess  ：" + result);
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.logInfo(tag, "  onError  ：" + ex);
                callback.onError(ex, isOnCallback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Logger.logInfo(tag, "  onCancelled  ：" + cex);
                callback.onCancelled(cex);
            }

            @Override
            public void onFinished() {
                Logger.logInfo(tag, "  onFinished  ：");
                // onFinished is logged and forwarded like the others, though the presenter in this
                // package leaves its handler empty.
                callback.onFinished();
            }
        });
    }

    @Override
    public void findProductById(String commodityId, final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(ServerConfig.BASE_URL + "salesmanApp/findProductById.do");
        params.addParameter("productId", commodityId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.logInfo(tag, "  onSuccess  ：" + result);
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.logInfo(tag, "  onError  ：" + ex);
                callback.onError(ex, isOnCallback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Logger.logInfo(tag, "  onCancelled  ：" + cex);
                callback.onCancelled(cex);
            }

            @Override
            public void onFinished() {
                Logger.logInfo(tag, "  onFinished  ：");
                callback.onFinished();
            }
        });
    }
}
