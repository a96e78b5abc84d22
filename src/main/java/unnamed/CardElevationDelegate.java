/*
 * Backs a card view with native elevation. The background is a RoundRectDrawable, and the view
 * itself casts the shadow through its outline and elevation. The drawable holds the radius, the
 * color and the max elevation (as its padding value), and the getters read these back from it.
 * When compat padding is on, updatePadding derives shadow padding from the max elevation and
 * radius using RoundRectDrawableWithShadow's helpers; otherwise the padding is zero.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class CardElevationDelegate implements CardViewImpl {

    @Override
    public void initStatic() {
    }

    @Override
    public void initialize(
            CardViewDelegate cardViewDelegate,
            Context context,
            ColorStateList backgroundColor,
            float radius,
            float elevation,
            float maxElevation) {
        // getCardBackground later casts this background back, so it must stay a RoundRectDrawable.
        cardViewDelegate.setCardBackground(new RoundRectDrawable(backgroundColor, radius));
        View view = cardViewDelegate.getCardView();
        // Clips drawing to the view's outline, which by default comes from its background.
        view.setClipToOutline(true);
        view.setElevation(elevation);
        // maxElevation is stored as the drawable's padding value; getMaxElevation later returns this
        // stored value.
        setMaxElevation(cardViewDelegate, maxElevation);
    }

    @Override
    public void setRadius(CardViewDelegate cardViewDelegate, float radius) {
        getCardBackground(cardViewDelegate).setRadius(radius);
    }

    @Override
    public float getMaxElevation(CardViewDelegate cardViewDelegate) {
        return getCardBackground(cardViewDelegate).getPadding();
    }

    @Override
    public void setBackgroundColor(
            CardViewDelegate cardViewDelegate, ColorStateList color) {
        getCardBackground(cardViewDelegate).setColor(color);
    }

    @Override
    public void setMaxElevation(CardViewDelegate cardViewDelegate, float maxElevation) {
        // The padding value is stored together with both delegate flags, then the shadow padding is
        // recomputed, so the two stay in step.
        getCardBackground(cardViewDelegate)
                .setPadding(maxElevation, cardViewDelegate.getUseCompatPadding(), cardViewDelegate.getPreventCornerOverlap());
        updatePadding(cardViewDelegate);
    }

    @Override
    public void onCompatPaddingChanged(CardViewDelegate cardViewDelegate) {
        // Reapplies the stored padding value, so changes to either delegate flag take effect.
        setMaxElevation(cardViewDelegate, getMaxElevation(cardViewDelegate));
    }

    @Override
    public void updatePadding(CardViewDelegate cardViewDelegate) {
        // Without compat padding the card reserves no space for the shadow.
        if (!cardViewDelegate.getUseCompatPadding()) {
            cardViewDelegate.setShadowPadding(0, 0, 0, 0);
        } else {
            float maxElevation = getMaxElevation(cardViewDelegate);
            float radius = getRadius(cardViewDelegate);
            // Both values round up, so a computed 4.2 becomes 5 and the padding is never smaller
            // than the computed shadow extent.
            int hPadding = (int) Math.ceil(RoundRectDrawableWithShadow.calculateHorizontalPadding(maxElevation, radius, cardViewDelegate.getPreventCornerOverlap()));
            int vPadding = (int) Math.ceil(RoundRectDrawableWithShadow.calculateVerticalPadding(maxElevation, radius, cardViewDelegate.getPreventCornerOverlap()));
            cardViewDelegate.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
        }
    }

    @Override
    public float getRadius(CardViewDelegate cardViewDelegate) {
        return getCardBackground(cardViewDelegate).getRadius();
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewDelegate cardViewDelegate) {
        return getCardBackground(cardViewDelegate).getColor();
    }

    @Override
    public float getMinWidth(CardViewDelegate cardViewDelegate) {
        // The minimum width and height are equal, both twice the drawable radius.
        return getRadius(cardViewDelegate) * 2;
    }

    @Override
    public float getMinHeight(CardViewDelegate cardViewDelegate) {
        return getRadius(cardViewDelegate) * 2;
    }

    @Override
    public void onPreventCornerOverlapChanged(CardViewDelegate cardViewDelegate) {
        // Same as onCompatPaddingChanged: the stored max elevation is reapplied with the new flag
        // value.
        setMaxElevation(cardViewDelegate, getMaxElevation(cardViewDelegate));
    }

    /**
     * Throws ClassCastException if the delegate's background has been replaced by another drawable
     * type.
     */
    public final RoundRectDrawable getCardBackground(CardViewDelegate cardViewDelegate) {
        return (RoundRectDrawable) cardViewDelegate.getCardBackground();
    }

    @Override
    public void setElevation(CardViewDelegate cardViewDelegate, float elevation) {
        // Elevation lives on the view, apart from the max elevation stored in the drawable, so
        // changing it does not alter the padding.
        cardViewDelegate.getCardView().setElevation(elevation);
    }

    @Override
    public float getElevation(CardViewDelegate cardViewDelegate) {
        return cardViewDelegate.getCardView().getElevation();
    }
}
