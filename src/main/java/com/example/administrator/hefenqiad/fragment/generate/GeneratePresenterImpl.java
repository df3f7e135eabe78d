/*
 * Connects the view to the model: each action first shows the loading dialog, then starts the
 * matching request and forwards the raw response to the view. On success the view's show method
 * runs before onRequestFinished(1). Error and cancel both report 0, which makes the view toast a
 * connection failure and close the progress dialog. onFinished does nothing here, so closing the
 * dialog depends entirely on one of the other three callbacks being called.
 */
package com.example.administrator.hefenqiad.fragment.generate;

import org.xutils.common.Callback;

public class GeneratePresenterImpl implements GenerateContract.GeneratePresenter {

    private GenerateContract.GenerateView mView;
    private GenerateContract.GenerateModel mModel;

    public GeneratePresenterImpl(GenerateContract.GenerateView mView) {
        this.mView = mView;
        // The model is created here rather than passed in, so this presenter always talks to
        // GenerateModelImpl.
        this.mModel = new GenerateModelImpl();
    }

    @Override
    public void loadStores(int employeeId) {
        mView.showLoading();
        mModel.fetchStores(employeeId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.showStoreData(result);
                // Runs after showStoreData, so a parse failure inside the view, which the view
                // catches itself, still ends with the progress dialog being closed.
                mView.onRequestFinished(1);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.onRequestFinished(0);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                mView.onRequestFinished(0);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void loadCommodityTypes() {
        mView.showLoading();
        mModel.fetchCommodityTypes(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.showCommodityData(result);
                mView.onRequestFinished(1);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.onRequestFinished(0);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                mView.onRequestFinished(0);
            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public void generateQrCode(String name, String price, String type, int orgId) {
        mView.showLoading();
        // name, price, type and orgId are passed through unchanged; the fragment has already
        // checked that none of the values it reads from labels and fields is empty.
        mModel.saveAndGenerate(name,price,type,orgId,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.showGenerateResult(result);
                mView.onRequestFinished(1);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.onRequestFinished(0);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                mView.onRequestFinished(0);
            }

            @Override
            public void onFinished() {

            }
        });
    }


}
