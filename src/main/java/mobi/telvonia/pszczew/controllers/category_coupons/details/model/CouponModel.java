/*
 * Gson mapping of one coupon from the details request. The presenter hands these fields to the
 * view, and CouponListItem copies a subset of them. Missing JSON keys leave the boxed and String
 * fields null.
 */
package mobi.telvonia.pszczew.controllers.category_coupons.details.model;

import com.google.gson.annotations.SerializedName;

/**
 * Szczegoly kuponu (coupons/details)
 */
public class CouponModel {

    @SerializedName("id")
    private Long id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("discount")
    private String discount;

    @SerializedName("currency")
    private String currency;

    @SerializedName("expiration_date")
    private String expirationDate;

    @SerializedName("image")
    private String image;

    /**
     * A primitive long, so a reply without "code" leaves it at 0; the presenter turns it into text
     * for the discover action.
     */
    @SerializedName("code")
    private long code;

    /**
     * oneTime and usedDate are kept as the raw strings sent by the API; nothing here parses them.
     */
    @SerializedName("one_time")
    private String oneTime;

    @SerializedName("used_date")
    private String usedDate;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscount() {
        return discount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getImage() {
        return image;
    }

    public long getCode() {
        return code;
    }

    public String getOneTime() {
        return oneTime;
    }

    public String getUsedDate() {
        return usedDate;
    }
}
