package app.touch;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Callback for swipe, selection, clearing and drawing events of a RecyclerView item.
 */
public interface SwipeCallback {

    /**
     * Called when a ViewHolder is swiped or moved by the user.
     *
     * @param source The ViewHolder which is being swiped by the user.
     * @param itemPosition The adapter position of the ViewHolder's item before the swipe.
     * @param targetPosition The adapter position the ViewHolder's item is over.
     */
    void onSwiped(@NonNull RecyclerView.ViewHolder source, int itemPosition, int targetPosition);

    /**
     * Called when the user interaction with an element is over.
     *
     * @param viewHolder  The View that was interacted by the user.
     * @param currentPosition current position
     */
    void onClearView(@NonNull RecyclerView.ViewHolder viewHolder, int currentPosition);

    /**
     * Called when the user action state changes.
     *
     * @param viewHolder The new ViewHolder that is being interacted by the user or null if there is
     *                   no longer any interaction.
     * @param actionState The new action state.
     */
    void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState);

    /**
     * Called when a child is drawn.
     *
     * @param c The canvas on which the child is drawn.
     * @param viewHolder The ViewHolder which is being interacted by the user or is animating
     *                   back to its original position.
     * @param dX The amount of horizontal displacement caused by user's action.
     * @param dY The amount of vertical displacement caused by user's action.
     * @param isCurrentlyActive True if this view is currently being controlled by the user.
     */
    void onChildDraw(@NonNull Canvas c,
                     @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
