/*
 * Base for reader parts: attach binds a part to the engine, and destroy releases it.
 */
package reader.view;

import com.quatetix.reader.readerlib.ReaderEngine;

public interface ReaderHost extends Releasable {
    void attach(ReaderEngine readerView);
}
