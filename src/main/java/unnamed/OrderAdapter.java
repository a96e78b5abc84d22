package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.entity.Order;

import java.util.List;

/**
 * One row per order of the user (OrderActivity, layout_item_my_order): the session, the user's offer in 元,
 * when it was made, and the picture of the first car.
 */
public class OrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
    public OrderAdapter() {
        super(R.layout.layout_item_my_order, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Order item) {
        holder.setText(R.id.tv_session_name, item.getOfferPamName())
                .setText(R.id.tv_offer_price, "我的出价 " + AuctionUtils.formatAmount(item.getOfferPrice()) + "元")
                .setText(R.id.tv_create_time, item.getCreateTime());
        List<Order.OrderCar> cars = item.getOrderCarList();
        if (cars != null && !cars.isEmpty()) {
            ImageLoader.load(getContext(), cars.get(0).getFullCarPictureUrl(), holder.getView(R.id.iv_order_car));
        }
    }
}
