// Stand-in for ObjectBox (see EntityInfo): the stand-in writes each change at once, so a
// transaction holds nothing.
package io.objectbox;

/**
 * Unlike ObjectBox's Transaction, it has no commit, abort or close.
 */
public class Transaction {
}
