/*
 * Copies routed parameters into a NovelDetailActivity. autowiredInject does nothing for any other
 * object; otherwise it asks every parser registered with TheRouter, in list order, for six values,
 * each found by a parameter key and written to a field. A null result leaves the field untouched,
 * so the last parser returning non-null wins: if the first parser yields null for chapterId and
 * the second yields 12, chapterId ends as 12. Each lookup has its own try block, so a failed parse
 * or cast skips just that field.
 */
package com.quatetix.playlet.novel.ui.activity;

import androidx.annotation.Keep;

import com.quatetix.playlet.common.contract.IUserinfoService;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class NovelDetailActivity__TheRouter__Autowired {
    /**
     * Identifying constants that nothing in this class reads.
     */
    public static final String THEROUTER_APT_VERSION = "1.2.4";
    public static final String TAG = "Created by sampledev, and APT Version is 1.2.4.";

    public static void autowiredInject(Object obj) {
        if (obj instanceof NovelDetailActivity) {
            final NovelDetailActivity t = (NovelDetailActivity) obj;
            for (AutowiredParser resolver : TheRouter.getParserList()) {
                try {
                    // The route key isAfterVipUnlock feeds the keepReading field; the boxed
                    // Boolean is unboxed on assignment.
                    Boolean isAfterVipUnlock = (Boolean) resolver.parse("boolean", t, new AutowiredItem("boolean", "isAfterVipUnlock", 0, "", "com.quatetix.playlet.novel.ui.activity.NovelDetailActivity", "keepReading", false, "No desc."));
                    if (isAfterVipUnlock != null) {
                        t.keepReading = isAfterVipUnlock;
                    }
                } catch (Exception e) {
                    // Errors are swallowed in all builds, and the stack trace is printed only when
                    // TheRouter is in debug mode.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The service is requested by its full interface type name rather than a
                    // primitive type, under the key userInfoService.
                    IUserinfoService userInfoService = (IUserinfoService) resolver.parse("com.quatetix.playlet.common.contract.IUserinfoService", t, new AutowiredItem("com.quatetix.playlet.common.contract.IUserinfoService", "userInfoService", 0, "", "com.quatetix.playlet.novel.ui.activity.NovelDetailActivity", "userInfoService", false, "No desc."));
                    if (userInfoService != null) {
                        t.userInfoService = userInfoService;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // If a parser returns something that is not an Integer, the cast throws
                    // ClassCastException, the catch below absorbs it, and chapterId keeps its
                    // previous value.
                    Integer chapterId = (Integer) resolver.parse("int", t, new AutowiredItem("int", "chapterId", 0, "", "com.quatetix.playlet.novel.ui.activity.NovelDetailActivity", "chapterId", false, "No desc."));
                    if (chapterId != null) {
                        t.chapterId = chapterId;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Integer novelId = (Integer) resolver.parse("int", t, new AutowiredItem("int", "novelId", 0, "", "com.quatetix.playlet.novel.ui.activity.NovelDetailActivity", "novelId", false, "No desc."));
                    if (novelId != null) {
                        t.novelId = novelId;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The route key code maps to the codeId field, so callers must pass it as
                    // code.
                    String code = (String) resolver.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "code", 0, "", "com.quatetix.playlet.novel.ui.activity.NovelDetailActivity", "codeId", false, "No desc."));
                    if (code != null) {
                        t.codeId = code;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The route key from maps to the sourceFrom field.
                    String from = (String) resolver.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "from", 0, "", "com.quatetix.playlet.novel.ui.activity.NovelDetailActivity", "sourceFrom", false, "No desc."));
                    if (from != null) {
                        t.sourceFrom = from;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
