package mobi.telvonia.pszczew.controllers.notifications_list.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The notifications sent to the app (notification/list), wrapped in one object.
 */
public class NotificationList {

    @SerializedName("notifications")
    private List<Notification> notifications;

    public List<Notification> getNotifications() {
        return notifications;
    }

    /**
     * One notification: title, message and the date it was sent.
     */
    public static class Notification {

        @SerializedName("id")
        private Integer id;

        @SerializedName("title")
        private String title;

        @SerializedName("message")
        private String message;

        @SerializedName("date")
        private String date;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getDate() {
            return date;
        }
    }
}
