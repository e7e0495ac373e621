/*
 * Maps an opacity value within a min..max range to a whole percentage and to an alpha between 0
 * and 1.
 */
package ab.utils;

public final class OpacityHolder {
    private final int opacity;
    private final Percentage percentageRange;

    public OpacityHolder(int opacity, double minPercent, double maxPercent) {
        this.opacity = opacity;
        // The argument order matches Percentage(max, min), which throws when min is not below max.
        this.percentageRange = new Percentage(maxPercent, minPercent);
    }

    public final float getAlpha() {
        // getPercentage truncates, so alpha moves in steps of 0.01. An opacity outside the range
        // throws.
        return (float) getPercentage() / 100;
    }

    public final int getOpacity() {
        return opacity;
    }

    public final int getPercentage() {
        return (int) this.percentageRange.getPercentage(opacity);
    }
}
