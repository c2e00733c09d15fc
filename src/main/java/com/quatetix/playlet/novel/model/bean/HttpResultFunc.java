/*
 * Unwraps a server response as an RxJava function step. Any code other than 200 becomes a
 * ServerException carrying that code and the server message, or "data error" when the message is
 * empty; otherwise the payload is returned.
 */
package com.quatetix.playlet.novel.model.bean;

import android.text.TextUtils;

import com.draledor.base.network.error.ServerException;
import com.quatetix.playlet.common.model.ResponseData;

import io.reactivex.functions.Function;

public class HttpResultFunc<T> implements Function<ResponseData<T>, T> {

    @Override
    public T apply(ResponseData<T> resp) {
        if (resp.getCode() != 200) {
            String message = TextUtils.isEmpty(resp.getMsg()) ? "data error" : resp.getMsg();
            throw new ServerException(resp.getCode(), message);
        }
        return resp.getData();
    }
}
