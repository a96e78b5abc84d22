package unnamed;

import android.text.style.ClickableSpan;

/**
 * A tappable link in agreement texts; callers override onClick(View) to open the agreement.
 */
public abstract class LinkClickableSpan extends ClickableSpan {
}
