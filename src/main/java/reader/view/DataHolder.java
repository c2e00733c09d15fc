/*
 * Host holding a value of type DATA that may be set to null, plus a change listener.
 */
package reader.view;

import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.receiver.ChangeListener;

public interface DataHolder<DATA> extends ReaderHost {
    void setDataCallback(ChangeListener<DATA> listener);
    void setData(@Nullable DATA data);

}
