/*
 * Downloads an M3U playlist from filePath in the background and turns it into ItemPlaylist
 * entries. Each "#EXTINF:-1" line sets a pending name, logo and group. The next line starting with
 * "http" becomes an item carrying them and then clears them. onStart fires before the download.
 * onEnd receives "1" if the whole body was read or "0" on an exception, along with whatever items
 * were collected by then.
 */
package lantevik.video.player.asyncTask;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lantevik.video.player.interfaces.LoadPlaylistListener;
import lantevik.video.player.item.ItemPlaylist;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoadPlaylist extends AsyncTask<String, String, String> {

    /**
     * Filled on the background thread and handed to onEnd afterwards, so it can hold a partial
     * playlist when the result is "0".
     */
    private final ArrayList<ItemPlaylist> playlist = new ArrayList<>();
    private final LoadPlaylistListener listener;
    private final String filePath;

    public LoadPlaylist(String filePath, LoadPlaylistListener listener) {
        this.listener = listener;
        this.filePath = filePath;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            // A new client for each load, with no response cache, so every run fetches the file
            // again; the interceptor logs full request and response bodies.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .cache(null)
                    .build();

            Request request = new Request.Builder()
                    .url(filePath)
                    .build();

            Response response = client.newCall(request).execute();

            if (response.body() == null){
                return "0";
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
            String line;

            String tvgName = null;
            String tvgLogo = null;
            String tvgGroupTitle = null;

            while ((line = reader.readLine()) != null) {

                if (line.startsWith("#EXTINF:-1")) {
                    // Drops the ten-character "#EXTINF:-1" prefix plus one more character, so for
                    // "#EXTINF:-1 tvg-name=..." the attribute search starts at "tvg-name".
                    String replacedLine = line.substring(11);
                    replacedLine = replacedLine.trim();

                    // Each capture is lazy and stops at the first closing quote, so
                    // tvg-logo="x.png" yields x.png and an empty attribute yields "".
                    String regexTvgName = "tvg-name=\"(.*?)\"";
                    String regexTvgLogo = "tvg-logo=\"(.*?)\"";
                    String regexTvgGroupTitle = "group-title=\"(.*?)\"";
                    String regexTvgTitle = "group-title=\"([^\"]*)\",(.*?)$";

                    Pattern patternTvgName = Pattern.compile(regexTvgName);
                    Pattern patternTvgLogo = Pattern.compile(regexTvgLogo);
                    Pattern patternTvgGroupTitle = Pattern.compile(regexTvgGroupTitle);

                    try {
                        Matcher matcherTvgName = patternTvgName.matcher(replacedLine);
                        if (matcherTvgName.find()) {
                            tvgName = matcherTvgName.group(1);
                        } else {
                            // Fallback when tvg-name is absent: this searches the full line and
                            // takes the text after the comma that follows group-title, so
                            // "#EXTINF:-1 group-title="News",Channel 1" gives the name "Channel
                            // 1"; with neither attribute the name is "".
                            Matcher matcherTvgTitle = Pattern.compile(regexTvgTitle).matcher(line);
                            if (matcherTvgTitle.find()) {
                                tvgName = matcherTvgTitle.group(2);
                            } else {
                                tvgName = "";
                            }
                        }
                    } catch (Exception e) {
                        tvgName = "";
                    }

                    try {
                        Matcher matcherTvgLogo = patternTvgLogo.matcher(replacedLine);
                        if (matcherTvgLogo.find()) {
                            tvgLogo = matcherTvgLogo.group(1);
                        } else {
                            tvgLogo = "";
                        }
                    } catch (Exception e) {
                        tvgLogo = "";
                    }

                    try {
                        Matcher matcherTvgGroupTitle = patternTvgGroupTitle.matcher(replacedLine);
                        if (matcherTvgGroupTitle.find()) {
                            tvgGroupTitle = matcherTvgGroupTitle.group(1);
                        } else {
                            tvgGroupTitle = "";
                        }
                    } catch (Exception e) {
                        tvgGroupTitle = "";
                    }

                } else if ((line.startsWith("http") ||
                        line.startsWith("https")) &&
                        tvgName != null &&
                        tvgLogo != null &&
                        tvgGroupTitle != null) {
                    // Reached only after an #EXTINF line, since each branch above sets all three
                    // fields to a string. A URL with no #EXTINF before it is skipped, of two
                    // #EXTINF lines in a row only the second counts, and any other lines leave the
                    // pending values untouched.
                    ItemPlaylist item = new ItemPlaylist(tvgName, tvgLogo, tvgGroupTitle, line);
                    playlist.add(item);

                    // Each stream URL consumes the preceding #EXTINF metadata
                    tvgName = null;
                    tvgLogo = null;
                    tvgGroupTitle = null;
                }
            }

            reader.close();
            response.close();

            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String s) {
        listener.onEnd(s, playlist);
        super.onPostExecute(s);
    }

}
