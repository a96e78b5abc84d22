/*
 * Binds each Car to a bidding row and decides, for each row, whether the status tip or the bidding
 * view shows. It uses the signed-in user from LoginUtils and the deposit held here. Setting a
 * deposit rebinds every row, because isBiddable depends on it.
 */
package com.obvarix.vehicleauction.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.entity.Car;
import com.obvarix.vehicleauction.entity.Deposit;
import com.obvarix.vehicleauction.entity.UserInfo;

import java.util.Date;

import unnamed.AuctionUtils;
import unnamed.BiddingCarItemBinding;
import unnamed.ImageLoader;
import unnamed.LoginUtils;

public class BiddingCarListAdapter extends BaseBindingQuickAdapter<Car, BiddingCarItemBinding> {

    /**
     * Read by isBiddable during binding; null until setDeposit is called.
     */
    public Deposit deposit;

    @Override
    public BiddingCarItemBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Runs for each created holder and registers the join button, so the adapter's child-click
        // listener receives its taps.
        addChildClickViewIds(R.id.tv_join_bidding);
        return BiddingCarItemBinding.inflate(inflater, parent, false);
    }

    @Override
    public void convert(BaseBindingHolder<BiddingCarItemBinding> holder, Car item) {
        bindItem(holder, item);
    }

    public void setDeposit(Deposit deposit) {
        this.deposit = deposit;
        notifyDataSetChanged();
    }

    public void bindItem(BaseBindingHolder<BiddingCarItemBinding> holder, Car item) {
        BiddingCarItemBinding binding = holder.getViewBinding();
        ImageLoader.loadRounded(
                getContext(),
                item.getFullCarPictureUrl(),
                SizeUtils.dp2px(5),
                0,
                binding.ivCarPicture);
        // Shows only the first two characters of the car number.
        binding.tvCarNum.setText(item.getCarNum().substring(0, 2));
        binding.tvCarTitle.setText(String.format("[%s]%s", item.getCarPosition(), item.getCarStyle()));
        // Mileage is divided by 10000 and shown with one decimal; for example, 123456 becomes
        // 12.3.
        binding.tvMileage.setText(String.format("%.1f万公里", item.getCarMileage() / 10000.0));
        binding.tvRegisterDate.setText(formatRegisterDate(item.getCarRegisterDate()));
        binding.tvCarNature.setText(item.getCarNature());
        // Reset first because holders are reused; without user info the tip stays hidden and the
        // bidding view is left as it was.
        binding.statusTipView.setVisibility(View.GONE);
        UserInfo user = LoginUtils.getUserInfo();
        if (user != null) {
            if (user.getStatus() != 2) {
                binding.statusTipView.setVisibility(View.VISIBLE);
                binding.biddingView.setVisibility(View.GONE);
            } else {
                // The bidding view is hidden when the car is biddable and shown otherwise.
                binding.biddingView.setVisibility(isBiddable(item) ? View.GONE : View.VISIBLE);
            }
        }
    }


    public final String formatRegisterDate(String registerDate) {
        Date date = TimeUtils.string2Date(registerDate, "yyyy-MM-dd");
        if (date != null) {
            // For example, 2019-03-15 becomes 2019年03月 followed by the 上牌 suffix; when parsing
            // yields null, an empty string is returned.
            return TimeUtils.date2String(date, "yyyy年MM月") + "上牌";
        }
        return "";
    }

    public final boolean isBiddable(Car car) {
        // True when nobody is logged in, when the car already has an own offer price above zero,
        // or when AuctionUtils judges the deposit enough for the car's margin; the checks stop at
        // the first true one.
        return !LoginUtils.isLoggedIn()
                || car.getCarOwnOfferPrice() > 0
                || AuctionUtils.isDepositEnough(deposit, car.getCarAuctionMargin());
    }
}
