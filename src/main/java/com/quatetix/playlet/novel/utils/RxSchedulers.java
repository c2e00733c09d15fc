/*
 * Static helpers that make an Rx source of each of the four kinds do its subscription work on the
 * IO scheduler and deliver its signals on the Android main thread. Each signature takes the
 * upstream and returns a source, the shape of RxJava's transformer interfaces, so each can be
 * passed as a method reference to compose.
 */
package com.quatetix.playlet.novel.utils;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public final class RxSchedulers {

    @NotNull
    public static <T> ObservableSource<T> applyIoMainObservable(Observable<T> source) {
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @NotNull
    public static <T> SingleSource<T> applyIoMainSingle(Single<T> source) {
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @NotNull
    public static <T> MaybeSource<T> applyIoMainMaybe(Maybe<T> source) {
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    @NotNull
    public static CompletableSource applyIoMainCompletable(Completable source) {
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
