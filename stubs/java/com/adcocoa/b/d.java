// Stand-in for the update service's error: a code and a message.
package com.adcocoa.b;

public class d {
    public final int a;
    public final String b;

    public d(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
