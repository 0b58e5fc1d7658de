/*
 * Shows the recent-videos list, deletes an entry after a confirmation dialog, and narrows the list
 * by title through a Filter. A delete removes the entry from the database and from both lists.
 * Taps are reported as the entry's index in the unfiltered list, so the caller can address it
 * there. context must be an Activity, because the delete dialog casts it.
 */
package lantevik.video.player.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lantevik.video.player.R;
import lantevik.video.player.dialog.DialogUtil;
import lantevik.video.player.item.ItemData;
import lantevik.video.player.utils.helper.DBHelper;

/**
 * arrayList is the list on screen, which the filter may narrow. fullArrayList always keeps the
 * full list given to the constructor.
 */
public class RecentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view type that getItemViewType returns for null entries, which are shown as progress
     * rows.
     */
    private final int VIEW_PROG = -1;
    private List<ItemData> arrayList;
    private final List<ItemData> fullArrayList;
    private final DBHelper dbHelper;
    private final RecyclerItemClickListener listener;
    private NameFilter filter;
    Boolean isAdLoaded = false;
    private final Context context;

    public RecentAdapter(Context context, List<ItemData> arrayList, RecyclerItemClickListener listener) {
        this.arrayList = arrayList;
        // Both fields start as the same list object. After a non-empty filter, arrayList points to
        // a new list while fullArrayList keeps the original.
        this.fullArrayList = arrayList;
        this.listener = listener;
        this.context = context;
        // Created once per adapter and used only by the delete path.
        dbHelper = new DBHelper(context);
    }

    @SuppressLint("NotifyDataSetChanged")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Receives the value that getItemViewType returned: VIEW_PROG inflates the progress row,
        // and any other value inflates an item row.
        if (viewType == VIEW_PROG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_progressbar, parent, false);
            return new ProgressViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {
            // Reads the item at the bind-time position; the click handlers below re-read the
            // position at tap time.
            ItemData item = arrayList.get(position);
            MyViewHolder viewHolder = (MyViewHolder) holder;

            viewHolder.tv_title.setText(item.getVideoTitle());
            viewHolder.tv_date.setText(item.getVideoDate());
            // The try covers only opening the dialog; the delete itself runs later, in the dialog
            // callback.
            viewHolder.iv_trash.setOnClickListener(view -> {
                try{
                    showTrashDialog(holder.getAbsoluteAdapterPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // Cycles the play icon tint through seven colors by position; the loop amounts to
            // position % 7 + 1. Example: position 6 gives 7; position 7 runs seven increments from
            // 1, reaching 8, which resets to 1; position 9 gives 3.
            int int_background = 1;
            for (int i = 1; i < position + 1; i++) {
                if(++int_background > 7){
                    int_background = 1;
                }
            }
            switch (int_background){
                case 2:
                    viewHolder.iv_play.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_setting_2)));
                    break;
                case 3:
                    viewHolder.iv_play.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_setting_3)));
                    break;
                case 4:
                    viewHolder.iv_play.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_setting_4)));
                    break;
                case 5:
                    viewHolder.iv_play.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_setting_5)));
                    break;
                case 6:
                    viewHolder.iv_play.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_setting_6)));
                    break;
                case 7:
                    viewHolder.iv_play.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_setting_7)));
                    break;
                default:
                    viewHolder.iv_play.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_setting_1)));
                    break;
            }

            // The tapped id is looked up in fullArrayList, so a filtered list reports full-list
            // indexes. Example: if the filter shows only the entry at full index 4, tapping it
            // reports 4, not 0.
            viewHolder.rl_list.setOnClickListener(view -> listener.onClick(
                    getPosition(arrayList.get(viewHolder.getAdapterPosition()).getId())
            ));
        }
    }

    /**
     * adapterPosition is taken when the trash icon is tapped and used once the delete is
     * confirmed; it indexes arrayList, the list on screen.
     */
    private void showTrashDialog(int adapterPosition) {
        DialogUtil.TrashDialog((Activity) context, new DialogUtil.DeleteListener() {
            @Override
            public void onDelete() {
                try {
                    ItemData item = arrayList.get(adapterPosition);
                    // The database row goes first, so if this delete throws, neither list has
                    // changed yet.
                    dbHelper.deleteRecent(item.getId());
                    // When no filter is active, arrayList and fullArrayList are the same
                    // object, so this also shrinks the full list; while filtered, the full list
                    // drops the item too.
                    arrayList.remove(adapterPosition);
                    fullArrayList.remove(item);
                    notifyItemRemoved(adapterPosition);
                    Toast.makeText(context, context.getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Failures are rethrown unchecked from the dialog callback rather than
                    // printed.
                    throw new RuntimeException(e);
                }
            }
            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions are never negative, so an item row's view type can never equal VIEW_PROG.
        if (arrayList.get(position) != null) {
            return position;
        }
        return VIEW_PROG;
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so an item's id changes when rows before it are removed.
        return position;
    }

    public interface RecyclerItemClickListener {
        void onClick(int position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title, tv_date;
        private final ImageView iv_play, iv_trash;
        private final RelativeLayout rl_list, rl_native_ad;
        MyViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_list_title);
            tv_date = itemView.findViewById(R.id.tv_list_date);
            iv_trash = itemView.findViewById(R.id.iv_trash);
            rl_list = itemView.findViewById(R.id.rl_list);
            iv_play = itemView.findViewById(R.id.iv_play);
            rl_native_ad = itemView.findViewById(R.id.rl_native_ad);
        }
    }

    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private static ProgressBar progressBar;
        private ProgressViewHolder(@NonNull View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    public Filter getFilter() {
        // Built on first use and then reused, so one NameFilter serves every call.
        if (filter == null) {
            filter = new NameFilter();
        }
        return filter;
    }

    @SuppressLint("NotifyDataSetChanged")
    private class NameFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching ignores case, because both the query and each title are lower-cased.
            // Android runs this method on a worker thread and publishResults on the main thread.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // A non-empty query builds a new list of the entries whose titles contain it, in
            // full-list order; for example, "ab" keeps "Cabin" and drops "Boat". An empty query
            // returns fullArrayList itself, so arrayList becomes the same object again.
            if (!filterString.isEmpty()) {
                final List<ItemData> list = fullArrayList;
                int count = list.size();
                ArrayList<ItemData> nlist = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    if (list.get(i).getVideoTitle().toLowerCase().contains(filterString)) {
                        nlist.add(list.get(i));
                    }
                }
                results.count = nlist.size();
                results.values = nlist;
            } else {
                synchronized (this) {
                    results.values = fullArrayList;
                    results.count = fullArrayList.size();
                }
            }
            return results;
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the result and redraws every row instead of reporting single changes.
            arrayList = (ArrayList<ItemData>) results.values;
            notifyDataSetChanged();
        }
    }

    public void setNativeAds(boolean isAdLoaded) {
        this.isAdLoaded = isAdLoaded;
    }

    private int getPosition(String video_id) {
        // Returns the first index in fullArrayList whose id equals video_id, or 0 when none
        // matches, the same value a match on the first entry gives.
        int pos = 0;
        for (int i = 0; i < fullArrayList.size(); i++) {
            if (video_id.equals(fullArrayList.get(i).getId())) {
                pos = i;
                break;
            }
        }
        return pos;
    }
}
