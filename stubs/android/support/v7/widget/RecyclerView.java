// Stand-in for recyclerview-v7's RecyclerView (no registry serves it here): a platform GridView that lays out
// the adapter's items in the layout manager's columns, creating and binding each item through its ViewHolder.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class RecyclerView extends GridView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing in this stub, whereas the real RecyclerView keeps the flag to skip relayout
     * when adapter changes leave its size unchanged.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layout) {
        setNumColumns(layout.spanCount);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(final Adapter adapter) {
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Always passes view type 0 in this stub, unlike the real RecyclerView, which
                // passes the adapter's getItemViewType result.
                ViewHolder holder = convertView == null
                        ? adapter.onCreateViewHolder(parent, 0) : (ViewHolder) convertView.getTag();
                holder.itemView.setTag(holder);
                adapter.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        });
    }

    public static class LayoutManager {
        int spanCount = 1;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
