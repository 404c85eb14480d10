package explain;

/**
 * Points of the NSTEMI ICU score: each risk factor adds the points of its selected category to the
 * running score.
 */
public final class ScoreCalculator {

    /**
     * Returns the running score plus a category's points. updateScore passes its running score as
     * each of the first three arguments; the first is the one added to.
     */
    public static double addPoints(double score, double previousScore, double runningScore, double points) {
        return score + points;
    }
}
