// Stand-in for ObjectBox's io.objectbox.Transaction.
package io.objectbox;

/** A write session on the store; the in-memory store applies each put at once, so it only names its store. */
public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }
}
