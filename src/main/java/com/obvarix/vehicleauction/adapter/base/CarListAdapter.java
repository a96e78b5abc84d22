/*
 * Binds each Car to a plain car row: a rounded picture, the first two characters of the car
 * number, position and style as the title, mileage in units of 10000 with one decimal,
 * registration date and nature. Unlike the bidding list, it keeps no deposit and shows no bidding
 * state.
 */
package com.obvarix.vehicleauction.adapter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.obvarix.vehicleauction.entity.Car;

import unnamed.AuctionUtils;
import unnamed.CarItemBinding;
import unnamed.ImageLoader;

public class CarListAdapter extends BaseBindingQuickAdapter<Car, CarItemBinding> {

    @Override
    public CarItemBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return CarItemBinding.inflate(inflater, parent, false);
    }

    @Override
    public void convert(BaseBindingHolder<CarItemBinding> holder, Car item) {
        bindItem(holder, item);
    }

    public void bindItem(BaseBindingHolder<CarItemBinding> holder, Car item) {
        CarItemBinding binding = holder.getViewBinding();
        ImageLoader.loadRounded(
                getContext(),
                item.getFullCarPictureUrl(),
                SizeUtils.dp2px(5),
                0,
                binding.ivCarPicture);
        binding.tvCarNum.setText(item.getCarNum().substring(0, 2));
        binding.tvCarTitle.setText(String.format("[%s]%s", item.getCarPosition(), item.getCarStyle()));
        // Example: 85000 becomes 8.5 before the unit suffix.
        binding.tvMileage.setText(String.format("%.1f万公里", item.getCarMileage() / 10000.0));
        // Uses the shared AuctionUtils formatter rather than a formatter of its own.
        binding.tvRegisterDate.setText(AuctionUtils.formatRegisterDate(item.getCarRegisterDate()));
        binding.tvCarNature.setText(item.getCarNature());
    }

}
