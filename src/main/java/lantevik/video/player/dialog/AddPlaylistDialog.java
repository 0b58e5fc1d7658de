/*
 * Asks for a playlist URL, downloads the playlist and saves each of its entries as a recent video.
 * The constructor builds and shows the input dialog at once and fixes the date that all saved
 * entries get. Confirming hands the URL to LoadPlaylist. Its listener shows a progress dialog and,
 * on success with entries, passes them to addData. addData writes them on a background AsyncTask
 * and reports the result on the main thread with a toast and, on success, through
 * AddDialogListener. dismissDialog closes both the input and the progress dialog.
 */
package lantevik.video.player.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import lantevik.video.player.R;
import lantevik.video.player.asyncTask.LoadPlaylist;
import lantevik.video.player.interfaces.LoadPlaylistListener;
import lantevik.video.player.item.ItemData;
import lantevik.video.player.item.ItemPlaylist;
import lantevik.video.player.utils.helper.DBHelper;
import lantevik.video.player.utils.helper.Helper;
import lantevik.video.player.view.NSoftsProgressDialog;

public class AddPlaylistDialog {

    private final Dialog dialog;
    private final Activity ctx;
    private final NSoftsProgressDialog progressDialog;
    private final AddDialogListener listener;
    private final Helper helper;
    private final DBHelper dbHelper;
    /**
     * Captured once in the constructor, so every entry saved by this instance carries the date the
     * dialog was opened, or an empty string if formatting failed.
     */
    private String currentDateTime = "";

    public AddPlaylistDialog(Activity ctx, AddDialogListener listener) {
        this.ctx = ctx;
        this.listener = listener;

        helper = new Helper(ctx);
        dbHelper = new DBHelper(ctx);

        progressDialog = new NSoftsProgressDialog(ctx);
        // The user cannot cancel the progress dialog; only onEnd or dismissDialog closes it.
        progressDialog.setCancelable(false);

        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_playlist);

        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy");
            currentDateTime = sdf.format(cal.getTime());
        } catch (Exception e) {
            currentDateTime = "";
            e.printStackTrace();
        }

        EditText et_url = dialog.findViewById(R.id.et_url);

        dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(view -> dismissDialog());

        dialog.findViewById(R.id.tv_add_playlist_btn).setOnClickListener(view -> {
            // An empty or all-space URL shows an error and keeps the dialog open; otherwise the
            // untrimmed text is used, and the input dialog closes right after loading starts.
            if (et_url.getText().toString().trim().isEmpty()) {
                et_url.setError(ctx.getString(R.string.error_url));
                et_url.requestFocus();
            } else {
                loadPlaylistData(et_url.getText().toString());
                dismissDialog();
            }
        });

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void loadPlaylistData(String url) {
        // Without a network only a toast is shown, and because the click handler closes the input
        // dialog anyway, the typed URL is lost.
        if (helper.isNetworkAvailable()) {
            new LoadPlaylist(url, new LoadPlaylistListener() {
                @Override
                public void onStart() {
                    progressDialog.show();
                }

                @Override
                public void onEnd(String msg, ArrayList<ItemPlaylist> arrayListPlaylist) {
                    // LoadPlaylist signals success with the string 1; any other value is reported
                    // as a connection failure.
                    if (msg.equals("1")) {
                        // An empty but successful result closes the progress dialog here. A
                        // non-empty one leaves it open until addData finishes.
                        if (arrayListPlaylist.isEmpty()) {
                            progressDialog.dismiss();
                            Toast.makeText(ctx, ctx.getString(R.string.err_no_data_found), Toast.LENGTH_SHORT).show();
                        } else {
                            addData(arrayListPlaylist);
                        }
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(ctx, ctx.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                    }
                }
            }).execute();
        } else {
            Toast.makeText(ctx, ctx.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
        }
    }

    private void addData(ArrayList<ItemPlaylist> arrayListPlaylist){
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                String success;
                try {
                    if (!arrayListPlaylist.isEmpty()) {
                        for (int i = 0; i < arrayListPlaylist.size(); i++) {
                            // Each entry becomes a normal-type item with an empty user agent, its
                            // name as title and its URL as link.
                            ItemData item = new ItemData(
                                    "",
                                    arrayListPlaylist.get(i).getName(),
                                    arrayListPlaylist.get(i).getUrl(),
                                    "",
                                    currentDateTime,
                                    "normal");
                            dbHelper.addToRecent(item);
                        }
                        success = "1";
                    } else {
                        success = "0";
                    }
                } catch (Exception e) {
                    // An exception ends the loop early, so entries already passed to addToRecent
                    // are not undone while the result still reports failure. For example, with
                    // five entries and a failure on the third, the first two calls had already
                    // returned.
                    success = "0";
                }
                return success;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Only a full pass notifies the listener. dismissDialog then closes the progress
                // dialog whatever the result.
                if (s.equals("1")) {
                    listener.onAddData();
                    Toast.makeText(ctx, ctx.getResources().getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ctx, ctx.getResources().getString(R.string.err_file_invalid), Toast.LENGTH_SHORT).show();
                }
                dismissDialog();
            }
        }.execute();
    }

    public void dismissDialog() {
        // Each check lets this run when its dialog was never shown or is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public interface AddDialogListener {
        void onAddData();
    }
}
