/*
 * Maps numeric result codes to constants that carry a message; TipsRequestTask itself assigns
 * NET_ERROR, DATA_ERROR and SERVER_ERROR when no usable reply arrives.
 */
package com.taldarel.traveltips.api;

public enum ResultCode {

    /// <summary>
    /// 成功
    /// </summary>
    SUCCESS(0,"成功"),
    /// <summary>
    /// Action错误
    /// </summary>
    INVALID_ACTION(1,"服务器内部错误"),
    /// <summary>
    /// 参数错误
    /// </summary>
    PARAMETER_ERROR(2,"服务器内部错误"),
    /// <summary>
    /// 参数值验证失败
    /// </summary>
    PARAMETER_VALUE_FAILURE(3,"服务器内部错误"),

    /// <summary>
    /// 数据校验失败
    /// </summary>
    DATA_CHECKCODE_FAILURE(4,"服务器内部错误"),
    /// <summary>
    /// 版本号错误
    /// </summary>
    INVALID_PROTOCOL_VERSION(5,"服务器内部错误"),
    /// <summary>
    /// 网络操作失败
    /// </summary>
    NET_STREAM_ERROR(6,"服务器内部错误"),
    /// <summary>
    /// 数据操作失败
    /// </summary>
    DB_OPERATION_ERROR(7,"服务器内部错误"),


    /// <summary>
    /// 请求内容太长
    /// </summary>
    REQUEST_LENGTH_TOO_LONG(8,"服务器内部错误"),

    SERVER_ERROR(800,"获取不到数据，请稍后重试"),
    INTERFACE_DEACTIVATED(801,"数据解析异常"),
    SERVER_MAINTENANCE(802,"服务器维护升级中"),
    UNKNOWN_SERVER_ERROR(999,"未知服务器错误"),



    NET_ERROR(10000,"网络异常，请检查网络连接"),
    SERVER_CONNECTION_ERROR(10001,"连接服务器异常"),
    DATA_ERROR(10002,"网络数据异常"),
    NO_DATA(10003,"暂无内容"),
    UNKOWN(10099,"未知错误");



    /**
     * Several constants share the same message text, so message alone can't identify a code.
     */
    public int code;
    public String message;

    private ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Linear scan over values(): fromCode(801) returns INTERFACE_DEACTIVATED, and a code with no
     * constant, such as 42, falls back to UNKOWN rather than null.
     */
    public static ResultCode fromCode(int code) {
        for (ResultCode rc : values()) {
            if (code == rc.code) {
                return rc;
            }
        }
        return UNKOWN;
    }
}
