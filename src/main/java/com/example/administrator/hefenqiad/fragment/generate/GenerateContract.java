/*
 * Declares the contract that ties the product-creation screen together: the model posts HTTP
 * requests, the presenter starts them and turns callbacks into view calls, and the view shows
 * progress, the pick lists and the generated result.
 */
package com.example.administrator.hefenqiad.fragment.generate;

import org.xutils.common.Callback;

public class GenerateContract {

    interface GenerateModel {
        void fetchStores(int employeeId, Callback.CommonCallback<String> callback);
        void fetchCommodityTypes(Callback.CommonCallback<String> callback);
        /**
         * Sends the entered name, the price as typed, the chosen type value and the chosen store
         * id.
         */
        void saveAndGenerate(String name,String price,String type,int orgId,Callback.CommonCallback<String> callback);
    }

    interface GeneratePresenter {
        void loadStores(int employeeId);
        void loadCommodityTypes();
        void generateQrCode(String name,String price,String type,int orgId);
    }

    interface GenerateView {
        void showLoading();
        // 1 means success, 0 means failure
        void onRequestFinished(int result);
        void showStoreData(String result);
        void showCommodityData(String result);
        void showGenerateResult(String result);
    }
}
