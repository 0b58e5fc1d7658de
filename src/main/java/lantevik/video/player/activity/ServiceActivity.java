package lantevik.video.player.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.widget.Toast;

import lantevik.video.player.R;
import lantevik.video.player.callback.Callback;
import lantevik.video.player.databinding.ActivityServiceBinding;

/**
 * Customer service: shows the contact email (the app details' one once loaded) and copies it.
 */
public class ServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityServiceBinding binding = ActivityServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        String email = Callback.itemAbout != null ? Callback.itemAbout.getEmail() : getString(R.string.service_email);
        binding.tvEmail.setText(email);
        binding.btnCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("email", email));
            Toast.makeText(this, email, Toast.LENGTH_SHORT).show();
        });
    }
}
