// Stand-in for the update service's callback: a(Context, T) gets the answer, a(Context, d) an
// error, b(Context, d) an error the caller may report.
package com.adcocoa.b;

import android.content.Context;

public abstract class e<T> {

    public abstract void a(Context context, T data);

    public abstract void a(Context context, d error);

    public abstract void b(Context context, d error);
}
