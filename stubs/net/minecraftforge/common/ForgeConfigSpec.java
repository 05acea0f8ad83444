// Stand-in for the mod loader's config spec: only what the mod's Config uses, plus what ModConfig needs to load a file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private final List<DoubleValue> values;

    private ForgeConfigSpec(List<DoubleValue> values) {
        this.values = List.copyOf(values);
    }

    /**
     * Puts every value's comment (with its range) into the config, and the default in place of
     * a value that is missing, not a number, or out of range. Returns true if a value was replaced.
     */
    public boolean correct(CommentedConfig config) {
        boolean corrected = false;
        for (DoubleValue value : values) {
            Object raw = config.get(value.path);
            // An out-of-range number gets the default here; the game clamps it to the nearer
            // bound, so 5 in 0 ~ 1 becomes 1.
            if (!(raw instanceof Number number) || !value.inRange(number.doubleValue())) {
                config.set(value.path, value.defaultValue);
                corrected = true;
            }
            config.setComment(value.path, value.fullComment());
        }
        return corrected;
    }

    /**
     * Makes every value follow the corrected config.
     */
    public void acceptConfig(CommentedConfig config) {
        for (DoubleValue value : values) {
            value.value = ((Number) config.get(value.path)).doubleValue();
        }
    }

    public static class Builder {
        private final List<DoubleValue> values = new ArrayList<>();
        private String comment;

        /**
         * Sets the comment of the next value defined.
         */
        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            DoubleValue value = new DoubleValue(path, comment, defaultValue, min, max);
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class DoubleValue {
        private final String path;
        private final String comment;
        private final double defaultValue;
        private final double min;
        private final double max;
        private volatile double value;

        private DoubleValue(String path, String comment, double defaultValue, double min, double max) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.value = defaultValue;
        }

        /**
         * The value last loaded from the file, or the default before any load.
         */
        public double get() {
            return value;
        }

        private boolean inRange(double v) {
            return min <= v && v <= max;
        }

        private String fullComment() {
            String range = "Range: " + min + " ~ " + max;
            return comment == null ? range : comment + "\n" + range;
        }
    }
}
