package app.touch;

/**
 * Listener for swipe/move
 */
public interface SwipeMoveListener {

    /**
     * Called when row/col is swiped
     *
     * @param position adapter position of the swiped row/col
     */
    void onItemDismiss(int position);

    /**
     * Called when moving a row/col
     *
     * @param fromPosition adapter position to move
     * @param toPosition adapter position to moved
     */
    void onItemMove(int fromPosition, int toPosition);

}
