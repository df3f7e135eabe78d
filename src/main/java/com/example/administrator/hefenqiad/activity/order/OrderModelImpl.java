/*
 * Posts the employee id and page number with xUtils to the salesmanApp/findOrderInfo.do endpoint
 * under ServerConfig.BASE_URL. It forwards each of the four callbacks unchanged to the caller's
 * callback. The caller therefore receives the raw response string and does all parsing itself.
 */
package com.example.administrator.hefenqiad.activity.order;

import org.xutils.common.Callback;
import org.xutils.x;
import org.xutils.http.RequestParams;

import com.example.administrator.hefenqiad.base.ServerConfig;

public class OrderModelImpl implements OrderContract.OrderModel {

    @Override
    public void fetchOrders(int id,int page,final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(ServerConfig.BASE_URL+"salesmanApp/findOrderInfo.do");
        params.addParameter("employeeId",id);
        params.addParameter("page", page);
        // The xUtils post is asynchronous, so fetchOrders returns before any callback runs.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // No check or parsing happens at this layer. Whatever text the server returns goes
                // on as it is.
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onError(ex, isOnCallback);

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
