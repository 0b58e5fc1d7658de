/*
 * Sets up process-wide state once at app start: the database, ads, a theme matching the system
 * night mode, and analytics pre-initialisation before consent. The database and theme blocks are
 * each wrapped so that an exception is printed and startup continues. Full analytics init is left
 * to GuideActivity, after the user agrees.
 */
package lantevik.video.player.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.StrictMode;

import androidx.multidex.MultiDex;
import androidx.nemosofts.Application;
import androidx.nemosofts.theme.ThemeEngine;

import com.umeng.commonsdk.UMConfigure;

import lantevik.video.player.ad.AdManage;
import lantevik.video.player.utils.helper.DBHelper;
import lantevik.video.player.utils.helper.Helper;
import lantevik.video.player.utils.helper.SPHelper;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The VmPolicy is built with no detect or penalty options and replaces the process's VM
        // policy.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Open data storage of app initialization
        try {
            DBHelper dbHelper = new DBHelper(getApplicationContext());
            // onCreate is called directly on the writable database rather than left only to
            // SQLiteOpenHelper's first-open callback, and getAbout follows. Any exception from
            // these steps is printed and ignored.
            dbHelper.onCreate(dbHelper.getWritableDatabase());
            dbHelper.getAbout();
        }catch (Exception e){
            e.printStackTrace();
        }

        new Helper(getApplicationContext()).initializeAds();

        try {
            SPHelper spHelper = new SPHelper(getApplicationContext());// UI theme settings
            // Boolean.TRUE.equals treats a null result as false, so the theme is only touched when
            // the flag is explicitly true.
            if (Boolean.TRUE.equals(spHelper.getIsFirst())){
                ThemeEngine themeEngine = new ThemeEngine(getApplicationContext());
                // Masking uiMode keeps only the night bits. UI_MODE_NIGHT_UNDEFINED matches no
                // case and leaves the stored theme as it is.
                switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                    case Configuration.UI_MODE_NIGHT_NO:
                        // Light theme
                        if (themeEngine.getThemePage() != 0){
                            themeEngine.setThemeMode(false);
                            themeEngine.setThemePage(0);
                        }
                        break;
                    case Configuration.UI_MODE_NIGHT_YES:
                        // Dark theme
                        if (themeEngine.getThemePage() != 2){
                            themeEngine.setThemeMode(true);
                            themeEngine.setThemePage(2);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //开启日志
        UMConfigure.setLogEnabled(true);
        //友盟预初始化(获取设备参数信息), 在用户同意隐私协议之前，也可以先调用为未同意
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "youmeng");
        //初始化广告系统
        AdManage.getInstance().initAd(this);

    }

    @Override
    public String setProductID() {
        return "YOUR_PRODUCT_ID";
    }

    @Override
    public String setApplicationID() {
        return "com.vlcdloiw.ymapp";
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs after super.attachBaseContext, because it needs the base context
        // to be attached first.
        MultiDex.install(this);
    }

}
