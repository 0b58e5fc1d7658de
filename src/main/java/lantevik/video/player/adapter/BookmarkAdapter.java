/*
 * Binds a list of saved web pages to rows that show a title, an address and a favicon, and reports
 * row taps to the listener given to the constructor. The adapter keeps the caller's list reference
 * and only reads it, so any change to that list must be followed by a notify call from its owner.
 */
package lantevik.video.player.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import lantevik.video.player.R;
import lantevik.video.player.item.ItemWeb;

public class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ItemWeb> arrayList;
    private final RecyclerItemClickListener listener;

    public BookmarkAdapter(List<ItemWeb> arrayList, RecyclerItemClickListener listener) {
        this.arrayList = arrayList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;

            viewHolder.tv_title.setText(arrayList.get(holder.getAdapterPosition()).getTitle());
            viewHolder.tv_url.setText(arrayList.get(holder.getAdapterPosition()).getUrl());
            // Picasso loads the favicon asynchronously and shows the placeholder until it arrives;
            // if starting the load throws, the stack trace is printed and the click listener below
            // is still set.
            try{
                Picasso.get().
                    load(arrayList.get(holder.getAbsoluteAdapterPosition()).getFavicon())
                    .placeholder(R.drawable.ic_domain_web)
                    .into(viewHolder.iv_favicon);
            }catch (Exception e){
                e.printStackTrace();
            }
            // The position is read when the row is tapped, not at bind time, so the listener gets
            // the item at the row's current place.
            viewHolder.rl_list_bookmark.setOnClickListener(view -> listener.onClickListener(
                    arrayList.get(holder.getAbsoluteAdapterPosition()), holder.getAbsoluteAdapterPosition())
            );
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface RecyclerItemClickListener {
        void onClickListener(ItemWeb item, int position);
    }

    /**
     * Looks up the row's views once per holder so that binding does not search for them again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title, tv_url;
        private final ImageView iv_favicon;
        private final RelativeLayout rl_list_bookmark;
        MyViewHolder(View itemView) {
            super(itemView);
            rl_list_bookmark= itemView.findViewById(R.id.rl_list_bookmark);
            iv_favicon = itemView.findViewById(R.id.iv_bookmark);
            tv_title = itemView.findViewById(R.id.tv_bookmark_title);
            tv_url = itemView.findViewById(R.id.tv_bookmark_url);
        }
    }
}
