/*
 * Gson mapping of one row of the coupons list. is_category decides whether a tap opens a nested
 * list or coupon details. A missing flag maps to false, so such rows are treated as coupons.
 */
package mobi.telvonia.pszczew.controllers.category_coupons.list.model;

import com.google.gson.annotations.SerializedName;

/**
 * Pozycja listy kuponow (coupons/list): kategoria kuponow albo kupon
 */
public class Coupon {

    @SerializedName("id")
    private Long id;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("discount")
    private String discount;

    @SerializedName("currency")
    private String currency;

    @SerializedName("is_category")
    private boolean category;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDiscount() {
        return discount;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isCategory() {
        return category;
    }
}
