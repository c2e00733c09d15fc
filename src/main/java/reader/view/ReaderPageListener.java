/*
 * Host that accepts the listener for frame change (page turn) events.
 */
package reader.view;

import com.quatetix.reader.readerlib.model.FrameChangeEvent;

public interface ReaderPageListener extends ReaderHost {
    void setPageTurnListener(FrameChangeEvent listener);

}
