package mobi.telvonia.pszczew.controllers.quiz.list.model;

import com.google.gson.annotations.SerializedName;

/**
 * One quiz of quizzes/list. timer_enabled 1 means the quiz runs against time_limit seconds.
 * quizTime is not sent by the server; it holds how long the user took, in milliseconds.
 */
public class QuizData {
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("timer_enabled")
    private Integer timerEnabled;
    @SerializedName("time_limit")
    private Integer timeLimit;
    private transient long quizTime;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getTimerEnabled() {
        return timerEnabled;
    }

    public Integer getTimeLimit() {
        return timeLimit;
    }

    public long getQuizTime() {
        return quizTime;
    }

    public void setQuizTime(long quizTime) {
        this.quizTime = quizTime;
    }
}
