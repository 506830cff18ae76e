/*
 * Feeds a RecyclerView one row per string: each row is inflated from card_row, its tv_status view
 * is found once when the holder is made, and binding sets that view to the string at the row's
 * position. The list is kept by reference, so row count and texts follow the caller's list.
 */
package com.valrelin.bestattitudestatus;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per status, showing its text.
 */
public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder>
{

    private ArrayList<String> statuses;

    public DataAdapter(ArrayList<String> statuses)
    {
        this.statuses = statuses;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Passing parent with false only lends its layout params; the RecyclerView attaches the
        // row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        holder.tvStatus.setText(statuses.get(position));
    }

    @Override
    public int getItemCount()
    {
        return statuses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvStatus;

        public ViewHolder(View view)
        {
            super(view);
            tvStatus = view.findViewById(R.id.tv_status);
        }
    }
}
