package lantevik.video.player.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import lantevik.video.player.databinding.ActivitySplashCsjBinding;

/**
 * Splash ad screen, opened by LauncherActivity once the ad SDK has started. Whatever happens to
 * the ad (load or render error, timeout, or the ad closing) the app goes on to MainActivity.
 */
public class CSJSplashActivity extends BaseActivity {

    private ActivitySplashCsjBinding binding;
    private boolean isGone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashCsjBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadSplashAd();
    }

    // 加载开屏广告, 3500 ms timeout
    private void loadSplashAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID") // 代码位 ID
                .setImageAcceptedSize(1080, 1920)
                .build();
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                Log.d("CSJ_AD_TAG", "SplashAd load success");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.d("CSJ_AD_TAG", "SplashAd load fail: " + error.getCode() + ", " + error.getMsg());
                goToMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        goToMainActivity();
                    }
                });
                binding.splashContainer.removeAllViews();
                binding.splashContainer.addView(ad.getSplashView());
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                goToMainActivity();
            }
        }, 3500);
    }

    private void goToMainActivity() {
        // Load fail and render fail may both arrive; MainActivity opens once.
        if (isGone) {
            return;
        }
        isGone = true;
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
