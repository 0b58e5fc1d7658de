/*
 * Displays saved web entries as fixed-size square tiles, each with a title and a favicon loaded
 * through Picasso, and lets the user open, delete or filter them. Tapping a tile sends the entry's
 * index in the full list to the RecyclerItemClickListener. The trash icon or a long press opens a
 * confirmation dialog, and confirming deletes the entry from the database and from both lists.
 * getFilter supplies a title filter that swaps arrayList for a matching subset and redraws the
 * list. arrayList and fullArrayList start as the same list object, so until a non-empty filter
 * runs, a change to one shows in the other.
 */
package lantevik.video.player.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import lantevik.video.player.R;
import lantevik.video.player.dialog.DialogUtil;
import lantevik.video.player.item.ItemWeb;
import lantevik.video.player.utils.ApplicationUtil;
import lantevik.video.player.utils.helper.DBHelper;

/**
 * Shows saved web entries as square tiles and filters them by title. arrayList is the list
 * currently displayed; fullArrayList holds the full list that the filter searches.
 */
public class WebAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private NameFilter filter;
    private final DBHelper dbHelper;
    private final List<ItemWeb> fullArrayList;
    private List<ItemWeb> arrayList;
    private final RecyclerItemClickListener listener;
    int columnWidth;

    public WebAdapter(Context context, List<ItemWeb> arrayList, RecyclerItemClickListener listener) {
        this.arrayList = arrayList;
        // Both fields hold the caller's list itself, not a copy, so deletions made here also
        // change the list the caller passed in.
        this.fullArrayList = arrayList;
        this.listener = listener;
        this.context = context;
        this.dbHelper = new DBHelper(context);
        // Computed once here and used as both width and height of every tile in onBindViewHolder.
        this.columnWidth = ApplicationUtil.getColumnWidth(2, 5, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_web, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(columnWidth, columnWidth);
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            myViewHolder.rl_web.setLayoutParams(params);

            // Reads the item through the holder's adapter position rather than the position
            // argument; either way it indexes arrayList, the list currently shown.
            myViewHolder.tv_title.setText(arrayList.get(holder.getAbsoluteAdapterPosition()).getTitle());

            try {
                // Picasso loads asynchronously and shows the domain icon until the favicon
                // arrives; the catch only covers exceptions thrown while setting up the request.
                Picasso.get().load(arrayList.get(holder.getAbsoluteAdapterPosition()).getFavicon())
                        .placeholder(R.drawable.ic_domain_web)
                        .into(myViewHolder.iv_favicon);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The click's position is looked up at click time through the item id, so it reflects
            // removals made after this bind. Trash and long press pass the row shown.
            myViewHolder.rl_web.setOnClickListener(view -> listener.onClick(getPosition(arrayList.get(holder.getAbsoluteAdapterPosition()).getId())));

            // The row is read when the icon is tapped, not at bind time, so it follows the tile
            // after earlier removals have shifted it.
            myViewHolder.iv_web_trash.setOnClickListener(view -> showTrashDialog(holder.getAbsoluteAdapterPosition()));

            // Returning true consumes the long press, so the tile does not also open when the
            // finger lifts.
            myViewHolder.rl_web.setOnLongClickListener(view -> {
                showTrashDialog(holder.getAbsoluteAdapterPosition());
                return true;
            });
        }
    }

    /**
     * adapterPosition is fixed when the dialog opens and is used unchanged on confirm as an index
     * into arrayList. The database row goes first, then the in-memory lists, and notifyItemRemoved
     * updates only that row instead of rebinding everything.
     */
    private void showTrashDialog(int adapterPosition) {
        DialogUtil.TrashDialog((Activity) context, new DialogUtil.DeleteListener() {
            @Override
            public void onDelete() {
                try {
                    ItemWeb item = arrayList.get(adapterPosition);
                    dbHelper.deleteWeb(item.getId());
                    arrayList.remove(adapterPosition);
                    // While filtered, the full list drops the item too.
                    fullArrayList.remove(item);
                    notifyItemRemoved(adapterPosition);
                    Toast.makeText(context, context.getString(R.string.delete_success),
                            Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Any exception from the delete or the list updates is rethrown unchecked
                    // rather than logged, so it propagates out of the dialog callback.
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

    /**
     * position indexes the full list given to the constructor, not the filtered list on screen, so
     * the caller can look the item up in its own list even while a filter is active.
     */
    public interface RecyclerItemClickListener {
        void onClick(int position);
    }

    /**
     * Returns the index of the item with this id in the full list (fullArrayList), or 0 when
     * nothing matches. id must not be null.
     */
    private int getPosition(String id) {
        int pos = 0;
        for (int i = 0; i < fullArrayList.size(); i++) {
            if (id.equals(fullArrayList.get(i).getId())) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_favicon;
        private final TextView tv_title;
        private final ImageView iv_web_trash;
        private final RelativeLayout rl_web;

        MyViewHolder(View itemView) {
            super(itemView);

            iv_favicon = itemView.findViewById(R.id.iv_web_favicon);
            tv_title = itemView.findViewById(R.id.tv_web_name);
            rl_web = itemView.findViewById(R.id.rl_web);
            iv_web_trash = itemView.findViewById(R.id.iv_web_trash);
        }
    }

    public Filter getFilter() {
        if(filter == null){
            filter = new NameFilter();
        }
        return filter;
    }

    @SuppressLint("DefaultLocale")
    private class NameFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on the Filter's worker thread, not the UI thread. The query is lowercased with
            // the default locale and matched as a substring of each lowercased title, so "tube"
            // matches "Video Tube" (lowercased to "video tube").
            String newConstraint = constraint.toString().toLowerCase();

            FilterResults newFilterResults = new FilterResults();
            if (!newConstraint.isEmpty()) {
                ArrayList<ItemWeb> list_search = new ArrayList<>();

                for (int i = 0, l = fullArrayList.size(); i < l; i++) {
                    String nameKey = fullArrayList.get(i).getTitle();
                    if (nameKey.toLowerCase().contains(newConstraint))
                        list_search.add(fullArrayList.get(i));
                }
                newFilterResults.count = list_search.size();
                newFilterResults.values = list_search;
            } else {
                // An empty query returns fullArrayList itself, so clearing the search makes
                // arrayList and fullArrayList the same object again.
                synchronized (this) {
                    newFilterResults.values = fullArrayList;
                    newFilterResults.count = fullArrayList.size();
                }
            }
            return newFilterResults;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; the whole list reference is swapped, so every row is redrawn
            // rather than individual ones.
            arrayList = (ArrayList<ItemWeb>) results.values;
            notifyDataSetChanged();
        }
    }
}
