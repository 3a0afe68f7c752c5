/*
 * Immutable holder of a translate ratio; the ratio service builds one per locale from that
 * locale's share of a version's distinct source ids.
 */
package org.renlevan.core.dto;

public class RatioCollection {

    private final Ratio translateRatio;

    public RatioCollection(Ratio translateRatio) {
        this.translateRatio = translateRatio;
    }

    public Ratio getTranslateRatio() {
        return translateRatio;
    }

    public static class Ratio {

        /**
         * Percent scale, for example 75.0 for 3 of 4 ids.
         */
        private final double percentage;

        public Ratio(double percentage) {
            this.percentage = percentage;
        }

        public double getPercentage() {
            return percentage;
        }
    }
}
