package app.network.model;

/**
 * The plain answer of the action endpoints (login, coupon usage, subscriptions): a status and a
 * message.
 */
public class ApiResult {
    private Integer status;
    private String message;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
