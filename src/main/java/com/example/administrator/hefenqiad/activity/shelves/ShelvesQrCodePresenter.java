/*
 * Connects the screen to the model: each public method shows the loading dialog, starts the
 * matching request, and turns the outcome into view calls. On success the raw JSON goes to the
 * view first, then status 1 closes the dialog. Error and cancel report status 0, so the view shows
 * a toast and still closes the dialog.
 */
package com.example.administrator.hefenqiad.activity.shelves;

import org.xutils.common.Callback;

public class ShelvesQrCodePresenter implements ShelvesQrCodeContract.Presenter {

    private ShelvesQrCodeContract.View view;
    private ShelvesQrCodeContract.Model model;

    public ShelvesQrCodePresenter(ShelvesQrCodeContract.View view) {
        this.view = view;
        // The model is built here rather than passed in, so this presenter always talks to
        // ShelvesQrCodeModel.
        model = new ShelvesQrCodeModel();
    }

    @Override
    public void updateState(String commodityId, int state) {
        view.showLoading();
        model.updateState(commodityId, state, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // The view handles the JSON, and may start an activity, before
                // onRequestFinished(1) dismisses the dialog.
                view.onStateUpdated(json);
                view.onRequestFinished(1);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                view.onRequestFinished(0);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                view.onRequestFinished(0);
            }

            // Left empty because success, error and cancel above each report a status, and that
            // status call dismisses the dialog.
            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void loadProduct(String productId) {
        view.showLoading();
        model.findProductById(productId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                view.showProduct(json);
                view.onRequestFinished(1);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                view.onRequestFinished(0);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                view.onRequestFinished(0);
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
