/*
 * Lists recent search addresses, reports a tapped row with its item and position, and deletes an
 * entry when its close icon is tapped. The list passed to the constructor is changed in place by
 * deletes, so any other holder of that list sees the removal as well.
 */
package lantevik.video.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lantevik.video.player.R;
import lantevik.video.player.item.ItemRecentSearch;
import lantevik.video.player.utils.helper.DBHelper;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ItemRecentSearch> arrayList;
    private final DBHelper dbHelper;
    private final RecyclerItemClickListener listener;
    private final Context context;

    public RecentSearchAdapter(Context context, List<ItemRecentSearch> arrayList, RecyclerItemClickListener listener) {
        this.arrayList = arrayList;
        this.listener = listener;
        this.context = context;
        // Created once per adapter and used only to delete searches.
        dbHelper = new DBHelper(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_search, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;

            // Here and in both click handlers, positions come from the holder, so lookups use the
            // row's current place rather than the bind-time position.
            viewHolder.tv_url.setText(arrayList.get(holder.getAbsoluteAdapterPosition()).getUrl());
            viewHolder.rl_list_search.setOnClickListener(view -> listener.onClickListener(
                    arrayList.get(holder.getAbsoluteAdapterPosition()),holder.getAbsoluteAdapterPosition()
            ));
            viewHolder.iv_close.setOnClickListener(view -> {
                try {
                    // Order: the database row first, then the list entry, then the notify, each at
                    // the position read at tap time. If a step throws, the error is printed and
                    // the later steps are skipped; a failed database delete, for example, leaves
                    // the row on screen.
                    dbHelper.deleteRecentSearch(arrayList.get(holder.getAbsoluteAdapterPosition()).getId());
                    arrayList.remove(holder.getAbsoluteAdapterPosition());
                    notifyItemRemoved(holder.getAbsoluteAdapterPosition());
                    Toast.makeText(context, context.getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface RecyclerItemClickListener {
        void onClickListener(ItemRecentSearch item, int position);
    }

    /**
     * Looks up the row's views once per holder so that binding does not search for them again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_close;
        private final TextView tv_url;
        private final RelativeLayout rl_list_search;
        MyViewHolder(View itemView) {
            super(itemView);
            rl_list_search= itemView.findViewById(R.id.rl_list_search);
            tv_url = itemView.findViewById(R.id.tv_search_url);
            iv_close = itemView.findViewById(R.id.iv_close);
        }
    }
}
