/*
 * A checkbox entry made of a key, a label and a checked flag, which orders checked entries ahead
 * of unchecked ones.
 */
package com.seldenor.common;

public class ChkBoxArrayClass implements Comparable<ChkBoxArrayClass> {
    public int key;
    public final String Value;
    public boolean isChecked;
    public ChkBoxArrayClass(int _key, String _value, boolean _isChecked) {
        key = _key;
        Value = _value;
        isChecked = _isChecked;

    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public int compareTo(ChkBoxArrayClass another) {
        // Returns -1 only when this entry is checked and the other is not; every other pair gives
        // 1.
        return isChecked && !another.isChecked ? -1 : 1;
    }}
