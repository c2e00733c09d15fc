package com.quatetix.playlet.common.view;

import androidx.annotation.Keep;

import com.quatetix.playlet.common.contract.IUserinfoService;
import com.therouter.h_2;
import com.therouter.router.b_2;

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
public class UserProfitDialog__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.4";
    public static final String TAG = "Created by jdoe, and APT Version is 1.2.4.";


    /**
     * Does nothing unless instance is a UserProfitDialog. Every object from h_2.k() is asked in
     * turn, and each non-null answer overwrites the field, so the last non-null one wins.
     */
    public static void autowiredInject(Object instance) {
        if (instance instanceof UserProfitDialog) {
            for (u5.a_2 resolver : h_2.k()) {
                try {
                    IUserinfoService result = (IUserinfoService) resolver.a("com.quatetix.playlet.common.contract.IUserinfoService", instance, new b_2("com.quatetix.playlet.common.contract.IUserinfoService", "userInfoService", 0, "", "com.quatetix.playlet.common.view.UserProfitDialog", "userInfoService", false, "No desc."));
                    if (result != null) {
                        ((UserProfitDialog) instance).userInfoService = result;
                    }
                } catch (Exception e) {
                    if (h_2.s()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
