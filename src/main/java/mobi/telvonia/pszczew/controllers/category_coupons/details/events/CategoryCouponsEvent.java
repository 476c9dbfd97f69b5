package mobi.telvonia.pszczew.controllers.category_coupons.details.events;

/**
 * Event ponownego ustawienia paneli aktywnosci dla kuponow
 */
public class CategoryCouponsEvent {
}
