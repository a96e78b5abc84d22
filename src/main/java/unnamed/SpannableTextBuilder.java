package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * A SpannableStringBuilder whose appends chain, for texts put together from styled parts.
 */
public class SpannableTextBuilder extends SpannableStringBuilder {

    public SpannableTextBuilder() {
    }

    public SpannableTextBuilder(CharSequence text) {
        super(text);
    }

    /** Appends text carrying the given span (e.g. a colour). */
    public SpannableTextBuilder appendWithSpan(CharSequence text, Object span) {
        append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    @Override
    public SpannableTextBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }
}
