/*
 * Decides where the app goes at launch. On first start it opens the guide. Otherwise it starts the
 * ad SDK and moves to the splash-ad screen on success, or to MainActivity after a one-second delay
 * on failure. A DBHelper lives as long as this activity, and onDestroy closes it and cancels any
 * pending delayed start.
 */
package lantevik.video.player.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.nemosofts.theme.ColorUtils;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import lantevik.video.player.R;
import lantevik.video.player.utils.PreferencesUtil;
import lantevik.video.player.utils.helper.DBHelper;

public class LauncherActivity extends BaseActivity {

    private Handler handler;
    private Runnable runnable;
    private DBHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        //DB
        dbHelper = new DBHelper(this);

        findViewById(R.id.rl_splash).setBackgroundColor(ColorUtils.colorBg(this));

        handler = new Handler();
        // The runnable is kept in a field so that onDestroy can remove exactly the one that was
        // posted.
        runnable = this::openMainActivity;

        // GuideActivity's start button calls setFirstStart and reopens this activity, which then
        // reaches this check again.
        if (PreferencesUtil.getInstance().isFirstStart()) { //首次启动显示介绍页
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        } else {
            loadAd();
        }
    }

    //加载广告
    private void loadAd() {
        // Nothing moves the user on until the SDK reports back: success replaces this screen right
        // away, and failure schedules MainActivity.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                System.out.println("loadAd success---");
                startActivity(new Intent(LauncherActivity.this, CSJSplashActivity.class));
                finish();
            }

            @Override
            public void fail(int error, String message) {
                System.out.println("loadAd fail---:" + message);
                startMainDelay();
            }
        });
    }

    private void startMainDelay() {
        // 1000 ms delay. onDestroy removes the posted runnable and drops the handler, so a
        // failure reported after that posts nothing.
        if (handler != null) {
            handler.postDelayed(runnable, 1000);
        }
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity in the task instead of
        // stacking them under a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void openDialogActivity(String from) {
        Intent intent = new Intent(this, DialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", from);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        // Errors from close are printed and ignored, so super.onDestroy and the handler cleanup
        // still run.
        try {
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
    }
}
