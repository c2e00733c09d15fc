/*
 * Declares load(context, ad, listener). The listener reports success with a width, an error code,
 * or success with a width and a string.
 */
package ads.listener;

import android.content.Context;

import com.bykv.vk.openvk.Lxb.Lxb.Lxb.lk.lk;

public interface AdLoader {
    void load(Context context, lk ad, AdLoadListener adLoadListener);
    interface AdLoadListener{
        void onLoadSuccess(lk ad,int width);
        void onLoadError(lk ad, int errorCode);
        void onLoadSuccessWithInfo(lk adInfo, int width, String errorCode);
    }
}
