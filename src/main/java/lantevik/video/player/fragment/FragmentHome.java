/*
 * Shows the recently saved video entries from the local database in a vertical list, with a live
 * search filter, add, refresh and settings actions, and a banner ad above it. onCreateView binds
 * the views, starts the banner load and calls getData, which runs a LoadRecently task. That task's
 * onPreExecute clears the list and shows the spinner, doInBackground reads rows through DBHelper,
 * and onPostExecute copies them into arrayList, builds a fresh RecentAdapter and calls setEmpty to
 * choose between the list and the empty panel. arrayList is shared by the adapter, the click
 * routing and the player intent builder, so every position indexes into it. onDestroyView releases
 * the ad objects.
 */
package lantevik.video.player.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lantevik.video.player.R;
import lantevik.video.player.activity.EmbeddedYoutubePlayerActivity;
import lantevik.video.player.activity.PlayerMovieActivity;
import lantevik.video.player.activity.SettingActivity;
import lantevik.video.player.activity.WebViewPlayerActivity;
import lantevik.video.player.ad.AdFullScreenListener;
import lantevik.video.player.ad.AdManage;
import lantevik.video.player.adapter.RecentAdapter;
import lantevik.video.player.dialog.AddDataDialog;
import lantevik.video.player.dialog.AddPlaylistDialog;
import lantevik.video.player.item.ItemData;
import lantevik.video.player.utils.helper.DBHelper;
import lantevik.video.player.utils.helper.Helper;
import lantevik.video.player.utils.recycler.EndlessRecyclerViewScrollListener;

public class FragmentHome extends Fragment {

    /**
     * Backing list that the adapter is given directly. Row positions index into it, and it is
     * changed only in LoadRecently's main-thread callbacks.
     */
    private ArrayList<ItemData> arrayList;
    private RecentAdapter adapter;
    private DBHelper dbHelper;
    private Helper helper;
    private ProgressBar pb;
    private FrameLayout frameLayout;
    /**
     * Text for the empty panel. It is set to the no-data string just before setEmpty runs on an
     * empty result.
     */
    private String error_msg;
    private RecyclerView rvRecent;
    private SearchView searchView;

    // ad
    private FrameLayout mBannerContainer;
    /**
     * Banner currently held. A newly loaded banner destroys the previous one before replacing it,
     * and onDestroyView destroys the last one.
     */
    private TTNativeExpressAd mTTAd;
    private ImageView closeAdBtn;
    /**
     * Milliseconds when the banner render was requested. The render callbacks log the elapsed time
     * from this value.
     */
    private long startTime = 0;

    public FragmentHome() {
    }

    public static FragmentHome newInstance() {
        return new FragmentHome();
    }

    /**
     * Filters the adapter as the text changes. onQueryTextSubmit returns false, so a submit gets
     * the SearchView's default handling. Typing before the first non-empty load does nothing,
     * because adapter is still null.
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
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        // The callback picks a player from the item at position. Entries typed "webview" go to the
        // web view player, URLs containing youtu.be or youtube.com go to the embedded YouTube
        // player, and everything else goes to the movie player with the full item details. Type is
        // checked first, so a "webview" entry with a YouTube URL still opens in the web view.
        helper = new Helper(requireActivity(), (position, string) -> {
                    if (arrayList.get(position).getVideoType().equals("webview")){
                        Intent intent = new Intent(getActivity(), WebViewPlayerActivity.class);
                        intent.putExtra("streamUrl", arrayList.get(position).getVideoURL());
                        startActivity(intent);
                    } else if (arrayList.get(position).getVideoURL().contains("youtu.be") || arrayList.get(position).getVideoURL().contains("youtube.com")){
                        Intent intent = new Intent(getActivity(), EmbeddedYoutubePlayerActivity.class);
                        intent.putExtra("streamUrl", arrayList.get(position).getVideoURL());
                        startActivity(intent);
                    } else {
                        startActivity(getMoviePlayerIntent(position));
                    }
        });

        dbHelper = new DBHelper(getActivity());
        arrayList = new ArrayList<>();

        frameLayout = rootView.findViewById(R.id.fl_empty);
        pb = rootView.findViewById(R.id.pb);

        rvRecent = rootView.findViewById(R.id.rv);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvRecent.setLayoutManager(llm);
        rvRecent.setItemAnimator(new DefaultItemAnimator());
        rvRecent.setHasFixedSize(true);
        rvRecent.setNestedScrollingEnabled(false);

        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(llm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

            }
        };
        rvRecent.addOnScrollListener(scrollListener);

        // Ad setup also installs the full-screen ad listener that the add action relies on.
        setAdBanner(rootView);
        // execute runs onPreExecute immediately on this thread, and that touches frameLayout,
        // rvRecent and pb, so they must be bound before this call.
        getData();

        // Without this, onCreateOptionsMenu is not called, and the search and add actions never
        // appear.
        setHasOptionsMenu(true);

        return rootView;
    }

    /**
     * Returns the hour of day from 0 to 23 in the default time zone; for example, 2:30 pm gives
     * 14.
     */
    private int getCurHour(){
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY); // Gets the current hour in 24-hour format
        System.out.println("Current Hour: " + hour);
        return hour;
    }

    // 设置横向广告媒体
    private void  setAdBanner(View rootView) {
        mBannerContainer = rootView.findViewById(R.id.banner_container);

        closeAdBtn = rootView.findViewById(R.id.btn_close);
        // Closing hides the banner and its button for 50000 ms (50 seconds) and then shows both
        // again. The ad view stays in the container, so the same banner comes back.
        closeAdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBannerContainer.setVisibility(View.INVISIBLE);
                closeAdBtn.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBannerContainer.setVisibility(View.VISIBLE);
                        closeAdBtn.setVisibility(View.VISIBLE);
                    }
                }, 50000);
            }
        });
        loadBannerAd();
        setChaPingAdListener();
    }

    // Builds the intent that opens the movie player for the given item
    private Intent getMoviePlayerIntent(int i) {
        // Every extra is read from arrayList at index i, so i must be a valid position in the
        // current list.
        Intent intent = new Intent(getActivity(), PlayerMovieActivity.class);
        intent.putExtra("id", arrayList.get(i).getId());
        intent.putExtra("video_title", arrayList.get(i).getVideoTitle());
        intent.putExtra("video_url", arrayList.get(i).getVideoURL());
        intent.putExtra("video_agent", arrayList.get(i).getUserAgent());
        intent.putExtra("video_type", arrayList.get(i).getVideoType());
        return intent;
    }

    /**
     * Runs only while the fragment is attached. Each call starts a new task that reloads the whole
     * list from scratch.
     */
    private void getData() {
        if (getActivity() != null) {
            new LoadRecently().execute();
        }
    }

    /**
     * Chooses between two states. If arrayList has rows, the list is shown; otherwise the empty
     * panel with error_msg is shown. The spinner is hidden either way. The empty view is rebuilt
     * on each call, and removeAllViews keeps only one copy in the frame.
     */
    private void setEmpty() {
        if (!arrayList.isEmpty()) {

            rvRecent.setVisibility(View.VISIBLE);
            pb.setVisibility(View.INVISIBLE);
            frameLayout.setVisibility(View.GONE);

        } else {
            pb.setVisibility(View.INVISIBLE);
            rvRecent.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            frameLayout.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) requireActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View emptyView = inflater.inflate(R.layout.row_empty, null);

            TextView tv_empty_msg = emptyView.findViewById(R.id.tv_empty_msg);
            tv_empty_msg.setText(error_msg);

            LinearLayout ll_empty_try = emptyView.findViewById(R.id.ll_empty_try);
            // Try-again swaps the icon for a small spinner for 500 ms, then restores the icon and
            // calls getData, which shows the main spinner again.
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
        // Clearing first keeps items from an earlier inflate or another menu contributor from
        // appearing twice.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        MenuItem playList = menu.findItem(R.id.action_play_list);
        playList.setVisible(false);

        MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        // The listener is attached only when an action view exists. Otherwise searchView stays
        // null, and no filtering happens.
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        if (searchView != null){
            searchView.setOnQueryTextListener(queryTextListener);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // When judgeShowAd returns true, the add dialog opens directly. When it returns false, no
        // dialog opens here; the listener from setChaPingAdListener opens the dialog when the
        // full-screen ad reports an error or success.
        if (item.getItemId() == R.id.action_add) {
            if (AdManage.getInstance().judgeShowAd(requireActivity())) {
                AddDataDialog addDialog = new AddDataDialog(requireActivity(), this::getData);
                addDialog.showDialog();
            }
            return true;
        } else if (item.getItemId() == R.id.action_refresh) {
            getData();
            return true;
        } else if (item.getItemId() == R.id.action_play_list) {
            new AddPlaylistDialog(requireActivity(), this::getData);
            return true;
        } else if (item.getItemId() == R.id.action_setting) {
            startActivity(new Intent(requireContext(), SettingActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // 设置全屏插屏广告事件回调
    private void setChaPingAdListener() {
        // Either outcome of the full-screen ad opens the add dialog, and its onAddData reloads the
        // list. Adding therefore works whether the ad shows or fails.
        AdManage.getInstance().setAdListener(new AdFullScreenListener() {
            @Override
            public void error(Object data) {
                Log.d("CSJ_AD_TAG", "Callback -->setAdErrorListener:");
                AddDataDialog addDialog = new AddDataDialog(requireActivity(), new AddDataDialog.AddDialogListener() {
                    @Override
                    public void onAddData() {
                        getData();
                    }
                });
                addDialog.showDialog();
            }
            @Override
            public void success(Object data) {
                AddDataDialog addDialog = new AddDataDialog(requireActivity(), new AddDataDialog.AddDialogListener() {
                    @Override
                    public void onAddData() {
                        getData();
                    }
                });
                addDialog.showDialog();
            }
        });
    }

    // 加载横幅广告
    private void loadBannerAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID") // 代码位 ID
                .setAdCount(1) // 广告数量
                .setExpressViewAcceptedSize(320, 50) // 接受的宽度和高度
                .build();
        TTAdSdk.getAdManager().createAdNative(requireContext()).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // 处理横幅加载失败
                Log.d("CSJ_AD_TAG", "BannerAd load error : " + code + ", " + message);
                // Emptying the container on failure leaves no earlier banner on screen.
                mBannerContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                //横幅加载成功
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Destroying the old banner first means repeated loads keep only one live ad.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                // The banner is set to rotate every 30 * 1000 = 30000 ms, that is, 30 seconds.
                mTTAd.setSlideIntervalTime(30 * 1000);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // 当用户在广告上按下时，调用
                        Log.d("CSJ_AD_TAG", "BannerAd 广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // 当广告在用户上显示时调用
                        Log.d("CSJ_AD_TAG", "BannerAd 广告展示 : ");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.e("CSJ_AD_TAG", "BannerAd render suc:" + (System.currentTimeMillis() - startTime));
                        // 渲染成功
                        mBannerContainer.removeAllViews();
                        mBannerContainer.addView(view);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e("CSJ_AD_TAG", "BannerAd render fail:" + (System.currentTimeMillis() - startTime));
                    }
                });
                // startTime is taken just before render, so the logged durations cover rendering
                // only.
                startTime = System.currentTimeMillis();
                Log.d("CSJ_AD_TAG", "BannerAd load success!");
                if(mTTAd != null){
                    mTTAd.render();
                }else {
                    Log.e("CSJ_AD_TAG", "BannerAd 请先加载广告..");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both ads are released together with the view, because the container and close button
        // they rely on are gone from here on.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        AdManage.getInstance().destroyFullScreenAd();
    }

    /**
     * Reads from DBHelper off the main thread, and touches views only in onPreExecute and
     * onPostExecute, which run on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadRecently extends AsyncTask<String, String, String> {

        // Filled off the main thread; the shown list takes it over in onPostExecute.
        private final ArrayList<ItemData> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // The list is cleared and the adapter notified on the main thread, before the
            // background load, so no stale rows stay bound.
            if (!arrayList.isEmpty()) {
                arrayList.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            frameLayout.setVisibility(View.GONE);
            rvRecent.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Loads into this task's own list. An exception leaves it empty, which leads to
                // the "no data" state.
                loaded.addAll(dbHelper.loadDataRecent(null));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // A detached fragment skips all view work, because requireActivity and getString would
            // throw with no activity.
            if (getActivity() != null) {
                arrayList.clear();
                arrayList.addAll(loaded);
                if (!arrayList.isEmpty()) {

                    // A new adapter is built on every load. A row click opens the player for
                    // its video type.
                    adapter = new RecentAdapter(requireActivity(), arrayList, new RecentAdapter.RecyclerItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            helper.clickItem(position, arrayList.get(position).getVideoType());
                        }
                    });
                    rvRecent.setAdapter(adapter);
                    setEmpty();
                } else {
                    error_msg = getString(R.string.err_no_data_found);
                    setEmpty();
                }
            }
        }
    }
}
