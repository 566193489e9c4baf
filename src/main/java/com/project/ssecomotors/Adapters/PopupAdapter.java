/*
 * Binds the popup notifications of a profile reply to RecyclerView rows. Each row shows the
 * popup's title, description and timestamp. A tap hands that popup's tr01_image value to the
 * listener given at construction. The list is held as it was passed in, so the row count and the
 * rows follow that list.
 */
package com.project.ssecomotors.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.ssecomotors.R;
import com.project.ssecomotors.ResponseModels.ProfileResponse;

import java.util.List;

/**
 * One row per popup notification: title, description and date. Tapping a row passes the popup's
 * image name to the listener.
 */
public class PopupAdapter extends RecyclerView.Adapter<PopupAdapter.ViewHolder> {

    /**
     * Called on a row tap with the tapped popup's tr01_image value, whatever the parameter is
     * named.
     */
    public interface OnItemClickListener {
        void onItemClick(String receipt);
    }

    private final Context context;
    private final List<ProfileResponse.Popup> popups;
    private final OnItemClickListener listener;

    public PopupAdapter(Context context, List<ProfileResponse.Popup> popups, OnItemClickListener listener) {
        this.context = context;
        this.popups = popups;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_popup, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProfileResponse.Popup popup = popups.get(position);
        holder.tvPopupTitle.setText(popup.getTr01_title());
        holder.tvPopupDesc.setText(popup.getTr01_desc());
        holder.tvPopupDate.setText(popup.getTr01_timestamp());
        // The listener is set again on each bind and captures this position's popup. A recycled
        // row therefore reports the popup it now shows, not the one it was first made for.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(popup.getTr01_image()));
    }

    @Override
    public int getItemCount() {
        // Read from the held list on each call, so items added to that list appear once the
        // adapter is told of the change.
        return popups.size();
    }

    /**
     * Holds the row's three TextViews.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPopupTitle, tvPopupDesc, tvPopupDate;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPopupTitle = itemView.findViewById(R.id.tvPopupTitle);
            tvPopupDesc = itemView.findViewById(R.id.tvPopupDesc);
            tvPopupDate = itemView.findViewById(R.id.tvPopupDate);
        }
    }
}
