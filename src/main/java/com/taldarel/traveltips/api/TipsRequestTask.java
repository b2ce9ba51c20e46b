/*
 * Runs one request. On a background thread, doRequest serializes the envelope, posts it and
 * decodes the reply into the holder; onPostExecute then passes the holder to deliverResult on the
 * main thread. Every failure is turned into a response code, so deliverResult always finds a
 * response to read.
 */
package com.taldarel.traveltips.api;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.URL;

final class TipsRequestTask extends AsyncTask<Object, Void, Object> {

    @Override
    protected Object doInBackground(Object... objects) {
        return doRequest(objects);
    }

    /**
     * A success code calls only onSuccess; any other code calls onFailureWithData and then
     * onFailure; onFinish runs last in both cases.
     */
    protected void deliverResult(RequestHolder holder) {
        ResultCode rc = ResultCode.fromCode(holder.response.code);
        if (rc == ResultCode.SUCCESS) {
            holder.callback.onSuccess(holder.context, holder.data);
        } else {
            holder.callback.onFailureWithData(holder.context, rc, holder.data);
            holder.callback.onFailure(holder.context, rc);
        }
        holder.callback.onFinish(holder.context, rc);
    }

    @Override
    protected void onPostExecute(Object o) {
        deliverResult((RequestHolder) o);
    }

    protected RequestHolder doRequest(Object... objects) {
        RequestHolder holder = (RequestHolder) objects[0];
        try {
            holder.request = new RequestParams(holder.context, holder.requestCode, holder.params);

            Gson gson = new Gson();
            String data = gson.toJson(holder.request);
            // The endpoint can be overridden through the traveltips.api.url system property.
            URL connectUrl = new URL(System.getProperty("traveltips.api.url", "http://travel-api.example/"));
            String responseBody = com.adcocoa.library.d.b.a(connectUrl, data);
            if (!TextUtils.isEmpty(responseBody)) {
                holder.response = gson.fromJson(responseBody, Response.class);
                // data is parsed only for a success code and only when it is neither empty nor a
                // JSON empty string (two quote characters); otherwise holder.data stays null.
                if (holder.response.code == ResultCode.SUCCESS.code && !TextUtils.isEmpty(holder.response.data) && !"\"\"".equals(holder.response.data)) {
                    holder.data = gson.fromJson(holder.response.data, holder.callback.resultType);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (holder.response == null) {
                // A network failure with no reply becomes NET_ERROR, which the finally block then
                // leaves alone.
                holder.response = new Response();
                holder.response.code = ResultCode.NET_ERROR.code;
            }
       } catch (Exception e) {
           e.printStackTrace();
           // An answer whose data can't be read is no success.
           if (holder.response != null) {
               holder.response.code = ResultCode.DATA_ERROR.code;
           }
        } finally {
            // Any failure without a server response counts as a server error
            if (holder.response == null) {
                holder.response = new Response();
                holder.response.code = ResultCode.SERVER_ERROR.code;
            }
        }
        return holder;
    }

}
