/*
 * Every ReaderHost extends this, so each reader part can be torn down.
 */
package reader.view;

/**
 * 写一个接口，用来主动销毁
 */

public interface Releasable {
    void destroy();
}
