/*
 * Holds an l_2 reference fixed at construction, plus two strings and a byte array that stay
 * mutable.
 */
package com.tordaza.i.b;

public final class m_2 {
    public final l_2 d;
    public String a;
    public byte[] b;
    public String c;

    public m_2(l_2 owner, String a, byte[] b, String c) {
        this.d = owner;
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
