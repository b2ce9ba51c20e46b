/*
 * Base for request callbacks: the subclass's type argument is read by reflection so
 * TipsRequestTask can parse the reply's data into that type.
 */
package com.taldarel.traveltips.api;

import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

abstract public class ResponseCallback<T> {

    /**
     * Computed during construction, so new ResponseCallback<List<Article>>() {...} gets
     * List<Article>; a subclass whose direct superclass isn't parameterized throws a
     * RuntimeException when it is created.
     */
    public final Type resultType = getTypeArgument(getClass());

    /**
     * 从泛型类定义中取出實際类型
     */
    public Type getTypeArgument(Class<?> t) {
        Type type = t.getGenericSuperclass();
        if (type instanceof Class<?>) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) type;
        return parameterized.getActualTypeArguments()[0];
    }

    public abstract void onSuccess(Context context, T data);

    public void onFailureWithData(Context context, ResultCode resultCode, T data) {
    }

    public abstract void onFailure(Context context, ResultCode resultCode);

    public abstract void onFinish(Context context, ResultCode resultCode);
}
