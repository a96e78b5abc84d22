package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

/**
 * Draws the card with a RoundRectDrawable background and the view's own elevation for the shadow.
 */
public class CardElevationDelegate implements CardElevationDelegateApi {

    @Override
    public void initialize() {
        return;
    }

    @Override
    public void initializeCard(
            CardViewDelegateHolder cardViewDelegateHolder,
            Context context,
            ColorStateList bk,
            float radius,
            float elevation,
            float maxElevation) {
        cardViewDelegateHolder.setCardBackground(new RoundRectDrawable(bk, radius));
        View view = cardViewDelegateHolder.getCardView();
        // Clipping to the outline keeps the content inside the rounded background.
        view.setClipToOutline(true);
        view.setElevation(elevation);
        // maxElevation is stored as the drawable's padding value; getRadius later returns this
        // stored value.
        updateRadius(cardViewDelegateHolder, maxElevation);
    }

    @Override
    public void setRadius(CardViewDelegateHolder cardViewDelegateHolder, float radius) {
        getCardBackground(cardViewDelegateHolder).setRadius(radius);
    }

    @Override
    public float getRadius(CardViewDelegateHolder cardViewDelegateHolder) {
        return getCardBackground(cardViewDelegateHolder).getPadding();
    }

    @Override
    public void setBackgroundColor(
            CardViewDelegateHolder cardViewDelegateHolder, ColorStateList color) {
        getCardBackground(cardViewDelegateHolder).setColor(color);
    }

    @Override
    public void updateRadius(CardViewDelegateHolder cardViewDelegateHolder, float radius) {
        // The padding value is stored together with both holder flags, then the shadow padding is
        // recomputed, so the two stay in step.
        getCardBackground(cardViewDelegateHolder)
                .setPadding(radius, cardViewDelegateHolder.getUseCompatPadding(), cardViewDelegateHolder.getPreventCornerOverlap());
        updatePadding(cardViewDelegateHolder);
    }

    @Override
    public void refreshBackground(CardViewDelegateHolder cardViewDelegateHolder) {
        // Reapplies the stored padding value, so changes to either holder flag take effect.
        updateRadius(cardViewDelegateHolder, getRadius(cardViewDelegateHolder));
    }

    @Override
    public void updatePadding(CardViewDelegateHolder cardViewDelegateHolder) {
        // Without compat padding there is no shadow padding. With it, padding is derived from the
        // stored padding value and the drawable radius, then rounded up to whole pixels; for
        // example, 2.3 becomes 3.
        if (!cardViewDelegateHolder.getUseCompatPadding()) {
            cardViewDelegateHolder.setShadowPadding(0, 0, 0, 0);
        } else {
            float elevation = getRadius(cardViewDelegateHolder);
            float maxElevation = getShadowSize(cardViewDelegateHolder);
            int hPadding = (int) Math.ceil(ElevationMath.calculateHorizontalPadding(elevation, maxElevation, cardViewDelegateHolder.getPreventCornerOverlap()));
            int vPadding = (int) Math.ceil(ElevationMath.calculateVerticalPadding(elevation, maxElevation, cardViewDelegateHolder.getPreventCornerOverlap()));
            cardViewDelegateHolder.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
        }
    }

    @Override
    public float getShadowSize(CardViewDelegateHolder cardViewDelegateHolder) {
        return getCardBackground(cardViewDelegateHolder).getRadius();
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewDelegateHolder cardViewDelegateHolder) {
        return getCardBackground(cardViewDelegateHolder).getColor();
    }

    @Override
    public float getMinShadowSize(CardViewDelegateHolder cardViewDelegateHolder) {
        // The minimum and maximum are equal, both twice the drawable radius.
        return getShadowSize(cardViewDelegateHolder) * 2;
    }

    @Override
    public float getMaxShadowSize(CardViewDelegateHolder cardViewDelegateHolder) {
        return getShadowSize(cardViewDelegateHolder) * 2;
    }

    @Override
    public void refreshPadding(CardViewDelegateHolder cardViewDelegateHolder) {
        updateRadius(cardViewDelegateHolder, getRadius(cardViewDelegateHolder));
    }

    public final RoundRectDrawable getCardBackground(CardViewDelegateHolder cardViewDelegateHolder) {
        return (RoundRectDrawable) cardViewDelegateHolder.getCardBackground();
    }

    @Override
    public void setElevation2(CardViewDelegateHolder cardViewDelegateHolder, float elevation) {
        // Changes only the view's elevation; the stored padding value and the shadow padding stay
        // as they are.
        cardViewDelegateHolder.getCardView().setElevation(elevation);
    }

    @Override
    public float getElevation2(CardViewDelegateHolder cardViewDelegateHolder) {
        return cardViewDelegateHolder.getCardView().getElevation();
    }
}
