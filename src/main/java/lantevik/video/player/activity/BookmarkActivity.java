package lantevik.video.player.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lantevik.video.player.R;
import lantevik.video.player.adapter.BookmarkAdapter;
import lantevik.video.player.utils.helper.DBHelper;

/**
 * Lists the saved web pages; the tapped one goes back to the browser as "bookmark_url" and
 * "bookmark_title" with RESULT_OK.
 */
public class BookmarkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());

        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        DBHelper dbHelper = new DBHelper(this);
        rv.setAdapter(new BookmarkAdapter(dbHelper.loadDataWeb(null), (item, position) -> {
            Intent intent = new Intent();
            intent.putExtra("bookmark_url", item.getUrl());
            intent.putExtra("bookmark_title", item.getTitle());
            setResult(RESULT_OK, intent);
            finish();
        }));
        dbHelper.close();
    }
}
