// Replacement for the SDK's request callback: the result of a request, on the main thread.
package com.adcocoa.sdk;

public interface RequestCallback<T> {

    void onSuccess(T response);

    void onFailure(String message);
}
