/*
 * Shows a swipeable intro of three images with a row of dot indicators and, until consent is
 * stored, asks for privacy consent. onCreate adds one dot per image, binds the images to the pager
 * and registers a page callback. That callback highlights the current dot and shows the start
 * button only on the last page. Agreeing in the dialog fully initialises UMConfigure and stores
 * the consent. The start button records the first-start flag, reopens LauncherActivity and
 * finishes this screen.
 */
package lantevik.video.player.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.umeng.commonsdk.UMConfigure;

import java.util.Arrays;
import java.util.List;

import lantevik.video.player.R;
import lantevik.video.player.adapter.ImagePagerAdapter;
import lantevik.video.player.databinding.ActivityGuideBinding;
import lantevik.video.player.dialog.AgreeDialog;
import lantevik.video.player.dialog.DialogCallback;
import lantevik.video.player.utils.PreferencesUtil;

public class GuideActivity extends BaseActivity {

    ActivityGuideBinding binding;

    private ImagePagerAdapter adapter;

    /**
     * The list size sets both how many dots onCreate adds and which page counts as last, so the
     * dots and the pages change together when an image is added or removed.
     */
    private List<Integer> guideImageList = Arrays.asList(R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_main_bg));
        // A single params object is shared by every dot: 60 raw pixels wide, not dp, with the
        // height wrapping the image.
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(60, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < guideImageList.size(); i++) {
            // Inflating with a null parent drops the layout root's own layout params, so the
            // shared params set next are what size each dot.
            ImageView iv = (ImageView) getLayoutInflater().inflate(R.layout.guide_point, null);
            iv.setLayoutParams(para);
            binding.layoutPoint.addView(iv);
        }

        adapter = new ImagePagerAdapter(this, guideImageList);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.registerOnPageChangeCallback(onPageChangeCallback);

        // The flag is written before LauncherActivity starts, and finish removes the guide from
        // the back stack.
        binding.startBtn.setOnClickListener(v -> {
            PreferencesUtil.getInstance().setFirstStart();
            Intent intent = new Intent(this, LauncherActivity.class);
            startActivity(intent);
            finish();
        });

        // The guide can be browsed whether or not the user has answered. The dialog only opens
        // while no consent is stored, so once the user agrees it is not asked again.
        if (!PreferencesUtil.getInstance().isAgreePrivacy()) {
            showAgreeDialog();
        }
    }

    private void showAgreeDialog() {
        // After a rotation or a restore the dialog is already back, without its callback: it gets
        // the callback again instead of a second dialog being shown.
        AgreeDialog shown = (AgreeDialog) getSupportFragmentManager().findFragmentByTag("StartActivity");
        AgreeDialog agreeDialog = shown != null ? shown : new AgreeDialog();
        agreeDialog.setDialogCallback(new DialogCallback() {
            @Override
            public void callback(Object data) {
                // This is the only place shown where full analytics init runs, and it runs only
                // after the user agrees; MyApplication only pre-initialises.
                UMConfigure.init(GuideActivity.this, "YOUR_UMENG_APP_KEY", "youmeng", UMConfigure.DEVICE_TYPE_PHONE, "");
                PreferencesUtil.getInstance().setAgreePrivacyAgree();
            }
        });
        if (shown == null) {
            agreeDialog.show(getSupportFragmentManager(), "StartActivity");
        }
    }

    /**
     * The callback is kept in a field so that onDestroy can unregister the same instance.
     */
    private ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Every dot is reset to the unselected image and light tint, and then the dot at
            // position gets the selected image in the main colour. For example, moving to page 1
            // of 3 leaves dots 0 and 2 as point_f and makes dot 1 point_t. This relies on
            // layoutPoint holding exactly one child per image, in page order.
            for (int i = 0; i < guideImageList.size(); i++) {
                ((ImageView) binding.layoutPoint.getChildAt(i)).setImageResource(R.drawable.point_f);
                ((ImageView) binding.layoutPoint.getChildAt(i)).setImageTintList(ColorStateList.valueOf(Color.parseColor("#f2f2f2")));
            }
            ((ImageView) binding.layoutPoint.getChildAt(position)).setImageResource(R.drawable.point_t);
            ((ImageView) binding.layoutPoint.getChildAt(position)).setImageTintList(ColorStateList.valueOf(getColor(R.color.color_main_bg)));

            // With three images the button shows only at position 2. INVISIBLE rather than GONE
            // keeps its space in the layout, so nothing shifts while swiping.
            if (position == guideImageList.size() - 1) {
                binding.startBtn.setVisibility(View.VISIBLE);
            }else {
                binding.startBtn.setVisibility(View.INVISIBLE);
            }
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.viewpager.unregisterOnPageChangeCallback(onPageChangeCallback);
    }

}
