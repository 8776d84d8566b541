package com.gd.pegasus.custom;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept only in source, so values are plain ints at runtime and any number can reach them.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AutoResetMode {
    int UNDER = 0;
    int OVER = 1;
    int ALWAYS = 2;
    int NEVER = 3;

    class Parser {
        /**
         * Converts int value to @AutoResetMode
         *
         * @param value a value annotated with @AutoResetMode
         * @return the described setting or @AutoResetMode.UNDER
         */
        public static int fromInt(int value) {
            switch (value) {
                case OVER:
                    return OVER;
                case ALWAYS:
                    return ALWAYS;
                case NEVER:
                    return NEVER;
                // Unknown values, including negatives, fall back to UNDER.
                case UNDER:
                default:
                    return UNDER;
            }
        }
    }
}
