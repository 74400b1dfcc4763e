/*
 * Binds the holder's ButterKnife fields to the row view. When a listener is given, it routes row
 * clicks and long presses to that listener with the holder's position at the moment of the tap.
 */
package com.caltania.library.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * 列表ViewHolder: 绑定子类的@BindView, 子项的点击和长按交给OnItemClickListener
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView, OnItemClickListener onItemClickListener) {
        // Delegates with viewType 0.
        this(itemView, onItemClickListener, 0);
    }

    public BaseViewHolder(View itemView, final OnItemClickListener onItemClickListener, int viewType) {
        super(itemView);
        // Resolves the subclass's @BindView fields inside itemView. This runs during the super
        // constructor call, before subclass field initializers run.
        ButterKnife.bind(this, itemView);
        if (onItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it reflects moves since binding.
                    // NO_POSITION, a holder removed or pending relayout, is skipped so the
                    // listener never gets -1.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemLongClick(v, getAdapterPosition());
                    }
                    // Returns true even when the position was skipped, which consumes the long
                    // press so no ordinary click follows it.
                    return true;
                }
            });
        }
    }
}
