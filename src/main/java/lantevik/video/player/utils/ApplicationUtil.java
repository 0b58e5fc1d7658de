package lantevik.video.player.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Screen and network helpers with no state of their own.
 */
public class ApplicationUtil {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private ApplicationUtil() {
    }

    /**
     * Width in px of one of columns grid columns, with gridPadding dp around and between them.
     */
    public static int getColumnWidth(int columns, int gridPadding, Context ctx) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gridPadding, dm);
        return (int) ((dm.widthPixels - ((columns + 1) * padding)) / columns);
    }

    /**
     * POSTs body to url and returns the answer's text. A network error or a non-2xx answer
     * throws.
     */
    public static String responsePost(String url, RequestBody body) throws IOException {
        Request request = new Request.Builder().url(url).post(body).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            if (!response.isSuccessful() || responseBody == null) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            return responseBody.string();
        }
    }
}
