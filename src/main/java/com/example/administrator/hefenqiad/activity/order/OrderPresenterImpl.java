/*
 * Links the order view to OrderModelImpl. Each loadOrders call calls showLoading, fetches the
 * page, and turns the callbacks into view calls. On success the view gets the raw JSON first and
 * then onRequestFinished(1). Errors and cancellations send only onRequestFinished(0), and
 * onFinished does nothing.
 */
package com.example.administrator.hefenqiad.activity.order;

import org.xutils.common.Callback;

public class OrderPresenterImpl implements OrderContract.OrderPresenter {

    private OrderContract.OrderView view;
    private OrderContract.OrderModel model;

    public OrderPresenterImpl(OrderContract.OrderView view) {
        this.view = view;
        model = new OrderModelImpl();
    }

    @Override
    public void loadOrders(int id,int page) {
        view.showLoading();
        model.fetchOrders(id,page,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.onDataLoaded(result);
                // This comes after onDataLoaded, so the view stops its spinner only after the new
                // rows have been handled.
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
