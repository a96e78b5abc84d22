/*
 * Fills each price record row with the bidder, the offer converted to 万 with two decimals, and the
 * time.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.entity.PriceRecord;

import java.util.Locale;

/**
 * One row per offer of a session (OfferPriceRecordActivity): who offered, the price in 万, and when.
 */
public class PriceRecordAdapter extends BaseQuickAdapter<PriceRecord, BaseViewHolder> {
    public PriceRecordAdapter() {
        super(R.layout.layout_item_price_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PriceRecord item) {
        // Divides by 10000.0 to get floating-point 万. For example, an offer of 125000 becomes 12.5
        // and is shown as "12.50万"; the default locale decides the decimal separator.
        holder.setText(R.id.tv_name, item.getCreateBy())
                .setText(R.id.tv_offer_price, String.format(Locale.getDefault(), "%.2f万", item.getOfferPrice() / 10000.0))
                .setText(R.id.tv_create_time, item.getCreateTime());
    }
}
