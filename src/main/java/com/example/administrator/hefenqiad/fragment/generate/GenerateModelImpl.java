/*
 * Sends the three HTTP POST requests behind the product-creation screen through xUtils, and builds
 * each URL from ServerConfig.BASE_URL plus a path. Each method builds its RequestParams and posts
 * them. It then relays onSuccess, onError, onCancelled and onFinished unchanged to the caller's
 * callback, so whatever thread xUtils uses for callbacks is the thread the presenter runs on. No
 * response is parsed here; the raw body string goes straight through.
 */
package com.example.administrator.hefenqiad.fragment.generate;

import com.example.administrator.hefenqiad.base.ServerConfig;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GenerateModelImpl implements GenerateContract.GenerateModel {

    @Override
    public void fetchStores(int employeeId, final Callback.CommonCallback<String> callback) {

        // The employee id is the only form field, and it limits the returned stores to that
        // employee.
        final RequestParams params = new RequestParams(ServerConfig.BASE_URL + "salesmanApp/findStores.do");
        params.addParameter("employeeId", employeeId);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                callback.onError(throwable,b);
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

    @Override
    public void fetchCommodityTypes(final Callback.CommonCallback<String> callback) {
        // No parameters are added, so every call asks for the same commodity-type list.
        final RequestParams params = new RequestParams(ServerConfig.BASE_URL + "salesmanApp/findcommodityType.do");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                callback.onError(throwable,b);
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

    @Override
    public void saveAndGenerate(String name, String price, String type, int orgId, final Callback.CommonCallback<String> callback) {
        // The four values are sent exactly as given. The price is still the raw text from the
        // input field, so any format checking is left to the server.
        final RequestParams params = new RequestParams(ServerConfig.BASE_URL + "salesmanApp/saveAndGenerate.do");
        params.addParameter("productName", name);
        params.addParameter("productPrice",price);
        params.addParameter("productType", type);
        params.addParameter("orgId", orgId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                callback.onError(throwable,b);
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
