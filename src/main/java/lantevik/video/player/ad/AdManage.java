/*
 * Shows full-screen video ads from the ad SDK, holding at most one loaded but unshown ad, and asks
 * for a new ad only when more than 10 seconds have passed since the stored show time. After initAd
 * has started the SDK, judgeShowAd checks that window and, when it is open, loadAd requests an ad.
 * The load callback stores the ad in mAd through handleAd, and the cached callback shows it
 * through showAd and startAd, which clears mAd. The listener set by setAdListener is shared state:
 * load errors go straight to it, and handleAd hands it to the AdLifeListener that reports the ad's
 * close as success, so setAdListener has to be called before judgeShowAd.
 */
package lantevik.video.player.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import lantevik.video.player.R;
import lantevik.video.player.utils.PreferencesUtil;

public class AdManage {

    /**
     * volatile lets the double-checked locking in getInstance publish the fully built instance to
     * other threads.
     */
    private static volatile AdManage instance = null;
    /**
     * Holds a loaded ad that has not been shown yet, or null; handleAd fills it only when it is
     * empty.
     */
    private TTFullScreenVideoAd mAd; // 穿山甲广告对象
    /**
     * Read by the load error callback directly, and captured by AdLifeListener when handleAd runs,
     * so replacing it later does not change the listener of an ad already handled.
     */
    private AdFullScreenListener adFullScreenListener;

    private AdManage() {
    }

    /**
     * The first check skips the lock once the instance exists; the second check, inside the lock,
     * stops two threads that both saw null from building two instances.
     */
    public static AdManage getInstance() {
        if (null == instance) {
            synchronized (AdManage.class) {
                if (null == instance) {
                    instance = new AdManage();
                }
            }
        }
        return instance;
    }

    public void initAd(Context context) {
        // Must run before loadAd asks TTAdSdk for its ad manager; the init result is only logged,
        // so nothing here stops later loads when it is false.
        boolean isInit = TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("YOUR_CSJ_APP_ID") // AppID
                .useTextureView(true) // 视频播放使用TextureView
                .appName(context.getResources().getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true) // 是否允许SDK展示通知栏提示
                .debug(false) // 测试阶段打开，可以通过日志排查问题
                .directDownloadNetworkType(4) // 允许直接下载的网络状态
                .supportMultiProcess(false) // 是否支持多进程，true支持
                .build());
        Log.d("CSJ_AD_TAG", "isInit --> " + isInit);
    }

    // 隐私相关权限控制，均使用SDK默认值
    private TTCustomController getTTCustomController() {
        return new TTCustomController() {
            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }
        };
    }

    /**
     * Returns true without loading when the 10-second window has not passed, and false after
     * starting a load, after which any outcome arrives later on the listener. context must be an
     * Activity, because showAd passes it to startAd, which casts it.
     */
    public boolean judgeShowAd(Context context) {
        if (isTimeShowAd()) {
            loadAd(context);
            return false;
        }
        return true;
    }

    //是否超过10秒展示广告
    private static boolean isTimeShowAd() {
        // Example: stored time 1,000 and now 12,000 give a gap of 11,000 > 10,000, so true; at now
        // 11,000 the gap is exactly 10,000 and the result is false. setAdShowTime is called here,
        // when a load becomes due, not when an ad shows or closes, so the update happens even if
        // the load later fails.
        long time = PreferencesUtil.getInstance().getAdShowTime();
        if (System.currentTimeMillis() - time > 10000) {
            PreferencesUtil.getInstance().setAdShowTime();
            return true;
        }
        return false;
    }

    /**
     * 展示广告一次后，需要调用destroy()方法及时释放广告（仅对于当前废弃的广告，不影响再次请求广告）
     */
    public void destroyFullScreenAd() {
        // Acts only on an ad still held in mAd, that is, loaded but not shown; startAd clears the
        // field once it shows the ad. A destroyed ad is dropped too, so the next load is kept.
        if (mAd != null && mAd.getMediationManager() != null) {
            mAd.getMediationManager().destroy();
            mAd = null;
        }
    }

    // 加载广告
    private void loadAd(final Context context) {
        // The listener below routes a loaded ad to handleAd and, on the no-argument cached
        // callback, shows whatever mAd holds.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_CODE_ID") // 广告代码位ID
                .setOrientation(1)   // 设置广告方向
                .setAdLoadType(TTAdLoadType.LOAD)  // 设置广告加载方式
                .build();
        TTAdSdk.getAdManager()
                .createAdNative(context)
                .loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.d("CSJ_AD_TAG", "Callback -->" + "FullVideoAd onError: " + code + ", " + message);
                        // No ad is stored on error, so mAd keeps any earlier ad; this call needs
                        // setAdListener to have run first.
                        adFullScreenListener.error(null );
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        Log.d("CSJ_AD_TAG", "Callback --> onFullScreenVideoAdLoad 广告类型："+getAdType(ad.getFullVideoAdType()));
                        // Only stores the ad and attaches its listeners; it is shown later, from
                        // the cached callback.
                        handleAd(ad);
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                        Log.d("CSJ_AD_TAG", "Callback --> onFullScreenVideoCached()");
                        // Shows the ad that handleAd stored; if none is stored yet, startAd only
                        // logs an error.
                        showAd(context);
                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                        Log.d("CSJ_AD_TAG", "Callback --> onFullScreenVideoCached(TTFullScreenVideoAd ad)");
                        // Stores the ad only if onFullScreenVideoAdLoad has not already stored
                        // one; otherwise handleAd ignores this call.
                        handleAd(ad);
                    }
                });
    }

    //展示广告
    private void showAd(Context context){
        // The scene values are passed through to the SDK unchanged.
        startAd(context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES,"scenes_test");
    }

    // 初始化广告
    private void handleAd(TTFullScreenVideoAd ad) {
        // The first ad wins. Any newer ad is ignored until startAd or destroyFullScreenAd clears
        // mAd.
        if (mAd != null) {
            return;
        }
        mAd = ad;
        // The current adFullScreenListener is captured now, so close events go to whichever
        // listener was set when the ad arrived.
        mAd.setFullScreenVideoAdInteractionListener(new AdLifeListener(adFullScreenListener));
        mAd.setDownloadListener(new DownloadStatusListener());
    }

    // 展示广告
    public void startAd(Context context,TTAdConstant.RitScenes scenes, String scene_description) {
        // Covers a show request with no stored ad, for example a cached callback that comes before
        // any ad was stored, or one that comes after startAd already ran.
        if (mAd == null) {
            Log.e("CSJ_AD_TAG", "Callback --> onFull当前广告未加载好，请先点击加载广告");
            return;
        }
        mAd.showFullScreenVideoAd((Activity) context, scenes, scene_description);
        // Clearing mAd after the show stops a second show of the same ad and lets handleAd accept
        // the next loaded ad.
        mAd = null;
    }

    // 广告类型
    private static String getAdType(int type) {
        // Label used only in the load log line; codes 0 to 3 get a name and any other code falls
        // to the unknown label with the code appended.
        switch (type) {
            case 0:
                return "普通全屏视频，type=" + type;
            case 1:
                return "Playable全屏视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
            case 3:
                return "直播流，type=" + type;
            default:
                return "未知类型+type=" + type;
        }
    }

    /**
     * Of these callbacks only onAdClose reaches the app, as success(null); show, bar click,
     * completion and skip are only logged, so success fires on close whether the video finished or
     * was skipped.
     */
    private static class AdLifeListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

        private final AdFullScreenListener adFullScreenListener;

        public AdLifeListener(
                AdFullScreenListener adFullScreenListener) {
            this.adFullScreenListener = adFullScreenListener;
        }

        @Override
        public void onAdShow() {
            Log.d("CSJ_AD_TAG", "Callback --> FullVideoAd show");
        }

        @Override
        public void onAdVideoBarClick() {
            Log.d("CSJ_AD_TAG", "Callback --> FullVideoAd bar click");
        }

        @Override
        public void onAdClose() {
            Log.d("CSJ_AD_TAG", "Callback --> FullVideoAd close");
            adFullScreenListener.success(null );
        }

        @Override
        public void onVideoComplete() {
            Log.d("CSJ_AD_TAG", "Callback --> FullVideoAd complete");
        }

        @Override
        public void onSkippedVideo() {
            Log.d("CSJ_AD_TAG", "Callback --> FullVideoAd skipped");
        }
    }

    /**
     * Logs download progress and results under the DML tag; nothing is passed back to the app, and
     * onIdle does nothing.
     */
    private static class DownloadStatusListener implements TTAppDownloadListener {
        // 下载中
        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        // 下载暂停
        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        // 下载失败
        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override
        public void onIdle() {

        }
    }

    /**
     * Must be set before judgeShowAd starts a load, since both the load error callback and the
     * AdLifeListener built in handleAd read this field.
     */
    public void setAdListener(AdFullScreenListener adFullScreenListener) {
        this.adFullScreenListener = adFullScreenListener;
    }
}
