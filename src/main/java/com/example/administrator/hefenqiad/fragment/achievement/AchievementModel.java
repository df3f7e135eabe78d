/*
 * Posts one achievement query to the server through xUtils. It logs each callback and then
 * forwards it unchanged to the caller. The request carries the date range and id as given, plus a
 * timestamp and a sign derived from the id and that timestamp.
 */
package com.example.administrator.hefenqiad.fragment.achievement;

import com.example.administrator.hefenqiad.base.ServerConfig;
import com.example.administrator.hefenqiad.util.Logger;
import com.example.administrator.hefenqiad.util.SecretUtil;

import java.util.Date;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AchievementModel implements AchievementContract.Model {

    private String tag = "TAG AchievementModel";

    @Override
    public void fetchAchievements(String startDate, String endDate, int id, Callback.CommonCallback<String> callback) {
        //xUtils3
        RequestParams rp = new RequestParams(ServerConfig.BASE_URL + "salesmanApp/findStaffPassingrate.do");
        // The same timestamp is sent as "un" and folded into the sign. Both must come from this
        // single value. For example, id 7 gives "7A" + timestamp + "S" before encryption.
        String timestamp = "" + new Date().getTime();  //获取时间戳
        // Values are added exactly as received. The date strings are whatever the fragment's
        // labels show, in yyyy-MM-dd form.
        rp.addParameter("endDate", endDate);
        rp.addParameter("id", id);
        rp.addParameter("sign", SecretUtil.encrypt(id+ "A" + timestamp + "S"));
        rp.addParameter("startDate", startDate);
        rp.addParameter("un", timestamp);
        // Each of the four callbacks logs and then forwards, so the caller receives the same calls
        // xUtils makes, in the same order.
        x.http().post(rp, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.logInfo(tag, "  onSuccess  ：" + result);
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                Logger.logInfo(tag, "  onError  ：" + throwable);
                callback.onError(throwable, isOnCallback);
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
