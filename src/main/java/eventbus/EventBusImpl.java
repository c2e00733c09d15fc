/*
 * Implements a type-keyed listener registry. register reads a listener's generic type argument by
 * reflection and files the listener under that class's name. post delivers an event to the
 * listeners filed under the event's exact runtime class name. Two maps are kept in step: one from
 * type name to listener set, and one from each listener back to its name, so unregister can find
 * the right set. destroy empties both.
 */
package eventbus;

import com.quatetix.playlet.common.util.AppLogger;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.receiver.ChangeListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class EventBusImpl implements EventBus {
    private final HashMap<String, Set<ChangeListener<Object>>> receiversByName = new HashMap<>();
    private final HashMap<ChangeListener<Object>, String> namesByReceiver = new HashMap<>();

    private synchronized void addReceiver(@NonNull Class<?> type, @NonNull ChangeListener receiver) {
        String name = type.getName();
        namesByReceiver.put(receiver, name);
        Set<ChangeListener<Object>> listeners = receiversByName.get(name);
        if (listeners == null) {
            listeners = new HashSet<>();
            receiversByName.put(name, listeners);
        }
        listeners.add(receiver);
    }

    @Override
    public <T> void unregister(ChangeListener<T> receiver) {
        String name = namesByReceiver.get(receiver);
        // A listener that was never registered, or was already removed, falls through as a no-op.
        if (name != null && receiversByName.containsKey(name)) {
            // 只移除当前接收者，同类型的其他接收者保留
            Set<ChangeListener<Object>> listeners = receiversByName.get(name);
            listeners.remove(receiver);
            // Empty sets are dropped so that post's null check returns early for types that have
            // no listeners.
            if (listeners.isEmpty()) {
                receiversByName.remove(name);
            }
            namesByReceiver.remove(receiver);
        }
    }

    @Override
    public void destroy() {
        receiversByName.clear();
        namesByReceiver.clear();
    }

    @Override
    public <T> void register(ChangeListener<T> receiver) {
        // getGenericInterfaces lists only the interfaces the receiver's own class declares, so a
        // class that inherits ChangeListener from a superclass yields an empty array and is
        // rejected.
        java.lang.reflect.Type type[] = receiver.getClass().getGenericInterfaces();
        if (type.length == 0) {
            AppLogger.debug("fail to register,receiver =%s has no generic interfaces ", receiver);
            return;
        }
        //当有多个范型时，只处理第一个
        Type firstInterface = type[0];
        // Example: class PageListener implements ChangeListener<PageEvent> gives
        // ChangeListener<PageEvent>, and its argument PageEvent.class becomes the key. A raw or
        // non-generic first interface fails here, so the listener interface must be declared
        // first.
        if (firstInterface instanceof ParameterizedType) {
            Type eventType = ((ParameterizedType) firstInterface).getActualTypeArguments()[0];
            if (eventType == Object.class) {
                AppLogger.debug("fail to register,receiver =%s has Object ParameterizedType ", receiver);
            } else {
                // A type variable or a parameterized argument such as List<String> is not a Class
                // and is rejected.
                if (eventType instanceof Class) {
                    addReceiver((Class<?>) eventType, receiver);
                } else {
                    AppLogger.debug("fail to register,receiver =%s, type = %s is not Class ", receiver, eventType);
                }
            }
        } else {
            AppLogger.debug("fail to register,receiver =%s has no ParameterizedType ", receiver);
        }
    }

    @Override
    public void post(@NonNull Object event) {
        // Keys are exact class names, so an event of a subclass does not reach listeners
        // registered for its parent type.
        String name = event.getClass().getName();
        Set<ChangeListener<Object>> listeners = receiversByName.get(name);
        if (listeners == null) {
            return;
        }
        // Iterating over a copy lets listeners register or unregister during delivery without
        // disturbing the loop.
        for (ChangeListener<Object> listener : new HashSet<>(listeners)) {
            listener.onChanged(event);
        }
    }


}
