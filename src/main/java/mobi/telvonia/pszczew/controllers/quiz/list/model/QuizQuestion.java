package mobi.telvonia.pszczew.controllers.quiz.list.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mobi.telvonia.pszczew.controllers.news.details.model.Photo;

/**
 * One question of quizzes/questions with its photos and answers. The answers the user picked
 * are kept here (not sent by the server) once QuizAnswersView saves them.
 */
public class QuizQuestion {
    @SerializedName("title")
    private String title;
    @SerializedName("photos")
    private List<Photo> photos;
    @SerializedName("answers")
    private List<Answer> answers;
    private transient Set<Integer> selectedAnswerIds;

    public String getTitle() {
        return title;
    }

    /** Never null: a question without photos gives an empty list. */
    public List<Photo> getPhotos() {
        return photos != null ? photos : new ArrayList<>();
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    /** The id of answer i when that answer is a correct one, else null. */
    public Integer getAnswerId(int i) {
        Answer answer = answers.get(i);
        return answer.isCorrect() ? answer.getId() : null;
    }

    /** The id of answer i when the user picked it, else null. */
    public Integer getSelectedAnswerId(int i) {
        Integer id = answers.get(i).getId();
        return isSelected(id) ? id : null;
    }

    public boolean isSelected(Integer answerId) {
        return selectedAnswerIds != null && selectedAnswerIds.contains(answerId);
    }

    public void setSelectedAnswerIds(Set<Integer> ids) {
        selectedAnswerIds = new HashSet<>(ids);
    }

    /** One answer; correct is 1 for a right answer and 0 otherwise. */
    public static class Answer {
        @SerializedName("id")
        private Integer id;
        @SerializedName("answer")
        private String answer;
        @SerializedName("correct")
        private int correct;

        public Integer getId() {
            return id;
        }

        public String getAnswer() {
            return answer;
        }

        public boolean isCorrect() {
            return correct == 1;
        }
    }
}
