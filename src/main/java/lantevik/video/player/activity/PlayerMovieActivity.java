package lantevik.video.player.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import lantevik.video.player.R;
import lantevik.video.player.databinding.ActivityVideoBinding;

/**
 * Plays "video_url" in CustomPlayerView, with "video_agent" as User-Agent when one is set.
 */
public class PlayerMovieActivity extends BaseActivity {

    private ActivityVideoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvPlayerTitle.setText(getIntent().getStringExtra("video_title"));
        binding.ivBackPlayer.setOnClickListener(v -> finish());
        binding.exoResize.setOnClickListener(v -> binding.exoResize.setSelected(binding.nSoftsPlayerView.toggleResizeMode()));

        Map<String, String> headers = new HashMap<>();
        String agent = getIntent().getStringExtra("video_agent");
        if (agent != null && !agent.isEmpty()) {
            headers.put("User-Agent", agent);
        }
        binding.nSoftsPlayerView.setOnPreparedListener(mp -> {
            binding.pbPlayer.setVisibility(View.GONE);
            binding.nSoftsPlayerView.start();
        });
        binding.nSoftsPlayerView.setOnErrorListener((mp, what, extra) -> {
            binding.pbPlayer.setVisibility(View.GONE);
            Toast.makeText(this, getString(R.string.err_file_invalid), Toast.LENGTH_SHORT).show();
            return true;
        });
        binding.nSoftsPlayerView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_url")), headers);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.nSoftsPlayerView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.nSoftsPlayerView.stopPlayback();
    }
}
