/*
 * Copies routed values into a FestivityWebActivity. For each parser registered with TheRouter, it
 * asks for an IUserinfoService under the key userInfoService and a String under the key webUrl,
 * and stores each non-null result in the target's userInfoService and url fields. Resolvers run in
 * list order, so a later resolver that returns non-null overwrites what an earlier one set. A null
 * result leaves the field as it was. Targets of any other type pass through untouched.
 */
package com.quatetix.playlet.common.ui;

import androidx.annotation.Keep;

import com.quatetix.playlet.common.contract.IUserinfoService;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

@Keep
public class FestivityWebActivity__TheRouter__Autowired
{
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.4.";
    public static final String THEROUTER_APT_VERSION = "1.2.4";
    
    /**
     * @param target 需要注入的实例
     */
    public static void autowiredInject(Object target)
    {
        // Only a FestivityWebActivity is filled; for any other object, including null, the method
        // returns without doing anything.
        if (target instanceof FestivityWebActivity)
        {
            FestivityWebActivity realTarget = (FestivityWebActivity)target;
            List<AutowiredParser> resolvers = com.therouter.TheRouter.getParserList();
            for (AutowiredParser resolver : resolvers)
            {
                Object valueOfuserInfoService;
                // Each field has its own try, so one failure skips neither the other field nor
                // later resolvers. The trace prints only when TheRouter.isDebug() returns true.
                try{
                    valueOfuserInfoService = resolver.parse("com.quatetix.playlet.common.contract.IUserinfoService", realTarget, new AutowiredItem("com.quatetix.playlet.common.contract.IUserinfoService","userInfoService",0,"","com.quatetix.playlet.common.ui.FestivityWebActivity","userInfoService",false,"No desc."));
                    // A null result means this resolver had no value, so the field keeps whatever
                    // an earlier resolver or the activity itself set.
                    if (valueOfuserInfoService != null)
                    {
                        realTarget.userInfoService = (IUserinfoService)valueOfuserInfoService;
                    }
                }catch (Exception e){
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                Object valueOfurl;
                try{
                    // The routing key is webUrl but the value lands in the field named url, so
                    // callers must pass the address under webUrl.
                    valueOfurl = resolver.parse("java.lang.String", realTarget, new AutowiredItem("java.lang.String","webUrl",0,"","com.quatetix.playlet.common.ui.FestivityWebActivity","webUrl",false,"No desc."));
                    if (valueOfurl != null)
                    {
                        realTarget.url = (String)valueOfurl;
                    }
                }catch (Exception e){
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
