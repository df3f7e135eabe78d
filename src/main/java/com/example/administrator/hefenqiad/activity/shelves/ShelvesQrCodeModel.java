package com.example.administrator.hefenqiad.activity.shelves;

import com.example.administrator.hefenqiad.base.ServerConfig;
import com.example.administrator.hefenqiad.util.Logger;

import org.xutils.common.Callback;
import org.xutils.http.e_2;

/**
 * Sends the shelving requests to the server under ServerConfig.BASE_URL and relays every outcome
 * to the caller.
 */
public class ShelvesQrCodeModel implements ShelvesQrCodeContract.Model {
    private String tag = "TAG  ShelvesQrCodeModel";

    @Override
    public void updateState(String commodityId, int state, final Callback.d<String> callback) {
        // The request goes to salesmanApp/stateUpdate.do with productId and state as parameters.
        e_2 params = new e_2(ServerConfig.BASE_URL + "salesmanApp/stateUpdate.do");
        params.a("productId", (Object) commodityId);
        params.a("state", state);
        // Each callback logs and then forwards its arguments unchanged. The presenter therefore
        // receives the same result, error, cancel and finish events.
        org.xutils.f.d().b(params, new Callback.d<String>() {
            @Override
            public void a(String result) {
                Logger.logInfo(tag, "  onSuccess  ：" + result);
                callback.a(result);
            }

            @Override
            public void a(Throwable ex, boolean isOnCallback) {
                Logger.logInfo(tag, "  onError  ：" + ex);
                callback.a(ex,isOnCallback);
            }

            @Override
            public void a(Callback.CancelledException cex) {
                Logger.logInfo(tag, "  onCancelled  ：" + cex);
                callback.a(cex);
            }

            @Override
            public void a() {
                Logger.logInfo(tag, "  onFinished  ：");
                callback.a();
            }
        });
    }

    @Override
    public void findProductById(String commodityId, final Callback.d<String> callback) {
        // Same relay pattern as updateState, sending only productId to
        // salesmanApp/findProductById.do.
        e_2 params = new e_2(ServerConfig.BASE_URL + "salesmanApp/findProductById.do");
        params.a("productId", (Object) commodityId);
        org.xutils.f.d().b(params, new Callback.d<String>() {
            @Override
            public void a(String result) {
                Logger.logInfo(tag, "  onSuccess  ：" + result);
                callback.a(result);
            }

            @Override
            public void a(Throwable ex, boolean isOnCallback) {
                Logger.logInfo(tag, "  onError  ：" + ex);
                callback.a(ex,isOnCallback);
            }

            @Override
            public void a(Callback.CancelledException cex) {
                Logger.logInfo(tag, "  onCancelled  ：" + cex);
                callback.a(cex);
            }

            @Override
            public void a() {
                Logger.logInfo(tag, "  onFinished  ：");
                callback.a();
            }
        });
    }
}
