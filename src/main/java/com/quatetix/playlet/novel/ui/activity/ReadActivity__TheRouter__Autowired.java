/*
 * Copies routed parameters into a ReadActivity and ignores any other object. Each parser
 * registered with TheRouter is asked, in list order, for four values: isOnShelf, userInfoService,
 * bookId and chapterId. Each value goes to a field whose name may differ from its key. A null
 * answer keeps the field's current value, so the last non-null answer wins. Each lookup is wrapped
 * on its own, so a failed parse or cast skips only that field, with a trace printed in debug mode.
 */
package com.quatetix.playlet.novel.ui.activity;

import androidx.annotation.Keep;

import com.quatetix.playlet.common.contract.IUserinfoService;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class ReadActivity__TheRouter__Autowired {
    /**
     * Identifying constants that nothing in this class reads.
     */
    public static final String THEROUTER_APT_VERSION = "1.2.4";
    public static final String TAG = "Created by sampledev, and APT Version is 1.2.4.";

    public static void autowiredInject(Object obj) {
        if (obj instanceof ReadActivity) {
            final ReadActivity t = (ReadActivity) obj;
            for (AutowiredParser resolver : TheRouter.getParserList()) {
                try {
                    // The key isOnShelf feeds the hasCollected field; the boxed Boolean is unboxed
                    // on assignment.
                    Boolean isOnShelf = (Boolean) resolver.parse("boolean", t, new AutowiredItem("boolean", "isOnShelf", 0, "", "com.quatetix.playlet.novel.ui.activity.ReadActivity", "hasCollected", false, "No desc."));
                    if (isOnShelf != null) {
                        t.hasCollected = isOnShelf;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The service is requested by its full interface type name, under the key
                    // userInfoService.
                    IUserinfoService userInfoService = (IUserinfoService) resolver.parse("com.quatetix.playlet.common.contract.IUserinfoService", t, new AutowiredItem("com.quatetix.playlet.common.contract.IUserinfoService", "userInfoService", 0, "", "com.quatetix.playlet.novel.ui.activity.ReadActivity", "userInfoService", false, "No desc."));
                    if (userInfoService != null) {
                        t.userInfoService = userInfoService;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Here the book id is read as a String under the key bookId and stored in
                    // novelId. A caller that passes an int under bookId gets a cast failure, which
                    // is caught, and novelId is left unchanged.
                    String bookId = (String) resolver.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "bookId", 0, "", "com.quatetix.playlet.novel.ui.activity.ReadActivity", "novelId", false, "No desc."));
                    if (bookId != null) {
                        t.novelId = bookId;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The key chapterId is read as a String and stored in startChapterId; a
                    // non-String result fails the cast and leaves the field unchanged.
                    String chapterId = (String) resolver.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "chapterId", 0, "", "com.quatetix.playlet.novel.ui.activity.ReadActivity", "startChapterId", false, "No desc."));
                    if (chapterId != null) {
                        t.startChapterId = chapterId;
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
