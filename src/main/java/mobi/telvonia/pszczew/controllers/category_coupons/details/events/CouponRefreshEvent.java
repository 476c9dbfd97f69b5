package mobi.telvonia.pszczew.controllers.category_coupons.details.events;

/**
 * Event ponownego pobrania kuponu
 */
public class CouponRefreshEvent {
}
