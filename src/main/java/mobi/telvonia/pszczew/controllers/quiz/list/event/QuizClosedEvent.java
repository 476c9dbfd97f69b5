package mobi.telvonia.pszczew.controllers.quiz.list.event;

/**
 * Posted when a quiz screen is destroyed, so the quiz list can load again.
 */
public class QuizClosedEvent {
}
