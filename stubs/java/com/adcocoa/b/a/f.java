// Stand-in for the update service's version record: a version code, b version name, c download
// URL, d 1 = forced update, 0 = may be skipped.
package com.adcocoa.b.a;

public class f {
    public int a;
    public String b;
    public String c;
    public int d;
}
