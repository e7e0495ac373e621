/*
 * Converts between a value in a min..max range and its percentage of that range.
 */
package ab.utils;

public class Percentage {
    private final double max;
    private final double min;

    public Percentage(double max, double min) {
        // Rejects an empty or inverted range, which also keeps max - min above zero for the
        // divisions below.
        if (min >= max) {
            throw new IllegalArgumentException(String.format("min=%f cannot be >= max=%f", min, max));
        }

        this.max = max;
        this.min = min;
    }

    public double getPercentage(double value) {
        // Both ends are inclusive. For example, min 10, max 50 and value 30 give
        // (30-10)/(50-10)*100 = 50.0.
        if (value < min || value > max) {
            throw new IllegalArgumentException(String.format("Illegal value=%f for max=%f min=%f",
                    value, max, min));
        }
        return (value - min) / (max - min) * 100.0;
    }

    /**
     * Calculates the value at the given percent.
     * <p>
     * i.e. if max = 50 and min = 10:
     * <br>
     * 0% == 10
     * <br>
     * 100% == 50
     * <br>
     * 50% = Integer 30, Double 30.0
     */
    public double getValue(int percentage) {
        if (percentage < 0 || percentage > 100) {
            throw new IllegalArgumentException(String.format("Illegal value for percent=%d", percentage));
        }

        // The multiply is done in double, so 25% of 10..50 gives 25*40/100+10 = 20.0.
        return (percentage * (max - min) / 100) + min;
    }
}
