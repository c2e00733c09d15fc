/*
 * Holds an immutable pairing of a string key with an int code. Both fields are final and set only
 * by the constructor.
 */
package keycode;

import androidx.annotation.NonNull;

public final class KeyCodePair {
    private final String key;
    private final int code;

    public KeyCodePair(@NonNull  String key, int code) {
        this.key = key;
        this.code = code;
    }

    public String getKey() {
        return key;
    }

    public int getCode() {
        return code;
    }
}
