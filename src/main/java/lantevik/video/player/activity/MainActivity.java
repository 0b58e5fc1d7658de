package lantevik.video.player.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import lantevik.video.player.R;
import lantevik.video.player.dialog.DialogUtil;
import lantevik.video.player.fragment.FragmentHome;
import lantevik.video.player.fragment.FragmentHomeWeb;

/**
 * Main screen: the saved videos (FragmentHome) and the web bookmarks (FragmentHomeWeb), switched
 * by the bottom navigation. Their option menus live in the toolbar; back asks before leaving.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        BottomNavigationView bottomNav = findViewById(R.id.bottom_nav);
        bottomNav.setOnItemSelectedListener(item -> {
            showFragment(item.getItemId() == R.id.nav_web ? FragmentHomeWeb.newInstance() : FragmentHome.newInstance());
            return true;
        });
        if (savedInstanceState == null) {
            showFragment(FragmentHome.newInstance());
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        DialogUtil.ExitDialog(this);
    }
}
