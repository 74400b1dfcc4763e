/*
 * Shows a list of header views above the rows of a wrapped adapter. Each header gets its own view
 * type, TYPE_HEADER plus its index, and onCreateViewHolder maps that type back to the stored View.
 * Every other type, and every bind, goes to the inner adapter. The header count is read fresh on
 * each call and on each forwarded change, so headers added later shift later events at once. A
 * GridLayoutManager gets a span lookup that gives headers the full row.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and puts header views above its rows. The inner adapter keeps its own
 * positions: its rows are bound, and its data changes forwarded, shifted by the header count.
 */
public class RecyclerAdapterWithHF extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header types count up from the lowest int: header 0 is MIN_VALUE and header 1 is MIN_VALUE +
     * 1. They stay apart from inner types as long as the inner adapter uses none of the values in
     * that range.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;

    private final Context context;
    private final RecyclerView.Adapter adapter;
    /**
     * A header's index in this list is both its adapter position and its view-type offset.
     */
    private final List<View> headers = new ArrayList<>();

    public RecyclerAdapterWithHF(Context context, RecyclerView.Adapter adapter) {
        this.context = context;
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Example: with two headers, an inner change at positions 0–1 is reported as outer
                // positions 2–3.
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is reported as a full refresh instead of a shifted move, so it is not
                // animated as a move.
                notifyDataSetChanged();
            }
        });
    }

    public void addHeader(View view) {
        headers.add(view);
        // The new header goes at the end of the header block, just above the first inner row. For
        // example, the third header added is inserted at position 2.
        notifyItemInserted(headers.size() - 1);
    }

    private boolean isHeader(int position) {
        return position < headers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // Each header position has its own type, so RecyclerView never reuses one header's
            // holder for another header.
            return TYPE_HEADER + position;
        }
        return adapter.getItemViewType(position - headers.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types from MIN_VALUE up to MIN_VALUE + count − 1 are headers. Any other type is the
        // inner adapter's.
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            View view = headers.get(viewType - TYPE_HEADER);
            // A View can have only one parent. A header still attached from an earlier holder is
            // detached first, or adding it would throw.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // RecyclerView needs RecyclerView.LayoutParams on item views. This makes the header
            // full width and as tall as its content.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // ViewHolder is abstract, so an empty anonymous subclass wraps the header view.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header views are filled in by whoever added them, so binding does nothing for header
        // positions.
        if (!isHeader(position)) {
            // Example: with two headers, outer position 5 is bound as inner position 3.
            adapter.bindViewHolder(holder, position - headers.size());
        }
    }

    /**
     * A row's position within the inner adapter, so its holder's getBindingAdapterPosition() leaves
     * out the headers.
     */
    @Override
    public int findRelativeAdapterPositionIn(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                             @NonNull RecyclerView.ViewHolder viewHolder, int localPosition) {
        // Only the wrapped adapter gets shifted positions. Any other adapter is left to the
        // default handling.
        if (adapter == this.adapter) {
            return localPosition - headers.size();
        }
        return super.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition);
    }

    @Override
    public int getItemCount() {
        // With no headers, this is exactly the inner count.
        return headers.size() + adapter.getItemCount();
    }

    /**
     * In a grid a header takes the whole row.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is installed only if a GridLayoutManager is already set when the adapter is
        // attached. A manager set afterwards keeps its own lookup.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every inner row takes one column, whatever span the inner adapter would
                    // want.
                    return isHeader(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
