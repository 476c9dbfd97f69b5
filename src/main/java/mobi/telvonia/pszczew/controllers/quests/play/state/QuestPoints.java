/*
 * Holds a quest point count that is set once in the constructor.
 */
package mobi.telvonia.pszczew.controllers.quests.play.state;

public class QuestPoints {

    private int points;


    public QuestPoints(int points) {
        this.points = points;
    }

    public int getPoints() {
        return points;
    }
}
