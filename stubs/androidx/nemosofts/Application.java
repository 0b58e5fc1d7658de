/*
 * Stand-in for the maker's support library (androidx.nemosofts): the application base class.
 * Written from the app's callers only. It keeps the running application so that code without a
 * Context at hand can reach it through getContext().
 */
package androidx.nemosofts;

import android.content.Context;

public abstract class Application extends android.app.Application {

    private static Application instance;

    /**
     * The running application, or null before it is attached.
     */
    public static Context getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public abstract String setProductID();

    public abstract String setApplicationID();
}
