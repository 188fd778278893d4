/*
 * A character span that sets the paint colour of the text it covers; as an UpdateAppearance it
 * changes only how the text is drawn, not how it is measured.
 */
package popups;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/** Colours the text it spans. */
public class TextColorSpan extends CharacterStyle implements UpdateAppearance {
    private final int color;

    public TextColorSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(color);
    }
}
