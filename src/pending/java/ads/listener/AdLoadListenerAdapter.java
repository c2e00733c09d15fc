/*
 * Supplies an empty onLoadSuccess so that subclasses implement only onLoadError and
 * onLoadSuccessWithInfo.
 */
package ads.listener;

import com.bykv.vk.openvk.Lxb.Lxb.Lxb.lk.lk;

/**
 * AdLoadListener 的基类，onLoadSuccess 默认为空实现
 */
public abstract class AdLoadListenerAdapter implements AdLoader.AdLoadListener {
    @Override
    public void onLoadSuccess(lk ad, int width) {
        // no-op
    }
}
