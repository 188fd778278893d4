/*
 * Declares an abstract subclass of i.c.a.f.a_2 that adds no members.
 */
package i.c.a;

public abstract class a_2 extends i.c.a.f.a_2 {
}
