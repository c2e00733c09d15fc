/*
 * Declares a type-keyed listener channel: listeners register and unregister, posted events go to
 * them, and Releasable adds teardown.
 */
package eventbus;

import androidx.annotation.NonNull;

import reader.view.Releasable;

import com.quatetix.reader.readerlib.receiver.ChangeListener;

public interface EventBus extends Releasable {
    <T> void unregister(ChangeListener<T> receiver);

    <T> void register(ChangeListener<T> receiver);

    void post(@NonNull Object event);
}
