/*
 * Declares the model, view and presenter interfaces for the order list. The presenter drives the
 * model and reports back through the view's three methods.
 */
package com.example.administrator.hefenqiad.activity.order;

import org.xutils.common.Callback;

/**
 * 订单
 */

public class OrderContract {
    interface OrderModel{
        void fetchOrders(int id,int page,Callback.CommonCallback<String> callback);
    }
    interface OrderView{
        void showLoading();

        void onRequestFinished(int result);

        void onDataLoaded(String result);
    }
    interface OrderPresenter{
        void loadOrders(int id,int page);
    }
}
