/*
 * Value object for screen properties. Every field may be null, and equality, hashing and text are
 * built field by field in declaration order.
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenInfo {
    public final Integer layoutSize;
    public final Integer width;
    public final Integer height;
    public final Integer density;
    public final String orientation;
    public final String screenFormat;

    public ScreenInfo(
            Integer layoutSize,
            Integer width,
            Integer height,
            Integer density,
            String orientation,
            String screenFormat) {
        this.layoutSize = layoutSize;
        this.width = width;
        this.height = height;
        this.density = density;
        this.orientation = orientation;
        this.screenFormat = screenFormat;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null and other classes.
        if (!(other instanceof ScreenInfo)) return false;
        ScreenInfo that = (ScreenInfo) other;
        // Intrinsics.areEqual counts two nulls as equal, so two instances with all fields null are
        // equal.
        if (!Intrinsics.areEqual(this.layoutSize, that.layoutSize)) return false;
        if (!Intrinsics.areEqual(this.width, that.width)) return false;
        if (!Intrinsics.areEqual(this.height, that.height)) return false;
        if (!Intrinsics.areEqual(this.density, that.density)) return false;
        if (!Intrinsics.areEqual(this.orientation, that.orientation)) return false;
        if (!Intrinsics.areEqual(this.screenFormat, that.screenFormat)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field adds 0 and the running result is multiplied by 31 before each next field.
        // For example, layoutSize 2 and width 3 with all other fields null give 65 after width,
        // and 65 times 31 four more times gives 60028865.
        int result = this.layoutSize == null ? 0 : this.layoutSize.hashCode();
        result = result * 31 + (this.width == null ? 0 : this.width.hashCode());
        result = result * 31 + (this.height == null ? 0 : this.height.hashCode());
        result = result * 31 + (this.density == null ? 0 : this.density.hashCode());
        result = result * 31 + (this.orientation == null ? 0 : this.orientation.hashCode());
        return result * 31 + (this.screenFormat == null ? 0 : this.screenFormat.hashCode());
    }

    @Override
    public final String toString() {
        // A null field prints as "null".
        return "ScreenInfo(layoutSize=" + this.layoutSize + ", width=" + this.width + ", height=" + this.height + ", density=" + this.density + ", orientation=" + this.orientation + ", screenFormat=" + this.screenFormat + ")";
    }
}
