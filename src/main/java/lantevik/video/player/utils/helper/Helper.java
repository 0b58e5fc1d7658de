/*
 * Bundles small per-screen helpers around one Context: a connectivity check, loading and rendering
 * a banner ad through TTAdSdk, starting the ad SDK through AdManage, the form body for API calls,
 * and passing list taps on to an InterAdListener. A banner goes through two callbacks: the load
 * callback keeps the ad and asks it to render, and the render callback puts its view into the
 * layout. The Helper keeps the last banner, so each new load destroys the one before it.
 */
package lantevik.video.player.utils.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import lantevik.video.player.ad.AdManage;
import lantevik.video.player.interfaces.InterAdListener;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Network check, banner ads, ad SDK start, the API request body and the row listener, for one
 * context.
 */
public class Helper {

    private static final String TAG = "Helper";

    private final Context ctx;
    /**
     * It is null when the one-argument constructor is used, so clickItem needs the two-argument
     * constructor.
     */
    private final InterAdListener interAdListener;
    /**
     * It is shared by every showBannerAd call on this Helper and holds only the most recent
     * banner.
     */
    private TTNativeExpressAd bannerAd;

    public Helper(Context ctx) {
        this(ctx, null);
    }

    public Helper(Context ctx, InterAdListener interAdListener) {
        this.ctx = ctx;
        this.interAdListener = interAdListener;
    }

    // Hands a picked row on to the listener given at construction
    public void clickItem(int position, String type) {
        interAdListener.onClick(position, type);
    }

    @SuppressWarnings("deprecation")
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // With no active network this is null, so airplane mode gives false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Loads one 320x50 banner into layout; page names the screen, for the log. A failed load or
     * render leaves the layout empty.
     */
    public void showBannerAd(LinearLayout layout, String page) {
        // The slot asks for a single ad rendered at 320 by 50.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setAdCount(1)
                .setExpressViewAcceptedSize(320, 50)
                .build();
        TTAdSdk.getAdManager().createAdNative(ctx).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "banner " + page + " error: " + code + ", " + message);
                // This clears any banner left in the layout by an earlier load.
                layout.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result changes nothing, so a banner already shown stays.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                // The old banner is destroyed before it is replaced, so only one stays alive.
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
                bannerAd = ads.get(0);
                bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The layout is cleared first so the banner never stacks on an earlier
                        // one.
                        layout.removeAllViews();
                        layout.addView(view);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.d(TAG, "banner " + page + " render failed: " + code + ", " + msg);
                        layout.removeAllViews();
                    }
                });
                // Rendering is what leads to onRenderSuccess or onRenderFail. Without it the view
                // never reaches the layout.
                bannerAd.render();
            }
        });
    }

    // Initialises the ad SDK once per process
    public void initializeAds() {
        // The check lets every screen call this, but initAd runs only until the SDK reports
        // success.
        if (!TTAdSdk.isInitSuccess()) {
            AdManage.getInstance().initAd(ctx);
        }
    }

    // The form LoadAbout posts to Callback.API_URL
    public RequestBody getAPIRequest(String method) {
        // The body is a form with two fields: the method name given and this app's package name.
        return new FormBody.Builder()
                .add("method_name", method)
                .add("package_name", ctx.getPackageName())
                .build();
    }
}
