// Stand-in for the ad library's download errors: b() is the code, a() the message.
package com.adcocoa.library.a.b;

public enum b {
    ERROR_NETWORK_DISCONNECTED(1, "网络异常"),
    ERROR_NOT_ENOUGH_SPACE(2, "存储空间不足，下载任务取消。"),
    ERROR_DOWNLOAD(3, "下载失败");

    private final int code;
    private final String message;

    b(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int b() {
        return code;
    }

    public String a() {
        return message;
    }
}
