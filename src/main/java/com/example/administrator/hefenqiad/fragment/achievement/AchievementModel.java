package com.example.administrator.hefenqiad.fragment.achievement;

import com.example.administrator.hefenqiad.base.ServerConfig;
import com.example.administrator.hefenqiad.util.Logger;
import com.example.administrator.hefenqiad.util.SecretUtil;

import java.util.Date;

import org.xutils.common.Callback;
import org.xutils.http.e_2;

/**
 * Posts the date range and staff id, then logs each outcome and forwards it unchanged to the
 * caller's callback.
 */
public class AchievementModel implements AchievementContract.Model {

    private String tag = "TAG AchievementModel";

    @Override
    public void fetchAchievements(String startDate, String endDate, int id, Callback.d<String> callback) {
        //xUtils3
        e_2 rp = new e_2(ServerConfig.BASE_URL + "salesmanApp/findStaffPassingrate.do");
        // The same timestamp is sent as "un" and folded into the sign. Both must come from this
        // single value. For example, id 7 gives "7A" + of + "S" before encryption.
        String of = "" + new Date().getTime();  //获取时间戳
        rp.a("endDate", (Object) endDate);
        rp.a("id", id);
        rp.a("sign", (Object) SecretUtil.encrypt(id+ "A" + of + "S"));
        rp.a("startDate", (Object) startDate);
        rp.a("un", (Object) of);
        org.xutils.f.d().b(rp, new Callback.d<String>() {
            @Override
            public void a(String result) {
                Logger.logInfo(tag, "  onSuccess  ：" + result);
                callback.a(result);
            }

            @Override
            public void a(Throwable throwable, boolean isOnCallback) {
                Logger.logInfo(tag, "  onError  ：" + throwable);
                callback.a(throwable, isOnCallback);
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
