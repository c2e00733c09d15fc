/*
 * Adapts java.time.Duration values to the millisecond-based kotlinx.coroutines helpers. Each
 * public method converts its duration through toDelayMillis, then passes the result and its other
 * arguments unchanged to the matching delay, timeout, select onTimeout, debounce or sample
 * function. The suspending methods take an explicit Continuation, which is the Java form of a
 * Kotlin suspend call.
 */
package coroutine;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.FlowPreview;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.selects.SelectBuilder;
import kotlinx.coroutines.selects.OnTimeoutKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * {@link Duration} based variants of the coroutine delay, timeout, debounce and sample helpers.
 */
public final class FlowDurationKt {

    /**
     * Converts the duration to milliseconds: non-positive durations give 0, durations up to one
     * millisecond give 1 and durations beyond the long range give {@link Long#MAX_VALUE}.
     */
    private static final long toDelayMillis(@NotNull Duration duration) {
        // Zero and negative durations both map to 0, so the helpers never receive a negative
        // count.
        if (duration.compareTo(Duration.ZERO) <= 0) return 0L;
        // Anything above zero up to one millisecond rounds up to 1, so a positive duration such as
        // 500 microseconds never becomes 0.
        if (duration.compareTo(ChronoUnit.MILLIS.getDuration()) <= 0) return 1L;
        // Long.MAX_VALUE / 1000 is 9223372036854775 seconds with 807 milliseconds left over. A
        // duration with that many seconds and at least 807000000 nanoseconds, or with more
        // seconds, reaches or passes the long limit. Duration.toMillis throws ArithmeticException
        // on overflow, so these cases return Long.MAX_VALUE instead.
        final boolean overflow = duration.getSeconds() >= Long.MAX_VALUE / 1000
                && (duration.getSeconds() != Long.MAX_VALUE / 1000
                || duration.getNano() >= 807000000);
        if (overflow) return Long.MAX_VALUE;
        // toMillis drops any sub-millisecond remainder, so 2.9 ms gives 2.
        return duration.toMillis();
    }

    @FlowPreview
    @NotNull
    public static final <T> Flow<T> debounce(@NotNull Flow<? extends T> flow, @NotNull Duration timeout) {
        return FlowKt.debounce(flow, toDelayMillis(timeout));
    }

    @Nullable
    public static final Object delayFor(@NotNull Duration duration, @NotNull Continuation<? super Unit> continuation) {
        final Object result = DelayKt.delay(toDelayMillis(duration), continuation);
        // When delay suspends, it returns the COROUTINE_SUSPENDED marker, and passing it up makes
        // the caller suspend too. Otherwise the delay finished at once and Unit is the result.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
        return Unit.INSTANCE;
    }

    public static final <R> void onTimeout(@NotNull SelectBuilder<? super R> selectBuilder,
                                               @NotNull Duration timeout,
                                               @NotNull Function1<? super Continuation<? super R>, ? extends Object> block) {
        OnTimeoutKt.onTimeout(selectBuilder, toDelayMillis(timeout), block);
    }

    @FlowPreview
    @NotNull
    public static final <T> Flow<T> sample(@NotNull Flow<? extends T> flow, @NotNull Duration timeout) {
        return FlowKt.sample(flow, toDelayMillis(timeout));
    }

    @Nullable
    public static final <T> Object withTimeout(@NotNull Duration timeout,
                                                   @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function,
                                                   @NotNull Continuation<? super T> continuation) {
        return TimeoutKt.withTimeout(toDelayMillis(timeout), function, continuation);
    }

    @Nullable
    public static final <T> Object withTimeoutOrNull(@NotNull Duration timeout,
                                                         @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block,
                                                         @NotNull Continuation<? super T> continuation) {
        return TimeoutKt.withTimeoutOrNull(toDelayMillis(timeout), block, continuation);
    }
}
