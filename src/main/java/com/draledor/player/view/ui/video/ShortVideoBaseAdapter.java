/*
 * Keeps the list of video items behind the pager and binds each item to a page's VideoView.
 * onCreateViewHolder inflates getItemLayoutId and wraps the view with createItemViewHolder; both
 * methods are open so subclasses can change the layout and the holder. onBindViewHolder hands the
 * item's media source to the holder, and each list-changing method sends the matching RecyclerView
 * notification.
 */
package com.draledor.player.view.ui.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.playerkit.player.playback.VideoLayerHost;
import com.bytedance.playerkit.player.playback.VideoView;
import com.draledor.player.view.R;
import com.draledor.player.view.bean.VideoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a {@link ShortVideoPageView}: one {@link VideoItem} per page, shown in a layout with a
 * VideoView of id video_view.
 */
public class ShortVideoBaseAdapter extends RecyclerView.Adapter<ShortVideoBaseAdapter.ViewHolder> {
    /**
     * setItems and appendItems copy the given elements in, so later changes to the caller's list
     * are not seen here. getItems returns this same list, so a caller that edits it must notify
     * the adapter itself.
     */
    private final List<VideoItem> items = new ArrayList<>();

    public int getItemLayoutId() {
        return R.layout.vevod_short_video_item;
    }

    public ViewHolder createItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Called when the page to play has nothing to play (its item has no URL), so the owner can
     * fetch it again.
     */
    public void onPlaybackReset() {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        return createItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public VideoItem getItem(int position) {
        // Out-of-range positions, including the -1 that the page view uses for "no pages", give
        // null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public List<VideoItem> getItems() {
        return items;
    }

    public void setItems(List<? extends VideoItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void appendItems(List<? extends VideoItem> newItems) {
        int start = items.size();
        items.addAll(newItems);
        // Notifies only the new range. With 3 items and 2 appended, positions 3 and 4 are reported
        // as inserted.
        notifyItemRangeInserted(start, newItems.size());
    }

    public void replaceItem(int position, VideoItem item) {
        if (position < 0 || position >= items.size()) return;
        items.set(position, item);
        notifyItemChanged(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final VideoView videoView;

        /** The VideoView gets its layer host here, so subclasses can add layers at once. */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.video_view);
            new VideoLayerHost(itemView.getContext()).attachToVideoView(videoView);
        }

        public VideoView videoView() {
            return videoView;
        }

        public void bind(int position, VideoItem videoItem) {
            // The item builds its media source only once, so rebinding the same item hands the
            // view the same object. The page view compares that object by identity to tell whether
            // the page is bound.
            videoView.bindDataSource(videoItem.getMediaSource());
        }
    }
}
