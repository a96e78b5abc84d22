/*
 * Full-width share sheet with a close button and two share buttons. Each share button dismisses
 * the sheet, then builds a Umeng web link from ShareInfo: its URL, title, description and picture
 * as thumbnail. It sends that to WeChat chat or WeChat Moments and reports success, failure or
 * cancel with a toast.
 */
package com.obvarix.vehicleauction.widget.pop;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obvarix.vehicleauction.AppContext;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.entity.ShareInfo;
import com.lxj.xpopup.core.PositionPopupView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import androidx.annotation.NonNull;
import com.lxj.xpopup.util.XPopupUtils;


public class SharePopup extends PositionPopupView {
    /**
     * Supplies the URL, title, description and thumbnail picture; it is read only when a share
     * button is pressed.
     */
    public ShareInfo shareInfo;
    public SharePopup(@NonNull Context context, ShareInfo shareInfo) {
        super(context);
        this.shareInfo = shareInfo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The sheet background uses the navigation-bar colour, with two corner radii at 0 and two
        // at popupInfo.borderRadius.
        getPopupImplView().setBackground(XPopupUtils.createDrawable(
                ColorUtils.getColor(R.color.app_navigation_bar_color),
                0, 0,
                popupInfo.borderRadius, popupInfo.borderRadius));
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Each share button calls dismiss() before starting the share, and passes the type that picks
        // the target.
        findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                shareToPlatform(1);
            }
        });

        findViewById(R.id.ll_friends_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                shareToPlatform(2);
            }
        });

    }
    /**
     * type 1 shares to WEIXIN; any other value, such as the 2 sent by the Moments button, shares
     * to WEIXIN_CIRCLE.
     */
    public final void shareToPlatform(final int type) {
        // The picture URL becomes the link's thumbnail, shrunk by scaling as set by the SCALE
        // compress style.
        final UMImage image = new UMImage(AppContext.getInstance(), shareInfo.getPicUrl());
        image.compressStyle = UMImage.CompressStyle.SCALE;

        UMWeb web = new UMWeb(shareInfo.getUrl());
        web.setTitle(shareInfo.getTitle());
        web.setThumb(image);
        web.setDescription(shareInfo.getDesc());
        // The share starts from the popup's host activity, and the listener below receives the
        // platform's outcome.
        new ShareAction(getActivity()).withMedia(web)
                .setPlatform((type == 1 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.showShort("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.showShort("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showShort("分享取消");
                    }
                }).share();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_share;
    }

    @Override
    public int getPopupWidth() {
        // Uses the full screen width so the sheet spans edge to edge.
        return ScreenUtils.getScreenWidth();
    }
}
