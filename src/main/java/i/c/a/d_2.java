/*
 * Passes itself as the first type argument of s and adds no members.
 */
package i.c.a;

public final class d_2<TranscodeType> extends s<d_2<TranscodeType>, TranscodeType> {
}
