// Stand-in for the ad library's async task base: a(Object[]) runs in the background, a(Object)
// gets its result on the main thread, c(Object...) starts it.
package com.adcocoa.library.a.a;

import android.os.AsyncTask;

public abstract class f extends AsyncTask<Object, Void, Object> {

    protected abstract Object a(Object[] objects);

    protected abstract void a(Object result);

    @Override
    protected final Object doInBackground(Object... objects) {
        return a(objects);
    }

    @Override
    protected final void onPostExecute(Object result) {
        a(result);
    }

    public final AsyncTask<Object, Void, Object> c(Object... objects) {
        return executeOnExecutor(THREAD_POOL_EXECUTOR, objects);
    }
}
