/*
 * Font choice: whether it is supported, plus its file path and display name.
 */
package reader.view;

import androidx.annotation.NonNull;

public interface FontOption {
    boolean isSupported();
    @NonNull
    String getFilePath();
    @NonNull
    String getDisplayName();

}
