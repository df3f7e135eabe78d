/*
 * Declares the three roles of the shelving screen: the Model issues two HTTP requests that report
 * to a callback, the Presenter exposes them to the screen, and the View receives the raw JSON
 * along with loading and finished signals.
 */
package com.example.administrator.hefenqiad.activity.shelves;

import org.xutils.common.Callback;

public class ShelvesQrCodeContract {

    interface Model {
        void updateState(String productId, int state, Callback.CommonCallback<String> callback);
        void findProductById(String productId, Callback.CommonCallback<String> callback);

    }

    interface View {
        void onStateUpdated(String result);

        void showProduct(String json);

        void showLoading();

        void onRequestFinished(int status);
    }

    interface Presenter {
        void updateState(String productId, int state);

        void loadProduct(String productId);
    }

}
