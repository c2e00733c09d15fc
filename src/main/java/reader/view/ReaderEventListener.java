/*
 * Host that receives page update events through onEvent.
 */
package reader.view;

import com.quatetix.reader.readerlib.model.PageUpdate;

public interface ReaderEventListener extends ReaderHost {
    void onEvent(PageUpdate frameChangedEvent);
}
