/*
 * Shows a form dialog for adding one video entry with a title, URL, optional user agent and a type
 * chosen from three radio buttons. showDialog builds a new dialog on each call and resets the type
 * to normal. It wires listeners that share the video_type field: the radio buttons set it
 * directly, and the URL watcher can switch it to youtube. Confirming checks the title, then the
 * URL, stores an ItemData through DBHelper.addToRecent, notifies the AddDialogListener and closes
 * the dialog.
 */
package lantevik.video.player.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

import lantevik.video.player.R;
import lantevik.video.player.item.ItemData;
import lantevik.video.player.utils.helper.DBHelper;

public class AddDataDialog {

    private final Activity ctx;
    private Dialog dialog;
    private final AddDialogListener listener;
    private final DBHelper dbHelper;

    /**
     * Holds normal, youtube or webview. It is written into the saved ItemData as its type and
     * decides whether the user agent field is shown.
     */
    private String video_type;

    public AddDataDialog(Activity ctx, AddDialogListener listener) {
        this.ctx = ctx;
        this.listener = listener;

        dbHelper = new DBHelper(ctx);
    }

    public void showDialog() {
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add);

        EditText et_title = dialog.findViewById(R.id.et_title);
        EditText et_url = dialog.findViewById(R.id.et_url);
        EditText et_user_agent = dialog.findViewById(R.id.et_user_agent);
        RadioGroup rg = dialog.findViewById(R.id.rg);
        // Each showing starts on the first radio button, with type normal and the user agent field
        // visible, whatever was chosen the last time.
        rg.check(R.id.rd_1);
        video_type = "normal";
        et_user_agent.setVisibility(View.VISIBLE);

        et_url.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Auto-detection runs only while the type is normal or webview, so once youtube is
                // set it stays; clearing or editing the URL never switches the type back.
                if (s.length() != 0) {
                    if (video_type.equals("normal") || video_type.equals("webview")) {
                        String path = et_url.getText().toString();
                        // For example, a URL containing youtu.be moves the selection to the second
                        // button and hides the user agent field; the typed text is left unchanged.
                        if (path.contains("youtu.be") || path.contains("youtube.com")) {
                            video_type = "youtube";
                            et_user_agent.setVisibility(View.GONE);
                            rg.check(R.id.rd_2);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        dialog.findViewById(R.id.rd_1).setOnClickListener(view -> {
            video_type = "normal";
            et_user_agent.setVisibility(View.VISIBLE);
        });

        dialog.findViewById(R.id.rd_2).setOnClickListener(view -> {
            video_type = "youtube";
            et_user_agent.setVisibility(View.GONE);
        });

        dialog.findViewById(R.id.rd_3).setOnClickListener(view -> {
            video_type = "webview";
            et_user_agent.setVisibility(View.GONE);
        });


        dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(view -> dismissDialog());

        dialog.findViewById(R.id.tv_no).setOnClickListener(view -> dismissDialog());

        dialog.findViewById(R.id.tv_yes).setOnClickListener(view -> {
            // The title is checked before the URL, so with both empty only the title gets the
            // error and focus.
            if (et_title.getText().toString().trim().isEmpty()) {
                et_title.setError(ctx.getString(R.string.error_title));
                et_title.requestFocus();
            } else if (et_url.getText().toString().trim().isEmpty()) {
                et_url.setError(ctx.getString(R.string.error_url));
                et_url.requestFocus();
            } else {
                Calendar cal = Calendar.getInstance();
                // The date is stored as text: full month name, two-digit day and four-digit year,
                // formatted in the device's default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy");
                String currentDateTime = sdf.format(cal.getTime());

                ItemData item;
                // A user agent of only spaces is stored as an empty string; otherwise the text is
                // saved untrimmed, as are title and URL, even when the field is hidden for the
                // youtube or webview type.
                if (et_user_agent.getText().toString().trim().isEmpty()) {
                    item =  new ItemData(
                            "",
                            et_title.getText().toString(),
                            et_url.getText().toString(),
                            "",
                            currentDateTime,
                            video_type);
                } else {
                    item =  new ItemData(
                            "",
                            et_title.getText().toString(),
                            et_url.getText().toString(),
                            et_user_agent.getText().toString(),
                            currentDateTime,
                            video_type);
                }

                try {
                    // A failed save is only printed: the listener is still notified and the dialog
                    // still closes, so the caller cannot tell that nothing was stored.
                    dbHelper.addToRecent(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                listener.onAddData();
                dismissDialog();
            }
        });

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        dialog.show();
        // The layout is set after show, so the window spans the full width and its height fits the
        // content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismissDialog() {
        // Does nothing when showDialog has not run yet or the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface AddDialogListener {
        void onAddData();
    }
}
