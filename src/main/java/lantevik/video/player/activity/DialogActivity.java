package lantevik.video.player.activity;

import android.os.Bundle;

import lantevik.video.player.dialog.DialogUtil;

/**
 * Shows the status dialog that the "from" extra names: "maintenance", "upgrade", "dmode"
 * (developer mode) or "vpn".
 */
public class DialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String from = getIntent().getStringExtra("from");
        if ("maintenance".equals(from)) {
            DialogUtil.MaintenanceDialog(this);
        } else if ("upgrade".equals(from)) {
            DialogUtil.UpgradeDialog(this, this::finish);
        } else if ("dmode".equals(from)) {
            DialogUtil.DModeDialog(this);
        } else if ("vpn".equals(from)) {
            DialogUtil.VpnDialog(this);
        } else {
            finish();
        }
    }
}
