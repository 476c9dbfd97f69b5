/*
 * Snapshot of a CouponModel taken once in the constructor. It keeps the id, title, discount,
 * currency, image and code, and leaves the description, expiration and usage fields out. No
 * setters exist, so the copied values never change afterwards.
 */
package mobi.telvonia.pszczew.controllers.category_coupons.list.model;

import mobi.telvonia.pszczew.controllers.category_coupons.details.model.CouponModel;

/**
 * Odkryty kupon zapisany w pamieci podrecznej
 */
public class CouponListItem {

    private final Long id;
    private final String title;
    private final String discount;
    private final String currency;
    private final String image;
    private final long code;

    /**
     * Reads each getter once at construction; a null coupon throws NullPointerException on the
     * first call.
     */
    public CouponListItem(CouponModel coupon) {
        this.id = coupon.getId();
        this.title = coupon.getTitle();
        this.discount = coupon.getDiscount();
        this.currency = coupon.getCurrency();
        this.image = coupon.getImage();
        this.code = coupon.getCode();
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDiscount() {
        return discount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getImage() {
        return image;
    }

    public long getCode() {
        return code;
    }
}
