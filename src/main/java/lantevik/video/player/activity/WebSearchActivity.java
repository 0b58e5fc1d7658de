package lantevik.video.player.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.nemosofts.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import lantevik.video.player.R;
import lantevik.video.player.adapter.RecentSearchAdapter;
import lantevik.video.player.item.ItemRecentSearch;
import lantevik.video.player.utils.helper.DBHelper;
import lantevik.video.player.utils.helper.Helper;

public class WebSearchActivity extends AppCompatActivity {

    private RecyclerView rv;
    private DBHelper dbHelper;
    private ArrayList<ItemRecentSearch> arrayList;
    private RecentSearchAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dbHelper = new DBHelper(this);

        findViewById(R.id.iv_backspace).setOnClickListener(view -> onBackPressed());

        Intent intent = getIntent();
        String recent_url = intent.getStringExtra("web_url");

        EditText editText = findViewById(R.id.edt_search);
        ImageView iv_close = findViewById(R.id.iv_edt_close);

        // The clear icon is shown only when the prefilled address is non-empty, matching the rule
        // the text watcher applies while typing.
        if (recent_url.isEmpty()){
            if (iv_close.getVisibility() == View.VISIBLE) {
                iv_close.setVisibility(View.INVISIBLE);
            }
        }else {
            if (iv_close.getVisibility() == View.INVISIBLE) {
                iv_close.setVisibility(View.VISIBLE);
            }
        }
        editText.setText(recent_url);

        // Handles only the keyboard's search action and returns true for every action. The
        // keyboard is hidden first, and that step requires some view to hold focus.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (!editText.getText().toString().isEmpty()){
                    String search_url = editText.getText().toString();
                    if (!(search_url.contains("http://") || search_url.contains("https://"))) {
                        search_url = "https://www.google.com/search?q=" + Uri.encode(search_url);
                    }
                    // If saving fails, the error is thrown as an unchecked exception and no URL is
                    // returned.
                    try {
                        dbHelper.addToRecentSearch(search_url);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    Intent result = new Intent();
                    result.putExtra("search_url", search_url);
                    setResult(RESULT_OK, result);
                    finish();
                }else {
                    onBackPressed();
                }
            }
            return true;
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon is shown only while the field holds text. The visibility checks avoid
                // setting a state that is already in place.
                if (s.length() == 0) {
                    if (iv_close.getVisibility() == View.VISIBLE) {
                        iv_close.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (iv_close.getVisibility() == View.INVISIBLE) {
                        iv_close.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        iv_close.setOnClickListener(view -> editText.setText(""));
        // The search icon repeats the keyboard action's steps: wrap plain text, save it, return
        // it, or go back when the field is empty.
        findViewById(R.id.iv_search_icon).setOnClickListener(view -> {
            if (!editText.getText().toString().isEmpty()){
                String search_url = editText.getText().toString();
                if (!(search_url.contains("http://") || search_url.contains("https://"))) {
                    search_url = "https://www.google.com/search?q=" + Uri.encode(search_url);
                }
                try {
                    dbHelper.addToRecentSearch(search_url);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                Intent result = new Intent();
                result.putExtra("search_url", search_url);
                setResult(RESULT_OK, result);
                finish();
            }else {
                onBackPressed();
            }
        });
        editText.requestFocus();

        arrayList = new ArrayList<>();

        rv = findViewById(R.id.rv);
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(llm);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setHasFixedSize(true);

        getData();

        // After deleting, the list reloads, so it empties and stays hidden.
        findViewById(R.id.tv_clear_recent).setOnClickListener(view -> {
            try {
                dbHelper.deleteRecentSearch();
                getData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        LinearLayout ll_ad_view = findViewById(R.id.ll_adView);
        new Helper(this).showBannerAd(ll_ad_view, "search_page");
    }

    /**
     * A new task is created on each call, since an AsyncTask instance can execute only once.
     */
    private void getData() {
        try {
            new LoadRecently().execute();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * onPreExecute empties and hides the list on the main thread, and doInBackground loads the
     * entries off that thread into the task's own list. onPostExecute refills the shown list and
     * shows it only when it is non-empty, so after clearing the history it stays hidden.
     */
    private class LoadRecently extends AsyncTask<String, String, String> {
        private final ArrayList<ItemRecentSearch> loaded = new ArrayList<>();
        @Override
        protected void onPreExecute() {
            if (!arrayList.isEmpty()) {
                arrayList.clear();
            }
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }
            rv.setVisibility(View.GONE);
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... strings) {
            try {
                loaded.addAll(dbHelper.loadRecentSearch(null));
            } catch (Exception e) {
                // A failed load leaves the task's list empty, so the recent list stays hidden.
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(String s) {
            arrayList.clear();
            arrayList.addAll(loaded);
            if (!arrayList.isEmpty()) {
                // A new adapter is built on each load. A tap returns the URL at that position
                // without writing to the database.
                adapter = new RecentSearchAdapter(WebSearchActivity.this, arrayList, (search, pos) -> {
                    Intent result = new Intent();
                    result.putExtra("search_url", arrayList.get(pos).getUrl());
                    setResult(RESULT_OK, result);
                    finish();
                });
                rv.setAdapter(adapter);
                rv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_web_search;
    }
}
