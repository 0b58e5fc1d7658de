/*
 * Shows saved web bookmarks from the local database in a two-column grid. It offers search,
 * refresh and settings actions, and a search bar that opens the in-app browser on a fixed search
 * page. getData starts LoadRecently: onPreExecute clears the list and shows the spinner,
 * doInBackground loads rows through DBHelper.loadDataWeb, and onPostExecute builds a WebAdapter
 * and calls setEmpty. Tapping a row opens WebBrowserActivity with that row's URL and title.
 * onResume reloads once whenever the static Callback.is_web_Add flag is set, then clears the flag.
 */
package lantevik.video.player.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lantevik.video.player.R;
import lantevik.video.player.activity.SettingActivity;
import lantevik.video.player.activity.WebBrowserActivity;
import lantevik.video.player.adapter.WebAdapter;
import lantevik.video.player.callback.Callback;
import lantevik.video.player.item.ItemWeb;
import lantevik.video.player.utils.helper.DBHelper;

public class FragmentHomeWeb extends Fragment {

    private RecyclerView rv;
    /**
     * Backing list for the grid. Adapter positions index into it, and only LoadRecently's
     * main-thread callbacks change it.
     */
    private ArrayList<ItemWeb> arrayList;
    private WebAdapter adapter;
    private DBHelper dbHelper;
    private String error_msg;
    private ProgressBar pb;
    private FrameLayout frameLayout;
    private SearchView searchView;

    public FragmentHomeWeb() {
    }

    public static FragmentHomeWeb newInstance() {
        return new FragmentHomeWeb();
    }

    /**
     * Filters the grid as the text changes, but only once an adapter exists after a non-empty
     * load. Submit returns false to keep the SearchView's default handling.
     */
    SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            if (adapter != null) {
                if (!searchView.isIconified()) {
                    adapter.getFilter().filter(s);
                    adapter.notifyDataSetChanged();
                }
            }
            return true;
        }
    };

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_web, container, false);

        dbHelper = new DBHelper(requireActivity());
        arrayList = new ArrayList<>();

        frameLayout = rootView.findViewById(R.id.fl_empty);
        pb = rootView.findViewById(R.id.pb);

        rv = rootView.findViewById(R.id.rv);
        // The span count of 2 is given to the constructor and then set again to the same value.
        GridLayoutManager glm = new GridLayoutManager(getActivity(), 2);
        glm.setSpanCount(2);
        rv.setLayoutManager(glm);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setHasFixedSize(true);
        // execute runs onPreExecute right away, and that touches frameLayout, rv and pb, so all
        // three must be bound above this call.
        getData();

        RelativeLayout rl_search_main = rootView.findViewById(R.id.rl_search_main);
        // Tapping the search bar opens the in-app browser on a fixed search page. page_title
        // supplies the title.
        rl_search_main.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
            intent.putExtra("web_url", "https://www.baidu.com/");
            intent.putExtra("page_title", "Baidu");
            ActivityCompat.startActivity(requireContext(), intent, null);
        });
        setHasOptionsMenu(true);

        return rootView;
    }

    private void getData() {
        if (getActivity() != null) {
            // execute calls onPreExecute on this thread, so an exception thrown there ends up in
            // this catch and is only printed.
            try {
                new LoadRecently().execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the grid when rows exist; otherwise it shows a freshly built empty panel holding
     * error_msg. The spinner is hidden in both cases.
     */
    private void setEmpty() {
        if (!arrayList.isEmpty()) {
            rv.setVisibility(View.VISIBLE);
            pb.setVisibility(View.INVISIBLE);
            frameLayout.setVisibility(View.GONE);
        } else {
            pb.setVisibility(View.INVISIBLE);
            rv.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            frameLayout.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) requireContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View emptyView = inflater.inflate(R.layout.row_empty, null);

            TextView tv_empty_msg = emptyView.findViewById(R.id.tv_empty_msg);
            tv_empty_msg.setText(error_msg);

            LinearLayout ll_empty_try = emptyView.findViewById(R.id.ll_empty_try);
            // Retry shows a small spinner for 500 ms, then restores the icon and reloads.
            ll_empty_try.setOnClickListener(v -> {
                emptyView.findViewById(R.id.iv_empty).setVisibility(View.GONE);
                emptyView.findViewById(R.id.pb_empty).setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> {
                    emptyView.findViewById(R.id.iv_empty).setVisibility(View.VISIBLE);
                    emptyView.findViewById(R.id.pb_empty).setVisibility(View.GONE);
                    getData();
                }, 500);
            });
            frameLayout.addView(emptyView);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The menu resource is shared. Clearing first avoids duplicate items, and the add and
        // playlist actions are hidden for this screen.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        MenuItem add = menu.findItem(R.id.action_add);
        add.setVisible(false);
        MenuItem playList = menu.findItem(R.id.action_play_list);
        playList.setVisible(false);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        if (searchView != null){
            searchView.setOnQueryTextListener(queryTextListener);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Add is consumed with no action, since the item is hidden in this menu.
        if (item.getItemId() == R.id.action_add) {
            return true;
        } else if (item.getItemId() == R.id.action_refresh) {
            getData();
            return true;
        } else if (item.getItemId() == R.id.action_setting) {
            startActivity(new Intent(requireContext(), SettingActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("StaticFieldLeak")
    private class LoadRecently extends AsyncTask<String, String, String> {

        // Filled off the main thread; the shown list takes it over in onPostExecute.
        private final ArrayList<ItemWeb> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // Clears and notifies on the main thread before the background load, so no stale rows
            // stay bound.
            if (!arrayList.isEmpty()) {
                arrayList.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            frameLayout.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Loads into this task's own list. On an exception it stays empty and the "no
                // data" message appears.
                loaded.addAll(dbHelper.loadDataWeb(null));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The detached check guards requireActivity and getString, which throw once the
            // fragment has no activity.
            if (getActivity() != null) {
                arrayList.clear();
                arrayList.addAll(loaded);
                if (!arrayList.isEmpty()) {

                    adapter = new WebAdapter(requireActivity(), arrayList, new WebAdapter.RecyclerItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            // The URL and title come from arrayList at the clicked adapter
                            // position.
                            Intent intent = new Intent(requireActivity(), WebBrowserActivity.class);
                            intent.putExtra("web_url", arrayList.get(position).getUrl());
                            intent.putExtra("page_title", arrayList.get(position).getTitle());
                            ActivityCompat.startActivity(requireActivity(), intent, null);
                        }
                    });
                    rv.setAdapter(adapter);
                    setEmpty();
                } else {
                    error_msg = getString(R.string.err_no_data_found);
                    setEmpty();
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Callback.is_web_Add is a shared static flag. Resetting it before reloading makes each
        // set of the flag cause exactly one reload.
        if (Boolean.TRUE.equals(Callback.is_web_Add)) {
            Callback.is_web_Add = false;
            getData();
        }
        super.onResume();
    }
}
