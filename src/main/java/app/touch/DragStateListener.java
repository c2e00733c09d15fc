package app.touch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Listener for dragging state
 */
public interface DragStateListener {

    /**
     * Called when dragging start
     *
     * @param currentViewHolder current dragging viewholder instance
     * @param currentPosition adapter position of current viewHolder
     */
    void onDragStart(@NonNull RecyclerView.ViewHolder currentViewHolder, int currentPosition);

    /**
     * Called when dragging is moved
     *
     * @param currentViewHolder current dragging viewholder instance
     * @param currentPosition adapter position of current viewHolder
     * @param swappingViewHolder swapping viewholder instance
     * @param swappingPosition adapter position of swapping viewHolder
     */
    void onDragMove(@NonNull RecyclerView.ViewHolder currentViewHolder, int currentPosition,
                    @NonNull RecyclerView.ViewHolder swappingViewHolder, int swappingPosition);

    /**
     * Called when dragging end
     *
     * @param currentViewHolder current dragging viewholder instance
     * @param currentPosition adapter position of current viewHolder
     */
    void onDragEnd(@Nullable RecyclerView.ViewHolder currentViewHolder, int currentPosition);

}
